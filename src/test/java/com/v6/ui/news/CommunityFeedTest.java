package com.v6.ui.news;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.iid.InstanceID;
import com.ixrodex.Host;
import com.ixrodex.notifications.push.PushReceiver;
import com.ixrodex.news.source.remote.PostApi;
import com.ixrodex.palo.R;
import com.ixrodex.redirect.RouterActivity;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApiTest;
import com.cyrozo.ixrodex.ui.main.MeetingHome;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.home.tab0.CommentsActivity;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.v6.ui.news.share.MemberShareActivity;
import com.v6.widget.recyclerView.IRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community feed as Ada uses it: pull to refresh and load more, rows after changes elsewhere, sharing with members (who get it as a push). */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        System.setProperty("ixrodex.api", server.baseUrl());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void layout(View list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    @Test
    public void aPullReloadsTheFeedAndItsEndLoadsMore() throws Exception {
        HomeActivity home = CommunityNewsTest.openHome();
        IRecyclerView feed = home.findViewById(R.id.recylerView);
        assertEquals("No more items", feed.getLoadMoreFooterView().getText().toString());
        for (int i = 1; i <= 9; i++) UserApiTest.await(new PostApi().post("News " + i, ""));

        feed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 50, 0));
        feed.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 500, 400, 0));
        assertEquals("Release to refresh", feed.getRefreshHeaderView().getText().toString());
        feed.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 500, 400, 0));
        assertTrue(Host.until(() -> feed.getIAdapter().getItemCount() == 10 && !feed.isRefreshing()));
        assertEquals(View.GONE, feed.getRefreshHeaderView().getVisibility());
        assertEquals(View.GONE, feed.getLoadMoreFooterView().getVisibility());

        layout(feed, 400);
        feed.scrollBy(0, 100000);
        assertTrue(Host.until(() -> feed.getIAdapter().getItemCount() == 11));
        assertEquals("No more items", feed.getLoadMoreFooterView().getText().toString());
        assertEquals(View.VISIBLE, feed.getLoadMoreFooterView().getVisibility());
    }

    @Test
    public void aLikeAndACommentMadeFromTheDetailShowOnTheRow() throws Exception {
        HomeActivity home = CommunityNewsTest.openHome();
        CommunityNewsTest.row(home, 1).findViewById(R.id.body).performClick();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.like).performClick();
        assertTrue(Host.until(() -> "2".equals(text(CommunityNewsTest.row(home, 1).findViewById(R.id.like), R.id.footer_item_count))));
        assertTrue(CommunityNewsTest.row(home, 1).findViewById(R.id.like).isSelected());

        detail.findViewById(R.id.comment).performClick();
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) comments.findViewById(R.id.post_content)).setText("Good tips");
        comments.findViewById(R.id.send).performClick();
        assertTrue(Host.until(() -> "1".equals(text(CommunityNewsTest.row(home, 1).findViewById(R.id.comment), R.id.footer_item_count))));
    }

    /** The intent as a device hands it to the started screen: its extras parcelled, a copy of the item. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void twoCommentsFromAParcelledDetailCountOnTheDetailAndTheRow() throws Exception {
        HomeActivity home = CommunityNewsTest.openHome();
        CommunityNewsTest.row(home, 0).findViewById(R.id.body).performClick();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, parcelled(shadowOf(home).getNextStartedActivity())).setup().get();
        for (String said : new String[] {"Hello all", "Glad to join"}) {
            detail.findViewById(R.id.comment).performClick();
            CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, parcelled(shadowOf(detail).getNextStartedActivity())).setup().get();
            ((EditText) comments.findViewById(R.id.post_content)).setText(said);
            comments.findViewById(R.id.send).performClick();
            assertTrue(Host.until(comments::isFinishing));
        }
        String onServer = String.valueOf(CommunityNewsTest.item("cnews1").comments.size());
        assertEquals("2", onServer);
        assertTrue(Host.until(() -> onServer.equals(text(detail.findViewById(R.id.comment), R.id.footer_item_count))));
        assertTrue(Host.until(() -> onServer.equals(text(CommunityNewsTest.row(home, 0).findViewById(R.id.comment), R.id.footer_item_count))));
    }

    @Test
    public void shareSendsEachItemToTheChosenMembersWhoOpenItFromThePush() throws Exception {
        // Rita has signed in on this device before: the server knows its push token.
        Context app = RuntimeEnvironment.getApplication();
        Host.device();
        CommunityNewsTest.signIn("rita@recruiter.example.com", "secret3");
        PushReceiver.Companion.sendToken(app);
        assertTrue(Host.until(() -> server.lastHeaders("/m/updatePushToken") != null));
        HomeActivity home = CommunityNewsTest.openHome();
        for (int row = 0; row < 2; row++) {
            CommunityNewsTest.row(home, row).findViewById(R.id.share).performClick();
            MemberShareActivity share = Robolectric.buildActivity(MemberShareActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            IRecyclerView members = share.findViewById(R.id.iRecyclerView);
            assertTrue(Host.until(() -> members.getIAdapter().getItemCount() == 2 && !members.isRefreshing()));
            if (row == 0) {
                share.findViewById(R.id.submit).performClick();
                assertTrue(Host.until(() -> "The item could not be shared with these members".equals(ShadowToast.getTextOfLatestToast())));
                assertFalse(share.isFinishing());
            }
            layout(members, 1000);
            assertEquals("Rita Ruiz", text(members.getChildAt(0), R.id.tv_leader_name));
            members.getChildAt(0).performClick();
            members.getChildAt(1).performClick();
            layout(members, 1000);
            assertTrue(members.getChildAt(1).isSelected());
            share.findViewById(R.id.submit).performClick();
            assertTrue(Host.until(share::isFinishing));
            assertEquals("Shared with the chosen members", ShadowToast.getTextOfLatestToast());
        }
        String cleo = MeetingHome.as(server.baseUrl(), "cleo@student.example.com", "secret7", "m/notifications/?meetingId=m2");
        assertTrue(cleo, cleo.contains("\"linkType\":\"p_news_details\",\"linkTo\":\"cnews1\"") && cleo.contains("\"linkTo\":\"cnews2\""));

        // Back on Rita's device, the push service hands over her two pushes; each shows, and its tap opens its item.
        CommunityNewsTest.signIn("rita@recruiter.example.com", "secret3");
        for (Map<String, String> push : server.pushes(InstanceID.getInstance(app).getToken(app.getPackageName(), "GCM"))) {
            Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
            push.forEach(message::putExtra);
            app.sendBroadcast(message);
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Host.until(() -> shadowOf(notifications).size() == 2));
        Set<String> opened = new HashSet<>();
        for (Notification shown : shadowOf(notifications).getAllNotifications()) {
            shown.contentIntent.send();
            assertTrue(Host.until(() -> shadowOf(home).peekNextStartedActivity() != null));
            RouterActivity router = Robolectric.buildActivity(RouterActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            TextView title = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(router).getNextStartedActivity()).setup().get().findViewById(R.id.news_detail_title);
            assertTrue(Host.until(() -> shadowOf(shown).getContentTitle().toString().contentEquals(title.getText())));
            opened.add(title.getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("Welcome to the Builders Community", "Ten tips for first-time builders")), opened);
    }
}
