// Stand-in for the digital-stamp SDK's screen (com.echoss, not served): an empty activity.
package com.echoss;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class EchossActivity extends Activity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, EchossActivity.class));
    }
}
