package com.v6.ui;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixrodex.Host;
import com.ixrodex.notifications.source.entities.PushEntity;
import com.ixrodex.notifications.ui.list.NotificationsHomeFragment;
import com.ixrodex.palo.R;
import com.ixrodex.redirect.RouterActivity;
import com.ixrodex.server.BackendServer;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.news.CommunityNewsTest;
import com.v6.ui.news.detail.NewsDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes, links and page paths of the community home go through the Navigator to their screens. */
@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {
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

    @Test
    public void aTappedCommunityPushOpensItsNewsItem() throws Exception {
        CommunityNewsTest.openHome();
        PushEntity push = new PushEntity();
        push.setPid("n7");
        push.setMid("m2");
        push.setLink("p_news_details?cnews2");
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class).putExtra("PUSH_ENTITY", push);
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, tapped).setup().get();
        Intent open = shadowOf(router).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.news_detail_title);
        assertTrue(Host.until(() -> "Ten tips for first-time builders".contentEquals(title.getText())));
    }

    @Test
    public void aLinkHandedToTheHomeOpensItsScreen() throws Exception {
        HomeActivity first = CommunityNewsTest.openHome();
        Intent link = new Intent(first, HomeActivity.class).putExtra("pagePath", "p_news_details").putExtra("link", "cnews1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("cnews1", open.getStringExtra("id"));
    }

    @Test
    public void aPagePathOpensThatPageOverTheFeed() throws Exception {
        HomeActivity first = CommunityNewsTest.openHome();
        HomeActivity.toHomeWithPath(first, "p_notifications_surveys");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        assertTrue(Host.until(() -> {
            Fragment top = home.getSupportFragmentManager().findFragmentById(R.id.v6_home_body);
            return top instanceof NotificationsHomeFragment && top.isResumed();
        }));
        Fragment top = home.getSupportFragmentManager().findFragmentById(R.id.v6_home_body);
        assertEquals(1, ((ViewPager) top.getView().findViewById(R.id.notifications_home_pager)).getCurrentItem());
    }
}
