// The other services of the stand-in server: auth (sign-in, sign-up with the app's error codes, username
// check, Facebook), user attributes and avatars, geo-ip, the app catalogue and remote config, clickstream
// (HTTP-error events and tracker batches, kept for tests) and Parse installations.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import static stubserver.Http.o;

final class ServiceApi {
    static final String ACCESS_DENIED = "The resource owner or authorization server denied the request.";
    static final int MAX_NAME = 50;
    static final int MAX_PASSWORD = 50;
    static final int MIN_AGE = 13;
    static final int MAX_FAILED_LOGINS = 5;
    private static final Pattern ILLEGAL = Pattern.compile("[#<>\\[\\]|{}/@:%+\\p{Cntrl}]");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$");
    private static final String[][] COUNTRIES = {
            {"US", "United States", "NA"}, {"CA", "Canada", "NA"}, {"GB", "United Kingdom", "EU"},
            {"DE", "Germany", "EU"}, {"PL", "Poland", "EU"}, {"FR", "France", "EU"}, {"JP", "Japan", "AS"},
            {"BR", "Brazil", "SA"}, {"AU", "Australia", "OC"}};

    private final Store s;
    private final Map<String, Integer> failedLogins = new HashMap<>();

    ServiceApi(Store store) {
        this.s = store;
    }

    // ---- auth -------------------------------------------------------------------------------------

    Http.Res auth(Http.Req r, String sub) {
        if (!r.method.equals("POST")) {
            return Http.error(405, "Method not allowed", r.method + " " + r.path);
        }
        String[] seg = sub.split("/");
        switch (sub) {
            case "/token":
                return signIn(r);
            case "/users":
                return signUp(r, null);
            case "/username/validation":
                return usernameCheck(r);
            case "/facebook/token":
                return facebookToken(r);
            case "/facebook/users": {
                Store.FacebookAccount fb = s.facebookAccount(String.valueOf(r.f("fb_access_token")));
                if (fb == null) {
                    return Http.json(400, o("errors", Http.a(err("fb_access_token_error", "fb_access_token"))));
                }
                if (s.userByFacebookId(fb.facebookId) != null) {
                    return Http.json(409, o("errors", Http.a(err("user_already_linked", "username"))));
                }
                return signUp(r, fb);
            }
            default:
                if (seg.length == 5 && seg[1].equals("users") && seg[3].equals("facebook_app_id")) {
                    return facebookConnect(r, seg[2]);
                }
                return Http.error(404, "Not found", "No such auth endpoint " + sub);
        }
    }

    private Http.Res signIn(Http.Req r) {
        if (!"password".equals(r.f("grant_type"))) {
            return Http.json(400, o("error", "unsupported_grant_type",
                    "error_description", "The authorization grant type is not supported by the authorization server."));
        }
        String name = r.f("username");
        String key = String.valueOf(name).toLowerCase(Locale.ROOT);
        Integer failed = failedLogins.get(key);
        if (failed != null && failed >= MAX_FAILED_LOGINS) {
            return Http.json(429, o("error", "too_many_requests", "error_description", "too_many_requests"));
        }
        Store.User u = s.userByName(name);
        if (u == null || !u.password.equals(r.f("password"))) {
            failedLogins.put(key, failed == null ? 1 : failed + 1);
            return Http.json(401, o("error", "access_denied", "error_description", ACCESS_DENIED));
        }
        failedLogins.remove(key);
        if (u.block != null) {
            return Http.json(403, o("error", "access_denied", "error_description", ACCESS_DENIED,
                    "blocked", o("block_id", u.block.id, "reason", u.block.reason, "expire_date", u.block.expires)));
        }
        return Http.ok(session(u));
    }

