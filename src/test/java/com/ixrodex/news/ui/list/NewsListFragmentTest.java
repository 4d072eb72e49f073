package com.ixrodex.news.ui.list;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.news.source.entities.NewsEntity;
import com.ixrodex.news.source.remote.NewsApi;
import com.ixrodex.news.ui.detail.NewsDetailFragment;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.redirect.SimpleRouter;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import java.util.TimeZone;

import static com.ixrodex.pack.Campus.top;
import static com.ixrodex.pack.Campus.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Campus news: "Palo Campus" -> News lists the pages under week headers; an item opens, is saved and commented. */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // "Parking changes" dated in Tokyo's zone, neither the device's nor the one AppTime first read.
        JsonObject seed = BackendServer.readSeed();
        seed.getAsJsonArray("news").get(1).getAsJsonObject().addProperty("timezone", "Asia/Tokyo");
        server = new BackendServer(seed);
        server.start(0);
        System.setProperty("ixrodex.api", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static CampusActivity openCampus() throws Exception {
        Host.device();
        Host.grantAll();
        MecVm.setAutoJump(false);
        assertNotNull(UserApiTest.await(new UserApi().login("ada@example.com", "secret1", true)));
        MecActivity mec = Robolectric.buildActivity(MecActivity.class).setup().get();
        ListView list = mec.findViewById(com.ixrodex.palo.R.id.mec_list);
        assertTrue(Host.until(() -> list.getAdapter() != null));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        Intent next = shadowOf(mec).getNextStartedActivity();
        return Robolectric.buildActivity(CampusActivity.class, next).setup().get();
    }

    /** The News icon of the campus home, then the list laid out. */
    private static RecyclerView openNews(CampusActivity campus) throws Exception {
        View news = withText(campus.findViewById(R.id.overview_campus_pager), "News");
        while (!news.hasOnClickListeners()) news = (View) news.getParent();
        news.performClick();
        assertTrue(Host.until(() -> top(campus) instanceof NewsListFragment));
        RecyclerView list = top(campus).getView().findViewById(R.id.news_list_container);
        assertTrue(Host.until(() -> list.getAdapter().getItemCount() == 2));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void newsListsTheCampusItemsUnderWeekHeadersAndOpensOne() throws Exception {
        CampusActivity campus = openCampus();
        RecyclerView list = openNews(campus);
        // Newest first (the seed holds the December item first), each in its own week under its header.
        assertEquals("Parking changes", text(list.getChildAt(0), R.id.news_list_item_title));
        assertEquals("New cafe opens on campus", text(list.getChildAt(1), R.id.news_list_item_title));
        assertTrue(list.getLayoutManager().getTopDecorationHeight(list.getChildAt(0)) > 0);
        assertTrue(list.getLayoutManager().getTopDecorationHeight(list.getChildAt(1)) > 0);

        list.getChildAt(1).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof NewsDetailFragment && top(campus).getView() != null));
        assertEquals("The cafe in building B opens on Monday.", text(top(campus).getView(), R.id.news_detail_content));
    }

    @Test
    public void anItemIsSavedAndCommented() throws Exception {
        CampusActivity campus = openCampus();
        openNews(campus).getChildAt(0).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof NewsDetailFragment && top(campus).getView() != null));
        View detail = top(campus).getView();
        detail.findViewById(R.id.news_detail_save).performClick();
        assertTrue(Host.until(() -> "Saved".equals(text(detail, R.id.news_detail_save))));
        ((EditText) detail.findViewById(R.id.news_detail_comment_input)).setText("Where do we park?");
        detail.findViewById(R.id.news_detail_comment_send).performClick();
        LinearLayout comments = detail.findViewById(R.id.news_detail_comments);
        assertTrue(Host.until(() -> comments.getChildCount() == 1));
        assertEquals("Where do we park?", text(comments.getChildAt(0), R.id.news_comment_text));
        NewsEntity saved = (NewsEntity) UserApiTest.await(new NewsApi().getNewsById("news2"));
        assertTrue(saved.isSaved());
        assertEquals("Ada", saved.getComments().get(0).getFirstName());
    }

    @Test
    public void rowAndDetailDatesAreInTheZoneOfTheWeekHeaders() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        try {
            for (String device : new String[]{"America/Los_Angeles", "Europe/Berlin"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(device));
                CampusActivity campus = openCampus();
                RecyclerView list = openNews(campus);
                // "Parking changes", 2026-01-02 12:00 UTC, shown in its own zone (Tokyo), the zone of its week header.
                assertEquals(device, "Jan 2, 2026 21:00", text(list.getChildAt(0), R.id.news_list_item_time));
                list.getChildAt(0).performClick();
                assertTrue(Host.until(() -> top(campus) instanceof NewsDetailFragment && top(campus).getView() != null));
                assertEquals(device, "Jan 2, 2026 21:00", text(top(campus).getView(), R.id.news_detail_time));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aNewsLinkOpensTheItemByItsId() throws Exception {
        CampusActivity campus = openCampus();
        SimpleRouter.Companion.analysisUrl(campus, "p_news_details?newsId=news2");
        assertTrue(Host.until(() -> top(campus) instanceof NewsDetailFragment && top(campus).getView() != null
                && "Parking changes".equals(text(top(campus).getView(), R.id.news_detail_title))));
    }
}
