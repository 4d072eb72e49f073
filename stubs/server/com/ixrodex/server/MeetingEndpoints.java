// Part of the backend stand-in: the meeting home's pages (sponsors, the admin's notifications, custom profile, resume).
package com.ixrodex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

/**
 * GET /m/sponsors/?token&meetingId&sponsorId -> the meeting's "sponsors" (only sponsorId's when one is given);
 * GET /m/sendNotificationInfo/?token&meetingId -> {participantTypes: "All Groups" and the tags of the meeting's attendees,
 *   linkTypes: seed "notificationLinkTypes", where an "option" type offers the meeting's agenda sessions};
 * GET /m/notificationTemplates/?token&meetingId -> {data: the meeting's "notificationTemplates"};
 * POST /m/sendNotification/?token&meetingId {groups, subject, message, linkType, linkTo} -> a notification of the meeting
 *   for its attendees in those groups ("All Groups": every attendee), {result, recipients} (failed for nobody or no subject);
 * GET /m/customProfile/?token&userId -> seed "customProfileFields", each with the user's answer as "value";
 * POST /m/updateCustomProfile/?token {fields: [{id, value}]} -> stores the answers, failed (nothing stored) when a required one is empty;
 * multipart POST /m/updateResume/?token (file part "resume", email) -> stores "resumes/{userId}/{file name}" as the
 *   user's "resume", {result, resume}.
 * Outside the user's meetings every list is empty.
 */
final class MeetingEndpoints {

    private static final List<String> PATHS = Arrays.asList("/m/sponsors", "/m/sendNotificationInfo", "/m/notificationTemplates",
            "/m/sendNotification", "/m/customProfile", "/m/updateCustomProfile", "/m/updateResume");

    private MeetingEndpoints() {
    }

    static boolean handles(String path) {
        return PATHS.contains(path);
    }

