// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): the location updates of one app. No beacon or GPS positioning exists on this host, so a started manager reports
// an error and no fix; fixes come only through onLocation(), which a host hands to the managers LISTENING.
package com.valrorio.meridian.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valrorio.meridian.editor.EditorKey;

import java.util.concurrent.CopyOnWriteArrayList;

public class MeridianLocationManager {

    public interface LocationUpdateListener {
        void onEnableWiFiRequest();

        void onEnableGPSRequest();

        void onEnableBluetoothRequest();

        void onLocationUpdate(MeridianLocation location);

        void onLocationError(Throwable error);
    }

    private final EditorKey appKey;
    private final LocationUpdateListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean listening;

    /** The managers listening now. */
    public static final CopyOnWriteArrayList<MeridianLocationManager> LISTENING = new CopyOnWriteArrayList<>();

    public MeridianLocationManager(Context context, EditorKey appKey, LocationUpdateListener listener) {
        this.appKey = appKey;
        this.listener = listener;
    }

    public EditorKey getAppKey() {
        return appKey;
    }

    public void startListeningForLocation() {
        listening = true;
        LISTENING.addIfAbsent(this);
        handler.post(() -> {
            if (listening) listener.onLocationError(new IllegalStateException("No location provider on this device"));
        });
    }

    public void stopListeningForLocation() {
        listening = false;
        LISTENING.remove(this);
    }

    /** A fix from a provider, passed to the listener while listening. */
    public void onLocation(MeridianLocation location) {
        if (listening) listener.onLocationUpdate(location);
    }
}
