/*
 * Static helpers that report discussion UI analytics events to the shared EventTracker. Each
 * helper builds a small attribute map keyed by the private context, type, count and domain keys.
 * The values come from the public CONTEXT_ and TYPE_ constants or from caller arguments. The map
 * and a fixed event name then go to one of the two onEvent overloads, which forward to
 * EventTracker.get(). Post and reply variants of the same action share an event name and differ
 * only in the type attribute. Nothing is kept between calls, so the helpers can be called in any
 * order.
 */
package com.cydanix.discussions.tracker;

import android.support.v4.util.ArrayMap;

import com.cydanix.api.request.discussion.ModerationType;
import com.cydanix.tracker.EventTracker;

import java.util.Map;

public class DiscussionsTrackerUtil {
    /**
     * Values for the context attribute, telling which screen an event came from. Callers pass
     * these to the helpers that take a context.
     */
    public static final String CONTEXT_POST_LIST = "post list";
    public static final String CONTEXT_HOME_CARD = "home card";
    public static final String CONTEXT_INDIVIDUAL = "individual post";
    public static final String CONTEXT_SETTINGS = "settings";
    public static final String CONTEXT_REPLY = "reply";
    public static final String CONTEXT_USER_PROFILE = "profile";

    /**
     * Values for the type attribute, naming how an action was triggered or what kind of item it
     * concerned.
     */
    public static final String TYPE_CLOSE_BUTTON = "close button";
    public static final String TYPE_CLOSE_NATIVE_BACK = "native back";
    public static final String TYPE_REPLY = "reply";
    public static final String TYPE_POST = "post";
    public static final String TYPE_REPLY_BUTTON = "button";
    public static final String TYPE_REPLY_BAR = "bar";
    public static final String TYPE_MORE_BUTTON = "morebutton";

    /**
     * Type values for the SortingDefault event, used only by sortingTrending and sortingLatest.
     */
    private static final String SORTING_TYPE_TRENDING = "Trending";
    private static final String SORTING_TYPE_LATEST = "Latest";

    /**
     * Attribute keys. LABEL's value also serves as a type value in the upvote and repliesTapped
     * helpers.
     */
    private static final String LABEL = "label";
    private static final String COUNT = "count";
    private static final String CONTEXT = "context";
    private static final String TYPE = "type";
    private static final String DOMAIN = "domain";


    private DiscussionsTrackerUtil() {
        // do not instantiate this
    }

    /**
     * Every helper ends here or in the overload below. EventTracker.get() is looked up on each
     * call, so this class caches nothing.
     */
    public static void onEvent(String tag, Map<String, String> attributes) {
        EventTracker.get().onEvent(tag, attributes);
    }

    /**
     * Used by helpers whose events carry no attributes.
     */
    public static void onEvent(String tag) {
        EventTracker.get().onEvent(tag);
    }

    public static void feedOpened() {
        onEvent("FeedOpened");
    }

    public static void discussionProfileTapped() {
        onEvent("DiscussionProfileTapped");
    }

    public static void userTapped(String context) {
        // A fresh ArrayMap is built on every call, with capacity equal to the number of attributes
        // put: one here, two in the post and reply variants.
        Map<String, String> attributes = new ArrayMap<>(1);
        attributes.put(CONTEXT, context);
        onEvent("UserTapped", attributes);
    }

    public static void postCardTapped(String context) {
        Map<String, String> attributes = new ArrayMap<>(1);
        attributes.put(CONTEXT, context);
        onEvent("PostCardTapped", attributes);
    }

    public static void replyCardTapped() {
        onEvent("ReplyCardTapped");
    }

    public static void postLinkTapped() {
        onEvent("PostLinkTapped");
    }

    public static void postMore() {
        onEvent("PostMore");
    }

    public static void myContentMore() {
        onEvent("MyContentMore");
    }

    public static void replyMore() {
        onEvent("ReplyMore");
    }

    public static void latestPostTapped() {
        onEvent("LatestPostTapped");
    }

    public static void trendingPostTapped() {
        onEvent("TrendingPostTapped");
    }

    public static void postShare(String context) {
        Map<String, String> attributes = new ArrayMap<>(1);
        attributes.put(CONTEXT, context);
        onEvent("PostShare", attributes);
    }

    public static void postStart() {
        onEvent("PostStart");
    }

    /**
     * Close events record only a type, for example TYPE_CLOSE_BUTTON or TYPE_CLOSE_NATIVE_BACK,
     * and no context.
     */
    public static void postClose(String type) {
        Map<String, String> attributes = new ArrayMap<>(1);
        attributes.put(TYPE, type);
        onEvent("PostClose", attributes);
    }

