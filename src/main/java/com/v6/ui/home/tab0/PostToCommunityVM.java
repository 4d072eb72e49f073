/*
 * Sends a community post. It checks the network, encodes the selected photo as a base64 JPEG,
 * refuses a post with neither text nor photo, and then calls postToCommunity. On success it sets
 * isUploaded and leaves the screen through the activity, which sets selectedPhoto and reads
 * isUploaded.
 */
package com.v6.ui.home.tab0;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;

import com.ixrodex.AppConfig;
import com.ixrodex.palo.R;
import com.v6.BaseActivity;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.RemoteHelper;
import com.v6.data.source.NewsApi;
import com.v6.utils.FileUtils;
import com.v6.utils.extFun.DialogKt;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.utils.BitmapCompressor;
import com.cyrozo.ixrodex.utils.ImageUtils;

import java.io.File;

import kotlin.Unit;

public class PostToCommunityVM extends BaseViewModel {

    public final ObservableField<String> mContent = new ObservableField<>();

    NewsApi newsApi;
    private BaseActivity mActivity;
    public File selectedPhoto;
    /**
     * Read by the activity's back handler to decide whether to return RESULT_OK.
     */
    public boolean isUploaded = false;

    @Override
    public void subscribe() {

    }

    public PostToCommunityVM(BaseActivity activity) {
        this.mActivity = activity;
        newsApi = MeetingInjection.Companion.get().getNewsApi();
    }

    public void post(View view) {
        // When offline, only a dialog is shown and nothing is encoded or sent.
        if (!RemoteHelper.INSTANCE.isNetworkAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setMessage(R.string.err_no_network);
            DialogKt.onOK(builder, () -> Unit.INSTANCE);
            builder.show();
            return;
        }
        Metric.init().clickAction("c_news_member_post", MainActivity.getMeetingId()).commit();
        String encodedPhoto = "";
        if (selectedPhoto != null && selectedPhoto.exists()) {
            // A photo is used only if the file still exists. It is compressed to a bitmap before
            // base64 encoding.
            Bitmap bitmap = BitmapCompressor.compressBitmap(mActivity, selectedPhoto, 256, 900, 600);
            encodedPhoto = ImageUtils.imgToBase64(bitmap, Bitmap.CompressFormat.JPEG);
        }
        // TextUtils.isEmpty treats a null text as empty. With no text and no photo the user gets a
        // toast and no request is made.
        if (TextUtils.isEmpty(mContent.get()) && TextUtils.isEmpty(encodedPhoto)) {
            mActivity.toast("Need to upload photo or some descriptions. Thank you. ");
            return;
        }
        addDisposable(newsApi.postToCommunity(mContent.get(), encodedPhoto)
                .doOnTerminate(() -> mActivity.closeLoading())
                .doOnSubscribe(disposable -> mActivity.showLoading(false))
                .subscribe(b -> {
                        // isUploaded is set before the back press so the activity can return
                        // RESULT_OK. The temp directory is cleared afterwards.
                        isUploaded = true;
                        mActivity.onBackPressedSupport();
                        FileUtils.INSTANCE.clearTempFilesDir(mActivity, AppConfig.INSTANCE.getTEMP_FILES_DIR());
                }, throwable -> {
                        throwable.printStackTrace();
                        mActivity.toast("Failed to post. Please try again. ");
                }));
    }
}
