// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): the fragment showing a MapView, set up from its arguments (map options, app key, map key).
package com.valrorio.meridian.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.maps.directions.DirectionsDestination;

public class MapFragment extends Fragment implements MapView.Listener {
    private MapView mapView;
    private View curtain;
    private DirectionsDestination directions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mapView = new MapView(inflater.getContext());
        root.addView(mapView);
        root.addView(new MapControls(inflater.getContext()));
        curtain = new View(inflater.getContext());
        curtain.setVisibility(View.GONE);
        root.addView(curtain);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        EditorKey mapKey = (EditorKey) args.getSerializable("meridian.MapKey");
        EditorKey appKey = (EditorKey) args.getSerializable("meridian.AppKey");
        if (appKey == null && mapKey != null) appKey = mapKey.getParent();
        mapView.init(appKey, this);
        view.post(() -> mapView.showMap(mapKey));
    }

    public MapView getMapView() {
        return mapView;
    }

    public void showLoadingCurtain(boolean show) {
        if (curtain != null) curtain.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void startDirections(DirectionsDestination destination) {
        directions = destination;
    }

    /** The destination of the route in progress, or null. */
    public DirectionsDestination getDirections() {
        return directions;
    }

    @Override
    public void onMapLoadStart() {
    }

    @Override
    public void onMapLoadFinish() {
    }

    @Override
    public void onMapRenderFinish() {
    }

    /** A tap on a marker's directions button; true when handled. */
    public boolean onDirectionsClick(Marker marker) {
        return false;
    }
}
