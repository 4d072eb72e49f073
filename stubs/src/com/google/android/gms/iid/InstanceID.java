// Stand-in for Google Play services instance id (com.google.android.gms.iid); not served. One push token per
// instance id, made on this device; deleting the instance id drops it.
package com.google.android.gms.iid;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

    private static final InstanceID INSTANCE = new InstanceID();

    private String token;

    public static InstanceID getInstance(Context context) {
        return INSTANCE;
    }

    /** The push token of this instance id for the sender (authorizedEntity) and scope. */
    public synchronized String getToken(String authorizedEntity, String scope) throws IOException {
        if (token == null) token = UUID.randomUUID().toString();
        return token;
    }

    public synchronized void deleteInstanceID() throws IOException {
        token = null;
    }
}
