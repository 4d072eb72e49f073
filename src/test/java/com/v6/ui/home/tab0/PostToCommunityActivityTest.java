package com.v6.ui.home.tab0;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.ixrodex.Host;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.v6.data.response.NewsItem;
import com.v6.data.source.HomeDataSource;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job A9: a member posts to the community; the post screen closes with RESULT_OK and the post heads the feed. */
@RunWith(RobolectricTestRunner.class)
public class PostToCommunityActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start();
        System.setProperty("ixrodex.api", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void device() {
        Host.device();
        MecVm.setAutoJump(false);
    }

    @Test
    public void postReachesTheCommunityFeed() throws Exception {
        assertNotNull(UserApiTest.await(new UserApi().login("ada@example.com", "secret1", true)));
        MecActivity mec = Robolectric.buildActivity(MecActivity.class).setup().get();
        ListView list = mec.findViewById(R.id.mec_list);
        assertTrue(Host.until(() -> list.getAdapter() != null));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        PostToCommunityActivity post = Robolectric.buildActivity(PostToCommunityActivity.class).setup().get();
        ((EditText) post.findViewById(R.id.news_post_content)).setText("Who is at the meetup?");
        post.findViewById(R.id.news_post_send).performClick();
        assertTrue(Host.until(post::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());

        List<?> news = (List<?>) UserApiTest.await(new HomeDataSource().getNews("", "0", "", true).firstOrError());
        assertEquals("Who is at the meetup?", ((NewsItem) news.get(0)).title);
        assertEquals(3, news.size());
    }
}
