// Stand-in for Google Maps (play-services-maps): a renderer is not available here, so the map keeps the polygons and overlays the app sets and forwards clicks.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class TileOverlayOptions implements Parcelable {
    /** Providers of parcelled options: like the real binder, a provider stays in this process. */
    private static final List<TileProvider> PARCELLED = new ArrayList<>();

    private TileProvider tileProvider;
    private boolean fadeIn = true, visible = true;
    private float zIndex;

    public TileOverlayOptions() {
    }

    public TileOverlayOptions tileProvider(TileProvider provider) { tileProvider = provider; return this; }
    public TileOverlayOptions fadeIn(boolean fadeIn) { this.fadeIn = fadeIn; return this; }
    public TileOverlayOptions visible(boolean visible) { this.visible = visible; return this; }
    public TileOverlayOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public TileProvider getTileProvider() { return tileProvider; }
    public boolean getFadeIn() { return fadeIn; }
    public boolean isVisible() { return visible; }
    public float getZIndex() { return zIndex; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int index;
        synchronized (PARCELLED) {
            index = PARCELLED.indexOf(tileProvider);
            if (index < 0) { PARCELLED.add(tileProvider); index = PARCELLED.size() - 1; }
        }
        dest.writeInt(index);
        dest.writeInt(fadeIn ? 1 : 0);
        dest.writeInt(visible ? 1 : 0);
        dest.writeFloat(zIndex);
    }

    public static final Creator<TileOverlayOptions> CREATOR = new Creator<TileOverlayOptions>() {
        @Override
        public TileOverlayOptions createFromParcel(Parcel in) {
            TileProvider provider;
            synchronized (PARCELLED) { provider = PARCELLED.get(in.readInt()); }
            return new TileOverlayOptions().tileProvider(provider)
                    .fadeIn(in.readInt() == 1).visible(in.readInt() == 1).zIndex(in.readFloat());
        }

        @Override
        public TileOverlayOptions[] newArray(int size) { return new TileOverlayOptions[size]; }
    };
}
