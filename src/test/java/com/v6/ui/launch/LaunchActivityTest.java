package com.v6.ui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.cyrozo.ixrodex.OldIxroDex;
import com.ixrodex.basic.BusinessApp;
import com.ixrodex.palo.R;
import com.v6.IxroDex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    @Test
    public void appStartsOnTheSplash() {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LaunchActivity.class.getName(), main.getComponent().getClassName());
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, main).setup().get();

        assertSame(IxroDex.getApplication(), OldIxroDex.getApplication());
        assertSame(IxroDex.getApplication(), BusinessApp.instance());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_body) instanceof SplashFragment);
        TextView title = activity.findViewById(R.id.splash_title);
        assertNotNull(title);
        assertTrue(title.isShown());
    }
}
