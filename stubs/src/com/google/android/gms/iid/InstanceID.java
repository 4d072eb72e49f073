// Stand-in for Google Play services instance id (com.google.android.gms.iid); not served. No-op.
package com.google.android.gms.iid;

import android.content.Context;

import java.io.IOException;

public class InstanceID {

    private static final InstanceID INSTANCE = new InstanceID();

    public static InstanceID getInstance(Context context) {
        return INSTANCE;
    }

    public void deleteInstanceID() throws IOException {
    }
}
