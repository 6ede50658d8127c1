/*
 * Static helpers that turn app interactions into named analytics events. Most helpers build a
 * string-to-string map under a small set of fixed keys and hand it, with a fixed event name, to
 * EventTracker.get() through one of the two onEvent overloads. Helpers with no extra data send the
 * name alone. Several events share one name and differ only by a map value; for example,
 * VideoSortTapped carries type trending, latest or popular. onCreateMainActivity goes to
 * ParseAnalytics instead, and trackLocalNotificationOpened maps a notification intent to one of
 * two events.
 */
package com.cydanix.library.tracker;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.ArrayMap;

import com.parse.ParseAnalytics;
import com.cydanix.library.receiver.LocalNotificationsReceiver;
import com.cydanix.tracker.EventTracker;

import java.util.Map;

public class TrackerUtil {

	/**
	 * Map keys shared by the helpers. GROUP is the only key that starts with a capital letter.
	 */
	private static final String CONTEXT = "context";
	private static final String DOMAIN = "domain";
	private static final String TITLE = "title";
	private static final String GROUP = "Group";
	private static final String QUERY = "query";
	private static final String TYPE = "type";
	private static final String SOURCE = "source";
	private static final String URL = "url";
	private static final String ANSWER = "answer";
	private static final String LANGUAGES = "languages";
	private static final String COPY = "copy";
	private static final String ACTION = "action";
	private static final String POSITION = "position";
	private static final String NAME = "name";

	/**
	 * Values that callers pass as a context argument, such as homeOpened(CONTEXT_HOME).
	 */
	public static final String CONTEXT_HOME = "home";
	public static final String CONTEXT_EMAIL = "email";
	public static final String CONTEXT_FACEBOOK = "facebook";
	public static final String CONTEXT_CATEGORY = "category";
  public static final String CONTEXT_WIKI_MODULE = "wiki module";
	public static final String AD_ACTION_IMPRESSION = "impression";
  private static final String ON = "on";
	private static final String OFF = "off";

  /**
   * Only static members are used, so no instance is ever needed.
   */
  private TrackerUtil() {
		//empty constructor
	}

	public static void onCreateMainActivity(Activity activity) {
		// The launching intent is passed so that Parse can record how the app was opened.
		ParseAnalytics.trackAppOpenedInBackground(activity.getIntent());
	}

	public static void aboutViewed(final String domain) {
		// The number given to each ArrayMap is only an initial capacity; the map grows if more
		// keys are put.
		Map<String, String> event = new ArrayMap<>(1);
		event.put(DOMAIN, domain);
		onEvent("AboutViewed", event);
	}

	public static void appLaunch(final String domain) {
		Map<String, String> event = new ArrayMap<>(1);
		event.put(DOMAIN, domain);
		onEvent("AppLaunch", event);
	}

	public static void articleSearchResultTapped(final String domain, final String title, final String query) {
		Map<String, String> event = new ArrayMap<>(4);
		event.put(DOMAIN, domain);
		event.put(TITLE, title);
		event.put(QUERY, query);
		// The type is always "search" for this event, whatever the caller passes.
		event.put(TYPE, "search");
		onEvent("ArticleSearchResultTapped", event);
	}

	public static void articleSearchViewed(final String domain, final String context) {
		Map<String, String> event = new ArrayMap<>(2);
		event.put(DOMAIN, domain);
		event.put(CONTEXT, context);
		onEvent("ArticleSearchViewed", event);
	}

	public static void articleSearchResultViewed(final String domain, final String query, final String context) {
		Map<String, String> event = new ArrayMap<>(3);
		event.put(DOMAIN, domain);
		event.put(QUERY, query);
		event.put(CONTEXT, context);
		onEvent("ArticleSearchResultViewed", event);
	}

	public static void articleSearchFromSuggestion(final String domain, final String query) {
		Map<String, String> event = new ArrayMap<>(2);
		event.put(DOMAIN, domain);
		event.put(QUERY, query);
		onEvent("ArticleSearchFromSuggestion", event);
	}

