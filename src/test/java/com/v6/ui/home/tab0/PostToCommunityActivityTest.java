package com.v6.ui.home.tab0;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.Host;
import com.ixrodex.gallery.GalleryTest;
import com.ixrodex.gallery.editor.PictureEditorActivity;
import com.ixrodex.gallery.home.GalleryActivity;
import com.ixrodex.palo.R;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.user.source.remote.UserApiTest;
import com.v6.data.response.NewsItem;
import com.v6.data.source.HomeDataSource;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member posts to the community (text, or a cropped photo); the screen closes with RESULT_OK and the post heads the feed, a photo shown. */
@RunWith(RobolectricTestRunner.class)
public class PostToCommunityActivityTest {
    private BackendServer server;

    @After
    public void stopBackend() {
        server.stop();
    }

    @Before
    public void device() throws Exception {
        server = BackendServer.start();
        System.setProperty("ixrodex.api", server.baseUrl());
        Host.device();
        MecVm.setAutoJump(false);
    }

    private static View doneButton(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("Done (")) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = doneButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void chooseTheCommunity() throws Exception {
        assertNotNull(UserApiTest.await(new UserApi().login("ada@example.com", "secret1", true)));
        MecActivity mec = Robolectric.buildActivity(MecActivity.class).setup().get();
        ListView list = mec.findViewById(R.id.mec_list);
        assertTrue(Host.until(() -> list.getAdapter() != null));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        shadowOf(mec).clearNextStartedActivities();
    }

    @Test
    public void postReachesTheCommunityFeed() throws Exception {
        chooseTheCommunity();
        PostToCommunityActivity post = Robolectric.buildActivity(PostToCommunityActivity.class).setup().get();
        ((EditText) post.findViewById(R.id.news_post_content)).setText("Who is at the meetup?");
        post.findViewById(R.id.news_post_send).performClick();
        assertTrue(Host.until(post::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());

        List<?> news = (List<?>) UserApiTest.await(new HomeDataSource().getNews("", "0", "", true).firstOrError());
        assertEquals("Who is at the meetup?", ((NewsItem) news.get(0)).title);
        assertEquals(3, news.size());
    }

    @Test
    public void aPhotoPostSendsTheCroppedPicture() throws Exception {
        chooseTheCommunity();
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getFilesDir(), "Camera/hall.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        GalleryTest.DevicePictures.Companion.setPhotos(Collections.singletonList(photo));
        Robolectric.setupContentProvider(GalleryTest.DevicePictures.class, MediaStore.AUTHORITY);
        GalleryTest.fileProvider();
        Host.grantAll();

        PostToCommunityActivity post = Robolectric.buildActivity(PostToCommunityActivity.class).setup().get();
        post.findViewById(R.id.news_post_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.news_post_select_photos).performClick();
        ShadowActivity.IntentForResult toGallery = shadowOf(post).getNextStartedActivityForResult();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, toGallery.intent).setup().get();
        RecyclerView pictures = gallery.findViewById(R.id.gh_container);
        assertTrue(Host.until(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 2));
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1080, 1920);
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        doneButton(gallery.getWindow().getDecorView()).performClick();
        shadowOf(post).receiveResult(toGallery.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        assertTrue(Host.until(() -> shadowOf(post).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult toEditor = shadowOf(post).getNextStartedActivityForResult();
        PictureEditorActivity editor = Robolectric.buildActivity(PictureEditorActivity.class, toEditor.intent).setup().get();
        editor.findViewById(R.id.done).performClick();
        assertTrue(Host.until(editor::isFinishing));
        shadowOf(post).receiveResult(toEditor.intent, shadowOf(editor).getResultCode(), null);

        post.findViewById(R.id.news_post_send).performClick();
        assertTrue(Host.until(post::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        // The feed and the detail show the picture, the post's type and its time.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = home.findViewById(R.id.recylerView);
        assertTrue(Host.until(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 3));
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 1920);
        View row = feed.getChildAt(0);
        assertEquals("Photo", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("just now", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(Host.until(() -> ((ImageView) row.findViewById(R.id.middle)).getDrawable() != null));
        row.findViewById(R.id.body).performClick();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Photo", ((TextView) detail.findViewById(R.id.news_detail_type)).getText().toString());
        assertTrue(Host.until(() -> ((ImageView) detail.findViewById(R.id.middle)).getDrawable() != null));
    }

    @Test
    public void anEmptyPostIsRefusedWithAMessage() throws Exception {
        chooseTheCommunity();
        PostToCommunityActivity post = Robolectric.buildActivity(PostToCommunityActivity.class).setup().get();
        post.findViewById(R.id.news_post_send).performClick();
        assertEquals("Need to upload photo or some descriptions. Thank you. ", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());
    }
}
