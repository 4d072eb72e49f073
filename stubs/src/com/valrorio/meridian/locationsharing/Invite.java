// Stand-in for the indoor-map SDK (com.valrorio.meridian, not served): an invite code another user accepts to become a friend.
package com.valrorio.meridian.locationsharing;

public class Invite {
    private final String key;

    public Invite(String key) {
        this.key = key;
    }

    public String getKey() { return key; }
}
