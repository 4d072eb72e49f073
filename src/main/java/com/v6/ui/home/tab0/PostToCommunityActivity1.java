/*
 * Screen for writing a community post with an optional photo. onCreate binds the layout to a
 * PostToCommunityVM and sets up the photo picker. The picker stores the chosen file on the view
 * model and shows a preview when the photo's ratio is accepted. The view model sets isUploaded
 * after a successful post, and a back press then returns RESULT_OK to the fragment that started
 * the screen with toPostToCommunity.
 */
package com.v6.ui.home.tab0;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import torrito.lib.photo.PhotoUtils;

import cococ.widget.utils.KeyboardUtil;

import com.ixrodex.AppConfig;
import com.ixrodex.gallery.home.GalleryTypes;
import com.ixrodex.news.ui.post.popup.Aspec;
import com.ixrodex.news.ui.post.popup.PhotosVideosSelector;
import com.ixrodex.palo.R;
import com.v6.BaseActivity;
import com.v6.ui.podcast.floatWindow.CxFloatWindowKt;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.v6.utils.FileUtils;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6ActivityPostToCommunityBinding;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import kotlin.Unit;

public class PostToCommunityActivity1 extends BaseActivity {

    private V6ActivityPostToCommunityBinding mBind;
    private PostToCommunityVM vm;
    /**
     * Caches the measured height of the post block once it is known.
     */
    private int lastHeihgt = 0;

    public static void toPostToCommunity(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), PostToCommunityActivity1.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.v6_activity_post_to_community);
        Metric.init().viewPage("p_news_member_post", MainActivity.getMeetingId()).commit();
        vm = new PostToCommunityVM(this);
        mBind.photoLayout.setOnClickListener(v -> {
            KeyboardUtil.hideSoftKeyboard(this);
            PhotosVideosSelector.INSTANCE.selectPostPhotos(
                this,
                GalleryTypes.PICTURES,
                new Aspec(16, 9),
                p -> {
                    // The picker's pair carries the chosen file as its second value.
                    vm.selectedPhoto = p.getSecond();
                    showImageFromSelectFile();
                    return Unit.INSTANCE;
                }
            );
        });
        mBind.setVm(vm);
        V62Meeting meeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
        // Without a current meeting, both the custom title and measureFinish are skipped.
        if (meeting == null) return;
        // title
        if (!TextUtils.isEmpty(meeting.getNewsMemberPostHeaderTitle())) {
            mBind.titleBar.setMMainTitle(meeting.getNewsMemberPostHeaderTitle());
        }
        CxFloatWindowKt.measureFinish(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showImageFromSelectFile() {
        // The ratio is cut to an int before the check, so only ratios from 1 up to, but not
        // including, 2 pass: 1.78 becomes 1 and is accepted, while 0.75 becomes 0 and 2.0 becomes
        // 2, and both are rejected.
        double photoRatio = PhotoUtils.INSTANCE.getPhotoRatio(vm.selectedPhoto);
        boolean isVaildRatio = ((int)photoRatio == 1);
        if (isVaildRatio) {
            // The FileProvider authority is the package name with ".provider" added.
            Uri fileUri = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName() + ".provider", vm.selectedPhoto);
            mBind.photo.setImageURI(fileUri);
        } else {
            toast("Oops! Doesn't support uploading images with this ratio.");
            // A rejected photo is dropped and the temp files directory is emptied, so a post made
            // afterwards carries no image.
            vm.selectedPhoto = null;
            FileUtils.INSTANCE.clearTempFilesDir(this, AppConfig.INSTANCE.getTEMP_FILES_DIR());
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The result is set before super so it is delivered when the screen finishes.
        if (vm.isUploaded) setResult(Activity.RESULT_OK);
        super.onBackPressedSupport();
    }

    @Override
    public Integer getBottomBarHeight() {
        // Returns the cached height, or null until post_block has been laid out with a non-zero
        // height. After that the first height found is kept for good.
        if (lastHeihgt > 0) return lastHeihgt;
        if (findViewById(R.id.post_block) != null && findViewById(R.id.post_block).getHeight() != 0) {
            lastHeihgt = findViewById(R.id.post_block).getHeight();
            return lastHeihgt;
        }
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
