package com.cyrozo.ixrodex.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixrodex.main.source.meetings.entities.Meeting;
import com.ixrodex.palo.R;
import com.ixrodex.redirect.SimpleRouter;
import com.ixrodex.slidemenu.meeting.SlideMenuMeetingFragment;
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
        mMore.setOnClickListener(v -> showMorePopup());
        findViewById(R.id.main_menu).setOnClickListener(v -> rightToggle());
        if (savedInstanceState == null) loadRootFragment(R.id.main_body, new MainPage());
        SlideMenuMeetingFragment slideMenu = (SlideMenuMeetingFragment) getSupportFragmentManager().findFragmentById(R.id.main_right_menu);
        if (slideMenu == null) {
            slideMenu = new SlideMenuMeetingFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_right_menu, slideMenu).commitNow();
        }
        SlideMenuPatchKt.patchSlideMenu(this, slideMenu);
        NotificationPatchKt.notificationRouter(this);
        NotificationPatchKt.notifyMoreBtn(this);
        routePush(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        routePush(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back on top, this home takes the notification tabs' handler back from a home opened over it.
        NotificationPatchKt.notifyMoreBtn(this);
    }

    @Override
    protected void onDestroy() {
        NotificationPatchKt.clearEvent(this);
        super.onDestroy();
    }

    /** A notification tap relaunches this screen with push extras; they name the page to open. A page path ("path") opens that page. */
    private void routePush(Intent intent) {
        String path = intent.getStringExtra("path");
        if (path != null) {
            getSupportFragmentManager().executePendingTransactions();
            SimpleRouter.Companion.get(path).start(this, 0, new Bundle());
        }
        if (!"from_push".equals(intent.getStringExtra("intent_type"))) return;
        getSupportFragmentManager().executePendingTransactions();
        String pagePath = intent.getStringExtra("pagePath");
        NotificationPatchKt.fixedPopupRoute(this, String.valueOf(intent.getStringExtra("pid")),
                pagePath == null ? "" : pagePath, String.valueOf(intent.getStringExtra("link")));
    }

    private void showMorePopup() {
        TextView clearAll = new TextView(this);
        clearAll.setText(R.string.notifications_clear_all);
        clearAll.setPadding(48, 32, 48, 32);
        PopupWindow popupWindow = new PopupWindow(clearAll, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        clearAll.setOnClickListener(v -> NotificationPatchKt.clearNotification(this, popupWindow));
        popupWindow.showAsDropDown(mMore);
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
