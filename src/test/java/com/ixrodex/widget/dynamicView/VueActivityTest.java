package com.ixrodex.widget.dynamicView;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VueActivityTest {

    private static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = web(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void showsItsPageInsideTheActivity() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VueActivity.Companion.start(host, "https://www.example.com/vue");
        ActivityController<VueActivity> vue = Robolectric.buildActivity(VueActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        assertEquals("https://www.example.com/vue", shadowOf(web(vue.get().getWindow().getDecorView())).getLastLoadedUrl());
        // Turning the device recreates the screen, which shows the same page.
        vue.recreate();
        assertEquals("https://www.example.com/vue", shadowOf(web(vue.get().getWindow().getDecorView())).getLastLoadedUrl());
    }
}