    public static void postContent() {
        onEvent("PostContent");
    }

    public static void postCreate() {
        onEvent("PostCreate");
    }

    /**
     * replyEdit also sends PostEdit, so the type attribute tells them apart: TYPE_POST here,
     * TYPE_REPLY there. The EditContent, EditSave and EditClose pairs below follow the same
     * pattern.
     */
    public static void postEdit(String context) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, context);
        attributes.put(TYPE, TYPE_POST);
        onEvent("PostEdit", attributes);
    }

    public static void replyEdit(String context) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, context);
        attributes.put(TYPE, TYPE_REPLY);
        onEvent("PostEdit", attributes);
    }

    public static void postEditContent(String context) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, context);
        attributes.put(TYPE, TYPE_POST);
        onEvent("PostEditContent", attributes);
    }

    public static void replyEditContent(String context) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, context);
        attributes.put(TYPE, TYPE_REPLY);
        onEvent("PostEditContent", attributes);
    }

    public static void postEditSave(String context) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, context);
        attributes.put(TYPE, TYPE_POST);
        onEvent("PostEditSave", attributes);
    }

    public static void replyEditSave(String context) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, context);
        attributes.put(TYPE, TYPE_REPLY);
        onEvent("PostEditSave", attributes);
    }

    public static void postEditClose(String context) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, context);
        attributes.put(TYPE, TYPE_POST);
        onEvent("PostEditClose", attributes);
    }

    public static void replyEditClose(String context) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, context);
        attributes.put(TYPE, TYPE_REPLY);
        onEvent("PostEditClose", attributes);
    }

    /**
     * Both attributes come from the caller, for example context CONTEXT_INDIVIDUAL with type
     * TYPE_REPLY_BUTTON or TYPE_REPLY_BAR.
     */
    public static void replyStart(String context, String type) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, context);
        attributes.put(TYPE, type);
        onEvent("ReplyStart", attributes);
    }

    public static void replyCreate(String context, String type) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, context);
        attributes.put(TYPE, type);
        onEvent("ReplyCreate", attributes);
    }

    /**
     * Like postClose, this records only a type.
     */
    public static void replyClose(String type) {
        Map<String, String> attributes = new ArrayMap<>(1);
        attributes.put(TYPE, type);
        onEvent("ReplyClose", attributes);
    }

    public static void replyContent() {
        onEvent("ReplyContent");
    }

    /**
     * The type is fixed to LABEL's value, so the three post vote helpers differ only in event name
     * and caller context.
     */
    public static void upvotePost(String context) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, context);
        attributes.put(TYPE, LABEL);
        onEvent("UpvotePost", attributes);
    }

    public static void undoUpvotePost(String context) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, context);
        attributes.put(TYPE, LABEL);
        onEvent("UndoUpvotePost", attributes);
    }

    public static void anonUpvotePost(String context) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, context);
        attributes.put(TYPE, LABEL);
        onEvent("AnonUpvotePost ", attributes);
    }

    /**
     * Reply vote events carry no attributes, unlike the post vote helpers above.
     */
    public static void upvoteReply() {
        onEvent("UpvoteReply");
    }

    public static void undoUpvoteReply() {
        onEvent("UndoUpvoteReply");
    }

    public static void anonUpvoteReply() {
        onEvent("AnonUpvoteReply");
    }

    public static void repliesTapped(String context) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(TYPE, LABEL);
        attributes.put(CONTEXT, context);
        onEvent("RepliesTapped", attributes);
    }

    public static void pullToRefresh(String context) {
        Map<String, String> attributes = new ArrayMap<>(1);
        attributes.put(CONTEXT, context);
        onEvent("PullToRefresh ", attributes);
    }

    /**
     * Attributes are string-valued, so the position is sent as its decimal string; position 3
     * becomes "3". Its key is an inline literal rather than one of the shared keys.
     */
    public static void homeCardTapped(int position) {
        Map<String, String> attributes = new ArrayMap<>(1);
        attributes.put("position", String.valueOf(position));
        onEvent("DiscussionCardHomeTapped ", attributes);
    }

    public static void homeCardViewMoreTapped() {
        onEvent("DiscussionCardHomeMore");
    }

    public static void homeTileTapped() {
        onEvent("DiscussionTileHomeTapped");
    }

    /**
     * The type is fixed to TYPE_MORE_BUTTON and only the context varies.
     */
    public static void morePostActions(String context) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(TYPE, TYPE_MORE_BUTTON);
        attributes.put(CONTEXT, context);
        onEvent("MorePostActions", attributes);
    }

    /**
     * Only DELETE and UNDELETE add the type attribute. LOCK and UNLOCK send the context alone. Any
     * other ModerationType, or null, fails every comparison, so the map is built but no event is
     * sent.
     */
    public static void postModeration(String context, ModerationType postModerationType) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, context);

        if (postModerationType == ModerationType.DELETE) {
            attributes.put(TYPE, TYPE_MORE_BUTTON);
            onEvent("PostDelete", attributes);
        } else if (postModerationType == ModerationType.UNDELETE) {
            attributes.put(TYPE, TYPE_MORE_BUTTON);
            onEvent("PostUndelete", attributes);
        } else if (postModerationType == ModerationType.LOCK) {
            onEvent("PostLocked", attributes);
        } else if (postModerationType == ModerationType.UNLOCK) {
            onEvent("PostUnlocked", attributes);
        }
    }

    public static void deleteAllConfirmed() {
        onEvent("DeleteAllConfirmed");
    }

    public static void deleteAllTapped() {
        onEvent("DeleteAllTapped");
    }

    /**
     * postType comes from the caller, unlike the edit helpers, which fix TYPE_POST or TYPE_REPLY.
     */
    public static void postReport(String context, String postType) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(TYPE, postType);
        attributes.put(CONTEXT, context);
        onEvent("Report", attributes);
    }

    public static void avatarOverflow() {
        onEvent("AvatarOverflow");
    }

    /**
     * Both sorting helpers go through sortingDefault, which sends SortingDefault with type
     * "Trending" or "Latest".
     */
    public static void sortingTrending() {
        sortingDefault(SORTING_TYPE_TRENDING);
    }

    public static void sortingLatest() {
        sortingDefault(SORTING_TYPE_LATEST);
    }

    private static void sortingDefault(String type) {
        Map<String, String> attributes = new ArrayMap<>(1);
        attributes.put(TYPE, type);
        onEvent("SortingDefault", attributes);
    }

    public static void announcementClose() {
        onEvent("AnnouncementClose");
    }

    public static void announcementIcon() {
        onEvent("AnnouncementIcon");
    }

    public static void announcementLink() {
        onEvent("AnnouncementLink");
    }

    public static void guidelinesOpened(String context) {
        Map<String, String> attributes = new ArrayMap<>(1);
        attributes.put(CONTEXT, context);
        onEvent("GuidelinesOpened", attributes);
    }

    public static void postAdImpression() {
        onEvent("PostAdImpression");
    }

    /**
     * This is the only helper that fills the domain attribute.
     */
    public static void postAdTapped(String context, String domain) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, context);
        attributes.put(DOMAIN, domain);
        onEvent("PostAdTapped", attributes);
    }

    public static void contentLinkCreate(String type) {
        Map<String, String> attributes = new ArrayMap<>(1);
        attributes.put(TYPE, type);
        onEvent("ContentLinkCreate", attributes);
    }

    public static void openGraphTapped(String context, String eventType) {
        Map<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, context);
        attributes.put(TYPE, eventType);
        onEvent("OGTapped", attributes);
    }

    /**
     * Declared as ArrayMap rather than Map here and in the filter helpers. onEvent accepts it
     * because ArrayMap implements Map.
     */
    public static void cardCategoryTapped(String context) {
        ArrayMap<String, String> attributes = new ArrayMap<>(1);
        attributes.put(CONTEXT, context);
        onEvent("CardCategoryTapped", attributes);
    }

    /**
     * The filter helpers fix the context to CONTEXT_POST_LIST instead of taking it from the
     * caller.
     */
    public static void filterCategorySelect() {
        ArrayMap<String, String> attributes = new ArrayMap<>(1);
        attributes.put(CONTEXT, CONTEXT_POST_LIST);
        onEvent("FilterCategorySelect", attributes);
    }

    public static void filterCategoryDeselect() {
        ArrayMap<String, String> attributes = new ArrayMap<>(1);
        attributes.put(CONTEXT, CONTEXT_POST_LIST);
        onEvent("FilterCategoryDeselect", attributes);
    }

    public static void filterDrawerOpened() {
        ArrayMap<String, String> attributes = new ArrayMap<>(1);
        attributes.put(CONTEXT, CONTEXT_POST_LIST);
        onEvent("FilterDrawerOpened", attributes);
    }

    /**
     * The count is sent as the decimal string of selectedFiltersCount: two filters give "2", and
     * zero gives "0".
     */
    public static void filterDrawerClosed(int selectedFiltersCount) {
        ArrayMap<String, String> attributes = new ArrayMap<>(2);
        attributes.put(CONTEXT, CONTEXT_POST_LIST);
        attributes.put(COUNT, String.valueOf(selectedFiltersCount));
        onEvent("FilterDrawerClosed", attributes);
    }
}
