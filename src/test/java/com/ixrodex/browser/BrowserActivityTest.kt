package com.ixrodex.browser

import android.webkit.WebView
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {

    /** Starts the page the way the app does, then shows the activity that start asked for. */
    private fun open(url: String): BrowserActivity {
        val app = RuntimeEnvironment.getApplication()
        BrowserActivity.startNewTask(app, url, "Terms")
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsThePageAndSendsTheTokenOnlyWhenAsked() {
        val user = UserEntity()
        user.token = "t-456"
        GlobalHelper.user = user

        val plain = open("https://www.example.com/terms")
        val plainWeb = shadowOf(plain.findViewById<WebView>(R.id.browser_web_view))
        assertEquals("https://www.example.com/terms", plainWeb.lastLoadedUrl)
        assertNull(plainWeb.lastAdditionalHttpHeaders)
        assertEquals("Terms", plain.findViewById<com.melvetix.widget.title.TitleBar>(R.id.browser_title_bar).mMainTitle)

        val ownPage = AppConfig.API_BASE_URL + "p?includeCXToken=true"
        val withToken = shadowOf(open(ownPage).findViewById<WebView>(R.id.browser_web_view))
        assertEquals(ownPage, withToken.lastLoadedUrl)
        assertEquals("t-456", withToken.lastAdditionalHttpHeaders["cx_token"])
        // Another host asking for the token does not get it.
        val otherHost = shadowOf(open("https://www.example.com/p?includeCXToken=true").findViewById<WebView>(R.id.browser_web_view))
        assertEquals("https://www.example.com/p?includeCXToken=true", otherHost.lastLoadedUrl)
        assertNull(otherHost.lastAdditionalHttpHeaders)
    }
}
