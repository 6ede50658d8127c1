/*
 * Bridges requests from a web page's JavaScript to a PontoCallback. The page calls the annotated
 * methods, and request parses the JSON param and dispatches it, by title pattern or by target and
 * method, to navigation or section-data callbacks. The callback is the only shared state; once
 * removeCallback clears it, every entry point returns without acting. Discussion links are
 * recognised from the title alone, before target and method are consulted.
 */
package com.cydanix.library.ponto;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.cydanix.api.model.Section;
import com.cydanix.api.request.discussion.ThreadListRequest;
import com.cydanix.api.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PontoProtocol {

    private static final String TAG = PontoProtocol.class.getCanonicalName();

    // constants
    private static final String JSON_KEY_TITLE = "title";
    private static final String JSON_KEY_NS = "ns";
    private static final String JSON_KEY_TOC = "toc";
    private static final String JSON_KEY_ID = "id";
    private static final String JSON_KEY_NAME = "name";

    private static final int NAMESPACE_CATEGORY_ID = 14;

    private static final String DISCUSSION_LATEST_SORT_TYPE = "latest";

    /**
     * Both patterns are applied with matches(), so the whole title must fit. The split positions
     * below count the empty part before the leading slash: "/d/f/12/latest" splits into "", "d",
     * "f", "12", "latest", putting the forum id at 3 and the sort word at 4, and "/d/p/45" puts
     * the post id at 3.
     */
    private static final Pattern DISCUSSION_INDIVIDUAL_POST_URL_PATTERN = Pattern.compile("/d/p/(\\d+)");
    private static final Pattern DISCUSSION_POST_LIST_URL_PATTERN = Pattern.compile("/d/f/(\\d+)/(latest|trending)");
    private static final int POST_ID_POSITION = 3;
    private static final int FORUM_ID_POSITION = 3;
    private static final int SORT_TYPE_POSITION = 4;

    private PontoCallback mPontoCallback;

    public PontoProtocol(PontoCallback pontoCallback) {
        mPontoCallback = pontoCallback;
    }

    public void removeCallback() {
        mPontoCallback = null;
    }

    /**
     * Acts only when a callback is set and param parses as a JSON object. The checks are ordered
     * so that a title matching a discussion pattern wins over any target and method, and a request
     * matching none of the four cases is dropped. type and callback are not used.
     */
    @JavascriptInterface
    public void request(String type, String target, String method, String param, String callback) {
        if (mPontoCallback == null) {
            return;
        }

        JSONObject json = getJsonData(param);
        String title = JsonUtils.optEmptyString(json, JSON_KEY_TITLE);

        if (json != null) {
            if (isDiscussionListLink(title)) {
                performDiscussionListAction(title);
            } else if (isDiscussionsPostLink(title)) {
                performDiscussionPostAction(title);
            } else if (isGoAction(target, method)) {
                performGoAction(json);
            } else if (isDataAction(target, method)) {
                performDataAction(json);
            }
        }
    }

    /**
     * supportsPromise is ignored; the call is handled exactly like the five-argument form.
     */
    @JavascriptInterface
    public void request(String type, String target, String method, String param, String callback, boolean supportsPromise) {
        if (mPontoCallback != null) {
            request(type, target, method, param, callback);
        }
    }

    @JavascriptInterface
    public void response(String callbackId, int type, String params) {

    }

    /**
     * Passes the page's scroll-ignore flag straight to the callback, if one is still set.
     */
    @JavascriptInterface
    public void ignoreScroll(boolean ignore) {
        if (mPontoCallback != null) {
            mPontoCallback.onScrollIgnore(ignore);
        }
    }

    private void performDiscussionListAction(String discussionListLink) {
        String forumId = getDiscussionForumId(discussionListLink);
        ThreadListRequest.SortType sortType = getDiscussionSortType(discussionListLink);
        mPontoCallback.openPostList(forumId, sortType);
    }

    private void performDiscussionPostAction(String discussionPostLink) {
        String postId = getDiscussionPostId(discussionPostLink);
        mPontoCallback.openIndividualPost(postId);
    }

    private boolean isDiscussionListLink(String url) {
        Matcher matcher = DISCUSSION_POST_LIST_URL_PATTERN.matcher(url);
        return matcher.matches();
    }

    private boolean isDiscussionsPostLink(String url) {
        Matcher matcher = DISCUSSION_INDIVIDUAL_POST_URL_PATTERN.matcher(url);
        return matcher.matches();
    }

    private String getDiscussionPostId(String discussionPostLink) {
        final String[] individualPostLinkParts = discussionPostLink.split("/");
        return individualPostLinkParts[POST_ID_POSITION];
    }

    private String getDiscussionForumId(String discussionListLink) {
        final String[] postListLinkParts = discussionListLink.split("/");
        return postListLinkParts[FORUM_ID_POSITION];
    }

    private ThreadListRequest.SortType getDiscussionSortType(String discussionListLink) {
        final String[] postListLinkParts = discussionListLink.split("/");
        String sortType = postListLinkParts[SORT_TYPE_POSITION];
        // Only the exact word "latest" maps to creation-date order; since the pattern admits just
        // latest or trending, the other case is trending.
        return (DISCUSSION_LATEST_SORT_TYPE.equals(sortType))
                ? ThreadListRequest.SortType.CREATION_DATE
                : ThreadListRequest.SortType.TRENDING;
    }

    /**
     * Target and method are compared case-insensitively, so "LINKER" and "GoTo" also qualify.
     */
    private boolean isGoAction(String target, String method) {
        return !TextUtils.isEmpty(target)
                && !TextUtils.isEmpty(method)
                && "Linker".equalsIgnoreCase(target)
                && "goto".equalsIgnoreCase(method);
    }

    private boolean isDataAction(String target, String method) {
        return !TextUtils.isEmpty(target)
                && !TextUtils.isEmpty(method)
                && "Article".equalsIgnoreCase(target)
                && "data".equalsIgnoreCase(method);
    }

    /**
     * Returns null when the text is not valid JSON, after logging; request then does nothing.
     */
    private JSONObject getJsonData(String dataJsonString) {
        JSONObject json = null;
        try {
            json = new JSONObject(dataJsonString);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException while parsing article data", e);
        }

        return json;
    }

    private void performGoAction(JSONObject json) {
        String title = JsonUtils.optEmptyString(json, JSON_KEY_TITLE);
        // optInt yields 0 when ns is absent or not a number, so such a link opens as an article
        // rather than a category.
        boolean isCategory = json.optInt(JSON_KEY_NS) == NAMESPACE_CATEGORY_ID;
        boolean hasTitle = !TextUtils.isEmpty(title);

        // An empty title opens nothing, whether or not the namespace matches.
        if (isCategory && hasTitle) {
            mPontoCallback.openCategory(title);
        } else {
            if (hasTitle) {
                mPontoCallback.openArticle(title);
            }
        }
    }

    /**
     * For the same request, onData always comes before onMenuRefresh.
     */
    private void performDataAction(JSONObject json) {
        List<Section> sectionList = extractSectionList(json);
        mPontoCallback.onData(sectionList);
        mPontoCallback.onMenuRefresh();
    }

    /**
     * A missing toc key gives an empty list. Otherwise each entry becomes a Section built from its
     * id and name, read through optEmptyString, in array order.
     */
    private List<Section> extractSectionList(JSONObject json) {
        List<Section> sectionList = new ArrayList<>();
        if (json.has(JSON_KEY_TOC)) {
            JSONArray jsonArray = json.optJSONArray(JSON_KEY_TOC);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject sectionItemJson = jsonArray.optJSONObject(i);
                String sectionId = JsonUtils.optEmptyString(sectionItemJson, JSON_KEY_ID);
                String sectionName = JsonUtils.optEmptyString(sectionItemJson, JSON_KEY_NAME);
                Section section = new Section(sectionId, sectionName);
                sectionList.add(section);
            }
        }
        return sectionList;
    }
}
