// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): the view of one floor. Nothing is drawn: it keeps the floor, its placemark markers, the markers the
// app commits and the point it was moved to. The floor's content comes from its Loader.
package com.valrorio.meridian.maps;

import android.content.Context;
import android.graphics.PointF;
import android.widget.FrameLayout;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.location.MeridianLocation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapView extends FrameLayout {

    /** Fetches a floor (null = the app's default floor) and hands it to setMap. */
    public interface Loader {
        void load(EditorKey appKey, EditorKey mapKey);
    }

    public interface Listener {
        void onMapLoadStart();

        void onMapLoadFinish();

        void onMapRenderFinish();
    }

    private final List<Marker> markers = new ArrayList<>();
    private final Map<Marker, Placemark> placemarks = new LinkedHashMap<>();
    private EditorKey appKey;
    private EditorKey mapKey;
    private PointF focus;
    private Loader loader;
    private Listener listener;

    public MapView(Context context) {
        super(context);
    }

    void init(EditorKey appKey, Listener listener) {
        this.appKey = appKey;
        this.listener = listener;
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public EditorKey getAppKey() { return appKey; }
    public EditorKey getMapKey() { return mapKey; }

    /** The point the map was last moved to, in map pixels, or null. */
    public PointF getFocus() { return focus; }

    /** No positioning on this host: the user's location is never known. */
    public MeridianLocation getUserLocation() { return null; }

    public List<Marker> getAllMarkers() { return new ArrayList<>(markers); }

    public Placemark getAssociatedPlacemark(Marker marker) { return placemarks.get(marker); }

    /** Shows the floor: a different one starts a load through the Loader. */
    public void showMap(EditorKey key) {
        if (key != null && key.equals(mapKey)) return;
        if (listener != null) listener.onMapLoadStart();
        if (loader != null) loader.load(appKey, key);
    }

    /** The loaded floor and its placemarks; the map is then loaded and rendered. */
    public void setMap(EditorKey key, List<Placemark> floorPlacemarks) {
        for (Marker m : placemarks.keySet()) markers.remove(m);
        placemarks.clear();
        mapKey = key;
        for (Placemark p : floorPlacemarks) {
            PlacemarkMarker marker = new PlacemarkMarker(p);
            placemarks.put(marker, p);
            markers.add(marker);
        }
        if (listener != null) {
            listener.onMapLoadFinish();
            listener.onMapRenderFinish();
        }
    }

    public void commitTransaction(Transaction transaction) {
        markers.removeAll(transaction.markers);
        if (transaction.type == Transaction.Type.UPDATE) markers.addAll(transaction.markers);
    }

    public void updateForLocation(MeridianLocation location) {
        if (location == null) return;
        focus = location.getPoint();
        showMap(location.getMapKey());
    }

    public void updateForPlacemark(Placemark placemark) {
        focus = new PointF(placemark.getX(), placemark.getY());
        showMap(placemark.getKey().getParent());
    }
}
