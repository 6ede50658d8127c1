// Discussion service of the stand-in server (/discussion/<siteId>/...): thread lists with sorting, category
// filter and _links paging, thread details, permalinks, a user's posts, new threads/replies/edits, votes,
// reports, moderation with per-user permissions, and link previews (open graph computed from the URL).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static stubserver.Http.o;

/**
 * Serves the discussion endpoints from the shared Store. Writes change Store objects in place, so
 * a later read in the same process sees them. Visibility and permissions are computed per request
 * from the viewer in Http.Req.user, which is null for anonymous callers.
 */
final class DiscussionApi {
    /**
     * Default page size for thread lists and for a user's posts, while REPLY_PAGE_SIZE is the
     * default for the replies in a thread; the limit query parameter overrides either within 1 to
     * 100.
     */
    static final int THREAD_PAGE_SIZE = 20;
    static final int REPLY_PAGE_SIZE = 10;

    /**
     * Shared store that every handler reads and mutates.
     */
    private final Store s;

    DiscussionApi(Store store) {
        this.s = store;
    }

    /**
     * The rest argument is the path after the service prefix and must not start with a slash,
     * which would make seg[0] empty. For example "site/threads/42/lock" gives four segments, so a
     * PUT routes to moderateThread(r, "42", "lock"). String.split drops trailing empty strings, so
     * "site/threads/" routes like "site/threads".
     */
    Http.Res handle(Http.Req r, String rest) {
        String[] seg = rest.split("/");
        // The length check comes before seg[1] is read; "/".split("/") yields an empty array,
        // which is why the message also guards seg[0].
        if (seg.length < 2 || !seg[0].equals(s.forum.siteId)) {
            return Http.error(404, "Not found", "Unknown site " + (seg.length > 0 ? seg[0] : ""));
        }
        String m = r.method;
        int n = seg.length;
        switch (seg[1]) {
            case "threads":
                if (n == 2 && m.equals("GET")) {
                    return threadList(r);
                } else if (n == 3 && m.equals("GET")) {
                    return threadDetail(r, s.thread(seg[2]), null);
                } else if (n == 4 && m.equals("PUT")) {
                    return moderateThread(r, seg[2], seg[3]);
                } else if (n == 4 && m.equals("DELETE") && seg[3].equals("lock")) {
                    return moderateThread(r, seg[2], "unlock");
                }
                break;
            case "forums":
                if (n == 2 && m.equals("GET")) {
                    return forums();
                } else if (n == 4 && seg[3].equals("threads") && m.equals("POST")) {
                    return newThread(r, seg[2]);
                }
                break;
            case "posts":
                if (n == 2 && m.equals("POST")) {
                    return newPost(r);
                } else if (n == 3 && m.equals("POST")) {
                    return editPost(r, seg[2]);
                } else if (n == 3 && m.equals("GET")) {
                    return getPost(r, seg[2]);
                } else if (n == 4 && m.equals("PUT")) {
                    // "report" is handled separately. Any other word goes to moderatePost, which
                    // accepts only delete and undelete.
                    return seg[3].equals("report") ? report(r, seg[2]) : moderatePost(r, seg[2], seg[3]);
                }
                break;
            case "permalinks":
                if (n == 4 && seg[2].equals("posts") && m.equals("GET")) {
                    Store.Post p = s.post(seg[3]);
                    // An unknown post id gives a null thread, so threadDetail answers 404.
                    return threadDetail(r, p == null ? null : s.threadOfPost(p.id), p);
                }
                break;
            case "users":
                if (n == 4 && seg[3].equals("posts") && m.equals("GET")) {
                    return contributions(r, seg[2]);
                } else if (n == 5 && seg[3].equals("posts") && seg[4].equals("delete") && m.equals("PUT")) {
                    return deleteUserPosts(r, seg[2]);
                }
                break;
            case "votes":
                // POST adds the caller's upvote and DELETE removes it, both through vote with the
                // up flag.
                if (n == 4 && seg[2].equals("post") && (m.equals("POST") || m.equals("DELETE"))) {
                    return vote(r, seg[3], m.equals("POST"));
                }
                break;
            case "opengraph":
                if (n == 2 && m.equals("GET")) {
                    JsonObject og = og(r.q("uri"));
                    // og returns null for anything that is not an http(s) URL with a host, which
                    // becomes a 400 here.
                    return og == null ? Http.error(400, "Bad request", "Not a web URL: " + r.q("uri")) : Http.ok(og);
                }
                break;
            default:
                break;
        }
        // Every case that breaks without returning ends here, including a known section with the
        // wrong method or segment count.
        return Http.error(404, "Not found", "No such discussion endpoint: " + m + " " + rest);
    }

