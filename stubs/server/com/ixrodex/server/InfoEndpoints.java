// Part of the backend stand-in: campus info pages (perks...) and dining.
package com.ixrodex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * GET /m/campusPage/?token&meetingId&pageName -> {result, data: the meeting's "campusPages" entry of that pageName,
 *   {title, list}} (the page "map" is a floor plan, see SpacesEndpoints);
 * GET /m/dinings/?token&meetingId -> {result, data: the meeting's "dinings" entry, {title, desc, restaurants}};
 * null (404) outside the user's meetings or when the meeting has no such page.
 */
final class InfoEndpoints {

    private InfoEndpoints() {
    }

    static boolean handles(String path, Map<String, String> q) {
        return path.equals("/m/dinings") || path.equals("/m/campusPage") && !"map".equals(q.get("pageName"));
    }

    static JsonElement route(JsonObject state, JsonArray meetingIds, String path, Map<String, String> q) {
        String meetingId = q.getOrDefault("meetingId", "");
        boolean dinings = path.equals("/m/dinings");
        String list = dinings ? "dinings" : "campusPages";
        if (!meetingIds.contains(new JsonPrimitive(meetingId)) || !state.has(list)) return null;
        for (JsonElement e : state.getAsJsonArray(list)) {
            JsonObject page = e.getAsJsonObject().deepCopy();
            if (!meetingId.equals(str(page, "meetingId")) || !dinings && !q.getOrDefault("pageName", "").equals(str(page, "pageName"))) continue;
            page.remove("meetingId");
            page.remove("pageName");
            JsonObject res = new JsonObject();
            res.addProperty("result", 200);
            res.add("data", page);
            return res;
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
