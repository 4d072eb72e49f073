// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): location sharing between friends of one app. Nobody posts locations on this host, so the friend list
// is empty; listeners get that list when added.
package com.valrorio.meridian.locationsharing;

import com.valrorio.meridian.editor.EditorKey;

import java.util.ArrayList;
import java.util.List;

public class LocationSharing {

    public interface Listener {
        void onFriendsUpdated(List<Friend> friends);

        void onPostingLocationUpdatesStarted();

        void onFetchingFriendsUpdatesStarted();

        void onPostingLocationUpdatesStopped();

        void onFetchingFriendsUpdatesStopped();
    }

    public interface Callback<T> {
        void onSuccess(T result);

        void onError(LocationSharingException exception);
    }

    private static LocationSharing shared;

    private final EditorKey appKey;
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Friend> friends = new ArrayList<>();

    private LocationSharing(EditorKey appKey) {
        this.appKey = appKey;
    }

    public static synchronized void initWithAppKey(EditorKey appKey) {
        shared = new LocationSharing(appKey);
    }

    /** Throws until initWithAppKey was called. */
    public static synchronized LocationSharing shared() {
        if (shared == null) throw new IllegalStateException("LocationSharing is not initialized");
        return shared;
    }

    public EditorKey getAppKey() {
        return appKey;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
        listener.onFetchingFriendsUpdatesStarted();
        listener.onFriendsUpdated(new ArrayList<>(friends));
    }

    public void getFriends(Callback<List<Friend>> callback) {
        callback.onSuccess(new ArrayList<>(friends));
    }
}