    // ---- reading ----------------------------------------------------------------------------------

    private Http.Res threadList(Http.Req r) {
        // forumId may repeat. An empty list, or one containing the root forum id, selects the
        // threads of every forum.
        List<String> forumIds = r.qs("forumId");
        String sortKey = r.q("sortKey") == null ? "creation_date" : r.q("sortKey");
        if (!sortKey.equals("creation_date") && !sortKey.equals("trending")) {
            return Http.error(400, "Bad request", "Unknown sortKey " + sortKey);
        }
        // Any sortDirection other than "ascending", including none, means descending.
        boolean ascending = "ascending".equals(r.q("sortDirection"));
        boolean viewableOnly = "true".equals(r.q("viewableOnly"));
        List<Store.Thread> list = new ArrayList<>();
        for (Store.Thread t : s.forum.threads) {
            boolean inForum = forumIds.isEmpty() || forumIds.contains(s.forum.rootForumId) || forumIds.contains(t.forumId);
            // A thread is listed by whether its first post is visible, so deleted threads appear
            // only to moderators who did not ask for viewableOnly=true.
            if (inForum && visible(t.firstPost, r.user, viewableOnly)) {
                list.add(t);
            }
        }
        if (sortKey.equals("trending")) {
            // Higher trending score comes first, and ties go to the newer thread. For example, 3
            // upvoters and 2 visible replies score 3*2+2*3=12.
            list.sort((a, b) -> trending(a) != trending(b) ? trending(b) - trending(a)
                    : Long.compare(b.firstPost.created, a.firstPost.created));
        } else {
            list.sort((a, b) -> Long.compare(b.firstPost.created, a.firstPost.created));
        }
        if (ascending) {
            // Reversing after the sort flips both keys: ascending trending gives the lowest score
            // first and the older thread first among ties.
            Collections.reverse(list);
        }
        // The limit is clamped so that limit=0 becomes 1 and limit=500 becomes 100; a negative
        // page becomes 0 on the next line.
        int limit = Math.max(1, Math.min(100, r.qi("limit", THREAD_PAGE_SIZE)));
        int page = Math.max(0, r.qi("page", 0));
        JsonArray threads = new JsonArray();
        // A page past the end yields an empty array. With 45 threads and limit 20, page 2 covers
        // indexes 40 to 44, which is 5 threads.
        for (int i = page * limit; i < Math.min(list.size(), (page + 1) * limit); i++) {
            threads.add(threadJson(list.get(i), r.user));
        }
        StringBuilder q = new StringBuilder();
        // Forum ids and responseGroup are URL-encoded. sortKey is appended raw because it was
        // checked to be one of two fixed words.
        for (String f : forumIds) {
            q.append("forumId=").append(Http.enc(f)).append('&');
        }
        q.append("sortKey=").append(sortKey).append("&sortDirection=").append(ascending ? "ascending" : "descending")
                .append("&responseGroup=").append(Http.enc(r.q("responseGroup") == null ? "small" : r.q("responseGroup")))
                .append("&limit=").append(limit).append("&page=");
        // The href ends in "page=" so that links() can append each page number.
        String href = "/" + s.forum.siteId + "/threads?" + q;
        // threadCount is the total number of matching threads, not the page size. The next link
        // exists while (page+1)*limit is below that total.
        return Http.ok(o("threadCount", list.size(), "_embedded", o("threads", threads),
                "_links", links(href, page, (page + 1) * limit < list.size())));
    }

