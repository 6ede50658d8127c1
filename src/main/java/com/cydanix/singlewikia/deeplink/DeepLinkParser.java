/*
 * Turns an incoming URL into an Intent aimed at a screen of this app. It fills the caller's Intent
 * in place and, for wiki pages, records what to track in a TrackingData. setDeepLinkToIntent tests
 * the URL against UrlUtil matchers in a fixed order and passes it to one helper. Some helpers make
 * blocking DataProvider calls, so the entry point must run off the main thread. Discussion links
 * need a forum payload from the discussions module for the link's domain, and they fall back to an
 * error screen when there is none or a lookup fails.
 */
package com.cydanix.singlewikia.deeplink;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.annotation.WorkerThread;

import com.cydanix.api.model.config.WikiConfigurationResponse;
import com.cydanix.api.request.discussion.ThreadListRequest;
import com.cydanix.api.response.profile.UserAttributesResponse;
import com.cydanix.api.util.UrlUtil;
import com.cydanix.commons.model.WikiData;
import com.cydanix.commons.utils.StringUtils;
import com.cydanix.library.ui.ArticlesGridActivity;
import com.cydanix.singlewikia.config.WikiConfig;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.module.ConfigHelper;
import com.cydanix.singlewikia.module.DiscussionsModule;
import com.cydanix.singlewikia.module.ModuleType;
import com.cydanix.singlewikia.ui.DeepLinkErrorActivity;
import com.cydanix.singlewikia.ui.HomeWikiActivity;
import com.cydanix.singlewikia.ui.profile.ProfileActivity;

import java.util.List;

import okhttp3.HttpUrl;

public class DeepLinkParser {

    private static final String DISCUSSION_LATEST_SORT_TYPE = "latest";

    private static final String ACTION_VIEW_WIKIA_ARTICLE = ".intent.action.ACTION_VIEW_WIKIA_ARTICLE";
    private static final String ACTION_WEB_VIEW = "com.cydanix.singlewikia.WebViewActivity";
    private final Context context;
    private final WikiPreferences wikiPreferences;
    private final ConfigHelper configHelper;
    private final com.cydanix.singlewikia.deeplink.DataProvider dataProvider;

    public DeepLinkParser(Context context, WikiPreferences wikiPreferences) {
        this.context = context;
        this.wikiPreferences = wikiPreferences;
        this.dataProvider = new com.cydanix.singlewikia.deeplink.DataProvider();
        this.configHelper = new ConfigHelper(context, true);
    }

    /**
     * Lets tests inject a stub DataProvider and ConfigHelper, so routing can be checked without
     * network calls.
     */
    @VisibleForTesting
    DeepLinkParser(final Context context,
                   final WikiPreferences wikiPreferences,
                   final com.cydanix.singlewikia.deeplink.DataProvider dataProvider,
                   final ConfigHelper configHelper) {
        this.context = context;
        this.wikiPreferences = wikiPreferences;
        this.dataProvider = dataProvider;
        this.configHelper = configHelper;
    }

    @WorkerThread
    public void setDeepLinkToIntent (
            Intent intent,
            TrackingData trackingData,
            String url,
            boolean extended
    ) {
        // The first matching check wins, so moving a branch changes where a URL that fits two
        // matchers ends up. A bare domain is tested first, article or category links last, and
        // anything left over opens in the web view.
        if (hasEmptyPath(url)) {
            setHomeIntentData(intent, url, extended);
        } else if (UrlUtil.isDiscussionsThreadLink(url)) {
            setDiscussionsThreadIntentData(intent, url);
        } else if (UrlUtil.isDiscussionListLink(url)) {
            setDiscussionListIntentData(intent, url);
        } else if (UrlUtil.isDiscussionUserProfileLink(url)) {
            setDiscussionUserProfileData(intent, url);
        } else if (UrlUtil.isUserProfileLink(url)) {
            setUserProfileIntentData(intent, url);
        } else if (UrlUtil.isVideosLink(url)) {
            setVideosIntentData(intent);
        } else if (UrlUtil.isDiscussionsEditThreadLink(url)) {
            setDiscussionsEditThreadIntentData(intent, url);
        } else if (UrlUtil.isDiscussionsReplyToThreadLink(url)) {
            setDiscussionsReplyToThreadIntentData(intent, url);
        } else if (UrlUtil.isDiscussionsEditReplyLink(url)) {
            setDiscussionsEditReplyIntentData(intent, url);
        } else if (UrlUtil.isArticleOrCategoryLink(url)) {
            setWikiPageIntentData(intent, trackingData, url, extended);
        } else {
            setWebViewIntentData(intent, url);
        }
    }

