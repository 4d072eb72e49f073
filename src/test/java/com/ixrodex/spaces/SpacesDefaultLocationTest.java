package com.ixrodex.spaces;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.main.source.meetings.source.MeetingsApi;
import com.ixrodex.map.entity.MapInfo;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.redirect.SimpleRouter;
import com.ixrodex.server.BackendServer;
import com.ixrodex.spaces.settings.LocationFragment;
import com.ixrodex.user.source.remote.UserApi;
import com.ixrodex.widget.wheel.WheelView;
import com.melvetix.widget.dialog.CXDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job: with no default floor, spaces asks for one; its OK opens the location settings, which store the floor chosen. */
@RunWith(RobolectricTestRunner.class)
public class SpacesDefaultLocationTest {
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

    @After
    public void forgetTheDefault() {
        SpacesHelper.INSTANCE.setMDefaultBuildId("");
        SpacesHelper.INSTANCE.setMDefaultFloorId("");
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Fragment top(CampusActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void chosenFloorBecomesTheDefault() throws Exception {
        Host.device();
        Host.grantAll();
        assertNotNull(await(new UserApi().login("ada@example.com", "secret1", true)));
        assertNotNull(await(new MeetingsApi().meeting("m1")));
        CampusActivity campus = Robolectric.buildActivity(CampusActivity.class).setup().get();
        assertEquals("", SpacesHelper.INSTANCE.getMDefaultFloorId());

        SimpleRouter.Companion.start(SimpleRouter.P_SCHEDULING, campus);
        assertTrue(Host.until(() -> ShadowDialog.getLatestDialog() instanceof CXDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(withText(ask.getWindow().getDecorView(), campus.getString(R.string.spaces_default_location_not_set)));
        ask.findViewById(R.id.inf_alert_dialog_positive).performClick();
        assertTrue(Host.until(() -> top(campus) instanceof LocationFragment));

        View page = top(campus).requireView();
        TextView building = page.findViewById(R.id.spaces_settings_location_building);
        TextView floor = page.findViewById(R.id.spaces_settings_location_floor);
        // Building 1 is the only building, so it is taken; its two floors leave the floor to the user.
        assertTrue(Host.until(() -> "Building 1".contentEquals(building.getText())));
        page.findViewById(R.id.spaces_settings_location_floor_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView<MapInfo> wheel = picker.findViewById(R.id.wheel_picker);
        for (int i = 0; i < wheel.getData().size(); i++) {
            if (wheel.getData().get(i).getName().equals("Floor 1")) wheel.setSelectedItemPosition(i);
        }
        picker.findViewById(R.id.wheel_date_picker_done).performClick();
        assertEquals("Floor 1", floor.getText().toString());
        page.findViewById(R.id.spaces_default_update).performClick();

        assertEquals("b1", SpacesHelper.INSTANCE.getMDefaultBuildId());
        assertEquals("f1", SpacesHelper.INSTANCE.getMDefaultFloorId());
    }
}