    static JsonElement route(JsonObject state, JsonObject user, Map<String, String> q, String path, HttpExchange ex) throws IOException {
        String meetingId = q.getOrDefault("meetingId", "");
        boolean member = user.has("meetingIds") && user.getAsJsonArray("meetingIds").contains(new JsonPrimitive(meetingId));
        JsonObject res = new JsonObject();
        switch (path) {
            case "/m/sponsors": {
                JsonArray sponsors = new JsonArray();
                String id = q.getOrDefault("sponsorId", "");
                for (JsonObject s : items(state, "sponsors", meetingId, member)) if (id.isEmpty() || id.equals(str(s, "id"))) sponsors.add(s);
                return sponsors;
            }
            case "/m/sendNotificationInfo": {
                JsonArray groups = new JsonArray();
                groups.add(named("All Groups"));
                TreeSet<String> tags = new TreeSet<>();
                for (JsonObject a : items(state, "attendees", meetingId, member)) {
                    if (a.has("tags")) for (JsonElement t : a.getAsJsonArray("tags")) tags.add(t.getAsString());
                }
                for (String tag : tags) groups.add(named(tag));
                JsonArray sessions = new JsonArray();
                for (JsonObject s : items(state, "agenda", meetingId, member)) {
                    for (JsonElement e : s.has("items") ? s.getAsJsonArray("items") : single(s)) {
                        JsonObject option = named(str(e.getAsJsonObject(), "name"));
                        option.add("id", e.getAsJsonObject().get("id"));
                        sessions.add(option);
                    }
                }
                JsonArray linkTypes = state.has("notificationLinkTypes") ? state.getAsJsonArray("notificationLinkTypes").deepCopy() : new JsonArray();
                for (JsonElement t : linkTypes) if ("option".equals(str(t.getAsJsonObject(), "destinationType"))) t.getAsJsonObject().add("options", sessions);
                res.add("participantTypes", groups);
                res.add("linkTypes", linkTypes);
                return res;
            }
            case "/m/notificationTemplates": {
                JsonArray templates = new JsonArray();
                items(state, "notificationTemplates", meetingId, member).forEach(templates::add);
                res.add("data", templates);
                return res;
            }
            case "/m/sendNotification": {
                JsonObject req = BackendServer.json(ex);
                JsonArray groups = req.has("groups") ? req.getAsJsonArray("groups") : new JsonArray();
                JsonArray userIds = new JsonArray();
                for (JsonObject a : items(state, "attendees", meetingId, member)) {
                    boolean inGroup = groups.contains(new JsonPrimitive("All Groups"));
                    if (a.has("tags")) for (JsonElement t : a.getAsJsonArray("tags")) inGroup |= groups.contains(t);
                    if (inGroup && !userIds.contains(a.get("userId"))) userIds.add(a.get("userId"));
                }
                if (userIds.size() == 0 || str(req, "subject").trim().isEmpty()) return result(res, false);
                JsonObject n = new JsonObject();
                n.addProperty("id", "n-" + UUID.randomUUID());
                n.addProperty("meetingId", meetingId);
                n.addProperty("linkType", str(req, "linkType"));
                n.addProperty("linkTo", str(req, "linkTo"));
                n.addProperty("name", str(req, "subject"));
                n.addProperty("message", str(req, "message"));
                n.addProperty("sentDateTime", java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                n.addProperty("source", "");
                n.add("userIds", userIds);
                if (!state.has("notifications")) state.add("notifications", new JsonArray());
                state.getAsJsonArray("notifications").add(n);
                res.addProperty("recipients", userIds.size());
                return result(res, true);
            }
            case "/m/customProfile": {
                JsonArray fields = new JsonArray();
                if (!q.getOrDefault("userId", "").equals(str(user, "userId")) || !state.has("customProfileFields")) return fields;
                for (JsonElement e : state.getAsJsonArray("customProfileFields")) {
                    JsonObject field = e.getAsJsonObject().deepCopy();
                    field.addProperty("value", user.has("customProfile") ? str(user.getAsJsonObject("customProfile"), str(field, "id")) : "");
                    fields.add(field);
                }
                return fields;
            }
            case "/m/updateCustomProfile": {
                JsonObject answers = new JsonObject();
                JsonObject req = BackendServer.json(ex);
                for (JsonElement e : req.has("fields") ? req.getAsJsonArray("fields") : new JsonArray()) {
                    answers.addProperty(str(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "value"));
                }
                for (JsonElement e : state.has("customProfileFields") ? state.getAsJsonArray("customProfileFields") : new JsonArray()) {
                    JsonObject field = e.getAsJsonObject();
                    if (field.has("required") && field.get("required").getAsBoolean() && str(answers, str(field, "id")).trim().isEmpty()) {
                        return result(res, false);
                    }
                }
                JsonObject stored = user.has("customProfile") ? user.getAsJsonObject("customProfile") : new JsonObject();
                answers.entrySet().forEach(a -> stored.add(a.getKey(), a.getValue()));
                user.add("customProfile", stored);
                return result(res, true);
            }
            default: {
                Map<String, String> form = BackendServer.multipart(ex);
                if (!form.containsKey("resume")) return result(res, false);
                String resume = "resumes/" + str(user, "userId") + "/" + form.getOrDefault("resume.filename", "resume");
                user.addProperty("resume", resume);
                res.addProperty("resume", resume);
                return result(res, true);
            }
        }
    }

    /** The entries of list (e.g. "sponsors") of meetingId, none outside the user's meetings. */
    private static List<JsonObject> items(JsonObject state, String list, String meetingId, boolean member) {
        List<JsonObject> res = new java.util.ArrayList<>();
        if (!member || !state.has(list)) return res;
        for (JsonElement e : state.getAsJsonArray(list)) {
            if (meetingId.equals(str(e.getAsJsonObject(), "meetingId"))) res.add(e.getAsJsonObject());
        }
        return res;
    }

    private static JsonArray single(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonObject named(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        return o;
    }

    private static JsonObject result(JsonObject res, boolean succeeded) {
        res.addProperty("result", succeeded ? "succeeded" : "failed");
        return res;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
