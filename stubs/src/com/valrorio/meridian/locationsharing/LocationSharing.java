// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): location sharing between friends of one app. Nobody posts locations on this host, so the friend list
// is empty; listeners get that list when added. Accounts and invites are kept in memory for the process, as the SDK's service would keep them.
package com.valrorio.meridian.locationsharing;

import android.content.Context;

import com.valrorio.meridian.editor.EditorKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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
    private static final Map<String, User> accounts = new HashMap<>();
    private static final Map<String, List<Invite>> invites = new HashMap<>();

    private User current;
    private boolean posting;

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

    /** A new account, which becomes the signed-in one. */
    public void createUser(User user, Callback<User> callback) {
        User created = copy(user);
        created.setKey(UUID.randomUUID().toString());
        synchronized (accounts) {
            accounts.put(created.getKey(), created);
        }
        current = created;
        callback.onSuccess(copy(created));
    }

    /** Updates the account with the user's key, which becomes the signed-in one; an unknown key fails. */
    public void updateUser(User user, Callback<User> callback) {
        synchronized (accounts) {
            if (user.getKey() == null || !accounts.containsKey(user.getKey())) {
                callback.onError(new LocationSharingException("Unknown user " + user.getKey()));
                return;
            }
            accounts.put(user.getKey(), copy(user));
        }
        current = copy(user);
        callback.onSuccess(copy(user));
    }

    public void createInvite(Callback<Invite> callback) {
        if (current == null) {
            callback.onError(new LocationSharingException("No user"));
            return;
        }
        Invite invite = new Invite(UUID.randomUUID().toString().substring(0, 8));
        synchronized (invites) {
            invites.computeIfAbsent(current.getKey(), k -> new ArrayList<>()).add(invite);
        }
        callback.onSuccess(invite);
    }

    public void getInvites(Callback<List<Invite>> callback) {
        if (current == null) {
            callback.onError(new LocationSharingException("No user"));
            return;
        }
        synchronized (invites) {
            List<Invite> list = invites.get(current.getKey());
            callback.onSuccess(list == null ? new ArrayList<>() : new ArrayList<>(list));
        }
    }

    public void startPostingLocationUpdates(Context context) {
        posting = true;
        for (Listener l : new ArrayList<>(listeners)) l.onPostingLocationUpdatesStarted();
    }

    public void stopPostingLocationUpdates(Context context) {
        if (!posting) return;
        posting = false;
        for (Listener l : new ArrayList<>(listeners)) l.onPostingLocationUpdatesStopped();
    }

    private static User copy(User user) {
        User u = new User();
        u.setKey(user.getKey());
        u.setFirstName(user.getFirstName());
        u.setLastName(user.getLastName());
        u.setPhotoURL(user.getPhotoURL());
        return u;
    }
}
