// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): an app or map id with its parent.
package com.valrorio.meridian.editor;

import java.io.Serializable;
import java.util.Objects;

public class EditorKey implements Serializable {
    private final String id;
    private final EditorKey parent;

    public EditorKey(String appId) {
        this(appId, null);
    }

    private EditorKey(String id, EditorKey parent) {
        this.id = id;
        this.parent = parent;
    }

    public static EditorKey forApp(String appId) {
        return new EditorKey(appId, null);
    }

    public static EditorKey forMap(String mapId, String appId) {
        return new EditorKey(mapId, forApp(appId));
    }

    public String getId() {
        return id;
    }

    public EditorKey getParent() {
        return parent;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EditorKey)) return false;
        EditorKey k = (EditorKey) o;
        return Objects.equals(id, k.id) && Objects.equals(parent, k.parent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, parent);
    }
}