    private Http.Res signUp(Http.Req r, Store.FacebookAccount fb) {
        String name = r.f("username");
        String password = r.f("password");
        String email = r.f("email");
        List<JsonObject> errors = new ArrayList<>();
        String nameError = usernameError(name, "username_already_exists");
        if (nameError != null) {
            errors.add(err(nameError, "username"));
        }
        if (password == null || password.isEmpty()) {
            errors.add(err("password_empty", "password"));
        } else if (name != null && password.equalsIgnoreCase(name.trim())) {
            errors.add(err("password_equal_name", "password"));
        } else if (password.length() > MAX_PASSWORD) {
            errors.add(err("password_exceeds_max_length", "password"));
        }
        if (email == null || email.trim().isEmpty()) {
            errors.add(err("email_empty", "email"));
        } else if (!EMAIL.matcher(email.trim()).matches()) {
            errors.add(err("email_invalid", "email"));
        } else if (s.userByEmail(email.trim()) != null) {
            errors.add(err("email_already_exists", "email"));
        }
        String birthdate = r.f("birthdate");
        try {
            LocalDate d = LocalDate.parse(String.valueOf(birthdate));
            if (d.isAfter(LocalDate.now())) {
                errors.add(err("birthdate_invalid", "birthdate"));
            } else if (Period.between(d, LocalDate.now()).getYears() < MIN_AGE) {
                errors.add(err("birthdate_below_min_age", "birthdate"));
            }
        } catch (DateTimeParseException e) {
            errors.add(err("birthdate_invalid", "birthdate"));
        }
        if (!errors.isEmpty()) {
            boolean conflictsOnly = true;
            for (JsonObject e : errors) {
                conflictsOnly &= e.get("description").getAsString().endsWith("_already_exists");
            }
            return Http.json(conflictsOnly ? 409 : 400, o("errors", errors));
        }
        Store.User u = new Store.User();
        int max = 0;
        for (Store.User other : s.users) {
            max = Math.max(max, Integer.parseInt(other.id));
        }
        u.id = String.valueOf(max + 1);
        u.name = name.trim();
        u.password = password;
        u.email = email.trim();
        u.birthdate = birthdate;
        u.token = "token-" + u.name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + "-" + u.id;
        u.facebookId = fb == null ? null : fb.facebookId;
        u.attributes.put("marketingallowed", "1".equals(r.f("marketingallowed")) ? "1" : "0");
        if (r.f("langCode") != null) {
            u.attributes.put("language", r.f("langCode"));
        }
        s.users.add(u);
        return Http.json(201, session(u));
    }

    private Http.Res usernameCheck(Http.Req r) {
        String error = usernameError(r.f("username"), "username_unavailable");
        if (error == null) {
            return Http.ok(o("isValid", true, "errors", new ArrayList<>()));
        }
        return Http.json(error.equals("username_unavailable") ? 409 : 400,
                o("isValid", false, "errors", Http.a(err(error, "username"))));
    }

    private String usernameError(String name, String takenCode) {
        if (name == null || name.trim().isEmpty()) {
            return "username_empty";
        } else if (name.length() > MAX_NAME) {
            return "username_exceeds_max_length";
        } else if (ILLEGAL.matcher(name).find() || !name.equals(name.trim()) || name.contains("  ")) {
            return "username_illegal_characters";
        } else if (s.userByName(name) != null) {
            return takenCode;
        }
        return null;
    }

    private Http.Res facebookToken(Http.Req r) {
        Store.FacebookAccount fb = s.facebookAccount(String.valueOf(r.f("fb_access_token")));
        if (fb == null) {
            return Http.json(400, o("errors", Http.a(err("fb_access_token_error", "fb_access_token"))));
        }
        Store.User u = s.userByFacebookId(fb.facebookId);
        if (u == null) {
            return Http.json(404, o("error", "user_not_linked",
                    "error_description", "No account is linked to this Facebook user"));
        }
        return Http.ok(session(u));
    }