    /** Thread with its first post and replies (newest first unless sortDirection=ascending); for permalinks only the linked post. */
    private Http.Res threadDetail(Http.Req r, Store.Thread t, Store.Post permalink) {
        boolean viewableOnly = "true".equals(r.q("viewableOnly"));
        // The first post is checked even for a permalink, so a post in a thread the viewer cannot
        // see gives 404 too.
        if (t == null || !visible(t.firstPost, r.user, viewableOnly)
                || (permalink != null && !visible(permalink, r.user, viewableOnly))) {
            // The 404 body still has empty firstPost and doc:posts arrays, in the same shape as a
            // found thread.
            return Http.json(404, o("status", 404, "title", "Not found", "detail", "No such thread or post",
                    "_embedded", o("firstPost", new JsonArray(), "doc:posts", new JsonArray())));
        }
        List<Store.Post> replies = new ArrayList<>();
        for (Store.Post p : t.replies) {
            if (visible(p, r.user, viewableOnly)) {
                replies.add(p);
            }
        }
        // newPost appends replies, so reversing the creation order puts the newest reply first by
        // default.
        if (!"ascending".equals(r.q("sortDirection"))) {
            Collections.reverse(replies);
        }
        int limit = Math.max(1, Math.min(100, r.qi("limit", REPLY_PAGE_SIZE)));
        int page = Math.max(0, r.qi("page", 0));
        JsonArray posts = new JsonArray();
        boolean more = false;
        // A permalink shows only the linked post and never sets more, so no next link is produced.
        // When the link points at the first post, doc:posts stays empty, because that post is
        // already in firstPost.
        if (permalink != null) {
            if (permalink != t.firstPost) {
                posts.add(postJson(permalink, t, r.user));
            }
        } else {
            for (int i = page * limit; i < Math.min(replies.size(), (page + 1) * limit); i++) {
                posts.add(postJson(replies.get(i), t, r.user));
            }
            more = (page + 1) * limit < replies.size();
        }
        String href = "/" + s.forum.siteId + "/threads/" + t.id + "?responseGroup=full&sortDirection="
                + ("ascending".equals(r.q("sortDirection")) ? "ascending" : "descending") + "&limit=" + limit + "&page=";
        Store.Post fp = t.firstPost;
        // The preview is recomputed from the stored URI on every read, not stored.
        JsonObject embedded = o("firstPost", Http.a(postJson(fp, t, r.user)), "doc:posts", posts,
                "userData", userData(fp, t, r.user), "openGraph", fp.og == null ? null : Http.a(og(fp.og)));
        // postCount is the number of replies this viewer can see under the current viewableOnly
        // setting, so it can differ between a moderator and an anonymous reader.
        return Http.ok(o("id", t.id, "siteId", s.forum.siteId, "title", t.title, "forumId", t.forumId,
                "forumName", forumName(t.forumId), "isDeleted", t.isDeleted(), "isLocked", t.locked, "isEditable", true,
                "isReported", t.isReported(), "postCount", replies.size(), "upvoteCount", fp.upvoters.size(),
                "firstPostId", fp.id, "creationDate", date(fp.created), "createdBy", creator(fp.author),
                "_embedded", embedded, "_links", links(href, page, more)));
    }

    private Http.Res getPost(Http.Req r, String postId) {
        Store.Post p = s.post(postId);
        // viewableOnly is fixed to false here, so moderators can fetch deleted posts directly.
        if (p == null || !visible(p, r.user, false)) {
            return Http.error(404, "Not found", "No such post " + postId);
        }
        return Http.ok(postJson(p, s.threadOfPost(postId), r.user));
    }

