// In-memory state of the stand-in server: the wiki, the discussion forum, the users, and what the app sent
// (tracker batches, HTTP-error events, Parse installations). Loaded fresh from the JSON data files on every start.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

public final class Store {

    // ---- model ------------------------------------------------------------------------------------

    public static final class WikiInfo {
        public int id;
        public String title, domain, lang, dbName, desc, image, wam;
    }

    public static final class Image {
        public String name, color;
        public int width, height;
    }

    public static final class Section {
        public String title, text;
    }

    public static final class Page {
        public int id, ns, views, comments;
        public String title, image, intro;
        @SerializedName("abstract")
        public String abstractText;
        public List<String> categories = new ArrayList<>();
        public List<Section> sections = new ArrayList<>();
        public List<Integer> related = new ArrayList<>();
    }

    /** A curated entry: type article|category|video|section, pointing at a page title or video title. */
    public static final class CuratedRef {
        public String type, page, label, image, video;
    }

    public static final class CuratedSection {
        public String title, label, image;
        public List<CuratedRef> items = new ArrayList<>();
    }

    public static final class Curated {
        public List<CuratedSection> sections = new ArrayList<>();
        public List<CuratedRef> items = new ArrayList<>();
        public List<CuratedRef> featured = new ArrayList<>();
    }

    public static final class Video {
        public String title, provider, videoId, embedUrl, thumb, userName;
        public long timestamp, views;
        public int trend;
        public double duration;
    }

    public static final class Category {
        public String id, name;
    }

    public static final class Post {
        public String id, threadId, author, body, og, lastEditor;
        public long created, modified;
        public boolean deleted;
        public int position;
        public Set<String> upvoters = new LinkedHashSet<>();
        public Set<String> reporters = new LinkedHashSet<>();
    }

    public static final class Thread {
        public String id, forumId, title;
        public boolean locked;
        public Post firstPost;
        public List<Post> replies = new ArrayList<>();

        public boolean isDeleted() {
            return firstPost.deleted;
        }

        public boolean isReported() {
            if (!firstPost.reporters.isEmpty()) {
                return true;
            }
            for (Post p : replies) {
                if (!p.reporters.isEmpty()) {
                    return true;
                }
            }
            return false;
        }

        public int visibleReplyCount() {
            int n = 0;
            for (Post p : replies) {
                if (!p.deleted) {
                    n++;
                }
            }
            return n;
        }
    }

    public static final class Forum {
        public String siteId, rootForumId, name;
        public List<Category> categories = new ArrayList<>();
        public List<Thread> threads = new ArrayList<>();
    }

    public static final class User {
        public String id, name, password, token, email, birthdate, facebookId;
        public boolean moderator;
        public Map<String, String> attributes = new LinkedHashMap<>();
        /** Set for a blocked user: sign-in then answers with these details. */
        public Block block;
    }

    public static final class Block {
        /** expires: an ISO-8601 instant, or null for a block without end. */
        public String id, reason, expires;
    }

    public static final class FacebookAccount {
        public String token, facebookId, email, name;
    }

    private static final class WikiFile {
        WikiInfo wiki;
        List<Image> images;
        List<Page> pages;
        Curated curated;
        List<Video> videos;
        String gameGuidesVersion;
    }

    private static final class UsersFile {
        List<User> users;
        List<FacebookAccount> facebook;
    }

    // ---- state ------------------------------------------------------------------------------------

    public final WikiInfo wiki;
    public final Map<String, Image> images = new LinkedHashMap<>();
    public final List<Page> pages;
    public final Curated curated;
    public final List<Video> videos;
    public final String gameGuidesVersion;
    public final String gameGuidesCss;
    public final String gameGuidesJs;
    public final JsonObject community;
    public final JsonObject config;
    public final Forum forum;
    public final List<User> users;
    public final List<FacebookAccount> facebook;

    /** Uploaded avatars by file name (served under /images/avatars/). */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    public final Map<String, String> uploadTypes = new LinkedHashMap<>();
    public final List<JsonElement> trackerBatches = new ArrayList<>();
    public final List<JsonElement> httpErrorEvents = new ArrayList<>();
    public final Map<String, JsonObject> installations = new LinkedHashMap<>();
    /** Every request seen: "METHOD original-host /path?query -> status". */
    public final List<String> requests = new ArrayList<>();

    private final Map<String, byte[]> pngCache = new LinkedHashMap<>();
    private String country = "US";
    private boolean trackerRefuses;
    private int seq = 10000;

    Store() {
        WikiFile w = Http.GSON.fromJson(text("wiki.json"), WikiFile.class);
        wiki = w.wiki;
        for (Image i : w.images) {
            images.put(i.name, i);
        }
        pages = w.pages;
        curated = w.curated;
        videos = w.videos;
        gameGuidesVersion = w.gameGuidesVersion;
        gameGuidesCss = text("gameguides.css");
        gameGuidesJs = text("gameguides.js");
        community = new JsonParser().parse(text("community.json")).getAsJsonObject();
        config = new JsonParser().parse(text("config.json")).getAsJsonObject();
        forum = Http.GSON.fromJson(text("forum.json"), Forum.class);
        for (Thread t : forum.threads) {
            t.firstPost.threadId = t.id;
            t.firstPost.position = 1;
            int pos = 2;
            for (Post p : t.replies) {
                p.threadId = t.id;
                p.position = pos++;
            }
        }
        UsersFile u = Http.GSON.fromJson(text("users.json"), UsersFile.class);
        users = u.users;
        facebook = u.facebook;
    }

