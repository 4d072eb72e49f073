// Part of the backend stand-in: the meeting's agenda.
package com.ixrodex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * GET /m/agenda/?token&meetingId -> the meeting's "agenda" entries (sessions; a group holds its sessions in "items"),
 *   each with isMyAgenda true when its id is in the user's "agendaIds" (empty outside the user's meetings).
 */
final class AgendaEndpoints {

    private AgendaEndpoints() {
    }

    static boolean handles(String path) {
        return path.equals("/m/agenda");
    }

    static JsonElement route(JsonObject state, JsonObject user, JsonArray meetingIds, Map<String, String> q) {
        String meetingId = q.getOrDefault("meetingId", "");
        JsonArray res = new JsonArray();
        if (!meetingIds.contains(new JsonPrimitive(meetingId)) || !state.has("agenda")) return res;
        JsonArray mine = user.has("agendaIds") ? user.getAsJsonArray("agendaIds") : new JsonArray();
        for (JsonElement e : state.getAsJsonArray("agenda")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("meetingId") && meetingId.equals(a.get("meetingId").getAsString())) res.add(mark(a, mine));
        }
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