    private Http.Res contributions(Http.Req r, String userId) {
        Store.User u = s.user(userId);
        if (u == null) {
            return Http.json(404, o("status", 404, "title", "Not found", "detail", "No such user " + userId,
                    "postCount", 0, "_embedded", o("doc:posts", new JsonArray())));
        }
        boolean viewableOnly = "true".equals(r.q("viewableOnly"));
        List<Store.Post> posts = new ArrayList<>();
        for (Store.Thread t : s.forum.threads) {
            // A thread whose first post is hidden hides all of that user's replies in it as well.
            if (!visible(t.firstPost, r.user, viewableOnly)) {
                continue;
            }
            if (t.firstPost.author.equals(userId)) {
                posts.add(t.firstPost);
            }
            for (Store.Post p : t.replies) {
                if (p.author.equals(userId) && visible(p, r.user, viewableOnly)) {
                    posts.add(p);
                }
            }
        }
        // Posts from all threads are merged into one list, newest first.
        posts.sort((a, b) -> Long.compare(b.created, a.created));
        int limit = Math.max(1, Math.min(100, r.qi("limit", THREAD_PAGE_SIZE)));
        int page = Math.max(0, r.qi("page", 0));
        JsonArray arr = new JsonArray();
        for (int i = page * limit; i < Math.min(posts.size(), (page + 1) * limit); i++) {
            Store.Post p = posts.get(i);
            Store.Thread t = s.threadOfPost(p.id);
            JsonObject json = postJson(p, t, r.user);
            json.add("threadCreatedBy", creator(t.firstPost.author));
            // Each entry carries a summary of its thread. Here postCount is sent as a string,
            // unlike the numeric counts elsewhere.
            json.getAsJsonObject("_embedded").add("thread", Http.a(o("id", t.id, "title", t.title,
                    "postCount", String.valueOf(t.visibleReplyCount()), "isLocked", t.locked, "isEditable", true,
                    "creationDate", date(t.firstPost.created))));
            arr.add(json);
        }
        String href = "/" + s.forum.siteId + "/users/" + userId + "/posts?responseGroup=full&limit=" + limit + "&page=";
        return Http.ok(o("postCount", posts.size(), "_embedded", o("doc:posts", arr),
                "_links", links(href, page, (page + 1) * limit < posts.size())));
    }

    private Http.Res forums() {
        JsonArray arr = new JsonArray();
        for (Store.Category c : s.forum.categories) {
            int count = 0;
            for (Store.Thread t : s.forum.threads) {
                // Only non-deleted threads are counted. A thread filed under the root forum id
                // counts toward no category.
                count += t.forumId.equals(c.id) && !t.isDeleted() ? 1 : 0;
            }
            arr.add(o("id", c.id, "name", c.name, "parentId", s.forum.rootForumId, "siteId", s.forum.siteId,
                    "threadCount", count));
        }
        return Http.ok(o("id", s.forum.rootForumId, "name", s.forum.name, "siteId", s.forum.siteId,
                "_embedded", o("doc:forum", arr)));
    }

    // ---- writing ----------------------------------------------------------------------------------

    private Http.Res newThread(Http.Req r, String forumId) {
        if (r.user == null) {
            return unauthorized(r);
        }
        // The root forum id is accepted as well as any category id.
        if (s.category(forumId) == null && !forumId.equals(s.forum.rootForumId)) {
            return Http.error(404, "Not found", "No such forum " + forumId);
        }
        String body = r.js("body");
        if (body == null || body.trim().isEmpty()) {
            return Http.error(400, "Bad request", "The body must not be empty");
        }
        Store.Thread t = new Store.Thread();
        // The thread takes its id before its first post does, because newPostObject calls nextId
        // again.
        t.id = s.nextId();
        t.forumId = forumId;
        t.title = r.js("title") == null ? "" : r.js("title").trim();
        t.firstPost = newPostObject(r, t, body);
        // First posts take position 1 and replies start at 2.
        t.firstPost.position = 1;
        // New threads are inserted at the front of the store's list, although threadList sorts
        // anyway.
        s.forum.threads.add(0, t);
        return Http.json(201, threadJson(t, r.user));
    }

