// Stand-in for the app's backend (the /m/... API), run beside the app in tests: JDK HTTP server + Gson, state in memory seeded from seed.json.
package com.ixrodex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Endpoints (token = query parameter "token"; an unknown token answers 401):
 * GET /m/config/, GET /m/terms/ -> seed "config";
 * POST /m/check-email/ {email} -> {result: succeeded|failed, forgotPasswordLink};
 * POST /m/authenticate/ {email|username, password} -> user + new token (400 on a wrong password);
 * GET /m/profile/?token -> the token's user (its follower count followingMe, "0" where the seed has none);
 * GET /m/attendees/?token&meetingId&attendeeId -> one attendee (by id or userId; meetingId "" = any), with the asking
 *   recruiter's ranking and notes (the user's own record with the user's profile as it stands);
 * GET /m/v2/attendees/?token&meetingId&pageSize&index&company&keyword&tag -> {list} (index = page from 0; keyword in
 *   name, company or title; tag in the attendee's tags); GET /m/attendee-companies/, /m/attendee-tags/?token&meetingId
 *   -> the meeting's companies / [{tag}]; POST /m/rankingStudent/?token {attendeeId, ranking, meetingId, notes}
 *   (recruiters only, else 403) -> stored on the attendee per recruiter (no notes keeps the stored ones), {result};
 * GET /m/universal-search/{attendees|news|notification|coveo|amenities}?token&meetingId&keyword&index&pageSize
 *   -> {result, data: [{total, index, pageSize, category, title, list}]} (index = page from 1; the meeting's items whose
 *   title contains the keyword; amenities and coveo from the seed's lists of those names);
 * GET /m/updateMarketingEmail/?token&receiveEmail=0|1 -> kept as the user's receiveEmail (the profile's allowEmail stays);
 * POST /m/update-profile/?token&meetingId {profile fields} -> stores them on the user (not id, email, password,
 *   token, role, meetings; a photo sent as imageData, base64 or a data URL, is kept and served at the user's new image
 *   path "images/{userId}-{n}.jpg") -> the profile with {result, c: 200};
 * GET /m/meetings/?token -> the user's meetings; GET /m/meeting/?token&meetingId -> one of them;
 * GET /m/v2/meetings/?token -> {data: the user's meetings, total};
 * POST /m/activity/?token {event}, POST /m/metrics (header cxtoken) [events] -> kept in "metrics", {result, received};
 * GET /m/promoCodeStatus/?email&code -> {result: succeeded|failed} (code in seed "promoCodes");
 * multipart POST /m/registration/ (firstName, lastName, email, phone, company, title, password, promocode)
 *   -> a new user (signed in: profile + token) and its attendee in the code's meeting (400 on a known email or unknown code).
 * POST /m/updatePushToken/?token {device_id, registration_id} -> the push token kept on the user per device
 *   (profile "pushTokens"), {result}.
 * GET /m/news/?token&meetingId&keyword&type&index&pageSize -> {pageIndex, pageSize, total, data} (index = page from 0, newest first),
 *   GET /m/news/{id}?token -> one item; isSaved is per user; POST /m/saveNews/ {newsId, action: save|unsave},
 *   POST /m/newsComment/ {newsId, comment} and POST /m/feeds/ {meeting, content, type, imageData|videoPath} -> {result};
 *   a post becomes the first news item of its meeting (its type named Photo, Video or Message; a photo's data URL is
 *   served as its thumbnailImage and contentImage, GET /m/feedImage/{id}), a comment is added to the item's comments;
 *   POST /m/shareNews/ {newsId, attendeeIds} -> a notification of the item (p_news_details) to those attendees' users,
 *   {result} (failed with nobody to send to), and its push message to each of their push tokens;
 *   POST /m/likeNews/ {newsId, action: like|unlike} (isLike and likes are per user), GET /m/stickyContents/?token&meetingId
 *   -> the meeting's sticky items the user has not opened, POST /m/viewStickyContent/ {newsId} marks one opened;
 *   GET /m/newsTypes/, /m/newsFilter/?token&meetingId -> the meeting's news types / authors as [{id, name}];
 *   /m/news/ also takes type as a list "a,b" and filters as a list of authors;
 *   POST /m/playlist/ {newsId, action: add|remove} (isPlayList per user), POST /m/rateNews/ {newsId, rate 1..5}
 *   -> {result, rate: the mean of the users' rates} (userLastRate per user; another rate answers result failed).
 * Campus spaces (indoor maps /api/locations/..., desks /m/desk/..., rooms /m/spaces/...): see SpacesEndpoints.
 * NFC tags (/m/nfc/...), indoor-map building and placemark look-ups: see MapsEndpoints.
 * Travel and logistics (/m/travel/): see TravelEndpoints. Campus info pages and dining: see InfoEndpoints.
 * Agenda (/m/agenda/): see AgendaEndpoints.
 * Sponsors, the admin's notifications (a sent one lists its "userIds", and only they get it), custom profile, resume: see MeetingEndpoints.
 * Notifications: read marks and deletions (DELETE /m/notifications/?notificationId, none = all) are per user.
 * Google Calendar v3 (/calendar/v3/..., the spaces' room bookings): see CalendarEndpoints.
 * A request without a token parameter is authenticated by its cx_token header. lastHeaders(path) gives
 * the headers of the last request to a path. Google's push service is not rebuilt: pushes(pushToken) gives the push
 * messages sent to a push token (the extras the app's PushReceiver reads), which a test hands to the app as that service would.
 */
public class BackendServer {

    public static final String SEED = "stubs/server/com/ixrodex/server/seed.json";

    private final Gson gson = new Gson();
    private final JsonObject state;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Headers> lastHeaders = new HashMap<>();
    /** Posted photos by post id, served at /m/feedImage/{id}; profile photos by their path ("/images/..."). */
    private final Map<String, byte[]> images = new HashMap<>();
    /** Push messages by push token, oldest first. */
    private final Map<String, List<Map<String, String>>> pushes = new HashMap<>();
    private HttpServer server;

    public BackendServer() throws IOException {
        this(readSeed());
    }

    public BackendServer(JsonObject seed) {
        state = seed.deepCopy();
        for (JsonElement u : state.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.has("token")) tokens.put(str(user, "token"), str(user, "userId"));
        }
    }

    /** Seed from the class path, else from the file under the project directory. */
    public static JsonObject readSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            Path path = Paths.get(SEED);
            if (!Files.exists(path)) path = Paths.get(System.getProperty("user.dir"), SEED);
            in = Files.newInputStream(path);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) and returns the base URL, e.g. "http://127.0.0.1:40123/". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    /** A server on the seed file, started on a free port. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.start(0);
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Headers of the last request to path (e.g. "/m/metrics"), or null. */
    public synchronized Headers lastHeaders(String path) {
        return lastHeaders.get(path);
    }

    /** The push messages sent to a push token so far, oldest first. */
    public synchronized List<Map<String, String>> pushes(String pushToken) {
        return pushes.getOrDefault(pushToken, new ArrayList<>());
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            synchronized (this) {
                String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                String headerToken = ex.getRequestHeaders().getFirst("cx_token");
                if (!q.containsKey("token") && headerToken != null) q.put("token", headerToken);
                Headers headers = new Headers();
                headers.putAll(ex.getRequestHeaders());
                lastHeaders.put(path, headers);
                if (CalendarEndpoints.handle(state, path, q, ex)) return;
                if (images.containsKey(path)) {
                    ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                    ex.sendResponseHeaders(200, images.get(path).length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(images.get(path));
                    }
                    return;
                }
                if (path.equals("/m/spaces/floorPlan")) {
                    String svg = SpacesEndpoints.floorPlan(state, q);
                    byte[] bytes = svg == null ? new byte[0] : svg.getBytes(StandardCharsets.UTF_8);
                    ex.getResponseHeaders().set("Content-Type", "image/svg+xml");
                    ex.sendResponseHeaders(svg == null ? 404 : 200, svg == null ? -1 : bytes.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(bytes);
                    }
                    return;
                }
                if (path.startsWith("/m/feedImage/")) {
                    byte[] image = images.get(path.substring("/m/feedImage/".length()));
                    ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                    ex.sendResponseHeaders(image == null ? 404 : 200, image == null ? -1 : image.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        if (image != null) out.write(image);
                    }
                    return;
                }
                body = route(ex.getRequestMethod(), path, q, ex);
            }
        } catch (HttpError e) {
            status = e.status;
            body = failure(e.getMessage());
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(String method, String path, Map<String, String> q, HttpExchange ex) throws IOException {
        if (method.equals("GET") && path.startsWith("/m/universal-search/")) {
            return universalSearch(auth(q), path.substring("/m/universal-search/".length()), q);
        }
        switch (method + " " + path) {
            case "GET /m/config":
            case "GET /m/terms":
                return state.get("config");
            case "POST /m/check-email": {
                JsonObject user = userByEmail(str(json(ex), "email"));
                JsonObject res = new JsonObject();
                res.addProperty("result", user != null ? "succeeded" : "failed");
                res.addProperty("forgotPasswordLink", str(state, "forgotPasswordLink"));
                return res;
            }
            case "POST /m/authenticate": {
                JsonObject req = json(ex);
                String email = str(req, "email").isEmpty() ? str(req, "username") : str(req, "email");
                JsonObject user = userByEmail(email);
                if (user == null || !str(user, "password").equals(str(req, "password"))) {
                    throw new HttpError(400, "Invalid email or password");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, str(user, "userId"));
                JsonObject res = profile(user);
                res.addProperty("token", token);
                res.addProperty("result", "succeeded");
                return res;
            }
            case "GET /m/profile":
                return profile(auth(q));
            case "POST /m/update-bio": {
                JsonObject user = auth(q);
                user.addProperty("bio", str(json(ex), "bio"));
                return profile(user);
            }
            case "GET /m/deleteAccount": {
                JsonObject user = auth(q);
                state.getAsJsonArray("users").remove(user);
                tokens.values().removeIf(id -> id.equals(str(user, "userId")));
                JsonObject res = new JsonObject();
                res.addProperty("result", "succeeded");
                return res;
            }
            case "GET /m/attendees": {
                JsonObject user = auth(q);
                String id = q.getOrDefault("attendeeId", "");
                String meetingId = q.getOrDefault("meetingId", "");
                for (JsonElement e : state.getAsJsonArray("attendees")) {
                    JsonObject a = e.getAsJsonObject();
                    boolean idMatches = id.equals(str(a, "id")) || id.equals(str(a, "userId"));
                    if (idMatches && (meetingId.isEmpty() || meetingId.equals(str(a, "meetingId")))
                            && userMeetings(user).contains(a.get("meetingId"))) {
                        // The asking recruiter's own rating and notes (see rankingStudent), not the others'.
                        JsonObject view = a.deepCopy();
                        if (str(a, "userId").equals(str(user, "userId"))) profile(user).entrySet().forEach(p -> view.add(p.getKey(), p.getValue()));
                        JsonObject mine = a.has("rankings") ? a.getAsJsonObject("rankings").getAsJsonObject(str(user, "userId")) : null;
                        view.remove("rankings");
                        if (mine != null) for (Map.Entry<String, JsonElement> r : mine.entrySet()) view.add(r.getKey(), r.getValue());
                        return view;
                    }
                }
                throw new HttpError(404, "Attendee not found");
            }
            case "GET /m/v2/attendees": {
                JsonObject user = auth(q);
                String keyword = q.getOrDefault("keyword", "").toLowerCase();
                String company = q.getOrDefault("company", "");
                String tag = q.getOrDefault("tag", "");
                JsonArray matches = new JsonArray();
                for (JsonElement e : meetingAttendees(user, q.getOrDefault("meetingId", ""))) {
                    JsonObject a = e.getAsJsonObject();
                    String text = (str(a, "name") + " " + str(a, "company") + " " + str(a, "title")).toLowerCase();
                    if (!keyword.isEmpty() && !text.contains(keyword)) continue;
                    if (!company.isEmpty() && !company.equals(str(a, "company"))) continue;
                    if (!tag.isEmpty() && !(a.has("tags") && a.getAsJsonArray("tags").contains(new JsonPrimitive(tag)))) continue;
                    matches.add(a);
                }
                int size = Math.max(1, Integer.parseInt(q.getOrDefault("pageSize", "20")));
                int from = Integer.parseInt(q.getOrDefault("index", "0")) * size;
                JsonArray page = new JsonArray();
                for (int i = from; i < Math.min(matches.size(), from + size); i++) page.add(matches.get(i));
                JsonObject res = new JsonObject();
                res.add("list", page);
                res.addProperty("total", matches.size());
                return res;
            }
            case "GET /m/attendee-companies":
            case "GET /m/attendee-tags": {
                boolean tags = path.endsWith("tags");
                JsonArray res = new JsonArray();
                java.util.TreeSet<String> seen = new java.util.TreeSet<>();
                for (JsonElement e : meetingAttendees(auth(q), q.getOrDefault("meetingId", ""))) {
                    JsonObject a = e.getAsJsonObject();
                    if (!tags && !str(a, "company").isEmpty()) seen.add(str(a, "company"));
                    if (tags && a.has("tags")) for (JsonElement t : a.getAsJsonArray("tags")) seen.add(t.getAsString());
                }
                for (String v : seen) {
                    if (!tags) { res.add(v); continue; }
                    JsonObject t = new JsonObject();
                    t.addProperty("tag", v);
                    res.add(t);
                }
                return res;
            }
            case "POST /m/rankingStudent": {
                JsonObject user = auth(q);
                if (!"recruiter".equals(str(user, "role"))) throw new HttpError(403, "Only recruiters rank students");
                JsonObject req = json(ex);
                for (JsonElement e : meetingAttendees(user, str(req, "meetingId"))) {
                    JsonObject a = e.getAsJsonObject();
                    if (!str(a, "id").equals(str(req, "attendeeId"))) continue;
                    if (!a.has("rankings")) a.add("rankings", new JsonObject());
                    // A rating tap sends no notes: the recruiter's stored note stays.
                    JsonObject rank = a.getAsJsonObject("rankings").has(str(user, "userId")) ? a.getAsJsonObject("rankings").getAsJsonObject(str(user, "userId")) : new JsonObject();
                    rank.add("ranking", req.get("ranking"));
                    if (req.has("notes")) rank.add("notes", req.get("notes"));
                    a.getAsJsonObject("rankings").add(str(user, "userId"), rank);
                    return succeeded();
                }
                throw new HttpError(404, "Attendee not found");
            }
            case "GET /m/updateMarketingEmail": {
                JsonObject user = auth(q);
                user.addProperty("receiveEmail", "1".equals(q.get("receiveEmail")));
                JsonObject res = new JsonObject();
                res.addProperty("result", "succeeded");
                res.add("receiveEmail", user.get("receiveEmail"));
                return res;
            }
            case "POST /m/update-profile": {
                JsonObject user = auth(q);
                for (Map.Entry<String, JsonElement> e : json(ex).entrySet()) {
                    if (e.getKey().equals("imageData")) {
                        String data = e.getValue().getAsString();
                        String image = "images/" + str(user, "userId") + "-" + (images.size() + 1) + ".jpg";
                        images.put("/" + image, java.util.Base64.getDecoder().decode(data.substring(data.indexOf(',') + 1)));
                        user.addProperty("image", image);
                    } else if (!PROTECTED_PROFILE_FIELDS.contains(e.getKey())) user.add(e.getKey(), e.getValue());
                }
                JsonObject res = profile(user);
                res.addProperty("result", "succeeded");
                res.addProperty("c", 200);
                return res;
            }
            case "GET /m/meetings": {
                JsonArray ids = userMeetings(auth(q));
                JsonArray res = new JsonArray();
                for (JsonElement m : state.getAsJsonArray("meetings")) {
                    if (ids.contains(m.getAsJsonObject().get("id"))) res.add(m);
                }
                return res;
            }
            case "GET /m/v2/meetings": {
                JsonArray ids = userMeetings(auth(q));
                JsonArray data = new JsonArray();
                for (JsonElement m : state.getAsJsonArray("meetings")) {
                    if (ids.contains(m.getAsJsonObject().get("id"))) data.add(m);
                }
                JsonObject res = new JsonObject();
                res.add("data", data);
                res.addProperty("total", data.size());
                return res;
            }
            case "POST /m/activity":
            case "POST /m/metrics": {
                String token = path.endsWith("metrics") ? ex.getRequestHeaders().getFirst("cxtoken") : q.get("token");
                q.put("token", token == null ? "" : token);
                JsonObject user = auth(q);
                JsonElement events = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
                JsonArray received = events.isJsonArray() ? events.getAsJsonArray() : new JsonArray();
                if (events.isJsonObject()) received.add(events);
                if (!state.has("metrics")) state.add("metrics", new JsonArray());
                for (JsonElement e : received) {
                    JsonObject event = e.getAsJsonObject().deepCopy();
                    event.addProperty("userId", str(user, "userId"));
                    state.getAsJsonArray("metrics").add(event);
                }
                JsonObject res = new JsonObject();
                res.addProperty("result", "succeeded");
                res.addProperty("received", received.size());
                return res;
            }
            case "GET /m/meeting": {
                JsonArray ids = userMeetings(auth(q));
                String id = q.getOrDefault("meetingId", "");
                for (JsonElement m : state.getAsJsonArray("meetings")) {
                    if (id.equals(str(m.getAsJsonObject(), "id")) && ids.contains(m.getAsJsonObject().get("id"))) return m;
                }
                throw new HttpError(404, "Meeting not found");
            }
            case "GET /m/notifications": {
                JsonObject user = auth(q);
                JsonArray res = new JsonArray();
                for (JsonElement e : meetingItems("notifications", user, q.getOrDefault("meetingId", ""))) {
                    if (!forUser(user, e.getAsJsonObject())) continue;
                    JsonObject n = e.getAsJsonObject().deepCopy();
                    n.addProperty("isRead", n.has("readBy") && n.getAsJsonArray("readBy").contains(user.get("userId")));
                    n.remove("readBy");
                    n.remove("deletedBy");
                    res.add(n);
                }
                return res;
            }
            case "POST /m/notifications": {
                JsonObject user = auth(q);
                JsonObject req = json(ex);
                JsonObject res = new JsonObject();
                res.addProperty("result", "failed");
                for (JsonElement e : meetingItems("notifications", user, str(req, "meetingId"))) {
                    JsonObject n = e.getAsJsonObject();
                    if (!str(n, "id").equals(str(req, "notificationId"))) continue;
                    if (!n.has("readBy")) n.add("readBy", new JsonArray());
                    if (!n.getAsJsonArray("readBy").contains(user.get("userId"))) n.getAsJsonArray("readBy").add(user.get("userId"));
                    res.addProperty("result", "succeeded");
                }
                return res;
            }
            case "DELETE /m/notifications": {
                JsonObject user = auth(q);
                String id = q.get("notificationId");
                JsonArray items = meetingItems("notifications", user, q.getOrDefault("meetingId", ""));
                boolean deleted = false;
                for (JsonElement e : items) {
                    JsonObject n = e.getAsJsonObject();
                    if (id != null && !id.equals(str(n, "id")) || !forUser(user, n)) continue;
                    // Deleted for this user only: the others keep it (as read marks are per user).
                    if (!n.has("deletedBy")) n.add("deletedBy", new JsonArray());
                    n.getAsJsonArray("deletedBy").add(user.get("userId"));
                    deleted = true;
                }
                JsonObject res = new JsonObject();
                res.addProperty("result", deleted || id == null ? "succeeded" : "failed");
                return res;
            }
            case "GET /m/surveys":
                return meetingItems("surveys", auth(q), q.getOrDefault("meetingId", ""));
            case "POST /m/updatePushToken": {
                JsonObject user = auth(q);
                JsonObject req = json(ex);
                if (!user.has("pushTokens")) user.add("pushTokens", new JsonObject());
                user.getAsJsonObject("pushTokens").addProperty(str(req, "device_id"), str(req, "registration_id"));
                return succeeded();
            }
            case "GET /m/promoCodeStatus": {
                JsonObject res = new JsonObject();
                res.addProperty("result", promoCode(q.getOrDefault("code", "")) != null ? "succeeded" : "failed");
                return res;
            }
            case "GET /m/news":
                return newsPage(auth(q), q);
            case "POST /m/saveNews": {
                JsonObject user = auth(q);
                JsonObject req = json(ex);
                JsonObject item = newsItem(user, str(req, "newsId"));
                if (!item.has("savedBy")) item.add("savedBy", new JsonArray());
                item.getAsJsonArray("savedBy").remove(user.get("userId"));
                if ("save".equals(str(req, "action"))) item.getAsJsonArray("savedBy").add(user.get("userId"));
                return succeeded();
            }
            case "POST /m/likeNews": {
                JsonObject user = auth(q);
                JsonObject req = json(ex);
                JsonObject item = newsItem(user, str(req, "newsId"));
                if (!item.has("likedBy")) item.add("likedBy", new JsonArray());
                item.getAsJsonArray("likedBy").remove(user.get("userId"));
                if ("like".equals(str(req, "action"))) item.getAsJsonArray("likedBy").add(user.get("userId"));
                return succeeded();
            }
            case "POST /m/playlist": {
                JsonObject user = auth(q);
                JsonObject req = json(ex);
                JsonObject item = newsItem(user, str(req, "newsId"));
                if (!item.has("playlistBy")) item.add("playlistBy", new JsonArray());
                item.getAsJsonArray("playlistBy").remove(user.get("userId"));
                if ("add".equals(str(req, "action"))) item.getAsJsonArray("playlistBy").add(user.get("userId"));
                return succeeded();
            }
            case "POST /m/rateNews": {
                JsonObject user = auth(q);
                JsonObject req = json(ex);
                JsonObject item = newsItem(user, str(req, "newsId"));
                float rate = req.get("rate").getAsFloat();
                if (rate < 1 || rate > 5) return failure("A rate is 1 to 5");
                if (!item.has("rates")) item.add("rates", new JsonObject());
                item.getAsJsonObject("rates").addProperty(str(user, "userId"), rate);
                JsonObject res = succeeded();
                res.add("rate", newsView(user, item).get("rate"));
                return res;
            }
            case "GET /m/stickyContents": {
                JsonObject user = auth(q);
                JsonArray sticky = new JsonArray();
                for (JsonElement e : meetingItems("news", user, q.getOrDefault("meetingId", ""))) {
                    JsonObject n = e.getAsJsonObject();
                    boolean viewed = n.has("viewedBy") && n.getAsJsonArray("viewedBy").contains(user.get("userId"));
                    if (n.has("sticky") && n.get("sticky").getAsBoolean() && !viewed) sticky.add(newsView(user, n));
                }
                return sticky;
            }
            case "POST /m/viewStickyContent": {
                JsonObject user = auth(q);
                JsonObject item = newsItem(user, str(json(ex), "newsId"));
                if (!item.has("viewedBy")) item.add("viewedBy", new JsonArray());
                if (!item.getAsJsonArray("viewedBy").contains(user.get("userId"))) item.getAsJsonArray("viewedBy").add(user.get("userId"));
                return succeeded();
            }
            case "GET /m/newsTypes":
                return newsOptions(auth(q), q.getOrDefault("meetingId", ""), "type", "contentTypeName");
            case "GET /m/newsFilter":
                return newsOptions(auth(q), q.getOrDefault("meetingId", ""), "authorName", "authorName");
            case "POST /m/newsComment": {
                JsonObject user = auth(q);
                JsonObject req = json(ex);
                JsonObject item = newsItem(user, str(req, "newsId"));
                JsonObject comment = new JsonObject();
                comment.addProperty("comment", str(req, "comment"));
                comment.add("firstName", user.get("firstName"));
                comment.add("lastName", user.get("lastName"));
                comment.add("image", user.get("image"));
                comment.add("email", user.get("email"));
                comment.addProperty("dateCreated", now());
                if (!item.has("comments")) item.add("comments", new JsonArray());
                item.getAsJsonArray("comments").add(comment);
                return succeeded();
            }
            case "POST /m/feeds": {
                JsonObject user = auth(q);
                JsonObject req = json(ex);
                if (!userMeetings(user).contains(new JsonPrimitive(str(req, "meeting")))) throw new HttpError(403, "Not a member of this meeting");
                if (!state.has("news")) state.add("news", new JsonArray());
                JsonObject post = new JsonObject();
                post.addProperty("id", "post" + (state.getAsJsonArray("news").size() + 1));
                post.addProperty("meetingId", str(req, "meeting"));
                post.addProperty("type", str(req, "type"));
                post.addProperty("entryType", str(req, "type"));
                post.addProperty("isSocial", true);
                post.addProperty("title", str(req, "content"));
                post.addProperty("message", str(req, "content"));
                post.addProperty("authorName", str(req, "username"));
                String image = str(req, "imageData");
                if (image.startsWith("data:")) {
                    images.put(str(post, "id"), java.util.Base64.getDecoder().decode(image.substring(image.indexOf(',') + 1)));
                    post.addProperty("thumbnailImage", "m/feedImage/" + str(post, "id"));
                    post.addProperty("contentImage", "m/feedImage/" + str(post, "id"));
                }
                post.addProperty("contentTypeName", str(req, "type").equals("uImage") ? "Photo" : str(req, "type").equals("uVideo") ? "Video" : "Message");
                post.addProperty("source_url", str(req, "videoPath"));
                post.addProperty("timezone", "UTC");
                post.addProperty("dateCreated", now());
                JsonArray news = new JsonArray();
                news.add(post);
                news.addAll(state.getAsJsonArray("news"));
                state.add("news", news);
                return succeeded();
            }
            case "POST /m/shareNews": {
                JsonObject user = auth(q);
                JsonObject req = json(ex);
                JsonObject item = newsItem(user, str(req, "newsId"));
                JsonArray userIds = new JsonArray();
                for (JsonElement e : meetingAttendees(user, str(item, "meetingId"))) {
                    JsonObject a = e.getAsJsonObject();
                    if (req.has("attendeeIds") && req.getAsJsonArray("attendeeIds").contains(a.get("id")) && !userIds.contains(a.get("userId"))) userIds.add(a.get("userId"));
                }
                if (userIds.size() == 0) return failure("Choose at least one member");
                JsonObject n = new JsonObject();
                n.addProperty("id", "n-" + UUID.randomUUID());
                n.add("meetingId", item.get("meetingId"));
                n.addProperty("linkType", "p_news_details");
                n.add("linkTo", item.get("id"));
                n.add("name", item.get("title"));
                n.addProperty("message", str(user, "firstName") + " " + str(user, "lastName") + " shared this with you.");
                n.addProperty("sentDateTime", now());
                n.addProperty("source", "");
                n.add("userIds", userIds);
                if (!state.has("notifications")) state.add("notifications", new JsonArray());
                state.getAsJsonArray("notifications").add(n);
                Map<String, String> push = new HashMap<>();
                push.put("pid", str(n, "id"));
                push.put("mid", str(n, "meetingId"));
                push.put("title", str(n, "name"));
                push.put("message", str(n, "message"));
                push.put("link", str(n, "linkType") + "?" + str(n, "linkTo"));
                for (JsonElement u : state.getAsJsonArray("users")) {
                    JsonObject member = u.getAsJsonObject();
                    if (!userIds.contains(member.get("userId")) || !member.has("pushTokens")) continue;
                    for (Map.Entry<String, JsonElement> device : member.getAsJsonObject("pushTokens").entrySet()) pushes.computeIfAbsent(device.getValue().getAsString(), t -> new ArrayList<>()).add(push);
                }
                return succeeded();
            }
            case "POST /m/registration":
                return register(multipart(ex));
            default:
                if (method.equals("GET") && path.startsWith("/m/news/")) return newsView(auth(q), newsItem(auth(q), path.substring("/m/news/".length())));
                if (MapsEndpoints.handles(path)) {
                    JsonElement found = MapsEndpoints.route(state, path.startsWith("/api/") ? null : userMeetings(auth(q)), path, q);
                    if (found == null) throw new HttpError(404, "Not found: " + path);
                    return found;
                }
                if (TravelEndpoints.handles(path)) return TravelEndpoints.route(state, auth(q), userMeetings(auth(q)), q);
                if (InfoEndpoints.handles(path, q)) {
                    JsonElement page = InfoEndpoints.route(state, userMeetings(auth(q)), path, q);
                    if (page == null) throw new HttpError(404, "No such page");
                    return page;
                }
                if (AgendaEndpoints.handles(path)) return AgendaEndpoints.route(state, auth(q), userMeetings(auth(q)), q);
                if (MeetingEndpoints.handles(path)) return MeetingEndpoints.route(state, auth(q), q, path, ex);
                JsonElement spaces = SpacesEndpoints.handles(path)
                        ? SpacesEndpoints.route(state, path.startsWith("/api/") ? null : auth(q), method, path, q, ex) : null;
                if (spaces != null) return spaces;
                throw new HttpError(404, "No such endpoint: " + method + " " + path);
        }
    }

    private JsonObject promoCode(String code) {
        if (!state.has("promoCodes")) return null;
        for (JsonElement c : state.getAsJsonArray("promoCodes")) {
            if (!code.trim().isEmpty() && str(c.getAsJsonObject(), "code").equalsIgnoreCase(code.trim())) return c.getAsJsonObject();
        }
        return null;
    }

    private JsonObject register(Map<String, String> form) {
        String email = form.getOrDefault("email", "").trim();
        JsonObject code = promoCode(form.getOrDefault("promocode", ""));
        if (email.isEmpty() || form.getOrDefault("password", "").isEmpty()) throw new HttpError(400, "Email and password are required");
        if (userByEmail(email) != null) throw new HttpError(400, "Email already registered");
        if (code == null) throw new HttpError(400, "Invalid promo code");
        JsonArray users = state.getAsJsonArray("users");
        JsonArray attendees = state.getAsJsonArray("attendees");
        JsonObject user = new JsonObject();
        user.addProperty("userId", "u" + (users.size() + 1));
        user.addProperty("email", email);
        user.addProperty("password", form.get("password"));
        user.addProperty("firstName", form.getOrDefault("firstName", ""));
        user.addProperty("lastName", form.getOrDefault("lastName", ""));
        user.addProperty("phoneNumber", form.getOrDefault("phone", ""));
        user.addProperty("company", form.getOrDefault("company", ""));
        user.addProperty("title", form.getOrDefault("title", ""));
        user.addProperty("role", "employee");
        user.addProperty("image", form.getOrDefault("imageData", ""));
        JsonArray meetingIds = new JsonArray();
        meetingIds.add(str(code, "meetingId"));
        user.add("meetingIds", meetingIds);
        users.add(user);
        JsonObject attendee = new JsonObject();
        attendee.addProperty("id", "a" + (attendees.size() + 1));
        attendee.addProperty("userId", str(user, "userId"));
        attendee.addProperty("meetingId", str(code, "meetingId"));
        attendee.addProperty("name", (str(user, "firstName") + " " + str(user, "lastName")).trim());
        for (String key : new String[]{"firstName", "lastName", "email", "company", "title"}) attendee.add(key, user.get(key));
        attendees.add(attendee);
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(user, "userId"));
        JsonObject res = profile(user);
        res.addProperty("token", token);
        res.addProperty("result", "succeeded");
        return res;
    }

    /** The items of list (e.g. "notifications") that belong to meetingId, if the user is in that meeting. */
    private JsonArray meetingItems(String list, JsonObject user, String meetingId) {
        JsonArray res = new JsonArray();
        if (!state.has(list) || !userMeetings(user).contains(new JsonPrimitive(meetingId))) return res;
        for (JsonElement e : state.getAsJsonArray(list)) {
            if (meetingId.equals(str(e.getAsJsonObject(), "meetingId"))) res.add(e);
        }
        return res;
    }

    /** Whether a notification is in the user's list: sent to them (or to all) and not deleted by them. */
    private static boolean forUser(JsonObject user, JsonObject n) {
        return !(n.has("userIds") && !n.getAsJsonArray("userIds").contains(user.get("userId")))
                && !(n.has("deletedBy") && n.getAsJsonArray("deletedBy").contains(user.get("userId")));
    }

    private JsonObject newsPage(JsonObject user, Map<String, String> q) {
        String keyword = q.getOrDefault("keyword", "").toLowerCase();
        String type = q.getOrDefault("type", "");
        String authors = q.getOrDefault("filters", "");
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonElement e : meetingItems("news", user, q.getOrDefault("meetingId", ""))) {
            JsonObject n = e.getAsJsonObject();
            if (!type.isEmpty() && !java.util.Arrays.asList(type.split(",")).contains(str(n, "type"))) continue;
            if (!authors.isEmpty() && !java.util.Arrays.asList(authors.split(",")).contains(str(n, "authorName"))) continue;
            if (!keyword.isEmpty() && !(str(n, "title") + " " + str(n, "overview")).toLowerCase().contains(keyword)) continue;
            all.add(newsView(user, n));
        }
        // Newest first, as the list's week headers (NewsListAdapter.getHeaderId) read them.
        all.sort((a, b) -> str(b, "dateCreated").compareTo(str(a, "dateCreated")));
        int index = Integer.parseInt(q.getOrDefault("index", "0"));
        int size = Integer.parseInt(q.getOrDefault("pageSize", "20"));
        JsonArray data = new JsonArray();
        for (int i = index * size; i < Math.min(all.size(), (index + 1) * size); i++) data.add(all.get(i));
        JsonObject res = new JsonObject();
        res.addProperty("pageIndex", index);
        res.addProperty("pageSize", size);
        res.addProperty("total", all.size());
        res.add("data", data);
        return res;
    }

    /** The distinct values of idKey among the meeting's news, as [{id, name}] (name from nameKey). */
    private JsonArray newsOptions(JsonObject user, String meetingId, String idKey, String nameKey) {
        JsonArray res = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement e : meetingItems("news", user, meetingId)) {
            JsonObject n = e.getAsJsonObject();
            if (str(n, idKey).isEmpty() || !seen.add(str(n, idKey))) continue;
            JsonObject option = new JsonObject();
            option.addProperty("id", str(n, idKey));
            option.addProperty("name", str(n, nameKey).isEmpty() ? str(n, idKey) : str(n, nameKey));
            res.add(option);
        }
        return res;
    }

    private JsonObject newsItem(JsonObject user, String id) {
        if (state.has("news")) {
            for (JsonElement e : state.getAsJsonArray("news")) {
                JsonObject n = e.getAsJsonObject();
                if (id.equals(str(n, "id")) && userMeetings(user).contains(n.get("meetingId"))) return n;
            }
        }
        throw new HttpError(404, "News not found");
    }

    /** A news item as one user sees it: isSaved instead of the list of savers. */
    private static JsonObject newsView(JsonObject user, JsonObject item) {
        JsonObject n = item.deepCopy();
        n.addProperty("isSaved", n.has("savedBy") && n.getAsJsonArray("savedBy").contains(user.get("userId")));
        n.remove("savedBy");
        n.addProperty("isLike", n.has("likedBy") && n.getAsJsonArray("likedBy").contains(user.get("userId")));
        n.addProperty("likes", n.has("likedBy") ? n.getAsJsonArray("likedBy").size() : 0);
        n.remove("likedBy");
        n.remove("viewedBy");
        n.addProperty("isPlayList", n.has("playlistBy") && n.getAsJsonArray("playlistBy").contains(user.get("userId")));
        n.remove("playlistBy");
        JsonObject rates = n.has("rates") ? n.remove("rates").getAsJsonObject() : new JsonObject();
        float sum = 0;
        for (String userId : rates.keySet()) sum += rates.get(userId).getAsFloat();
        n.addProperty("rate", rates.size() == 0 ? 0 : sum / rates.size());
        n.addProperty("isRated", rates.has(str(user, "userId")));
        n.addProperty("userLastRate", rates.has(str(user, "userId")) ? rates.get(str(user, "userId")).getAsFloat() : 0);
        return n;
    }

    private static JsonObject succeeded() {
        JsonObject res = new JsonObject();
        res.addProperty("result", "succeeded");
        return res;
    }

    private static String now() {
        return java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static final java.util.Set<String> PROTECTED_PROFILE_FIELDS = new java.util.HashSet<>(java.util.Arrays.asList(
            "userId", "email", "useremail", "password", "token", "role", "meetingIds"));

    private JsonObject auth(Map<String, String> q) {
        String userId = tokens.get(q.getOrDefault("token", ""));
        for (JsonElement u : state.getAsJsonArray("users")) {
            if (userId != null && userId.equals(str(u.getAsJsonObject(), "userId"))) return u.getAsJsonObject();
        }
        throw new HttpError(401, "Invalid token");
    }

    /** One page of a universal search section, items built from the meeting's attendees, news or notifications. */
    private JsonObject universalSearch(JsonObject user, String section, Map<String, String> q) throws IOException {
        String meetingId = q.getOrDefault("meetingId", "");
        String keyword = q.getOrDefault("keyword", "").toLowerCase();
        JsonArray matches = new JsonArray();
        String title;
        if (section.equals("attendees")) {
            title = "People";
            for (JsonElement e : meetingAttendees(user, meetingId)) {
                JsonObject a = e.getAsJsonObject();
                matches.add(searchItem(str(a, "name"), str(a, "image"), "", "p_attendees_detail?attendeeId=" + str(a, "id")));
            }
        } else if (section.equals("news") || section.equals("notification")) {
            boolean news = section.equals("news");
            title = news ? "News" : "Notifications";
            for (JsonElement e : meetingItems(news ? "news" : "notifications", user, meetingId)) {
                JsonObject n = e.getAsJsonObject();
                if (!news && !forUser(user, n)) continue;
                // A news row shows its date as served (USNewsVH), so it is served ready to show.
                JsonObject item = news ? searchItem(str(n, "title"), str(n, "image"), java.time.LocalDateTime.parse(str(n, "dateCreated").replace(' ', 'T'))
                        .format(java.time.format.DateTimeFormatter.ofPattern("MMM d, yyyy", java.util.Locale.US)), "p_news_details?newsId=" + str(n, "id"))
                        // A notification's link target under its route's path, the parameter each route reads.
                        : searchItem(str(n, "name"), "", str(n, "sentDateTime"), str(n, "linkType") + "?" + str(n, "linkType") + "="
                        + java.net.URLEncoder.encode(str(n, "linkTo"), "UTF-8"));
                matches.add(item);
            }
        } else {
            title = section.substring(0, 1).toUpperCase() + section.substring(1);
            // "amenities" and "coveo": the meeting's seeded entries of that list, each with its own action.
            for (JsonElement e : meetingItems(section, user, meetingId)) {
                JsonObject n = e.getAsJsonObject();
                matches.add(searchItem(str(n, "title"), str(n, "image"), str(n, "dateTime"), str(n, "action")));
            }
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : matches) {
            if (str(e.getAsJsonObject(), "title").toLowerCase().contains(keyword)) found.add(e);
        }
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("pageSize", "5")));
        int index = Math.max(1, Integer.parseInt(q.getOrDefault("index", "1")));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(found.size(), index * size); i++) page.add(found.get(i));
        JsonObject entity = new JsonObject();
        entity.addProperty("total", found.size());
        entity.addProperty("index", index);
        entity.addProperty("pageSize", size);
        entity.addProperty("category", section);
        entity.addProperty("title", title);
        entity.add("list", page);
        JsonObject res = new JsonObject();
        res.addProperty("result", 200);
        res.addProperty("msg", "");
        JsonArray data = new JsonArray();
        data.add(entity);
        res.add("data", data);
        return res;
    }

    private static JsonObject searchItem(String title, String image, String dateTime, String action) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("image", image);
        item.addProperty("dateTime", dateTime);
        item.addProperty("action", action);
        item.addProperty("placemarkId", "");
        item.addProperty("scheduleId", "");
        return item;
    }

    /** The attendees of a meeting the user belongs to (none for another meeting). */
    private JsonArray meetingAttendees(JsonObject user, String meetingId) {
        JsonArray res = new JsonArray();
        if (!userMeetings(user).contains(new JsonPrimitive(meetingId))) return res;
        for (JsonElement e : state.getAsJsonArray("attendees")) {
            if (meetingId.equals(str(e.getAsJsonObject(), "meetingId"))) res.add(e);
        }
        return res;
    }

    private JsonObject userByEmail(String email) {
        for (JsonElement u : state.getAsJsonArray("users")) {
            if (str(u.getAsJsonObject(), "email").equalsIgnoreCase(email.trim())) return u.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray userMeetings(JsonObject user) {
        return user.has("meetingIds") ? user.getAsJsonArray("meetingIds") : new JsonArray();
    }

    /** The user as the app sees it: no password, no token, no meeting list. */
    private static JsonObject profile(JsonObject user) {
        JsonObject res = user.deepCopy();
        res.remove("password");
        res.remove("token");
        res.remove("meetingIds");
        res.addProperty("useremail", str(user, "email"));
        if (!res.has("followingMe")) res.addProperty("followingMe", "0");
        return res;
    }

    private static JsonObject failure(String msg) {
        JsonObject res = new JsonObject();
        res.addProperty("result", "failed");
        res.addProperty("msg", msg);
        res.addProperty("error", msg);
        return res;
    }

    static JsonObject json(HttpExchange ex) throws IOException {
        try (Reader reader = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement e = JsonParser.parseReader(reader);
            if (!e.isJsonObject()) throw new HttpError(400, "JSON object expected");
            return e.getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof HttpError) throw e;
            throw new HttpError(400, "Malformed JSON");
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** The text fields of a multipart/form-data body (file parts are kept by their field name too, their file names as "name.filename"). */
    static Map<String, String> multipart(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw new HttpError(400, "multipart/form-data expected");
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String part : new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            form.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            Matcher file = FILE_NAME.matcher(part.substring(0, split));
            if (file.find()) form.put(name.group(1) + ".filename", file.group(1));
        }
        return form;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return q;
    }

    private static class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }
}
