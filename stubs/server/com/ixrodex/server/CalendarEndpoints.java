// Part of the backend stand-in: the Google Calendar v3 calls the spaces code makes (a server that can't be had here).
package com.ixrodex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Under /calendar/v3/, with "Authorization: Bearer <account name>" (the sign-in stand-in's token; 401 without one):
 * POST freeBusy {timeMin, timeMax, items: [{id}]} -> calendars {id: {busy: [{start, end}]}}, errors notFound for an
 *   id that is neither a room, a user nor an attendee;
 * GET calendars/{id}/events?timeMin&timeMax -> {items: the events overlapping the window that id organizes or attends};
 * POST calendars/{id}/events (insert; id becomes the organizer, a room already busy then declines),
 * PUT calendars/{id}/events/{eventId} (update, organizer only), DELETE calendars/{id}/events/{eventId} (the organizer
 *   deletes it, an attendee declines it); the calendar id must be the token's account (else 403).
 * Events live in state "calendarEvents". An event blocks the time of each attendee who has not declined, but not its
 * organizer's when it is "transparent"; each event is mirrored as {id, emails: those blocked, start, end (s)} into
 * spaces.events, which /m/spaces/freeBusy and /m/spaces/attendeeFreeBusy read.
 */
final class CalendarEndpoints {
    private static final String ROOT = "/calendar/v3/";

    private CalendarEndpoints() {
    }

    /** Answers a calendar request (true), or leaves any other path to the caller (false). */
    static boolean handle(JsonObject state, String path, Map<String, String> q, HttpExchange ex) throws IOException {
        if (!path.startsWith(ROOT)) return false;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String account = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
        String[] parts = path.substring(ROOT.length()).split("/");
        String method = ex.getRequestMethod();
        if (!state.has("calendarEvents")) state.add("calendarEvents", new JsonArray());
        JsonArray events = state.getAsJsonArray("calendarEvents");
        if (account.isEmpty()) return send(ex, error(401, "Login Required"));
        if (method.equals("POST") && parts.length == 1 && parts[0].equals("freeBusy")) return send(ex, freeBusy(state, events, body(ex)));
        if (parts.length < 3 || !parts[0].equals("calendars") || !parts[2].equals("events")) return send(ex, error(404, "Not Found"));
        String calendar = parts[1];
        if (!calendar.equals(account)) return send(ex, error(403, "Forbidden"));
        if (parts.length == 3 && method.equals("GET")) {
            long min = millis(q.get("timeMin")), max = q.containsKey("timeMax") ? millis(q.get("timeMax")) : Long.MAX_VALUE;
            JsonArray items = new JsonArray();
            for (JsonElement e : events) {
                JsonObject ev = e.getAsJsonObject();
                if ((organizer(ev).equals(calendar) || attendee(ev, calendar) != null) && start(ev) < max && min < end(ev)) items.add(ev);
            }
            JsonObject res = new JsonObject();
            res.addProperty("kind", "calendar#events");
            res.add("items", items);
            return send(ex, res);
        }
        if (parts.length == 3 && method.equals("POST")) {
            JsonObject ev = body(ex);
            int id = state.has("nextCalendarEventId") ? state.get("nextCalendarEventId").getAsInt() : 1;
            state.addProperty("nextCalendarEventId", id + 1);
            ev.addProperty("id", "ev" + id);
            JsonObject organizer = new JsonObject();
            organizer.addProperty("email", calendar);
            ev.add("organizer", organizer);
            events.add(ev);
            return send(ex, saved(state, events, ev));
        }
        JsonObject ev = null;
        for (JsonElement e : events) if (parts.length == 4 && parts[3].equals(e.getAsJsonObject().get("id").getAsString())) ev = e.getAsJsonObject();
        if (ev == null || !organizer(ev).equals(calendar) && (method.equals("PUT") || attendee(ev, calendar) == null)) return send(ex, error(404, "Not Found"));
        if (method.equals("PUT")) {
            JsonObject update = body(ex);
            update.add("id", ev.get("id"));
            update.add("organizer", ev.get("organizer"));
            events.set(indexOf(events, ev), update);
            return send(ex, saved(state, events, update));
        }
        if (!method.equals("DELETE")) return send(ex, error(405, "Method Not Allowed"));
        if (organizer(ev).equals(calendar)) {
            events.remove(ev);
            mirror(state, ev, null);
        } else {
            attendee(ev, calendar).addProperty("responseStatus", "declined");
            mirror(state, ev, ev);
        }
        ex.sendResponseHeaders(204, -1);
        ex.close();
        return true;
    }

    /** Rooms answer the booking: accepted, or declined when another event already holds them at that time. */
    private static JsonObject saved(JsonObject state, JsonArray events, JsonObject ev) {
        if (!ev.has("attendees")) ev.add("attendees", new JsonArray());
        for (JsonElement a : ev.getAsJsonArray("attendees")) {
            JsonObject attendee = a.getAsJsonObject();
            String email = str(attendee, "email");
            boolean room = attendee.has("resource") && attendee.get("resource").getAsBoolean();
            if (room) attendee.addProperty("responseStatus", busy(events, ev, email, start(ev), end(ev)).size() > 0 ? "declined" : "accepted");
            else if (!attendee.has("responseStatus")) attendee.addProperty("responseStatus", email.equals(organizer(ev)) ? "accepted" : "needsAction");
        }
        mirror(state, ev, ev);
        return ev;
    }

    private static JsonObject freeBusy(JsonObject state, JsonArray events, JsonObject req) {
        long min = millis(str(req, "timeMin")), max = millis(str(req, "timeMax"));
        JsonObject calendars = new JsonObject();
        for (JsonElement item : req.getAsJsonArray("items")) {
            String id = str(item.getAsJsonObject(), "id");
            JsonObject cal = new JsonObject();
            cal.add("busy", known(state, id) ? busy(events, null, id, min, max) : new JsonArray());
            if (!known(state, id)) {
                JsonObject err = new JsonObject();
                err.addProperty("domain", "global");
                err.addProperty("reason", "notFound");
                JsonArray errors = new JsonArray();
                errors.add(err);
                cal.add("errors", errors);
            }
            calendars.add(id, cal);
        }
        JsonObject res = new JsonObject();
        res.addProperty("kind", "calendar#freeBusy");
        res.add("timeMin", req.get("timeMin"));
        res.add("timeMax", req.get("timeMax"));
        res.add("calendars", calendars);
        return res;
    }

    /** The [start, end] of the events other than except that block email's time within [min, max). */
    private static JsonArray busy(JsonArray events, JsonObject except, String email, long min, long max) {
        JsonArray res = new JsonArray();
        for (JsonElement e : events) {
            JsonObject ev = e.getAsJsonObject();
            if (ev == except || !blocks(ev, email) || start(ev) >= max || end(ev) <= min) continue;
            JsonObject slot = new JsonObject();
            slot.add("start", ev.getAsJsonObject("start").get("dateTime"));
            slot.add("end", ev.getAsJsonObject("end").get("dateTime"));
            res.add(slot);
        }
        return res;
    }

    private static boolean blocks(JsonObject ev, String email) {
        JsonObject attendee = attendee(ev, email);
        if (email.equals(organizer(ev)) && "transparent".equals(str(ev, "transparency"))) return false;
        return attendee != null ? !"declined".equals(str(attendee, "responseStatus")) : email.equals(organizer(ev));
    }

    /** Replaces ev's entry in spaces.events by the emails now (null: none) blocked, times in seconds. */
    private static void mirror(JsonObject state, JsonObject ev, JsonObject now) {
        JsonArray mirrored = state.getAsJsonObject("spaces").getAsJsonArray("events");
        for (int i = mirrored.size() - 1; i >= 0; i--) {
            if (str(mirrored.get(i).getAsJsonObject(), "id").equals(str(ev, "id"))) mirrored.remove(i);
        }
        if (now == null) return;
        JsonObject entry = new JsonObject();
        entry.addProperty("id", str(now, "id"));
        JsonArray emails = new JsonArray();
        for (JsonElement a : now.getAsJsonArray("attendees")) {
            String email = str(a.getAsJsonObject(), "email");
            if (blocks(now, email)) emails.add(email);
        }
        entry.add("emails", emails);
        entry.addProperty("start", start(now) / 1000);
        entry.addProperty("end", end(now) / 1000);
        mirrored.add(entry);
    }

    private static boolean known(JsonObject state, String id) {
        for (JsonElement r : state.getAsJsonObject("spaces").getAsJsonArray("rooms")) if (id.equals(str(r.getAsJsonObject(), "resourceEmail"))) return true;
        for (String list : new String[]{"users", "attendees"}) {
            for (JsonElement u : state.getAsJsonArray(list)) if (id.equalsIgnoreCase(str(u.getAsJsonObject(), "email"))) return true;
        }
        return false;
    }

    private static JsonObject attendee(JsonObject ev, String email) {
        if (!ev.has("attendees")) return null;
        for (JsonElement a : ev.getAsJsonArray("attendees")) if (email.equalsIgnoreCase(str(a.getAsJsonObject(), "email"))) return a.getAsJsonObject();
        return null;
    }

    private static String organizer(JsonObject ev) {
        return str(ev.getAsJsonObject("organizer"), "email");
    }

    private static long start(JsonObject ev) {
        return millis(str(ev.getAsJsonObject("start"), "dateTime"));
    }

    private static long end(JsonObject ev) {
        return millis(str(ev.getAsJsonObject("end"), "dateTime"));
    }

    /** An RFC 3339 time (a '+' of its offset may arrive as a space from a query) in ms; none: 0. */
    private static long millis(String rfc3339) {
        return rfc3339 == null || rfc3339.isEmpty() ? 0 : OffsetDateTime.parse(rfc3339.replace(' ', '+')).toInstant().toEpochMilli();
    }

    private static int indexOf(JsonArray array, JsonElement e) {
        for (int i = 0; i < array.size(); i++) if (array.get(i) == e) return i;
        return -1;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject res = new JsonObject();
        res.add("error", error);
        return res;
    }

    private static boolean send(HttpExchange ex, JsonObject body) throws IOException {
        int status = body.has("error") ? body.getAsJsonObject("error").get("code").getAsInt() : 200;
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
