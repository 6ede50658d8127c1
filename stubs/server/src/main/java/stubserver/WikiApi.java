// Content answers of the stand-in server: wikia.php controllers (curated content, pages, article lists and
// details, search, suggestions, videos, wiki details, GameGuides), api.php queries, the Fandom feed and the
// plain web pages the app opens in WebViews. All computed from the wiki in the Store.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Http.BASE;
import static stubserver.Http.o;

/**
 * Builds content replies from the Store's single wiki for the routes StubServer forwards:
 * wikia.php controllers, api.php title and user queries, the GameGuides bundle, the feed and plain
 * HTML pages. Image and link URLs are written against Http.BASE for StubServer to rewrite per
 * request.
 */
final class WikiApi {
    static final int CATEGORY_PAGE_SIZE = 10;
    static final int SEARCH_BATCH_SIZE = 5;
    /** The image server's host, and the base of this wiki's images on it (bucket "lego"). */
    static final String VIGNETTE_HOST = "vignette.wikia.nocookie.net";
    static final String VIGNETTE = "https://" + VIGNETTE_HOST + "/lego/images/";
    private static final Pattern LINK = Pattern.compile("\\[\\[([^\\]|]+)(?:\\|([^\\]]+))?\\]\\]");

    private final Store s;

    WikiApi(Store store) {
        this.s = store;
    }

    // ---- wikia.php --------------------------------------------------------------------------------

    Http.Res wikia(Http.Req r) {
        String c = String.valueOf(r.q("controller"));
        String m = String.valueOf(r.q("method"));
        if (c.equals("WikisApi") && m.equals("getDetails")) {
            return wikiDetails(r);
        }
        if (c.equals("GameGuides") && m.equals("getResourcesUrl")) {
            return Http.ok(o("url", "/extensions/wikia/GameGuides/assets/bundle.json?cb=" + s.gameGuidesVersion));
        }
        if (!isWikiHost(r.host)) {
            return notFound("No wiki at " + r.host);
        }
        switch (c + "/" + m) {
            case "CuratedContent/getList":
                return curated(r);
            case "CuratedContent/getPage":
                return page(r);
            case "ArticlesApi/getDetails":
                return details(r);
            case "ArticlesApi/getList":
                return articleList(r);
            case "ArticlesApi/getTop":
                return top(r);
            case "SearchApi/getList":
                return search(r);
            case "SearchSuggestionsApi/getList":
                return suggestions(r);
            case "VideoHandler/getVideoList":
                return videos(r);
            default:
                return notFound("Unknown controller/method " + c + "/" + m);
        }
    }

    private boolean isWikiHost(String host) {
        return host.equals(s.wiki.domain) || host.equals("localhost") || host.endsWith("." + s.wiki.domain);
    }

    private static Http.Res notFound(String message) {
        return Http.json(404, o("items", new JsonArray(), "exception", o("message", message, "code", 404)));
    }

    private static Http.Res badRequest(String message) {
        return Http.json(400, o("exception", o("message", message, "code", 400)));
    }

    private Http.Res curated(Http.Req r) {
        String section = r.q("section");
        if (section != null) {
            for (Store.CuratedSection cs : s.curated.sections) {
                if (Store.normTitle(cs.title).equalsIgnoreCase(Store.normTitle(section))) {
                    return Http.ok(o("items", refs(cs.items)));
                }
            }
            return notFound("No curated section " + section);
        }
        JsonArray sections = new JsonArray();
        for (Store.CuratedSection cs : s.curated.sections) {
            sections.add(o("title", cs.title, "label", cs.label, "type", "section", "article_id", 0, "image_id", 0,
                    "image_url", img(cs.image)));
        }
        return Http.ok(o("sections", sections, "items", refs(s.curated.items), "featured", refs(s.curated.featured)));
    }

    private JsonArray refs(List<Store.CuratedRef> refs) {
        JsonArray a = new JsonArray();
        for (Store.CuratedRef ref : refs) {
            JsonObject item = curatedItem(ref);
            if (item != null) {
                a.add(item);
            }
        }
        return a;
    }