	public static void articleViewed(final String domain, final String title, final String context, final String type) {
		Map<String, String> event = new ArrayMap<>(4);
		event.put(DOMAIN, domain);
		event.put(TITLE, title);
		event.put(CONTEXT, context);
		event.put(TYPE, type);
		onEvent("ArticleViewed", event);
	}

	public static void categoryViewed(final String domain, final String title, final String context) {
		Map<String, String> event = new ArrayMap<>(3);
		event.put(DOMAIN, domain);
		event.put(TITLE, title);
		event.put(CONTEXT, context);
		onEvent("CategoryViewed", event);
	}

	public static void unknownDeepLinkOpened(final String domain, final String title, final int type) {
		Map<String, String> event = new ArrayMap<>(3);
		event.put(DOMAIN, domain);
		event.put(TITLE, title);
		// A numeric type is turned into text, because every map value is a String; for example, 3
		// becomes "3".
		event.put(TYPE, String.valueOf(type));
		onEvent("UnknownDeepLinkOpened", event);
	}

	public static void homeOpened(final String context) {
		Map<String, String> event = new ArrayMap<>(1);
		event.put(CONTEXT, context);
		onEvent("HomeOpened", event);
	}

	public static void homeTab() {
		onEvent("HomeTab");
	}

	public static void discussionsTab() {
		onEvent("DiscussionsTab");
	}

	public static void wikiTab() {
		onEvent("WikiTab");
	}

	public static void videosTab() {
		onEvent("VideosTab");
	}

	public static void pokemonGoTab() {
		onEvent("PokemonGoTab");
	}

	public static void loveThisAppYes(final String answer) {
		Map<String, String> event = new ArrayMap<>(1);
		event.put(ANSWER, answer);
		onEvent("LoveThisAppYes", event);
	}

	public static void loveThisAppNo(final String answer) {
		Map<String, String> event = new ArrayMap<>(1);
		event.put(ANSWER, answer);
		onEvent("LoveThisAppNo", event);
	}

	public static void mainScreenGGConversion(final String domain) {
		Map<String, String> event = new ArrayMap<>(1);
		event.put(DOMAIN, domain);
		onEvent("MainScreenGGConversion", event);
	}

	public static void sideMenuGGAd(final String variant, final String domain) {
		// The capacity is 1, but two keys are put; the map grows to hold both.
		Map<String, String> event = new ArrayMap<>(1);
		event.put(GROUP, variant);
		event.put(DOMAIN, domain);
		// The variant goes under "Group", so each hit carries the A/B group that the user saw.
		onEvent("SideNavGG_AB1", event);
	}

	public static void tagViewed(final String domain, final String title) {
		Map<String, String> event = new ArrayMap<>(2);
		event.put(DOMAIN, domain);
		event.put(TITLE, title);
		onEvent("TagViewed", event);
	}

	public static void languageChanged(String languages) {
		Map<String, String> event = new ArrayMap<>(1);
		event.put(LANGUAGES, languages);
		onEvent("LanguageChanged", event);
	}

	public static void promoOpened(final String source, final String domain) {
		Map<String, String> event = new ArrayMap<>(2);
		event.put(SOURCE, source);
		event.put(DOMAIN, domain);
		onEvent("PromoOpened", event);
	}

	public static void articleShare(final String title) {
		Map<String, String> event = new ArrayMap<>(1);
		event.put(TITLE, title);
		onEvent("ArticleShareTapped", event);
	}

	public static void articleDisplayOptions(final String title) {
		Map<String, String> event = new ArrayMap<>(1);
		event.put(TITLE, title);
		onEvent("DisplayOptionsOpened", event);
	}

	public static void wikiTopPickTapped(final String type, final String context) {
		Map<String, String> event = new ArrayMap<>(2);
		event.put(TYPE, type);
		event.put(CONTEXT, context);
		onEvent("WikiTopPicksTapped", event);
	}

	public static void brightnessChanged() {
		onEvent("BrightenDimSwipe");
	}

	public static void articleThemeChanged() {
		onEvent("DarkWhiteThemeToggle");
	}

