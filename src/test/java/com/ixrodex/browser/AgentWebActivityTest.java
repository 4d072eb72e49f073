package com.ixrodex.browser;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixrodex.AppConfig;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.utils.GlobalHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgentWebActivityTest {

    static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    static WebView open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentWebActivity.class)
                .putExtra("web_url", url).putExtra("web_title", "Support");
        // Each page is shown after a recreate too, as when the device turns.
        AgentWebActivity activity = Robolectric.buildActivity(AgentWebActivity.class, intent).setup().recreate().get();
        assertEquals("Support", activity.titleBar.getMMainTitle());
        WebView webView = findWebView(activity.getWindow().getDecorView());
        assertNotNull(webView);
        return webView;
    }

    @Test
    public void loadsThePageInAWebView() {
        ShadowWebView web = shadowOf(open("https://www.example.com/support"));
        assertEquals("https://www.example.com/support", web.getLastLoadedUrl());
        assertNull(web.getLastAdditionalHttpHeaders());
    }

    @Test
    public void sendsTheTokenHeaderOnlyWhenThePageAsksForIt() {
        UserEntity user = new UserEntity();
        user.setToken("t-123");
        GlobalHelper.INSTANCE.setUser(user);
        ShadowWebView web = shadowOf(open(AppConfig.INSTANCE.getAPI_BASE_URL() + "p?includeCXToken=true"));
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        assertEquals("t-123", headers.get("cx_token"));
        // Another host asking for the token does not get it.
        assertNull(shadowOf(open("https://www.example.com/p?includeCXToken=true")).getLastAdditionalHttpHeaders());
    }
}