    private Http.Res newPost(Http.Req r) {
        if (r.user == null) {
            return unauthorized(r);
        }
        Store.Thread t = s.thread(String.valueOf(r.js("threadId")));
        // viewableOnly is true here, so no one can reply to a deleted thread, moderators included.
        if (t == null || !visible(t.firstPost, r.user, true)) {
            return Http.error(404, "Not found", "No such thread " + r.js("threadId"));
        }
        // Only moderators can reply in a locked thread.
        if (t.locked && !r.user.moderator) {
            return Http.error(403, "Forbidden", "The thread is locked");
        }
        String body = r.js("body");
        if (body == null || body.trim().isEmpty()) {
            return Http.error(400, "Bad request", "The body must not be empty");
        }
        Store.Post p = newPostObject(r, t, body);
        // The position is taken from the size of the whole replies list, deleted replies included.
        // The first reply gets 0+2=2 and the third gets 4.
        p.position = t.replies.size() + 2;
        t.replies.add(p);
        return Http.json(201, postJson(p, t, r.user));
    }

    private Store.Post newPostObject(Http.Req r, Store.Thread t, String body) {
        Store.Post p = new Store.Post();
        p.id = s.nextId();
        p.threadId = t.id;
        p.author = r.user.id;
        p.body = body;
        // Timestamps are epoch seconds, the unit date() reports.
        p.created = System.currentTimeMillis() / 1000;
        p.og = ogUri(r);
        return p;
    }

    private static String ogUri(Http.Req r) {
        // Reads openGraph.uri from the JSON body. A missing body, a missing field or a non-object
        // value gives null.
        JsonObject json = r.json();
        JsonElement og = json == null ? null : json.get("openGraph");
        if (og != null && og.isJsonObject() && og.getAsJsonObject().has("uri")) {
            return og.getAsJsonObject().get("uri").getAsString();
        }
        return null;
    }

    private Http.Res editPost(Http.Req r, String postId) {
        if (r.user == null) {
            return unauthorized(r);
        }
        Store.Post p = s.post(postId);
        // The thread is looked up only for an existing post, and the null check on p
        // short-circuits before t.firstPost is read.
        Store.Thread t = p == null ? null : s.threadOfPost(postId);
        // Only the thread's first post is checked for visibility. A deleted reply in a live thread
        // passes here and then fails the canEdit check with 403 instead of 404.
        if (p == null || !visible(t.firstPost, r.user, true)) {
            return Http.error(404, "Not found", "No such post " + postId);
        }
        if (!permissions(p, t, r.user).contains("canEdit")) {
            return Http.error(403, "Forbidden", "The post is not editable by this user");
        }
        String body = r.js("body");
        if (body == null || body.trim().isEmpty()) {
            return Http.error(400, "Bad request", "The body must not be empty");
        }
        p.body = body;
        // The title changes only when the first post is edited and a title is sent.
        if (p == t.firstPost && r.js("title") != null) {
            t.title = r.js("title").trim();
        }
        // The preview is replaced by the request's openGraph, so an edit without openGraph removes
        // an existing preview.
        p.og = ogUri(r);
        p.modified = System.currentTimeMillis() / 1000;
        p.lastEditor = r.user.id;
        return Http.ok(postJson(p, t, r.user));
    }

    private Http.Res vote(Http.Req r, String postId, boolean up) {
        if (r.user == null) {
            return unauthorized(r);
        }
        Store.Post p = s.post(postId);
        if (p == null || !visible(p, r.user, true)) {
            return Http.error(404, "Not found", "No such post " + postId);
        }
        if (up) {
            p.upvoters.add(r.user.id);
        } else {
            p.upvoters.remove(r.user.id);
        }
        // hasUpvoted echoes the request method rather than re-reading upvoters.
        return Http.ok(o("id", p.id, "creatorId", p.author, "upvoteCount", p.upvoters.size(), "hasUpvoted", up));
    }

    private Http.Res report(Http.Req r, String postId) {
        if (r.user == null) {
            return unauthorized(r);
        }
        Store.Post p = s.post(postId);
        if (p == null || !visible(p, r.user, true)) {
            return Http.error(404, "Not found", "No such post " + postId);
        }
        // add returns false when the user is already among the reporters, which gives the 400.
        if (!p.reporters.add(r.user.id)) {
            return Http.error(400, "Already reported", "This user has already reported post " + postId);
        }
        return Http.ok(o("id", p.id, "creatorId", p.author, "isReported", true));
    }