    private Http.Res facebookConnect(Http.Req r, String userId) {
        if (r.user == null || !r.user.id.equals(userId)) {
            return Http.json(401, o("error", "access_denied", "error_description", ACCESS_DENIED));
        }
        Store.FacebookAccount fb = s.facebookAccount(String.valueOf(r.f("fb_access_token")));
        if (fb == null) {
            return Http.json(400, o("errors", Http.a(err("fb_access_token_error", "fb_access_token"))));
        }
        Store.User linked = s.userByFacebookId(fb.facebookId);
        if (linked != null && linked != r.user) {
            return Http.json(409, o("errors", Http.a(err("user_already_linked", "username"))));
        }
        r.user.facebookId = fb.facebookId;
        return Http.ok(o("success_description", "Facebook account connected", "user_id", userId));
    }

    private static JsonObject session(Store.User u) {
        return o("user_id", u.id, "access_token", u.token);
    }

    private static JsonObject err(String code, String field) {
        return o("description", code, "additional", o("field", field));
    }

    // ---- profile ----------------------------------------------------------------------------------

    Http.Res profile(Http.Req r) {
        String[] seg = r.path.split("/");   // "", service, "user", id [, "avatar"]
        if (seg.length < 4 || !seg[2].equals("user")) {
            return Http.error(404, "Not found", "No such endpoint " + r.path);
        }
        Store.User u = s.user(seg[3]);
        boolean avatar = seg[1].equals("user-avatar");
        if (avatar ? seg.length != 5 || !seg[4].equals("avatar") : seg.length != 4) {
            return Http.error(404, "Not found", "No such endpoint " + r.path);
        }
        if (u == null) {
            return Http.error(404, "Not found", "No such user " + seg[3]);
        }
        if (!avatar && r.method.equals("GET")) {
            List<JsonObject> props = new ArrayList<>();
            props.add(o("name", "username", "value", u.name));
            for (Map.Entry<String, String> e : u.attributes.entrySet()) {
                props.add(o("name", e.getKey(), "value", e.getValue()));
            }
            return Http.ok(o("_embedded", o("properties", props),
                    "_links", o("self", o("href", "/user-attribute/user/" + u.id))));
        }
        boolean write = avatar ? r.method.equals("PUT") || r.method.equals("POST")
                : r.method.equals("PATCH") || r.method.equals("PUT") || r.method.equals("POST");
        if (!write) {
            return Http.error(405, "Method not allowed", r.method + " " + r.path);
        }
        if (r.user == null) {
            return Http.json(401, o("status", 401, "title", "Unauthorized",
                    "detail", r.token == null ? "No access_token cookie" : "Unknown access token"));
        }
        if (r.user != u) {
            return Http.json(403, o("status", 403, "title", "Forbidden", "detail", "Only the owner may change this profile"));
        }
        return avatar ? uploadAvatar(r, u) : patchAttributes(r, u);
    }

