// Stand-in for the indoor-map SDK's EditorKey (com.valrorio.meridian.editor): an app or map id with its parent.
package com.valrorio.meridian.editor;

public class EditorKey {
    private final String id;
    private final EditorKey parent;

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
}
