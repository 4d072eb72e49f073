package com.v6.ui.news;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.Host;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.NewsItem;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.home.tab0.CommentsActivity;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.v6.utils.CXGlobalTools;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A community feed row's footer (save, playlist, comments) and its detail screen with the rating (refused without stars). */
@RunWith(RobolectricTestRunner.class)
public class CommunityNewsTest {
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

    /** Signs in as Ada, picks "Builders Community" and opens its home with the feed laid out. */
    public static HomeActivity openHome() throws Exception {
        Host.device();
        MecVm.setAutoJump(false);
        signIn("ada@example.com", "secret1");
        MecActivity mec = Robolectric.buildActivity(MecActivity.class).setup().get();
        ListView list = mec.findViewById(R.id.mec_list);
        assertTrue(Host.until(() -> list.getAdapter() != null));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(mec).getNextStartedActivity()).setup().get();
        RecyclerView feed = home.findViewById(R.id.recylerView);
        assertTrue(Host.until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 2));
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 1920);
        return home;
    }

    /** As the login screen does: the signed-in user becomes the app's current user. */
    static void signIn(String email, String password) throws Exception {
        CXGlobalTools.INSTANCE.setCurrentUser(CXGlobalTools.INSTANCE.userConvert((UserEntity) UserApiTest.await(new UserApi().login(email, password, true))));
    }

    static View row(HomeActivity home, int position) {
        return ((RecyclerView) home.findViewById(R.id.recylerView)).getChildAt(position);
    }

    /** The item as the server now gives it to Ada. */
    static NewsItem item(String id) {
        try {
            return (NewsItem) UserApiTest.await(MeetingInjection.Companion.get().getNewsApi().getNewsById(id));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void footerSavesAndAddsToThePlaylist() throws Exception {
        HomeActivity home = openHome();
        row(home, 1).findViewById(R.id.saved).performClick();
        assertTrue(Host.until(() -> item("cnews2").isSaved));
        assertTrue(row(home, 1).findViewById(R.id.saved).isSelected());

        row(home, 1).findViewById(R.id.add_to_play).performClick();
        assertTrue(Host.until(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(item("cnews2").isPlayList);
    }

    @Test
    public void detailShowsTheItemAndTakesARating() throws Exception {
        HomeActivity home = openHome();
        row(home, 1).findViewById(R.id.body).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        assertEquals("Ten tips for first-time builders", ((TextView) detail.findViewById(R.id.news_detail_title)).getText().toString());
        assertEquals("Lessons from the members.", ((TextView) detail.findViewById(R.id.news_detail_overview)).getText().toString());

        detail.findViewById(R.id.news_detail_rate).performClick();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.until(() -> ((RatingBar) detail.findViewById(R.id.news_detail_rating)).getRating() == 4f));
        assertEquals(4f, item("cnews2").userLastRate, 0f);
    }

    @Test
    public void aRatingWithoutStarsIsRefused() throws Exception {
        HomeActivity home = openHome();
        row(home, 0).findViewById(R.id.body).performClick();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.news_detail_rate).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.until(() -> "Error!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0f, item("cnews1").rate, 0f);
    }

    @Test
    public void theFootersCommentOpensTheCommentsAndPostsOne() throws Exception {
        HomeActivity home = openHome();
        row(home, 1).findViewById(R.id.comment).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), open.getComponent().getClassName());
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, open).setup().get();
        ((EditText) comments.findViewById(R.id.post_content)).setText("Count me in");
        // On a device west of GMT, the comment shown at once is just posted.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        try {
            comments.findViewById(R.id.send).performClick();
            assertTrue(Host.until(comments::isFinishing));
        } finally {
            TimeZone.setDefault(zone);
        }
        RecyclerView list = comments.findViewById(R.id.comments_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("just now", ((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.song_long)).getText().toString());
        NewsItem.Comments posted = item("cnews2").comments.get(0);
        assertEquals("Count me in", posted.comment);
        assertEquals("Ada", posted.firstName);
    }
}