    private static String text(String name) {
        InputStream in = Store.class.getResourceAsStream("/stubserver/" + name);
        if (in == null) {
            throw new IllegalStateException("missing data file stubserver/" + name);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8); Scanner s = new Scanner(r)) {
            s.useDelimiter("\\A");
            return s.hasNext() ? s.next() : "";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- settings for tests -----------------------------------------------------------------------

    /** Country code the geo-ip endpoint answers (default "US"). */
    public synchronized void setCountry(String code) {
        country = code;
    }

    public synchronized String country() {
        return country;
    }

    /** When true the tracker batch endpoint answers 500, so batches stay queued in the app. */
    public synchronized void setTrackerRefuses(boolean refuse) {
        trackerRefuses = refuse;
    }

    public synchronized boolean trackerRefuses() {
        return trackerRefuses;
    }

    // ---- queries (also for tests; lock on the store when reading while the app runs) --------------

    public synchronized User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByName(String name) {
        if (name == null) {
            return null;
        }
        String n = name.replace('_', ' ').trim();
        for (User u : users) {
            if (u.name.equalsIgnoreCase(n)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    synchronized User userByEmail(String email) {
        for (User u : users) {
            if (u.email != null && u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    synchronized User userByFacebookId(String fbId) {
        for (User u : users) {
            if (fbId != null && fbId.equals(u.facebookId)) {
                return u;
            }
        }
        return null;
    }

    synchronized FacebookAccount facebookAccount(String token) {
        for (FacebookAccount f : facebook) {
            if (f.token.equals(token)) {
                return f;
            }
        }
        return null;
    }

    public synchronized Thread thread(String id) {
        for (Thread t : forum.threads) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** Thread holding the post (as first post or reply). */
    public synchronized Thread threadOfPost(String postId) {
        for (Thread t : forum.threads) {
            if (t.firstPost.id.equals(postId)) {
                return t;
            }
            for (Post p : t.replies) {
                if (p.id.equals(postId)) {
                    return t;
                }
            }
        }
        return null;
    }

    public synchronized Post post(String id) {
        Thread t = threadOfPost(id);
        if (t == null) {
            return null;
        }
        if (t.firstPost.id.equals(id)) {
            return t.firstPost;
        }
        for (Post p : t.replies) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    public synchronized Category category(String id) {
        for (Category c : forum.categories) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public synchronized List<JsonElement> trackerBatches() {
        return new ArrayList<>(trackerBatches);
    }

    public synchronized List<JsonElement> httpErrorEvents() {
        return new ArrayList<>(httpErrorEvents);
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    // ---- wiki lookups -----------------------------------------------------------------------------

    /** "lego_brick" / "LEGO Brick" / "category:sets" to the stored form ("Category:Sets" stays as is). */
    static String normTitle(String t) {
        if (t == null) {
            return "";
        }
        String s = t.replace('_', ' ').trim().replaceAll("\\s+", " ");
        if (s.startsWith("/wiki/")) {
            s = s.substring(6);
        }
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public synchronized Page page(String title) {
        String n = normTitle(title);
        for (Page p : pages) {
            if (p.title.equals(n)) {
                return p;
            }
        }
        for (Page p : pages) {
            if (p.title.equalsIgnoreCase(n)) {
                return p;
            }
        }
        return null;
    }

    public synchronized Page page(int id) {
        for (Page p : pages) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    /** Category page for "Sets" or "Category:Sets". */
    synchronized Page categoryPage(String name) {
        String n = normTitle(name);
        if (!n.toLowerCase(Locale.ROOT).startsWith("category:")) {
            n = "Category:" + n;
        }
        Page p = page(n);
        return p != null && p.ns == 14 ? p : null;
    }

    /** Members (pages and sub-categories) of a category, ordered by title. */
    synchronized List<Page> members(Page category) {
        String name = category.title.substring(category.title.indexOf(':') + 1);
        List<Page> list = new ArrayList<>();
        for (Page p : pages) {
            for (String c : p.categories) {
                if (normTitle(c).equalsIgnoreCase(name)) {
                    list.add(p);
                    break;
                }
            }
        }
        Collections.sort(list, (a, b) -> bare(a.title).compareToIgnoreCase(bare(b.title)));
        return list;
    }

    private static String bare(String title) {
        return title.substring(title.indexOf(':') + 1);
    }

    synchronized Video video(String title) {
        for (Video v : videos) {
            if (v.title.equals(title)) {
                return v;
            }
        }
        return null;
    }

    /** PNG bytes of a shipped image (generated once), or an uploaded avatar; null when unknown. */
    synchronized byte[] imageBytes(String name) {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        Image i = images.get(name);
        if (i == null) {
            return null;
        }
        byte[] b = pngCache.get(name);
        if (b == null) {
            b = Http.png(i.width, i.height, Integer.parseInt(i.color.substring(1), 16));
            pngCache.put(name, b);
        }
        return b;
    }
}