    private void setVideosIntentData(Intent intent) {
        // Targets the videos screen inside this package, using the saved wiki rather than the
        // link's domain. SINGLE_TOP with CLEAR_TOP reuses an open instance.
        intent.setAction("com.cydanix.discussions.ui.VIEW_VIDEOS")
                .setPackage(context.getPackageName())
                .putExtra("wikiData", wikiPreferences.getWikiData())
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private void setWikiPageIntentData(
            Intent intent,
            TrackingData trackingData,
            String url,
            boolean extended
    ) {
        // A link whose title equals the main page title of any configured wiki, in any language,
        // is routed like a bare domain.
        if(isMainPage(url)) {
            setHomeIntentData(intent, url, extended);
        } else {
            setArticleOrCategoryIntentData(intent, trackingData, url);
        }
    }

    private void setArticleOrCategoryIntentData(Intent intent, TrackingData trackingData, String url) {
        final String domain = UrlUtil.getDomainWithSchemeFromUrl(url);
        final String pageTitle = UrlUtil.getTitleFromUrl(url);
        // This is a blocking network call. Values 0 and 500 both open the article viewer, 14 opens
        // the category grid, and every other value, including -1 on failure, opens the web view
        // with tracking set.
        final int namespace = dataProvider.getNamespaceForDomainAndPageTitle(domain, pageTitle);
        switch (namespace) {
            case DataProvider.NAMESPACE_ARTICLE:
            case DataProvider.NAMESPACE_BLOG:
                setArticleIntentData(intent, trackingData, domain, pageTitle);
                break;
            case DataProvider.NAMESPACE_CATEGORY:
                setCategoryIntentData(intent, trackingData, domain, pageTitle);
                break;
            default:
                setUnknownIntentData(intent, trackingData, url, domain, pageTitle, namespace);
        }
    }

    private void setHomeIntentData(Intent intent, String url, boolean extended) {
        // With extended set, a home link opens in the web view. Otherwise the native home screen
        // is shown.
        if (extended) {
            setWebViewIntentData(intent, url);
        } else {
            setHomeActivityIntentData(intent);
        }
    }

    private void setWebViewIntentData(Intent intent, String url) {
        // The action is resolved only within this package because of setPackage. The page_title
        // extra is sent as the boolean true.
        intent.setAction(ACTION_WEB_VIEW)
                .setPackage(context.getPackageName())
                .putExtra("url", url)
                .putExtra("page_title", true)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private void setHomeActivityIntentData(Intent intent) {
        // NEW_TASK with CLEAR_TOP brings an existing home activity forward and removes any
        // activities above it in that task.
        intent.setClass(this.context, HomeWikiActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private void setUnknownIntentData(
            Intent intent,
            TrackingData trackingData,
            String url,
            String domain,
            String pageTitle,
            int namespace
    ) {
        // Tracking is still filled in, carrying the unhandled namespace value, so these links can
        // be recorded too.
        setWebViewIntentData(intent, url);
        trackingData.setShouldTrack(true);
        trackingData.setNamespace(namespace);
        trackingData.setDomain(domain);
        trackingData.setPageTitle(pageTitle);
    }

    private void setArticleIntentData(
            Intent intent,
            TrackingData trackingData,
            String domain,
            String pageTitle
    ) {
        // Looks up the wiki for the link's own domain, so an article on another language wiki
        // opens with that wiki's data instead of the saved one.
        WikiData wikiData = wikiPreferences.getWikiDataForDomain(domain);
        final String articleLabel = StringUtils.replaceUnderscores(pageTitle);
        // The action is the package name plus a suffix. articleTitle keeps the raw URL title, and
        // article_label has underscores turned into spaces.
        intent.setAction(context.getPackageName() + ACTION_VIEW_WIKIA_ARTICLE)
                .putExtra("wikiData", wikiData)
                .putExtra("articleTitle", pageTitle)
                .putExtra("article_label", articleLabel)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        trackingData.setShouldTrack(true);
        // Blog pages (500) also arrive here, and they are tracked as NAMESPACE_ARTICLE.
        trackingData.setNamespace(DataProvider.NAMESPACE_ARTICLE);
        trackingData.setDomain(domain);
        trackingData.setPageTitle(pageTitle);
    }

    private void setCategoryIntentData(
            Intent intent,
            TrackingData trackingData,
            String domain,
            String pageTitle
    ) {
        WikiData wikiData = wikiPreferences.getWikiDataForDomain(domain);
        // For example, Category:Foo_Bar gives the category Foo_Bar and the name Foo Bar.
        final String category = removeCategoryPrefix(pageTitle);
        final String categoryName = StringUtils.replaceUnderscores(category);
        intent.setClass(context, ArticlesGridActivity.class)
                .putExtra("wikiData", wikiData)
                .putExtra("category", category)
                .putExtra("categoryName", categoryName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        trackingData.setShouldTrack(true);
        trackingData.setNamespace(DataProvider.NAMESPACE_CATEGORY);
        trackingData.setDomain(domain);
        trackingData.setPageTitle(pageTitle);
    }

    private void setDiscussionsThreadIntentData(Intent intent, String url) {
        final String domain = UrlUtil.getDomainWithSchemeFromUrl(url);
        // A missing discussions module, or no forum for this domain, both yield null here and lead
        // to the error screen.
        WikiConfigurationResponse.ForumPayload forum = getForumPayloadForDomain(domain);
        if (forum == null) {
            setDeepLinkErrorIntentData(intent);
        } else {
            String threadId = UrlUtil.getDiscussionsThreadId(url);
            intent.setAction("com.cydanix.discussions.ui.VIEW_DEEPLINK_INDIVIDUAL_THREAD")
                    .setPackage(context.getPackageName())
                    .putExtra("siteId", forum.getSiteId())
                    .putExtra("threadId", threadId)
                    .putExtra("discussionDomain", forum.getDomain());
        }
    }

    private void setDiscussionListIntentData(Intent intent, String url) {
        final String domain = UrlUtil.getDomainWithSchemeFromUrl(url);
        final String forumId = UrlUtil.getDiscussionListId(url);
        final WikiConfigurationResponse.ForumPayload forumPayload = getForumPayloadForDomain(domain);

        // The forum id parsed from the URL must equal the payload's forum id. A null id from the
        // URL always fails this check.
        if (forumPayload == null || !isForumPayloadValid(forumId, forumPayload)) {
            setDeepLinkErrorIntentData(intent);
        } else {
            WikiData wikiData = wikiPreferences.getWikiData();
            // Only the sort value "latest" maps to CREATION_DATE; any other or missing value gives
            // TRENDING.
            ThreadListRequest.SortType sortType = DISCUSSION_LATEST_SORT_TYPE.equals(UrlUtil.getDiscussionListSortType(url)) ?
                    ThreadListRequest.SortType.CREATION_DATE : ThreadListRequest.SortType.TRENDING;
            // A forum in the saved wiki's language counts as home. Its list is reopened in place
            // with SINGLE_TOP and CLEAR_TOP, while forums in other languages open in a new task.
            boolean isHomeWiki = forumPayload.getLanguage().equals(wikiData.getLanguageCode());
            String action = isHomeWiki ? "com.cydanix.discussions.ui.VIEW_THREADS_HOME" : "com.cydanix.discussions.ui.VIEW_THREADS";

            if (isHomeWiki) {
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            intent.setAction(action)
                    .setPackage(context.getPackageName())
                    .putExtra("siteId", forumPayload.getSiteId())
                    .putExtra("discussionDomain", forumPayload.getDomain())
                    .putExtra("sortType", sortType);
        }

    }

    private boolean isForumPayloadValid(String forumId, WikiConfigurationResponse.ForumPayload forumPayload) {
        return forumId != null && forumId.equals(forumPayload.getForumId());
    }

    private void setDiscussionsEditThreadIntentData(Intent intent, String url) {
        // Builds the thread intent first, then adds the edit extra on top.
        setDiscussionsThreadIntentData(intent, url);
        intent.putExtra("edit", true);
    }

    private void setDiscussionsReplyToThreadIntentData(Intent intent, String url) {
        setDiscussionsThreadIntentData(intent, url);
        intent.putExtra("reply", true);
    }

    private void setDiscussionsEditReplyIntentData(Intent intent, String url) {
        final String domain = UrlUtil.getDomainWithSchemeFromUrl(url);
        WikiConfigurationResponse.ForumPayload forum = getForumPayloadForDomain(domain);
        if (forum == null) {
            setDeepLinkErrorIntentData(intent);
        } else {
            String postId = UrlUtil.getDiscussionsEditReplyId(url);
            // The edit-reply URL carries only the post id, so the thread id is fetched over the
            // network. A null or empty result goes to the error screen.
            String threadId = dataProvider.getThreadIdForPostId(forum.getSiteId(), postId);
            if (!com.cydanix.api.util.StringUtils.isEmpty(threadId)) {
                intent.setAction("com.cydanix.discussions.ui.VIEW_DEEPLINK_INDIVIDUAL_THREAD")
                        .setPackage(context.getPackageName())
                        .putExtra("siteId", forum.getSiteId())
                        .putExtra("discussionDomain", forum.getDomain())
                        .putExtra("postId", postId)
                        .putExtra("threadId", threadId)
                        .putExtra("edit", true);
            } else {
                setDeepLinkErrorIntentData(intent);
            }
        }
    }

    private void setDiscussionUserProfileData(Intent intent, String url) {
        final String domain = UrlUtil.getDomainWithSchemeFromUrl(url);
        WikiConfigurationResponse.ForumPayload forum = getForumPayloadForDomain(domain);
        if (forum == null) {
            setDeepLinkErrorIntentData(intent);
        } else {
            String userId = UrlUtil.getDiscussionUserId(url);
            // The username and avatar come from the attributes service. Without a successful
            // response, no profile is opened.
            UserAttributesResponse response = dataProvider.getUserAttributes(userId);
            if(response != null && response.isSuccess()) {
                String userName = response.getAttributeValue("username");
                String avatarUrl = response.getAttributeValue("avatar");
                String siteId = forum.getSiteId();
                String discussionDomain = forum.getDomain();
                ProfileActivity.setProfileIntentData(intent, context, discussionDomain, String.valueOf(userId), userName, avatarUrl, siteId);
            } else {
                setDeepLinkErrorIntentData(intent);
            }
        }
    }

    private void setUserProfileIntentData(Intent intent, String url) {
        final String domain = UrlUtil.getDomainWithSchemeFromUrl(url);
        final String username = UrlUtil.getUsernameFromUrl(url);
        // Integer.MIN_VALUE is DataProvider's failure value for this lookup.
        final int userId = dataProvider.getUserIdForUsername(domain, username);
        if (userId != Integer.MIN_VALUE) {
            WikiData wikiData = wikiPreferences.getWikiData();
            WikiConfigurationResponse.ForumPayload forumPayload = getForumPayloadForDomain(domain);

            String siteId;
            String discussionDomain;
            // Without a forum for the link's domain, the saved wiki's id and domain are used as
            // the site id and discussion domain, not the link's.
            if (forumPayload != null) {
                siteId = forumPayload.getSiteId();
                discussionDomain = forumPayload.getDomain();
            } else {
                siteId = String.valueOf(wikiData.getId());
                discussionDomain = wikiData.getDomain();
            }
            ProfileActivity.setProfileIntentData(intent, context, discussionDomain, String.valueOf(userId), username, null, siteId);
            // setFlags overwrites rather than adds, so NEW_TASK is the only flag left after the
            // profile helper runs.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            setDeepLinkErrorIntentData(intent);
        }
    }

    private void setDeepLinkErrorIntentData(Intent intent) {
        DeepLinkErrorActivity.setDeepLinkErrorIntentData(intent, this.context, R.string.deep_link_error);
    }

    @Nullable
    private WikiConfigurationResponse.ForumPayload getForumPayloadForDomain(String domain) {
        // A null module gives a null payload, which callers treat as having no discussions for the
        // domain.
        DiscussionsModule module = (DiscussionsModule) this.configHelper.getModule(ModuleType.DISCUSSIONS);
        WikiConfigurationResponse.ForumPayload forumPayload = null;
        if (module != null) {
            forumPayload = module.getForumPayloadForDomain(domain);
        }

        return forumPayload;
    }

    private boolean hasEmptyPath(String url) {
        // OkHttp reports a trailing "/" as a single empty segment, so both no segments and one
        // empty segment count as a bare domain.
        HttpUrl parsedUrl = HttpUrl.parse(url);
        List<String> paths = parsedUrl.pathSegments();

        boolean hasEmptyPath;
        if (paths.isEmpty()) {
            hasEmptyPath = true;
        } else {
            hasEmptyPath = paths.size() == 1
                    && com.cydanix.api.util.StringUtils.isEmpty(paths.get(0));
        }

        return hasEmptyPath;
    }

    private String removeCategoryPrefix(String category) {
        // Keeps only the text after the first colon, and titles without a colon pass through
        // unchanged.
        if (category.contains(":")) {
            return category.substring(category.indexOf(":") + 1);
        }

        return category;
    }

    private boolean isMainPage(String url) {
        String title = UrlUtil.getTitleFromUrl(url);

        boolean isMainPage = false;
        // Compares against every configured main page title regardless of the link's domain, and
        // stops at the first match.
        for (WikiConfig wikiConfig : wikiPreferences.getWikiConfigs()) {
            if (title.equals(wikiConfig.getMainPageTitle())) {
               isMainPage = true;
               break;
            }
        }

        return isMainPage;
    }

}