    private Http.Res moderatePost(Http.Req r, String postId, String action) {
        // The action is validated before authentication, so an unknown action gives 404 even
        // without a login.
        if (!action.equals("delete") && !action.equals("undelete")) {
            return Http.error(404, "Not found", "Unknown action " + action);
        }
        if (r.user == null) {
            return unauthorized(r);
        }
        Store.Post p = s.post(postId);
        if (p == null) {
            return Http.error(404, "Not found", "No such post " + postId);
        }
        Store.Thread t = s.threadOfPost(postId);
        // canDelete exists only for a post that is not deleted and canUndelete only for a deleted
        // one, so deleting a post twice gives 403.
        String perm = action.equals("delete") ? "canDelete" : "canUndelete";
        if (!permissions(p, t, r.user).contains(perm)) {
            return forbidden(r.user, perm);
        }
        p.deleted = action.equals("delete");
        return Http.ok(postJson(p, t, r.user));
    }

    private Http.Res moderateThread(Http.Req r, String threadId, String action) {
        String perm;
        // A thread action is checked against the permissions of its first post.
        switch (action) {
            case "delete": perm = "canDelete"; break;
            case "undelete": perm = "canUndelete"; break;
            case "lock": perm = "canLock"; break;
            case "unlock": perm = "canUnlock"; break;
            default: return Http.error(404, "Not found", "Unknown action " + action);
        }
        if (r.user == null) {
            return unauthorized(r);
        }
        Store.Thread t = s.thread(threadId);
        if (t == null) {
            return Http.error(404, "Not found", "No such thread " + threadId);
        }
        if (!permissions(t.firstPost, t, r.user).contains(perm)) {
            return forbidden(r.user, perm);
        }
        // "delete" and "undelete" both end with "delete". Either one sets the first post's deleted
        // flag, while lock and unlock set the thread's locked flag.
        if (action.endsWith("delete")) {
            t.firstPost.deleted = action.equals("delete");
        } else {
            t.locked = action.equals("lock");
        }
        return Http.ok(threadJson(t, r.user));
    }

    private Http.Res deleteUserPosts(Http.Req r, String userId) {
        if (r.user == null) {
            return unauthorized(r);
        }
        // This checks the moderator flag directly and does not use permissions().
        if (!r.user.moderator) {
            return forbidden(r.user, "canDelete");
        }
        if (s.user(userId) == null) {
            return Http.error(404, "Not found", "No such user " + userId);
        }
        // Every post of the user is marked deleted, first posts included, which hides whole
        // threads from non-moderators. Only per-post undelete reverses it.
        for (Store.Thread t : s.forum.threads) {
            for (Store.Post p : allPosts(t)) {
                if (p.author.equals(userId)) {
                    p.deleted = true;
                }
            }
        }
        return Http.noContent();
    }

    // ---- permissions ------------------------------------------------------------------------------

    private static boolean visible(Store.Post p, Store.User viewer, boolean viewableOnly) {
        // A deleted post is shown only to a moderator who did not ask for viewableOnly. For
        // example, a moderator with viewableOnly=true does not see it.
        return !p.deleted || (!viewableOnly && viewer != null && viewer.moderator);
    }

    /** What the viewer may do with a post: authors edit their own posts in open threads; moderators do all. */
    static List<String> permissions(Store.Post p, Store.Thread t, Store.User v) {
        List<String> list = new ArrayList<>();
        if (v == null) {
            return list;
        }
        boolean mod = v.moderator;
        boolean first = p == t.firstPost;
        // deleted also counts a deleted thread, so a reply in a deleted thread cannot be edited
        // even by a moderator.
        boolean deleted = p.deleted || t.isDeleted();
        if (!deleted && (mod || (v.id.equals(p.author) && !t.locked))) {
            list.add("canEdit");
        }
        // Delete and undelete depend on the post's own flag alone, so a reply inside a deleted
        // thread can still be deleted.
        if (mod && !p.deleted) {
            list.add("canDelete");
        }
        if (mod && p.deleted) {
            list.add("canUndelete");
        }
        // Lock and unlock are offered only on a first post in a live thread, and at most one of
        // them at a time, chosen by t.locked.
        if (mod && first && !deleted && !t.locked) {
            list.add("canLock");
        }
        if (mod && first && !deleted && t.locked) {
            list.add("canUnlock");
        }
        return list;
    }