    private JsonObject curatedItem(Store.CuratedRef ref) {
        if ("video".equals(ref.type)) {
            Store.Video v = s.video(ref.video);
            return v == null ? null : o("title", v.title, "label", ref.label != null ? ref.label : v.title, "type", "video",
                    "article_id", 0, "image_id", 0, "image_url", img(v.thumb), "url", v.embedUrl,
                    "video_info", o("videoId", v.videoId, "provider", v.provider));
        }
        Store.Page p = "category".equals(ref.type) ? s.categoryPage(ref.page) : s.page(ref.page);
        if (p == null) {
            return null;
        }
        String type = p.ns == 14 ? "category" : p.ns == 500 ? "blog" : "article";
        return o("title", p.title, "label", ref.label != null ? ref.label : label(p), "type", type, "article_id", p.id,
                "image_id", p.id, "image_url", img(ref.image != null ? ref.image : p.image), "url", url(p));
    }

    private Http.Res page(Http.Req r) {
        String title = r.q("page");
        if (title == null || title.trim().isEmpty()) {
            return badRequest("Parameter 'page' is required");
        }
        Store.Page p = s.page(title);
        if (p == null) {
            return notFound("No page " + title);
        }
        JsonArray related = new JsonArray();
        for (Integer id : p.related) {
            Store.Page rp = s.page(id);
            if (rp != null) {
                related.add(o("id", rp.id, "title", rp.title, "url", url(rp), "imgUrl", img(rp.image)));
            }
        }
        return Http.ok(o("id", p.id, "title", p.title, "ns", p.ns, "html", articleHtml(p), "relatedPages", related));
    }

