// Part of the backend stand-in: NFC tags and the indoor-map building and placemark look-ups.
package com.ixrodex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * GET /m/nfc/getTag?token&id -> {result: succeeded, id: e-content id, meetingId, type} for a known tag in one of the
 *   user's meetings, else {result: failed};
 * GET /m/nfc/getEcontent?token&id -> {result: succeeded, data: e-content} or {result: failed};
 * GET /api/locations/{appId} -> {id, name: the meeting whose wayfindingId is appId} (null when unknown);
 * GET /api/locations/{appId}/placemarks/{id} -> that placemark of the app (null when unknown).
 */
final class MapsEndpoints {

    private MapsEndpoints() {
    }

    static boolean handles(String path) {
        return path.startsWith("/m/nfc/") || path.matches("/api/locations/[^/]+") || path.matches("/api/locations/[^/]+/placemarks/[^/]+");
    }

    /** meetingIds: the requesting user's meetings (null for the indoor-map paths, which take no token). */
    static JsonElement route(JsonObject state, JsonArray meetingIds, String path, Map<String, String> q) {
        String[] parts = path.split("/");
        if (path.startsWith("/api/locations/")) {
            String appId = parts[3];
            if (parts.length == 4) {
                for (JsonElement m : state.getAsJsonArray("meetings")) {
                    JsonObject meeting = m.getAsJsonObject();
                    if (appId.equals(str(meeting, "wayfindingId"))) {
                        JsonObject res = new JsonObject();
                        res.addProperty("id", appId);
                        res.addProperty("name", str(meeting, "name"));
                        return res;
                    }
                }
                return null;
            }
            JsonObject spaces = state.getAsJsonObject("spaces");
            for (JsonElement p : spaces.getAsJsonArray("placemarks")) {
                if (parts[5].equals(str(p.getAsJsonObject(), "id")) && appId.equals(floorApp(spaces, str(p.getAsJsonObject(), "map")))) return p;
            }
            return null;
        }
        JsonObject nfc = state.getAsJsonObject("nfc");
        String id = q.getOrDefault("id", "");
        JsonObject res = new JsonObject();
        res.addProperty("result", "failed");
        if (path.equals("/m/nfc/getTag")) {
            for (JsonElement t : nfc.getAsJsonArray("tags")) {
                JsonObject tag = t.getAsJsonObject();
                if (id.equals(str(tag, "id")) && meetingIds.contains(tag.get("meetingId"))) {
                    res.addProperty("result", "succeeded");
                    res.addProperty("id", str(tag, "econtentId"));
                    res.addProperty("meetingId", str(tag, "meetingId"));
                    res.addProperty("type", str(tag, "type"));
                }
            }
        } else if (path.equals("/m/nfc/getEcontent")) {
            for (JsonElement e : nfc.getAsJsonArray("econtents")) {
                if (id.equals(str(e.getAsJsonObject(), "id"))) {
                    res.addProperty("result", "succeeded");
                    res.add("data", e);
                }
            }
        }
        return res;
    }

    private static String floorApp(JsonObject spaces, String mapId) {
        for (JsonElement f : spaces.getAsJsonArray("floors")) {
            if (mapId.equals(str(f.getAsJsonObject(), "id"))) return str(f.getAsJsonObject(), "appId");
        }
        return "";
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