    private static Http.Res unauthorized(Http.Req r) {
        // The detail tells apart a request with no token from one whose token matched no user.
        return Http.json(401, o("status", 401, "title", "Unauthorized",
                "detail", r.token == null ? "No access_token cookie" : "Unknown access token"));
    }

    private static Http.Res forbidden(Store.User u, String perm) {
        return Http.json(403, o("status", 403, "title", "Forbidden",
                "detail", "User " + u.name + " lacks the permission " + perm));
    }

    // ---- JSON -------------------------------------------------------------------------------------

    private JsonObject threadJson(Store.Thread t, Store.User v) {
        Store.Post fp = t.firstPost;
        // trendingScore uses the same formula as the trending sort. postCount here does not depend
        // on the viewer.
        return o("id", t.id, "siteId", s.forum.siteId, "title", t.title, "rawContent", fp.body,
                "forumId", t.forumId, "forumName", forumName(t.forumId), "postCount", t.visibleReplyCount(),
                "isReported", t.isReported(), "isLocked", t.locked, "isDeleted", t.isDeleted(), "isEditable", true,
                "firstPostId", fp.id, "creatorId", fp.author, "upvoteCount", fp.upvoters.size(),
                "trendingScore", trending(t), "creationDate", date(fp.created),
                "modificationDate", fp.modified > 0 ? date(fp.modified) : null, "createdBy", creator(fp.author),
                "_embedded", o("firstPost", Http.a(postJson(fp, t, v)), "userData", userData(fp, t, v),
                        "openGraph", fp.og == null ? null : Http.a(og(fp.og))));
    }

    private JsonObject postJson(Store.Post p, Store.Thread t, Store.User v) {
        boolean first = p == t.firstPost;
        // The body is HTML-escaped and wrapped in a single paragraph. isDeleted on a first post
        // also reflects deletion of its thread, and title is set only on first posts.
        return o("id", p.id, "siteId", s.forum.siteId, "threadId", t.id, "title", first ? t.title : null,
                "rawContent", p.body, "renderedContent", "<p>" + WikiApi.esc(p.body) + "</p>",
                "lastEditorId", p.lastEditor, "position", p.position, "upvoteCount", p.upvoters.size(),
                "forumId", t.forumId, "forumName", forumName(t.forumId), "isReply", !first,
                "isReported", !p.reporters.isEmpty(), "isDeleted", p.deleted || (first && t.isDeleted()),
                "isLocked", t.locked, "isEditable", true, "creatorId", p.author, "creationDate", date(p.created),
                "modificationDate", p.modified > 0 ? date(p.modified) : null, "createdBy", creator(p.author),
                "_embedded", o("userData", userData(p, t, v), "openGraph", p.og == null ? null : Http.a(og(p.og))));
    }

    private JsonArray userData(Store.Post p, Store.Thread t, Store.User v) {
        // A one-element array. For an anonymous viewer both flags are false and permissions is
        // empty.
        return Http.a(o("hasUpvoted", v != null && p.upvoters.contains(v.id),
                "hasReported", v != null && p.reporters.contains(v.id), "permissions", permissions(p, t, v)));
    }

    private JsonObject creator(String userId) {
        Store.User u = s.user(userId);
        // An unknown user id still yields a creator object, named "Unknown user" with a null
        // avatar.
        return o("id", userId, "name", u == null ? "Unknown user" : u.name,
                "avatarUrl", u == null ? null : u.attributes.get("avatar"));
    }

