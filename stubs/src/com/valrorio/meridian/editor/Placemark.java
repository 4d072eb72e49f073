// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): a named place on a map, at x, y in map pixels.
package com.valrorio.meridian.editor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;

public class Placemark implements Serializable {
    private final EditorKey key;
    private final String name;
    private final String typeName;
    private final float x, y;

    public Placemark(EditorKey key, String name, String typeName, float x, float y) {
        this.key = key;
        this.name = name;
        this.typeName = typeName;
        this.x = x;
        this.y = y;
    }

    /** From the placemark JSON ("id", "map", "name", "type", and "x"/"y" or the centre of "points" "x,y"). */
    public static Placemark fromJSONObject(JSONObject json, String appId) {
        float x = (float) json.optDouble("x", Double.NaN), y = (float) json.optDouble("y", Double.NaN);
        JSONArray points = json.optJSONArray("points");
        if (Float.isNaN(x) && points != null && points.length() > 0) {
            x = 0;
            y = 0;
            for (int i = 0; i < points.length(); i++) {
                String[] p = points.optString(i).split(",");
                x += Float.parseFloat(p[0].trim()) / points.length();
                y += Float.parseFloat(p[1].trim()) / points.length();
            }
        }
        EditorKey map = EditorKey.forMap(json.optString("map"), appId);
        return new Placemark(new PlacemarkKey(json.optString("id"), map), json.optString("name"), json.optString("type"),
                Float.isNaN(x) ? 0 : x, Float.isNaN(y) ? 0 : y);
    }

    public EditorKey getKey() { return key; }
    public String getName() { return name; }
    public String getTypeName() { return typeName; }
    public float getX() { return x; }
    public float getY() { return y; }

    private static class PlacemarkKey extends EditorKey {
        private final EditorKey map;

        PlacemarkKey(String id, EditorKey map) {
            super(id);
            this.map = map;
        }

        @Override
        public EditorKey getParent() {
            return map;
        }
    }
}