    private Http.Res patchAttributes(Http.Req r, Store.User u) {
        Map<String, String> changes = new LinkedHashMap<>();
        String ct = String.valueOf(r.header("Content-Type"));
        if (ct.contains("json") && r.json() != null) {
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                changes.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            }
        } else {
            for (Map.Entry<String, List<String>> e : r.form().entrySet()) {
                changes.put(e.getKey(), e.getValue().get(0));
            }
        }
        changes.remove("username");
        changes.remove("");
        if (changes.isEmpty()) {
            return Http.error(400, "Bad request", "No attribute given");
        }
        String last = null;
        for (Map.Entry<String, String> e : changes.entrySet()) {
            u.attributes.put(e.getKey(), e.getValue());
            last = e.getKey();
        }
        return Http.ok(o("name", last, "value", u.attributes.get(last)));
    }

    private Http.Res uploadAvatar(Http.Req r, Store.User u) {
        Object[] part = Http.multipartPart(r, "file");
        String type = part != null ? (String) part[0] : String.valueOf(r.header("Content-Type"));
        byte[] data = part != null ? (byte[]) part[1] : (type.startsWith("image/") ? r.body : null);
        if (data == null || data.length == 0) {
            return Http.error(400, "Bad request", "Expected a multipart part named file with the image");
        }
        String name = "avatar-" + u.id + "-" + s.nextId() + (type.contains("png") ? ".png" : ".jpg");
        s.uploads.put(name, data);
        s.uploadTypes.put(name, type.startsWith("image/") ? type : "image/jpeg");
        String url = Http.BASE + "/images/avatars/" + name;
        u.attributes.put("avatar", url);
        return Http.ok(o("imageUrl", url));
    }

    // ---- geo-ip, catalogue ------------------------------------------------------------------------

    Http.Res geoIp(Http.Req r) {
        if (!r.path.equals("/geoip/location")) {
            return Http.error(404, "Not found", "No such endpoint " + r.path);
        }
        String code = s.country().toUpperCase(Locale.ROOT);
        for (String[] c : COUNTRIES) {
            if (c[0].equals(code)) {
                return Http.ok(o("country_code", c[0], "country_name", c[1], "continent_code", c[2]));
            }
        }
        return Http.ok(o("country_code", code, "country_name", code, "continent_code", "--"));
    }

    Http.Res catalogue(Http.Req r) {
        if (r.path.equals("/mobile-applications/platform/android")) {
            return Http.ok(o("items", s.community.get("apps")));
        }
        if (r.path.equals("/mobile-configurations/platform/android/app/" + s.wiki.dbName)) {
            return Http.ok(s.config);
        }
        return Http.error(404, "Not found", "No such application list or configuration: " + r.path);
    }

    // ---- clickstream, parse -----------------------------------------------------------------------

    Http.Res clickstream(Http.Req r) {
        boolean batch = r.path.equals("/clickstream/mobile_apps");
        if (!batch && !r.path.equals("/clickstream/events/mobile_apps")) {
            return Http.error(404, "Not found", "No such endpoint " + r.path);
        }
        if (!r.method.equals("POST")) {
            return Http.error(405, "Method not allowed", r.method + " " + r.path);
        }
        JsonElement body;
        try {
            body = new JsonParser().parse(r.bodyText());
        } catch (RuntimeException e) {
            return Http.error(400, "Bad request", "The body is not JSON");
        }
        if (body == null || body.isJsonNull()) {
            return Http.error(400, "Bad request", "Empty body");
        }
        if (batch && s.trackerRefuses()) {
            return Http.error(500, "Refused", "The tracker endpoint is set to refuse batches");
        }
        (batch ? s.trackerBatches : s.httpErrorEvents).add(body);
        return Http.json(202, o("accepted", true));
    }

    /** Parse's date form: 2024-06-01T12:00:00.000Z. */
    private static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
    }

    Http.Res parse(Http.Req r, String sub) {
        String prefix = "/classes/_Installation";
        if (sub.equals(prefix) && r.method.equals("POST")) {
            // In this stub any body, even none, is stored with only objectId and createdAt added,
            // whereas Parse Server rejects a new installation that lacks deviceType or has neither
            // installationId nor deviceToken.
            JsonObject obj = r.json() == null ? new JsonObject() : r.json();
            String id = "inst" + s.nextId();
            String now = now();
            obj.addProperty("objectId", id);
            obj.addProperty("createdAt", now);
            s.installations.put(id, obj);
            return Http.json(201, o("objectId", id, "createdAt", now));
        }
        if (sub.startsWith(prefix + "/")) {
            JsonObject obj = s.installations.get(sub.substring(prefix.length() + 1));
            if (obj != null && r.method.equals("PUT")) {
                if (r.json() != null) {
                    for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                        // Each key simply replaces the stored value in this stub, so a Parse
                        // operation object such as {"__op": "Increment"} is kept as a literal
                        // value, whereas Parse applies the operation to the field.
                        obj.add(e.getKey(), e.getValue());
                    }
                }
                String now = now();
                obj.add("updatedAt", new JsonPrimitive(now));
                return Http.ok(o("updatedAt", now));
            }
            if (obj != null && r.method.equals("GET")) {
                return Http.ok(obj);
            }
        }
        return Http.error(404, "Not found", "No such endpoint " + r.path);
    }
}