    private static JsonObject date(long epochSecond) {
        // Whole seconds only, so nano is always 0.
        return o("epochSecond", epochSecond, "nano", 0);
    }

    private static JsonObject links(String hrefWithoutPage, int page, boolean more) {
        // hrefWithoutPage must end in "page=". next and previous are one-element arrays or null;
        // on page 0 previous is null.
        return o("self", o("href", hrefWithoutPage + page),
                "next", more ? Http.a(o("href", hrefWithoutPage + (page + 1))) : null,
                "previous", page > 0 ? Http.a(o("href", hrefWithoutPage + (page - 1))) : null);
    }

    private String forumName(String forumId) {
        Store.Category c = s.category(forumId);
        // The root forum id or an unknown id falls back to the forum's own name.
        return c != null ? c.name : s.forum.name;
    }

    private static int trending(Store.Thread t) {
        return t.firstPost.upvoters.size() * 2 + t.visibleReplyCount() * 3;
    }

    private static List<Store.Post> allPosts(Store.Thread t) {
        List<Store.Post> all = new ArrayList<>();
        all.add(t.firstPost);
        all.addAll(t.replies);
        return all;
    }

    /** Link preview computed from the URL alone: wiki articles by title, YouTube by id, else by host and path. */
    JsonObject og(String url) {
        URI u;
        try {
            // The URL is trimmed before parsing, and a syntax error gives null, as does a null
            // URL.
            u = url == null ? null : new URI(url.trim());
        } catch (URISyntaxException e) {
            return null;
        }
        // The scheme must start with "http", which covers http and https, and a host is required.
        // For example, "mailto:x" has no host and gives null.
        if (u == null || u.getHost() == null || u.getScheme() == null || !u.getScheme().toLowerCase(Locale.ROOT).startsWith("http")) {
            return null;
        }
        String site = u.getHost().toLowerCase(Locale.ROOT).replaceFirst("^www\\.", "");
        String path = u.getPath() == null ? "" : u.getPath();
        String title;
        String desc;
        String siteName = site;
        String image = "og_link.png";
        // substring(6) drops "/wiki/", so "/wiki/Foo" looks up "Foo". An unknown wiki page falls
        // through to the other branches.
        Store.Page page = site.equals(s.wiki.domain) && path.startsWith("/wiki/") ? s.page(path.substring(6)) : null;
        if (page != null) {
            title = page.title;
            desc = page.abstractText;
            siteName = s.wiki.title;
            image = page.image != null ? page.image : image;
        } else if (site.endsWith("youtube.com") || site.equals("youtu.be")) {
            // youtu.be takes the id from the path with slashes removed, and youtube.com hosts take
            // the v query parameter. String.valueOf makes a missing v into the text "null".
            String id = site.equals("youtu.be") ? path.replace("/", "") : String.valueOf(Http.parseQuery(u.getRawQuery()).get("v"));
            title = "YouTube video " + id.replace("[", "").replace("]", "");
            desc = "A video shared from YouTube";
            siteName = "YouTube";
            image = "og_video.png";
        } else {
            // Trailing slashes and a file extension are dropped, and dashes and underscores become
            // spaces. For example, "/news/big-day.html/" becomes "Big day", and an empty path uses
            // the host as the title.
            String last = path.replaceAll("/+$", "");
            last = last.substring(last.lastIndexOf('/') + 1).replaceAll("\\.[a-zA-Z0-9]+$", "").replace('-', ' ').replace('_', ' ');
            title = last.isEmpty() ? site : Character.toUpperCase(last.charAt(0)) + last.substring(1);
            desc = "A page shared from " + site;
        }
        // An image missing from the store is reported with width and height 0.
        Store.Image img = s.images.get(image);
        return o("url", url, "originalUrl", url, "siteName", siteName, "title", title, "description", desc,
                "type", "website", "imageUrl", WikiApi.img(image), "imageWidth", img == null ? 0 : img.width,
                "imageHeight", img == null ? 0 : img.height, "_links", o("self", o("href", url)));
    }
}
