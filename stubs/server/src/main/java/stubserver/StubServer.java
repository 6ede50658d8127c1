// Stand-in for the app's servers (wiki content API, discussion, auth, user attributes/avatars, geo-ip,
// app catalogue, Fandom feed, GameGuides assets, tracking, Parse), serving the data files in
// resources/stubserver on this machine. The app reaches it through one host-override setting.
// Used by the tests in the same JVM (start(0), store(), stop()) and by the start command:
//   java -cp stubs/server/target/classes:<gson.jar> stubserver.StubServer <port>
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers every HTTP request on one localhost port from a shared Store. exchange reads the request
 * into an Http.Req, resolves the caller from the access_token cookie, and routes by path while
 * holding the Store's lock. It then logs the outcome in store.requests. Finally, it replaces
 * Http.BASE in every non-image body with the scheme and Host the caller used. Handler threads are
 * daemons, so main stays alive by waiting on a latch that nothing counts down.
 */
public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final WikiApi wikiApi;
    private final DiscussionApi discussionApi;
    private final ServiceApi serviceApi;

    private StubServer(int port) throws IOException {
        store = new Store();
        wikiApi = new WikiApi(store);
        discussionApi = new DiscussionApi(store);
        serviceApi = new ServiceApi(store);
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            java.lang.Thread t = new java.lang.Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts a server with freshly loaded data; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port();
    }

    /** The live state (wiki, forum, users, received batches/events); lock on it for compound reads. */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("Stub server listening on " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---- plumbing ---------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        Http.Res res;
        Http.Req r = new Http.Req();
        try {
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getPath();
            r.rawQuery = ex.getRequestURI().getRawQuery();
            r.query.putAll(Http.parseQuery(r.rawQuery));
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    r.headers.put(h.getKey(), h.getValue().get(0));
                }
            }
            r.body = readAll(ex.getRequestBody());
            String hostHeader = r.header("Host");
            if (hostHeader == null) {
                hostHeader = "localhost:" + port();
            }
            r.base = "http://" + hostHeader;
            String orig = r.header("X-Original-Host");
            r.host = (orig != null ? orig : hostHeader.replaceAll(":\\d+$", "")).toLowerCase();
            r.token = Http.cookie(r.header("Cookie"), "access_token");
            synchronized (store) {
                r.user = store.userByToken(r.token);
                res = route(r);
                store.requests.add(r.method + " " + r.host + " " + r.uri() + " -> " + res.status);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Http.error(500, "Internal error", String.valueOf(e));
        }
        byte[] body = res.body;
        if (body != null && res.contentType != null && !res.contentType.startsWith("image/")) {
            body = new String(body, "UTF-8").replace(Http.BASE, r.base == null ? "" : r.base).getBytes("UTF-8");
        }
        if (res.contentType != null) {
            ex.getResponseHeaders().set("Content-Type", res.contentType);
        }
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        boolean empty = body == null || body.length == 0 || res.status == 204 || "HEAD".equals(r.method);
        ex.sendResponseHeaders(res.status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Routes by path (service prefix, wikia.php controller); the original host picks the wiki. */
    private Http.Res route(Http.Req r) {
        String p = r.path;
        if (p.startsWith("/images/")) {
            return image(p.substring(8));
        } else if (WikiApi.VIGNETTE_HOST.equals(r.host) && p.startsWith("/lego/images/")) {
            return image(p.substring("/lego/images/".length()));
        } else if (p.equals("/wikia.php")) {
            return wikiApi.wikia(r);
        } else if (p.equals("/api.php")) {
            return wikiApi.api(r);
        } else if (p.startsWith("/wiki/") || p.equals("/d/g") || p.equals("/")) {
            return wikiApi.webPage(r);
        } else if (p.startsWith("/extensions/wikia/GameGuides/")) {
            return wikiApi.gameGuidesAssets(r);
        } else if (p.equals("/mobile-apps-fandom-feed/fandom-android.json")) {
            return wikiApi.fandomFeed(r);
        } else if (p.startsWith("/discussion/")) {
            return discussionApi.handle(r, p.substring("/discussion/".length()));
        } else if (p.startsWith("/auth/")) {
            return serviceApi.auth(r, p.substring("/auth".length()));
        } else if (p.startsWith("/user-attribute/") || p.startsWith("/user-avatar/")) {
            return serviceApi.profile(r);
        } else if (p.startsWith("/geoip/")) {
            return serviceApi.geoIp(r);
        } else if (p.startsWith("/mobile-applications/") || p.startsWith("/mobile-configurations/")) {
            return serviceApi.catalogue(r);
        } else if (p.startsWith("/clickstream/")) {
            return serviceApi.clickstream(r);
        } else if (p.startsWith("/parse/") || p.startsWith("/1/")) {
            // Parse's hosted API (api.parse.com/1/...) or a Parse server under /parse/
            return serviceApi.parse(r, p.substring(p.indexOf('/', 1)));
        }
        return Http.error(404, "Not found", "No such endpoint: " + r.method + " " + p);
    }

    /**
     * Images: /images/<name>, and the derived paths the app's thumbnailer builds from them
     * (/images/thumb/<name>/150x150x1-<name>, /images/<name>/<W>px--<name>, /images/avatars/<upload>);
     * on the vignette host, /lego/images/<name>/revision/latest[/<mode>/width/<W>/height/<H>].
     */
    private Http.Res image(String rest) {
        for (String seg : rest.split("/")) {
            byte[] b = store.imageBytes(seg);
            if (b != null) {
                String type = store.uploadTypes.containsKey(seg) ? store.uploadTypes.get(seg) : "image/png";
                return new Http.Res(200, type, b);
            }
        }
        return Http.error(404, "Not found", "No such image: " + rest);
    }
}
