// Part of the backend stand-in: the campus spaces endpoints (indoor maps, rooms, desks), state in BackendServer's seed "spaces".
package com.ixrodex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * GET /api/locations/{appId}/maps -> the app's floors; GET /api/locations/{appId}/placemarks?map -> its placemarks;
 * GET /m/desk/getSeatsAvaiable?floorId&after&before (seconds) -> {result: success, data: seats, occupancy from reservations};
 * GET /m/desk/getSeatsStatus?seatIds (seat or placemark ids)&after&before -> zones {name, location, seats: [{seat_id, name, assigned}]};
 * GET /m/desk/reserveSeat?email&seatId&start&end -> success, or failed with data "{error_description}" when the slot is taken or ends before it starts;
 * GET /m/desk/updateSeat?reservationId&start&end, GET /m/desk/cancelSeat?reservationId, GET /m/desk/getUserSeats?email
 *   (times UTC "yyyy-MM-dd HH:mm:ss", the seat's place in its zone as zone_seat_index of zone_seat_num);
 * GET /m/spaces/getRoomInfo?ids (emails or placemark ids) -> rooms; GET /m/spaces/freeBusy?ids&timeMin&timeMax (s) -> rooms with isBusy and busy_time (s);
 * GET /m/spaces/attendeeFreeBusy?ids&timeMin&timeMax (s) -> [{email, busy}]; GET /m/campusPage?mapId -> {mapInfo, rooms};
 * POST /m/baseAttendeeInfo {emails} -> attendees; POST /m/personalScheduled [events] -> kept in "scheduled";
 * GET /m/onlinemeeting/create -> {result: "200", text, id} (the app never cancels one).
 */
final class SpacesEndpoints {

    private SpacesEndpoints() {
    }

    static boolean handles(String path) {
        return path.startsWith("/api/locations/") || path.startsWith("/m/desk/") || path.startsWith("/m/spaces/")
                || path.equals("/m/campusPage") || path.equals("/m/baseAttendeeInfo") || path.equals("/m/personalScheduled")
                || path.startsWith("/m/onlinemeeting/");
    }

    /** user is null for the indoor-map paths (they take no token). */
    static JsonElement route(JsonObject state, JsonObject user, String method, String path, Map<String, String> q, HttpExchange ex) {
        JsonObject spaces = state.getAsJsonObject("spaces");
        if (path.startsWith("/api/locations/")) {
            String[] parts = path.split("/");
            String appId = parts.length > 3 ? parts[3] : "";
            String what = parts.length > 4 ? parts[4] : "";
            JsonArray res = new JsonArray();
            if (what.equals("maps")) {
                for (JsonElement f : spaces.getAsJsonArray("floors")) {
                    if (appId.equals(str(f, "appId"))) res.add(f);
                }
            } else if (what.equals("placemarks")) {
                String map = q.get("map");
                for (JsonElement p : spaces.getAsJsonArray("placemarks")) {
                    if (appId.equals(floorApp(spaces, str(p, "map"))) && (map == null || map.equals(str(p, "map")))) res.add(p);
                }
            }
            return res;
        }
        switch (method + " " + path) {
            case "GET /m/desk/getSeatsAvaiable": {
                long after = lng(q, "after"), before = lng(q, "before");
                JsonArray data = new JsonArray();
                for (JsonElement e : spaces.getAsJsonArray("seats")) {
                    JsonObject seat = e.getAsJsonObject();
                    if (!q.getOrDefault("floorId", "").equals(str(seat, "floorId"))) continue;
                    JsonObject s = seat.deepCopy();
                    JsonObject occupancy = new JsonObject();
                    occupancy.addProperty("occupied", reservation(spaces, str(seat, "id"), after, before, -1) != null ? "occupied" : "vacant");
                    s.add("occupancy", occupancy);
                    data.add(s);
                }
                return success(data);
            }
            case "GET /m/desk/getSeatsStatus": {
                long after = lng(q, "after"), before = lng(q, "before");
                List<String> ids = Arrays.asList(q.getOrDefault("seatIds", "").split(","));
                JsonArray zones = new JsonArray();
                for (JsonElement e : spaces.getAsJsonArray("seats")) {
                    JsonObject seat = e.getAsJsonObject();
                    if (!ids.contains(str(seat, "id")) && !ids.contains(str(seat, "meridian_id"))) continue;
                    JsonObject zone = null;
                    for (JsonElement z : zones) if (str(z, "name").equals(str(seat, "zone"))) zone = z.getAsJsonObject();
                    if (zone == null) {
                        zone = new JsonObject();
                        zone.addProperty("name", str(seat, "zone"));
                        zone.addProperty("location", str(seat, "buildingName") + ", " + str(seat, "floorName"));
                        zone.add("seats", new JsonArray());
                        zones.add(zone);
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("seat_id", str(seat, "id"));
                    item.addProperty("name", str(seat, "label"));
                    item.addProperty("assigned", String.valueOf(reservation(spaces, str(seat, "id"), after, before, -1) != null));
                    zone.getAsJsonArray("seats").add(item);
                }
                return success(zones);
            }
            case "GET /m/desk/reserveSeat": {
                String seatId = q.getOrDefault("seatId", "");
                long start = lng(q, "start"), end = lng(q, "end");
                if (seat(spaces, seatId) == null) return failed("{\"error_description\":\"Unknown seat\"}");
                if (end <= start) return failed("{\"error_description\":\"The end time must be after the start time\"}");
                if (reservation(spaces, seatId, start, end, -1) != null) {
                    return failed("{\"error_description\":\"This desk is already reserved for that time\"}");
                }
                int id = spaces.get("nextReservationId").getAsInt();
                spaces.addProperty("nextReservationId", id + 1);
                JsonObject r = new JsonObject();
                r.addProperty("reservation_id", id);
                r.addProperty("seat_id", seatId);
                r.addProperty("email", q.getOrDefault("email", str(user, "email")));
                r.addProperty("start", start);
                r.addProperty("end", end);
                spaces.getAsJsonArray("reservations").add(r);
                return success(null);
            }
            case "GET /m/desk/updateSeat": {
                JsonObject r = reservationById(spaces, q.getOrDefault("reservationId", ""));
                long start = lng(q, "start"), end = lng(q, "end");
                if (r == null || end <= start || reservation(spaces, str(r, "seat_id"), start, end, r.get("reservation_id").getAsInt()) != null) {
                    return failed("{\"error_description\":\"The reservation can not be moved to that time\"}");
                }
                r.addProperty("start", start);
                r.addProperty("end", end);
                return success(null);
            }
            case "GET /m/desk/cancelSeat": {
                JsonObject r = reservationById(spaces, q.getOrDefault("reservationId", ""));
                if (r == null) return failed("{\"error_description\":\"No such reservation\"}");
                spaces.getAsJsonArray("reservations").remove(r);
                return success(null);
            }
            case "GET /m/desk/getUserSeats": {
                String email = q.getOrDefault("email", str(user, "email"));
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                JsonArray data = new JsonArray();
                for (JsonElement e : spaces.getAsJsonArray("reservations")) {
                    JsonObject r = e.getAsJsonObject();
                    if (!email.equalsIgnoreCase(str(r, "email"))) continue;
                    JsonObject seat = seat(spaces, str(r, "seat_id"));
                    JsonObject s = new JsonObject();
                    s.addProperty("reservation_id", r.get("reservation_id").getAsInt());
                    s.addProperty("seat_id", str(r, "seat_id"));
                    s.addProperty("seat_name", str(seat, "label"));
                    s.addProperty("meridian_id", str(seat, "meridian_id"));
                    s.addProperty("buildingId", str(seat, "buildingId"));
                    s.addProperty("buildingName", str(seat, "buildingName"));
                    s.addProperty("floorName", str(seat, "floorName"));
                    s.addProperty("campusName", str(seat, "campusName"));
                    s.addProperty("zone_name", str(seat, "zone"));
                    int index = 0, count = 0;
                    for (JsonElement other : spaces.getAsJsonArray("seats")) {
                        if (!str(other, "zone").equals(str(seat, "zone")) || !str(other, "floorId").equals(str(seat, "floorId"))) continue;
                        count++;
                        if (other == seat) index = count;
                    }
                    s.addProperty("zone_seat_index", String.valueOf(index));
                    s.addProperty("zone_seat_num", String.valueOf(count));
                    s.addProperty("location", str(seat, "buildingName") + ", " + str(seat, "floorName"));
                    s.addProperty("start", df.format(new Date(r.get("start").getAsLong() * 1000)));
                    s.addProperty("end", df.format(new Date(r.get("end").getAsLong() * 1000)));
                    data.add(s);
                }
                return success(data);
            }
            case "GET /m/spaces/getRoomInfo": {
                List<String> ids = Arrays.asList(q.getOrDefault("ids", "").split(","));
                JsonArray data = new JsonArray();
                for (JsonElement e : spaces.getAsJsonArray("rooms")) {
                    if (ids.contains(str(e, "resourceEmail")) || ids.contains(str(e, "placeMarkId"))) data.add(e);
                }
                return success(data);
            }
            case "GET /m/spaces/freeBusy": {
                List<String> ids = Arrays.asList(q.getOrDefault("ids", "").split(","));
                long min = lng(q, "timeMin"), max = lng(q, "timeMax");
                JsonArray data = new JsonArray();
                for (JsonElement e : spaces.getAsJsonArray("rooms")) {
                    if (!ids.contains(str(e, "resourceEmail")) && !ids.contains(str(e, "placeMarkId"))) continue;
                    JsonObject room = e.getAsJsonObject().deepCopy();
                    JsonArray busyTime = busyTime(spaces, str(e, "resourceEmail"), min, max);
                    room.addProperty("isBusy", busyTime.size() > 0);
                    room.add("busy_time", busyTime);
                    data.add(room);
                }
                return success(data);
            }
            case "GET /m/spaces/attendeeFreeBusy": {
                long min = lng(q, "timeMin"), max = lng(q, "timeMax");
                JsonArray data = new JsonArray();
                for (String email : q.getOrDefault("ids", "").split(",")) {
                    JsonObject fb = new JsonObject();
                    fb.addProperty("email", email);
                    fb.addProperty("busy", busy(spaces, email, min, max));
                    data.add(fb);
                }
                return success(data);
            }
            case "GET /m/campusPage": {
                String mapId = q.getOrDefault("mapId", "");
                JsonObject floor = null;
                for (JsonElement f : spaces.getAsJsonArray("floors")) if (mapId.equals(str(f, "id"))) floor = f.getAsJsonObject();
                JsonObject data = new JsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("map_id", mapId);
                info.addProperty("map_name", floor == null ? "" : str(floor, "name"));
                String svg = floor == null ? "" : str(floor, "svg");
                // A relative svg path is served by this server (see floorPlan).
                if (!svg.isEmpty() && !svg.contains("://")) svg = "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/" + svg;
                info.addProperty("url", svg);
                data.add("mapInfo", info);
                JsonArray rooms = new JsonArray();
                for (JsonElement p : spaces.getAsJsonArray("placemarks")) {
                    if (!mapId.equals(str(p, "map")) || !p.getAsJsonObject().has("points")) continue;
                    JsonObject room = new JsonObject();
                    room.addProperty("room_id", str(p, "id"));
                    room.addProperty("room_name", str(p, "name"));
                    room.add("points", p.getAsJsonObject().get("points"));
                    rooms.add(room);
                }
                data.add("rooms", rooms);
                return success(data);
            }
            case "POST /m/baseAttendeeInfo": {
                JsonObject body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonArray emails = body.has("emails") ? body.getAsJsonArray("emails") : new JsonArray();
                JsonArray data = new JsonArray();
                for (JsonElement e : state.getAsJsonArray("attendees")) {
                    JsonObject a = e.getAsJsonObject();
                    if (!emails.contains(a.get("email")) || !str(a, "meetingId").equals(q.getOrDefault("meetingId", ""))) continue;
                    JsonObject res = new JsonObject();
                    res.addProperty("email", str(a, "email"));
                    res.addProperty("name", str(a, "name"));
                    res.addProperty("photo", str(a, "image"));
                    res.addProperty("attendeeId", str(a, "id"));
                    data.add(res);
                }
                return success(data);
            }
            case "POST /m/personalScheduled": {
                JsonElement events = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
                if (!spaces.has("scheduled")) spaces.add("scheduled", new JsonArray());
                if (events.isJsonArray()) spaces.getAsJsonArray("scheduled").addAll(events.getAsJsonArray());
                return success(null);
            }
            case "GET /m/onlinemeeting/create": {
                int id = spaces.get("nextReservationId").getAsInt();
                spaces.addProperty("nextReservationId", id + 1);
                JsonObject res = new JsonObject();
                res.addProperty("result", "200");
                res.addProperty("id", "zm" + id);
                res.addProperty("text", "Online meeting: " + q.getOrDefault("title", "") + " (zm" + id + ")");
                return res;
            }
            default:
                return null;
        }
    }

    private static String floorApp(JsonObject spaces, String mapId) {
        for (JsonElement f : spaces.getAsJsonArray("floors")) if (mapId.equals(str(f, "id"))) return str(f, "appId");
        return "";
    }

    private static JsonObject seat(JsonObject spaces, String id) {
        for (JsonElement e : spaces.getAsJsonArray("seats")) if (id.equals(str(e, "id"))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject reservationById(JsonObject spaces, String id) {
        for (JsonElement e : spaces.getAsJsonArray("reservations")) {
            if (id.equals(e.getAsJsonObject().get("reservation_id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** A reservation of the seat overlapping [start, end) (seconds), other than the one with id except. */
    private static JsonObject reservation(JsonObject spaces, String seatId, long start, long end, int except) {
        for (JsonElement e : spaces.getAsJsonArray("reservations")) {
            JsonObject r = e.getAsJsonObject();
            if (seatId.equals(str(r, "seat_id")) && r.get("reservation_id").getAsInt() != except
                    && r.get("start").getAsLong() < end && start < r.get("end").getAsLong()) return r;
        }
        return null;
    }

    /** Whether a booked event with this room or attendee email overlaps [min, max) (seconds). */
    private static boolean busy(JsonObject spaces, String email, long min, long max) {
        return busyTime(spaces, email, min, max).size() > 0;
    }

    /** The [start, end] (seconds) of the booked events with this email that overlap [min, max). */
    private static JsonArray busyTime(JsonObject spaces, String email, long min, long max) {
        JsonArray res = new JsonArray();
        if (!spaces.has("events")) return res;
        for (JsonElement e : spaces.getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject();
            if (ev.getAsJsonArray("emails").contains(new com.google.gson.JsonPrimitive(email))
                    && ev.get("start").getAsLong() < max && min < ev.get("end").getAsLong()) {
                JsonObject slot = new JsonObject();
                slot.add("start", ev.get("start"));
                slot.add("end", ev.get("end"));
                res.add(slot);
            }
        }
        return res;
    }

    private static JsonObject success(JsonElement data) {
        JsonObject res = new JsonObject();
        res.addProperty("result", "success");
        if (data != null) res.add("data", data);
        return res;
    }

    private static JsonObject failed(String data) {
        JsonObject res = new JsonObject();
        res.addProperty("result", "failed");
        res.addProperty("data", data);
        return res;
    }

    private static long lng(Map<String, String> q, String key) {
        try {
            return Long.parseLong(q.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** GET /m/spaces/floorPlan?mapId -> an SVG of the floor (each placemark with points as an outlined polygon), or null. */
    static String floorPlan(JsonObject state, Map<String, String> q) {
        String mapId = q.getOrDefault("mapId", "");
        StringBuilder shapes = new StringBuilder();
        double w = 0, h = 0;
        for (JsonElement p : state.getAsJsonObject("spaces").getAsJsonArray("placemarks")) {
            if (!mapId.equals(str(p, "map")) || !p.getAsJsonObject().has("points")) continue;
            StringBuilder points = new StringBuilder();
            double x0 = Double.MAX_VALUE, y0 = Double.MAX_VALUE;
            for (JsonElement point : p.getAsJsonObject().getAsJsonArray("points")) {
                String[] xy = point.getAsString().split(",");
                double x = Double.parseDouble(xy[0]), y = Double.parseDouble(xy[1]);
                w = Math.max(w, x); h = Math.max(h, y); x0 = Math.min(x0, x); y0 = Math.min(y0, y);
                points.append(x).append(',').append(y).append(' ');
            }
            String name = str(p, "name").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            shapes.append("<polygon points=\"").append(points.toString().trim()).append("\" fill=\"#F2F2F2\" stroke=\"#555555\"/>")
                    .append("<text x=\"").append(x0 + 1).append("\" y=\"").append(y0 + 4).append("\" font-size=\"3\">").append(name).append("</text>");
        }
        if (shapes.length() == 0) return null;
        w += 10; h += 10;
        return "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"" + w + "\" height=\"" + h + "\" viewBox=\"0 0 " + w + " " + h + "\">"
                + "<rect width=\"" + w + "\" height=\"" + h + "\" fill=\"#FFFFFF\"/>" + shapes + "</svg>";
    }

    private static String str(JsonElement o, String key) {
        if (o == null || !o.isJsonObject()) return "";
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
