package com.cyrozo.ixrodex.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixrodex.main.source.meetings.entities.Meeting;
import com.ixrodex.palo.R;
import com.ixrodex.utils.GlobalHelper;
import com.v6.BaseActivity;

import java.lang.ref.WeakReference;

/** The meeting home. */
public class MainActivity extends BaseActivity {

    private static WeakReference<MainActivity> mActivityRef = new WeakReference<>(null);

    public interface BackEvent {
        boolean onBack();
    }

    private BackEvent backListener;
    private TextView mTitle;
    private View mMore;
    private DrawerLayout mDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        mActivityRef = new WeakReference<>(this);
        mTitle = findViewById(R.id.main_title);
        mMore = findViewById(R.id.main_more);
        mDrawer = findViewById(R.id.main_drawer);
        Meeting meeting = GlobalHelper.INSTANCE.getMeeting();
        if (meeting != null) setPageTitle(meeting.getName());
    }

    @Override
    public int getContentLayout() {
        return R.layout.v6_activity_main;
    }

    @Override
    public int getBodyId() {
        return R.id.main_body;
    }

    public static MainActivity getmActivityRef() {
        return mActivityRef.get();
    }

    public static String getMeetingId() {
        Meeting meeting = GlobalHelper.INSTANCE.getMeeting();
        return meeting == null ? "" : meeting.getId();
    }

    public String getPageTitle() {
        return mTitle.getText().toString();
    }

    public void setPageTitle(String title) {
        mTitle.setText(title);
    }

    public void showMore() {
        mMore.setVisibility(View.VISIBLE);
    }

    public void hideMore() {
        mMore.setVisibility(View.GONE);
    }

    public void rightToggle() {
        if (mDrawer.isDrawerOpen(GravityCompat.END)) {
            mDrawer.closeDrawer(GravityCompat.END);
        } else {
            mDrawer.openDrawer(GravityCompat.END);
        }
    }

    public void setBackListener(BackEvent backListener) {
        this.backListener = backListener;
    }

    @Override
    public void onBackPressedSupport() {
        if (backListener != null && backListener.onBack()) return;
        super.onBackPressedSupport();
    }

    public void showCancelableDialog(String title, String message, View.OnClickListener onOk) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.btn_dialog_ok, (dialog, which) -> onOk.onClick(null))
                .setNegativeButton(R.string.btn_dialog_cancel, null)
                .show();
    }

    /** Opens the activity-stream comment [commentId]; the stream page is not in the app yet. */
    public void goToComment(int position, String commentId) {
    }
}
