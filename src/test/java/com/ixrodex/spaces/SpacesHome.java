package com.ixrodex.spaces;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.widget.wheel.WheelView;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.mec.MecVm;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The way into the spaces jobs: Ada signs in, picks "Palo Campus" and taps its Spaces icon; the backend stand-in runs. */
public abstract class SpacesHome {
    protected static BackendServer server;

    /** A fresh backend (and calendar) for each test. */
    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        System.setProperty("ixrodex.api", server.baseUrl());
        System.setProperty("ixrodex.calendar", server.baseUrl());
    }

    @After
    public void stopBackend() {
        server.stop();
        SpacesHelper.INSTANCE.setMDefaultBuildId("");
        SpacesHelper.INSTANCE.setMDefaultFloorId("");
    }

    /** The campus home of Ada, whose device holds her Google account; defaultFloor "" leaves the default location unset. */
    protected static CampusActivity campus(String defaultFloor) throws Exception {
        Host.device();
        Host.grantAll();
        Host.grant(Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS);
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ada@example.com", "com.google"));
        MecVm.setAutoJump(false);
        assertNotNull(await(new UserApi().login("ada@example.com", "secret1", true)));
        MecActivity.startActivity(RuntimeEnvironment.getApplication());
        MecActivity mec = Robolectric.buildActivity(MecActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ListView list = mec.findViewById(com.ixrodex.palo.R.id.mec_list);
        assertTrue(Host.until(() -> list.getAdapter() != null));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(Host.until(() -> shadowOf(mec).peekNextStartedActivity() != null));
        CampusActivity campus = Robolectric.buildActivity(CampusActivity.class, shadowOf(mec).getNextStartedActivity()).setup().get();
        SpacesHelper.INSTANCE.setMDefaultFloorId(defaultFloor);
        return campus;
    }

    /** Taps Spaces on the campus home and picks Ada's account when Google sign-in asks; the four tabs are then loaded. */
    protected static CampusActivity spaces() throws Exception {
        CampusActivity campus = campus("f1");
        tap(campus.findViewById(R.id.overview_campus_pager), "Spaces");
        assertTrue(Host.until(() -> top(campus) instanceof SpacesFragment));
        signIn(campus);
        ViewPager tabs = top(campus).requireView().findViewById(R.id.spaces_container);
        assertTrue(Host.until(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 4));
        return campus;
    }

    /** The system's account chooser, started by the sign-in step, answers with Ada's account. */
    protected static void signIn(CampusActivity campus) throws InterruptedException {
        assertTrue(Host.until(() -> shadowOf(campus).peekNextStartedActivity() != null));
        shadowOf(campus).receiveResult(shadowOf(campus).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ada@example.com").putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google"));
    }

    /** owner's calendar gets an event that books room (a resource email) from start to end (ms). */
    protected static void book(String owner, String room, long start, long end) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "calendar/v3/calendars/" + owner + "/events").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer " + owner);
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"summary\":\"Review\",\"start\":{\"dateTime\":\"" + Instant.ofEpochMilli(start) + "\"},"
                + "\"end\":{\"dateTime\":\"" + Instant.ofEpochMilli(end) + "\"},\"attendees\":[{\"email\":\"" + room + "\",\"resource\":true}]}")
                .getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }

    /** Selects the spaces footer tab at position (0 map, 1 search, 2 bookings, 3 settings). */
    protected static void tab(CampusActivity campus, int position) {
        ((TabLayout) campus.findViewById(R.id.spaces_footer)).getTabAt(position).select();
    }

    protected static Fragment top(CampusActivity campus) {
        return campus.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view showing text, or the nearest ancestor that takes clicks. */
    protected static void tap(View root, String text) throws InterruptedException {
        assertTrue(text, Host.until(() -> withText(root, text) != null));
        View view = withText(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** Turns the open date wheel to day (the time kept) and presses Done. */
    protected static void pick(LocalDate day) {
        Dialog wheel = ShadowDialog.getLatestDialog();
        WheelView<ZonedDateTime> days = wheel.findViewById(R.id.wheel_date_picker_day);
        int position = 0;
        while (!days.getData().get(position).toLocalDate().equals(day)) position++;
        days.setSelectedItemPosition(position, true);
        wheel.findViewById(R.id.wheel_date_picker_done).performClick();
    }

    /** The dialog on top once it shows text. */
    protected static Dialog dialogWith(String text) throws InterruptedException {
        assertTrue(text, Host.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null));
        return ShadowDialog.getLatestDialog();
    }
}
