// Part of the backend stand-in: the meeting's agenda.
package com.ixrodex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * GET /m/agenda/?token&meetingId[&type] -> the meeting's "agenda" entries (sessions; a group holds its sessions in "items");
 *   with a type other than "sessions", only the entries whose "types" hold it; each with isMyAgenda true when its id is in the user's "agendaIds" (empty outside the user's meetings);
 * POST /m/updateMyAgenda/?token&meetingId&sessionId&action=add|remove -> adds the session to (removes it from) the
 *   user's "agendaIds", {result} (failed for a session that is not the meeting's or is full).
 */
final class AgendaEndpoints {

    private AgendaEndpoints() {
    }

    static boolean handles(String path) {
        return path.equals("/m/agenda") || path.equals("/m/updateMyAgenda");
    }

    static JsonElement route(JsonObject state, JsonObject user, JsonArray meetingIds, Map<String, String> q) {
        String meetingId = q.getOrDefault("meetingId", "");
        JsonArray res = new JsonArray();
        if (!meetingIds.contains(new JsonPrimitive(meetingId)) || !state.has("agenda")) return res;
        JsonArray mine = user.has("agendaIds") ? user.getAsJsonArray("agendaIds") : new JsonArray();
        if (q.containsKey("sessionId")) return update(state, user, mine, meetingId, q);
        String type = q.getOrDefault("type", "sessions");
        for (JsonElement e : state.getAsJsonArray("agenda")) {
            JsonObject a = e.getAsJsonObject();
            boolean ofType = "sessions".equals(type) || a.has("types") && a.getAsJsonArray("types").contains(new JsonPrimitive(type));
            if (a.has("meetingId") && meetingId.equals(a.get("meetingId").getAsString()) && ofType) res.add(mark(a, mine));
        }
        return res;
    }

    private static JsonObject update(JsonObject state, JsonObject user, JsonArray mine, String meetingId, Map<String, String> q) {
        JsonPrimitive id = new JsonPrimitive(q.get("sessionId"));
        boolean add = "add".equals(q.get("action"));
        JsonObject session = null;
        for (JsonElement e : state.getAsJsonArray("agenda")) {
            JsonObject a = e.getAsJsonObject();
            if (!meetingId.equals(a.get("meetingId").getAsString())) continue;
            for (JsonElement s : a.has("items") ? a.getAsJsonArray("items") : new JsonArray()) if (id.equals(s.getAsJsonObject().get("id"))) session = s.getAsJsonObject();
            if (id.equals(a.get("id"))) session = a;
        }
        boolean full = session != null && session.has("isFull") && session.get("isFull").getAsBoolean();
        JsonObject res = new JsonObject();
        res.addProperty("result", session == null || (add && full) ? "failed" : "succeeded");
        if (session == null || (add && full)) return res;
        mine.remove(id);
        if (add) mine.add(id);
        user.add("agendaIds", mine);
        return res;
    }

    private static JsonObject mark(JsonObject entry, JsonArray mine) {
        JsonObject copy = entry.deepCopy();
        copy.remove("meetingId");
        copy.addProperty("isMyAgenda", mine.contains(copy.get("id")));
        if (copy.has("items")) {
            JsonArray items = new JsonArray();
            for (JsonElement i : copy.getAsJsonArray("items")) items.add(mark(i.getAsJsonObject(), mine));
            copy.add("items", items);
        }
        return copy;
    }
}