    private Http.Res details(Http.Req r) {
        String ids = r.q("ids");
        if (ids == null || ids.trim().isEmpty()) {
            return badRequest("Parameter 'ids' is required");
        }
        int abstractLen = r.qi("abstract", 100);
        JsonObject items = new JsonObject();
        for (String id : ids.split(",")) {
            try {
                Store.Page p = s.page(Integer.parseInt(id.trim()));
                if (p != null) {
                    JsonObject item = articleItem(p, true, abstractLen);
                    if (p.image != null) {
                        // Article thumbnails come from the image server (vignette), as the app expects.
                        item.addProperty("thumbnail", VIGNETTE + p.image + "/revision/latest?cb=20170101000000");
                    }
                    items.add(String.valueOf(p.id), item);
                }
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return Http.ok(o("items", items, "basepath", "http://" + s.wiki.domain));
    }

    private Http.Res articleList(Http.Req r) {
        Set<Integer> ns = namespaces(r.q("namespaces"));
        boolean expand = "true".equals(r.q("expand")) || "1".equals(r.q("expand"));
        int limit = Math.max(1, r.qi("limit", CATEGORY_PAGE_SIZE));
        List<Store.Page> all;
        String category = r.q("category");
        if (category != null && !category.isEmpty()) {
            Store.Page cat = s.categoryPage(category);
            if (cat == null) {
                return Http.json(404, o("items", new JsonArray(), "offset", "", "exception",
                        o("message", "No category " + category, "code", 404)));
            }
            all = s.members(cat);
        } else {
            all = new ArrayList<>(s.pages);
            Collections.sort(all, Comparator.comparing(p -> p.title.toLowerCase(Locale.ROOT)));
        }
        List<Store.Page> list = new ArrayList<>();
        for (Store.Page p : all) {
            if (ns == null || ns.contains(p.ns)) {
                list.add(p);
            }
        }
        int start = 0;
        String offset = r.q("offset");
        if (offset != null && !offset.isEmpty()) {
            start = list.size();
            String key = Store.normTitle(offset);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).title.equalsIgnoreCase(key)) {
                    start = i;
                    break;
                }
            }
        }
        JsonArray items = new JsonArray();
        int end = Math.min(list.size(), start + limit);
        for (int i = start; i < end; i++) {
            items.add(articleItem(list.get(i), expand, r.qi("abstract", 0)));
        }
        String next = end < list.size() ? list.get(end).title.replace(' ', '_') : "";
        return Http.ok(o("items", items, "offset", next, "basepath", "http://" + s.wiki.domain));
    }

    private Http.Res top(Http.Req r) {
        Set<Integer> ns = namespaces(r.q("namespaces") == null ? "0" : r.q("namespaces"));
        boolean expand = "true".equals(r.q("expand")) || "1".equals(r.q("expand"));
        int limit = Math.max(1, Math.min(250, r.qi("limit", 250)));
        Set<Integer> inCategory = null;
        if (r.q("category") != null) {
            Store.Page cat = s.categoryPage(r.q("category"));
            inCategory = new HashSet<>();
            if (cat != null) {
                for (Store.Page p : s.members(cat)) {
                    inCategory.add(p.id);
                }
            }
        }
        List<Store.Page> list = new ArrayList<>();
        for (Store.Page p : s.pages) {
            if ((ns == null || ns.contains(p.ns)) && (inCategory == null || inCategory.contains(p.id))) {
                list.add(p);
            }
        }
        list.sort((a, b) -> b.views != a.views ? Integer.compare(b.views, a.views) : a.title.compareTo(b.title));
        JsonArray items = new JsonArray();
        for (Store.Page p : list.subList(0, Math.min(limit, list.size()))) {
            items.add(articleItem(p, expand, r.qi("abstract", 0)));
        }
        return Http.ok(o("items", items, "basepath", "http://" + s.wiki.domain));
    }

    private Http.Res search(Http.Req r) {
        String query = r.q("query");
        if (query == null || query.trim().isEmpty()) {
            return badRequest("Parameter 'query' is required");
        }
        Set<Integer> ns = namespaces(r.q("namespaces") == null ? "0,14" : r.q("namespaces"));
        String q = query.toLowerCase(Locale.ROOT).trim();
        String[] words = q.split("\\s+");
        List<Store.Page> hits = new ArrayList<>();
        Map<Store.Page, Integer> score = new LinkedHashMap<>();
        for (Store.Page p : s.pages) {
            if (ns != null && !ns.contains(p.ns)) {
                continue;
            }
            String title = p.title.toLowerCase(Locale.ROOT);
            String text = (title + " " + plain(p.abstractText) + " " + plain(p.intro) + " " + sectionsText(p))
                    .toLowerCase(Locale.ROOT);
            boolean all = true;
            int sc = title.contains(q) ? 10 : 0;
            for (String w : words) {
                all &= text.contains(w);
                sc += title.contains(w) ? 3 : 1;
            }
            if (all) {
                hits.add(p);
                score.put(p, sc);
            }
        }
        hits.sort((a, b) -> !score.get(a).equals(score.get(b)) ? score.get(b) - score.get(a) : b.views - a.views);
        int size = Math.max(1, r.qi("limit", SEARCH_BATCH_SIZE));
        int batches = (hits.size() + size - 1) / size;
        int batch = Math.max(1, r.qi("batch", 1));
        if (hits.isEmpty() || batch > batches) {
            return Http.json(404, o("items", new JsonArray(), "total", hits.size(), "batches", batches,
                    "currentBatch", batch, "exception", o("message", "Not Found", "code", 404, "details", "No results found")));
        }
        JsonArray items = new JsonArray();
        for (Store.Page p : hits.subList((batch - 1) * size, Math.min(hits.size(), batch * size))) {
            items.add(o("id", p.id, "title", p.title, "ns", p.ns, "url", "http://" + s.wiki.domain + url(p),
                    "quality", score.get(p) * 10, "snippet", abstractOf(p, 120)));
        }
        return Http.ok(o("items", items, "total", hits.size(), "batches", batches, "currentBatch", batch,
                "next", batch < batches ? batch + 1 : null));
    }

    private Http.Res suggestions(Http.Req r) {
        String q = r.q("query") == null ? "" : r.q("query").replace('_', ' ').trim().toLowerCase(Locale.ROOT);
        List<Store.Page> list = new ArrayList<>();
        if (!q.isEmpty()) {
            for (Store.Page p : s.pages) {
                String t = p.title.toLowerCase(Locale.ROOT);
                String bare = t.substring(t.indexOf(':') + 1);
                if (p.ns != 500 && (bare.startsWith(q) || t.contains(" " + q) || t.startsWith(q))) {
                    list.add(p);
                }
            }
        }
        final String fq = q;
        list.sort((a, b) -> {
            boolean pa = a.title.toLowerCase(Locale.ROOT).startsWith(fq);
            boolean pb = b.title.toLowerCase(Locale.ROOT).startsWith(fq);
            return pa != pb ? (pa ? -1 : 1) : b.views - a.views;
        });
        JsonArray items = new JsonArray();
        for (Store.Page p : list.subList(0, Math.min(10, list.size()))) {
            items.add(o("title", p.title));
        }
        return Http.ok(o("items", items));
    }

    private Http.Res videos(Http.Req r) {
        List<String> providers = r.qs("providers[]");
        String sort = r.q("sort") == null ? "recent" : r.q("sort");
        List<Store.Video> list = new ArrayList<>();
        for (Store.Video v : s.videos) {
            if (providers.isEmpty() || providers.contains(v.provider)) {
                list.add(v);
            }
        }
        switch (sort) {
            case "trend":
                list.sort((a, b) -> b.trend - a.trend);
                break;
            case "popular":
                list.sort((a, b) -> Long.compare(b.views, a.views));
                break;
            case "recent":
                list.sort((a, b) -> Long.compare(b.timestamp, a.timestamp));
                break;
            default:
                return badRequest("Unknown sort " + sort);
        }
        int limit = Math.max(1, r.qi("limit", list.size() == 0 ? 1 : list.size()));
        JsonArray videos = new JsonArray();
        for (Store.Video v : list.subList(0, Math.min(limit, list.size()))) {
            videos.add(o("title", v.title.replace(' ', '_'), "timestamp", String.valueOf(v.timestamp),
                    "viewsTotal", String.valueOf(v.views), "userName", v.userName, "provider", v.provider,
                    "videoId", v.videoId, "embedUrl", v.embedUrl, "thumbUrl", img(v.thumb), "duration", v.duration));
        }
        return Http.ok(o("videos", videos));
    }

    private Http.Res wikiDetails(Http.Req r) {
        String ids = r.q("ids");
        if (ids == null || ids.trim().isEmpty()) {
            return badRequest("Parameter 'ids' is required");
        }
        JsonObject items = new JsonObject();
        if (Arrays.asList(ids.split(",")).contains(String.valueOf(s.wiki.id))) {
            int articles = 0;
            Set<String> imgs = new HashSet<>();
            for (Store.Page p : s.pages) {
                articles += p.ns == 0 ? 1 : 0;
                if (p.image != null) {
                    imgs.add(p.image);
                }
            }
            items.add(String.valueOf(s.wiki.id), o("id", String.valueOf(s.wiki.id), "title", s.wiki.title,
                    "url", "http://" + s.wiki.domain + "/", "domain", s.wiki.domain, "lang", s.wiki.lang,
                    "desc", s.wiki.desc, "image", img(s.wiki.image), "wam_score", s.wiki.wam,
                    "stats", o("articles", articles, "pages", s.pages.size(), "images", imgs.size(),
                            "videos", s.videos.size())));
        }
        return Http.ok(o("items", items));
    }

    Http.Res gameGuidesAssets(Http.Req r) {
        if (r.path.equals("/extensions/wikia/GameGuides/assets/bundle.json")) {
            return Http.ok(o("styles", s.gameGuidesCss, "scripts", Http.a(s.gameGuidesJs), "version", s.gameGuidesVersion));
        }
        return Http.error(404, "Not found", "No such asset " + r.path);
    }

    Http.Res fandomFeed(Http.Req r) {
        return Http.ok(o("items", s.community.get("fandom")));
    }

    // ---- api.php ----------------------------------------------------------------------------------

    Http.Res api(Http.Req r) {
        if (!isWikiHost(r.host)) {
            return Http.json(404, o("error", o("code", "nowiki", "info", "No wiki at " + r.host)));
        }
        if (!"query".equals(r.q("action"))) {
            // Any action other than query gets status 400 here, unlike MediaWiki's api.php, which
            // reports an unrecognized action in the JSON body with status 200.
            return Http.json(400, o("error", o("code", "unknown_action", "info", "Unrecognized value for parameter 'action'")));
        }
        JsonObject query = new JsonObject();
        if (r.q("titles") != null) {
            JsonObject pages = new JsonObject();
            JsonArray normalized = new JsonArray();
            int missing = -1;
            for (String t : r.q("titles").split("\\|")) {
                String n = Store.normTitle(t);
                if (!n.equals(t)) {
                    normalized.add(o("from", t, "to", n));
                }
                Store.Page p = s.page(n);
                if (p != null) {
                    // length here is the character count of the rendered article HTML, unlike
                    // MediaWiki's api.php, where it is the page's wikitext size in bytes.
                    pages.add(String.valueOf(p.id), o("pageid", p.id, "ns", p.ns, "title", p.title,
                            "contentmodel", "wikitext", "pagelanguage", s.wiki.lang, "length", articleHtml(p).length()));
                } else {
                    pages.add(String.valueOf(missing--), o("ns", namespaceOf(n), "title", n, "missing", ""));
                }
            }
            if (normalized.size() > 0) {
                query.add("normalized", normalized);
            }
            query.add("pages", pages);
        }
        if ("users".equals(r.q("list"))) {
            JsonArray users = new JsonArray();
            for (String name : String.valueOf(r.q("ususers")).split("\\|")) {
                Store.User u = s.userByName(name);
                users.add(u != null ? o("userid", Integer.parseInt(u.id), "name", u.name)
                        : o("name", Store.normTitle(name), "missing", ""));
            }
            query.add("users", users);
        }
        return Http.ok(o("batchcomplete", "", "query", query));
    }

    private static int namespaceOf(String title) {
        String t = title.toLowerCase(Locale.ROOT);
        return t.startsWith("category:") ? 14 : t.startsWith("user blog:") ? 500 : t.startsWith("user:") ? 2 : 0;
    }

    // ---- web pages (WebView) ----------------------------------------------------------------------

    Http.Res webPage(Http.Req r) {
        if (r.path.equals("/d/g")) {
            return Http.html(200, doc("Community guidelines", "<h1>Community guidelines</h1><p>Be kind, stay on topic, "
                    + "and keep " + esc(s.wiki.title) + " discussions friendly for builders of all ages.</p>"));
        }
        if (r.path.equals("/")) {
            Store.Page main = s.pages.get(0);
            return Http.html(200, doc(s.wiki.title, "<h1>" + esc(s.wiki.title) + "</h1><p><a href=\"" + BASE + url(main) + "\">"
                    + esc(main.title) + "</a></p>"));
        }
        Store.Page p = s.page(r.path.substring("/wiki/".length()));
        if (p == null) {
            return Http.html(404, doc("Not found", "<h1>Not found</h1><p>There is no page " + esc(r.path) + " on "
                    + esc(s.wiki.title) + ".</p>"));
        }
        return Http.html(200, doc(p.title, "<h1>" + esc(p.title) + "</h1>" + articleHtml(p)));
    }

    private static String doc(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                + body + "</body></html>";
    }

    // ---- rendering helpers ------------------------------------------------------------------------

    private JsonObject articleItem(Store.Page p, boolean expand, int abstractLen) {
        JsonObject o = o("id", p.id, "title", p.title, "ns", p.ns, "url", url(p), "type", p.ns == 14 ? "category" : "article");
        if (expand) {
            o.addProperty("abstract", abstractOf(p, abstractLen));
            o.addProperty("comments", p.comments);
            o.addProperty("commentsCount", p.comments);
            if (p.image != null) {
                Store.Image i = s.images.get(p.image);
                o.addProperty("thumbnail", img(p.image));
                o.add("original_dimensions", o("width", i.width, "height", i.height));
            }
        }
        return o;
    }

    /** The article body: id script line, figure with absolute image URL, intro, h2 sections. */
    String articleHtml(Store.Page p) {
        StringBuilder h = new StringBuilder();
        h.append("<script>var wgArticleId=").append(p.id).append(", wgPageName=\"").append(p.title.replace(' ', '_'))
                .append("\", wgNamespaceNumber=").append(p.ns).append(";</script>\n");
        if (p.image != null) {
            Store.Image i = s.images.get(p.image);
            String u = img(p.image);
            h.append("<figure class=\"article-image\"><img src=\"").append(u).append("\" data-src=\"").append(u)
                    .append("\" data-params='[{\"name\":\"").append(p.image).append("\",\"full\":\"").append(u)
                    .append("\"}]' width=\"").append(i.width).append("\" height=\"").append(i.height)
                    .append("\" alt=\"").append(esc(p.title)).append("\" /></figure>\n");
        }
        h.append("<p>").append(markup(p.intro)).append("</p>\n");
        for (Store.Section sec : p.sections) {
            h.append("<h2 id=\"").append(sec.title.replace(' ', '_')).append("\">").append(esc(sec.title))
                    .append("</h2><section><p>").append(markup(sec.text)).append("</p></section>\n");
        }
        if (p.ns == 14) {
            h.append("<h2 id=\"Members\">Pages in this category</h2><section><ul>");
            for (Store.Page m : s.members(p)) {
                h.append("<li>").append(link(m.title, m.title)).append("</li>");
            }
            h.append("</ul></section>\n");
        }
        if (!p.categories.isEmpty()) {
            h.append("<p class=\"categories\">Categories: ");
            for (String c : p.categories) {
                h.append(link("Category:" + c, c)).append(' ');
            }
            h.append("</p>\n");
        }
        return h.toString();
    }

    private String markup(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = LINK.matcher(esc(text));
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(link(m.group(1), m.group(2) != null ? m.group(2) : m.group(1))));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private String link(String target, String label) {
        String t = Store.normTitle(target);
        return "<a href=\"" + BASE + "/wiki/" + t.replace(' ', '_') + "\" data-title=\"" + t + "\" data-ns=\""
                + namespaceOf(t) + "\" title=\"" + t + "\">" + label + "</a>";
    }

    private static String plain(String text) {
        return text == null ? "" : LINK.matcher(text).replaceAll("$1 $2");
    }

    private static String sectionsText(Store.Page p) {
        StringBuilder b = new StringBuilder();
        for (Store.Section sec : p.sections) {
            b.append(sec.title).append(' ').append(plain(sec.text)).append(' ');
        }
        return b.toString();
    }

    private static String abstractOf(Store.Page p, int len) {
        String a = p.abstractText == null ? plain(p.intro) : p.abstractText;
        return len <= 0 ? "" : a.length() <= len ? a : a.substring(0, len);
    }

    private static Set<Integer> namespaces(String param) {
        if (param == null || param.trim().isEmpty()) {
            return null;
        }
        Set<Integer> set = new HashSet<>();
        for (String n : param.split(",")) {
            try {
                set.add(Integer.parseInt(n.trim()));
            } catch (NumberFormatException ignored) {
                // skip
            }
        }
        return set;
    }

    static String url(Store.Page p) {
        return "/wiki/" + p.title.replace(' ', '_');
    }

    private static String label(Store.Page p) {
        return p.title.substring(p.title.indexOf(':') + 1);
    }

    static String img(String name) {
        return name == null ? null : BASE + "/images/" + name;
    }

    static String esc(String t) {
        return t == null ? "" : t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