	public static void fontSizeDecreased() {
		onEvent("FontSizeDecreaseTap");
	}

	public static void fontSizeIncreased() {
		onEvent("FontSizeIncreaseTap");
	}

	public static void textAlignmentChanged() {
		onEvent("JustifyUnjustifyTap");
	}

	public static void typefaceChanged() {
		onEvent("SerifSanSerifTap");
	}

	public static void drawerOpened() {
		onEvent("NavigationPanelOpened");
	}

	public static void drawerClosed() {
		onEvent("NavigationPanelClosed");
	}

	public static void autoDrawerOpened() {
		onEvent("NavigationPanelAutoOpened");
	}

	public static void fourWeeksNotificationViewed(final String copy) {
		Map<String, String> event = new ArrayMap<>(1);
		event.put(COPY, copy);
		// This event name, "4LocalNotificationViewed", starts with a digit, as do the other
		// numbered notification names.
		onEvent("4LocalNotificationViewed", event);
	}

	public static void fourWeeksNotificationOpened(final String copy) {
		Map<String, String> event = new ArrayMap<>(1);
		event.put(COPY, copy);
		onEvent("4LocalNotificationOpened", event);
	}

	public static void twoWeeksNotificationViewed() {
		onEvent("2LocalNotificationViewed");
	}

	public static void twoWeeksNotificationOpened() {
		onEvent("2LocalNotificationOpened");
	}

	public static void pushNotificationViewed(final String title) {
		Map<String, String> event = new ArrayMap<>(1);
		event.put(TITLE, title);
		onEvent("PushNotificationViewed", event);
	}

	public static void pushNotificationOpened(final String title, final String copy, final String action) {
		Map<String, String> event = new ArrayMap<>(3);
		event.put(TITLE, title);
		event.put(COPY, copy);
		event.put(ACTION, action);
		onEvent("PushNotificationOpened", event);
	}

	public static void wikiTrendingTapped(final int position, final String domain) {
		final Map<String, String> event = new ArrayMap<>(2);
		// The list position is sent as text; for example, the first item, if positions start at 0,
		// gives "0".
		event.put(POSITION, String.valueOf(position));
		event.put(DOMAIN, domain);
		onEvent("WikiTrendingTapped", event);
	}

	public static void wikiTrendingMore(String domain) {
		final Map<String, String> event = new ArrayMap<>(1);
		event.put(DOMAIN, domain);
		onEvent("WikiTrendingMore", event);
	}

	public static void wikiVideosTapped(final String domain, final String title, final int position) {
		final Map<String, String> event = new ArrayMap<>(3);
		event.put(DOMAIN, domain);
		event.put(TITLE, title);
		event.put(POSITION, String.valueOf(position));
		onEvent("WikiVideosTapped", event);
	}

	public static void openedCommunityHub(final String type) {
		final Map<String, String> event = new ArrayMap<>(1);
		event.put(TYPE, type);
		onEvent("FilterTapped", event);
	}

	public static void openCommunityApp(final String type, final String name) {
		final Map<String, String> event = new ArrayMap<>(3);
		event.put(TYPE, type);
		// Both community-app helpers send the event "CommunityAppOpened". Only the action, "open"
		// or "download", tells them apart.
		event.put(ACTION, "open");
		event.put(NAME, name);
		onEvent("CommunityAppOpened", event);
	}

	public static void downloadCommunityApp(final String type, final String name) {
		final Map<String, String> event = new ArrayMap<>(3);
		event.put(TYPE, type);
		event.put(ACTION, "download");
		event.put(NAME, name);
		onEvent("CommunityAppOpened", event);
	}

	public static void heroItemOpen(final String context, final int position) {
		final Map<String, String> event = new ArrayMap<>(2);
		event.put(POSITION, String.valueOf(position));
		// The context argument is stored under the type key, not the context key.
		event.put(TYPE, context);
		onEvent("HeroItemTapped", event);
	}

	public static void randomChanged() {
		final Map<String, String> event = new ArrayMap<>(1);
		// This event always carries type "button".
		event.put(TYPE, "button");
		onEvent("RandomChanged", event);
	}

