// Part of the backend stand-in: the meeting's travel and logistics page.
package com.ixrodex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * GET /m/travel/?token&meetingId -> {maps, dining, hotels, activity: the meeting's "travel" entries of that kind as
 *   {name, detail}; itinerary: the user's "itineraries" entries for the meeting} (empty lists outside the user's meetings).
 */
final class TravelEndpoints {

    private TravelEndpoints() {
    }

    static boolean handles(String path) {
        return path.equals("/m/travel");
    }

    static JsonElement route(JsonObject state, JsonObject user, JsonArray meetingIds, Map<String, String> q) {
        String meetingId = q.getOrDefault("meetingId", "");
        boolean member = meetingIds.contains(new JsonPrimitive(meetingId));
        JsonObject res = new JsonObject();
        for (String kind : new String[]{"maps", "dining", "hotels", "activity"}) res.add(kind, new JsonArray());
        JsonArray itinerary = new JsonArray();
        res.add("itinerary", itinerary);
        if (!member) return res;
        for (JsonElement e : list(state, "travel")) {
            JsonObject t = e.getAsJsonObject();
            if (!meetingId.equals(str(t, "meetingId")) || !res.has(str(t, "kind"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("name", str(t, "name"));
            item.addProperty("detail", str(t, "detail"));
            res.getAsJsonArray(str(t, "kind")).add(item);
        }
        for (JsonElement e : list(state, "itineraries")) {
            JsonObject i = e.getAsJsonObject();
            if (meetingId.equals(str(i, "meetingId")) && str(user, "userId").equals(str(i, "userId"))) itinerary.add(i);
        }
        return res;
    }

    private static JsonArray list(JsonObject state, String name) {
        return state.has(name) ? state.getAsJsonArray(name) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
