package com.v6.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.Host;
import com.ixrodex.news.ui.detail.NewsDetailFragment;
import com.ixrodex.notifications.source.entities.PushEntity;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.v6.data.response.NewsItem;
import com.v6.data.source.HomeDataSource;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.v6.ui.mec.MecVm;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job A5: the community home shows its meeting's news feed, with the sticky banner and likes. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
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

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void communityHomeShowsTheFeed() throws Exception {
        assertNotNull(UserApiTest.await(new UserApi().login("ada@example.com", "secret1", true)));
        MecActivity mec = Robolectric.buildActivity(MecActivity.class).setup().get();
        ListView list = mec.findViewById(R.id.mec_list);
        assertTrue(Host.until(() -> list.getAdapter() != null));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        Intent next = shadowOf(mec).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();

        RecyclerView feed = home.findViewById(R.id.recylerView);
        assertTrue(Host.until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 2));
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 1920);
        View first = feed.getChildAt(0);
        View second = feed.getChildAt(1);
        assertEquals("Welcome to the Builders Community", text(first, R.id.ttitle));
        assertEquals("Article", text(second, R.id.tv_type));
        assertTrue(text(second, R.id.tv_time).endsWith(" ago"));
        assertEquals("1", text(second.findViewById(R.id.like), R.id.footer_item_count));
        assertTrue(Host.until(() -> "Welcome to the Builders Community".equals(text(home.findViewById(R.id.include), R.id.sticky_title))));
        assertEquals(View.VISIBLE, home.findViewById(R.id.sendToCommunity).getVisibility());

        second.findViewById(R.id.like).performClick();
        assertTrue(Host.until(() -> "2".equals(text(feed.getChildAt(1).findViewById(R.id.like), R.id.footer_item_count))));
        assertTrue(feed.getChildAt(1).findViewById(R.id.like).isSelected());
        assertEquals(View.VISIBLE, second.findViewById(R.id.share).getVisibility());
        assertTrue(Host.until(() -> {
            try {
                List<?> news = (List<?>) UserApiTest.await(new HomeDataSource().getNews("", "0", "", true).firstOrError());
                return ((NewsItem) news.get(1)).likes == 2 && ((NewsItem) news.get(1)).isLike;
            } catch (InterruptedException e) {
                return false;
            }
        }));
    }

    @Test
    public void aPushedPageOpensOnceOverTheFeed() throws Exception {
        assertNotNull(UserApiTest.await(new UserApi().login("ada@example.com", "secret1", true)));
        MecActivity mec = Robolectric.buildActivity(MecActivity.class).setup().get();
        ListView list = mec.findViewById(R.id.mec_list);
        assertTrue(Host.until(() -> list.getAdapter() != null));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        PushEntity push = new PushEntity();
        push.setPid("p1");
        push.setMid("m2");
        push.setLink("p_news_details?news1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(mec).getNextStartedActivity().putExtra("PushEntity", push)).setup().get();

        assertEquals(NewsDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment page : home.getSupportFragmentManager().getFragments()) assertFalse(page instanceof NewsDetailFragment);
    }
}