	public static void settingOpened(final String action) {
		final Map<String, String> event = new ArrayMap<>(1);
		// The action argument is stored under the title key.
		event.put(TITLE, action);
		onEvent("SettingOpened", event);
	}

	public static void urlShared(final String url) {
		final Map<String, String> event = new ArrayMap<>(1);
		event.put(URL, url);
		onEvent("UrlShared", event);
	}

	public static void langugageNotificationViewed() {
		onEvent("LangLocalNotificationViewed");
	}

	public static void languageNotificationOpened() {
		onEvent("LangLocalNotificationOpened");
	}

	public static void passwordEncrypt(final boolean encryption) {
		final Map<String, String> event = new ArrayMap<>(1);
		// true sends "on" and false sends "off".
		event.put(ACTION, encryption ? ON : OFF);
		onEvent("PasswordEncrypt", event);
	}

	public static void signUpEmail() {
		onEvent("SignupEmail");
	}

	public static void closeRegistrationLogin() {
		onEvent("CloseRegistrationLogin");
	}

	public static void signinOpened() {
		onEvent("SigninOpened");
	}

	public static void signIn() {
		onEvent("SignIn");
	}

	public static void registerUser() {
		onEvent("Register");
	}

	/**
	 * Every helper with data ends here, and the map is passed on unchanged.
	 */
	public static void onEvent(final String eventName, final Map<String, String> event) {
		EventTracker.get().onEvent(eventName, event);
	}

	/**
	 * Helpers with no data use this overload, which sends no map at all.
	 */
	public static void onEvent(final String eventName) {
		EventTracker.get().onEvent(eventName);
	}

	/**
	 * The three sort helpers share the event "VideoSortTapped" and differ only in type.
	 */
	public static void videoTrendingTabTapped() {
		final Map<String, String> event = new ArrayMap<>(1);
		event.put(TYPE, "trending");
		onEvent("VideoSortTapped", event);
	}

	public static void videoLatestTabTapped() {
		final Map<String, String> event = new ArrayMap<>(1);
		event.put(TYPE, "latest");
		onEvent("VideoSortTapped", event);
	}

	public static void videoPopularTabTapped() {
		final Map<String, String> event = new ArrayMap<>(1);
		event.put(TYPE, "popular");
		onEvent("VideoSortTapped", event);
	}

	public static void videoItemTapped(final int position) {
		final Map<String, String> event = new ArrayMap<>(1);
		event.put(POSITION, String.valueOf(position));
		onEvent("VideoItemTapped", event);
	}

	public static void zeroProfileEdit() {
		onEvent("ZeroProfileEdit");
	}

	public static void discussionProfileEdit() {
		onEvent("DiscussionProfileEdit");
	}

	public static void profileEdit() {
		onEvent("ProfileEdit");
	}

	/**
	 * The save type is the only detail sent; the profile helpers around it send just their names.
	 */
	public static void profileEditSave(String type) {
		final Map<String, String> event = new ArrayMap<>(1);
		event.put(TYPE, type);
		onEvent("ProfileEditSave", event);
	}

	public static void profileEditClose() {
		onEvent("ProfileEditClose");
	}

	public static void avatarTapped() {
		onEvent("AvatarTapped");
	}

	public static void signOut() {
		onEvent("SignOut");
	}

	public static void onboardingSkipped() {
		onEvent("SkipOnboarding");
	}

	public static void connectFacebook() {
		onEvent("ConnectFacebook");
	}

	public static void signInFacebook() {
		onEvent("SignInFacebook");
	}

	public static void registerFacebook() {
		onEvent("RegisterFacebook");
	}

	public static void registerFacebookSuccess() {
		onEvent("RegisterFacebookSuccess");
	}

	public static void connectFacebookAccounts() {
		onEvent("ConnectFacebookAccounts");
	}

	public static void connectFacebookAccountsSuccess() {
		onEvent("ConnectFacebookAccountsSuccess");
	}

	public static void registrationSuccess(String context) {
		final Map<String, String> event = new ArrayMap<>(1);
		// TrackerUtil.CONTEXT is the same key that the unqualified CONTEXT uses elsewhere.
		event.put(TrackerUtil.CONTEXT, context);
		onEvent("RegistrationSuccess", event);
	}

	public static void signInSuccess(String context) {
		final Map<String, String> event = new ArrayMap<>(1);
		event.put(TrackerUtil.CONTEXT, context);
		onEvent("SignInSuccess", event);
	}

	public static void trackLocalNotificationOpened(final Intent notificationIntent) {
		// The id extra reads as -1 when it is absent. An id that matches neither notification
		// constant sends no event.
		final int notificationId = notificationIntent.getIntExtra("id", -1);
		// copy is used only for the four-week event, and it is null when the extra is missing.
		final String copy = notificationIntent.getStringExtra("copy");
		if (notificationId == LocalNotificationsReceiver.TRACKING_ID_TWO_WEEK) {
			twoWeeksNotificationOpened();
		} else if (notificationId == LocalNotificationsReceiver.TRACKING_ID_FOUR_WEEK) {
			fourWeeksNotificationOpened(copy);
		}
	}

	public static void inviteDialogOpened(final String context, final String type) {
		final Map<String, String> event = new ArrayMap<>(2);
		event.put(TrackerUtil.CONTEXT, context);
		event.put(TrackerUtil.TYPE, type);
		onEvent("InviteOpened", event);
	}

	public static void inviteDialogClosed(final String context) {
		final Map<String, String> event = new ArrayMap<>(1);
		// The value named context is stored under the type key, as in the invite helpers that
		// follow.
		event.put(TrackerUtil.TYPE, context);
		onEvent("InviteClosed", event);
	}

	public static void inviteTapped(final String action) {
		final Map<String, String> event = new ArrayMap<>(1);
		event.put(TrackerUtil.TYPE, action);
		onEvent("InviteTapped", event);
	}

	public static void inviteAvatarTapped() {
		onEvent("InviteAvatarTapped");
	}

	public static void inviteFacebookTapped() {
		onEvent("InviteFacebookTapped");
	}

	public static void inviteWhatsAppTapped() {
		onEvent("InviteWhatsAppTapped");
	}

	public static void inviteCardBackgroundTapped() {
		onEvent("InviteCardTapped");
	}

	public static void inviteInstall(final String referrer) {
		final Map<String, String> event = new ArrayMap<>(1);
		// The referrer is sent under the type key.
		event.put(TrackerUtil.TYPE, referrer);
		onEvent("InviteInstall", event);
	}

	public static void squareAdImpression() {
		onEvent("SquareAdImpression");
	}

	public static void squareAdTapped(String context, String domain) {
		// Both the context and the domain come from the caller, unlike postAdTapped.
		final Map<String, String> event = new ArrayMap<>(2);
		event.put(TrackerUtil.CONTEXT, context);
		event.put(TrackerUtil.DOMAIN, domain);
		onEvent("SquareAdTapped", event);
	}

	public static void postAdImpression() {
		onEvent("PostAdImpression");
	}

	public static void postAdTapped(String domain) {
		final Map<String, String> event = new ArrayMap<>(2);
    // The context is always CONTEXT_HOME ("home") for this event.
    event.put(TrackerUtil.CONTEXT, TrackerUtil.CONTEXT_HOME);
		event.put(TrackerUtil.DOMAIN, domain);
		onEvent("PostAdTapped", event);
	}

	/**
	 * Bio expand and collapse are separate events, each with no data.
	 */
	public static void bioExpand() {
		onEvent("BioExpand");
	}

	public static void bioCollapse() {
		onEvent("BioCollapse");
	}

	public static void profileShare() {
		onEvent("ProfileShare");
	}

	public static void randomOpened() {
		onEvent("RandomOpened");
	}

	/**
	 * A name-only event, sent through the single-argument onEvent.
	 */
	public static void categoriesArticlesTapped() {
		onEvent("CategoriesArticlesTapped");
	}
}
