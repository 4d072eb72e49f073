package com.ixrodex.networks.nfc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.widget.TextView;

import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.ixrodex.Host;
import com.ixrodex.R;
import com.ixrodex.browser.BrowserActivity;
import com.ixrodex.pack.CampusActivity;
import com.ixrodex.server.BackendServer;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.user.source.remote.UserApi;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.mec.MecActivity;
import com.v6.utils.CXGlobalTools;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixrodex.user.source.remote.UserApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A scanned tag opens its meeting's home by kind, and the home opens the tag's e-content. */
@RunWith(RobolectricTestRunner.class)
public class NfcSampleActivityTest {
    private static BackendServer server;
    private static NfcSampleActivity nfc;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start();
        System.setProperty("ixrodex.api", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static NdefRecord uri(String tag) {
        return NdefRecord.createUri("ixrodex-paloalto://tag/" + tag);
    }

    /** Scans a tag of record; returns the URL of the web page that the home of the tag's meeting (of class home) opens. */
    private static String scan(NdefRecord record, Class<? extends Activity> home) throws Exception {
        Intent scanned = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES,
                new NdefMessage[]{new NdefMessage(record)});
        nfc = Robolectric.buildActivity(NfcSampleActivity.class, scanned).setup().get();
        assertTrue(Host.until(nfc::isFinishing));
        // The meeting chooser is brought back first, then the home opens over it (the shadow gives the latest first).
        Intent next = shadowOf(nfc).getNextStartedActivity();
        assertEquals(home.getName(), next.getComponent().getClassName());
        assertEquals(MecActivity.class.getName(), shadowOf(nfc).getNextStartedActivity().getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(home, next).setup().get();
        assertTrue(Host.until(() -> shadowOf(opened).peekNextStartedActivity() != null));
        Intent page = shadowOf(opened).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("BROWSER_URI");
    }

    @Test
    public void eachTagKindEndsOnItsEContent() throws Exception {
        Host.device();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        UserEntity ada = (UserEntity) await(new UserApi().login("ada@example.com", "secret1", true));
        CXGlobalTools.INSTANCE.setCurrentUser(CXGlobalTools.INSTANCE.userConvert(ada));

        assertEquals("https://www.example.com/campus-guide", scan(uri("tag-campus"), CampusActivity.class));
        assertEquals("https://www.example.com/guidelines", scan(uri("tag-community"), HomeActivity.class));
        assertEquals("https://www.example.com/keynote.pdf", scan(uri("tag-summit"), MainActivity.class));

        // A smart poster: its card shows its title and URI, and its URI opens the tag.
        NdefMessage poster = new NdefMessage(NdefRecord.createTextRecord("en", "Campus guide"), uri("tag-campus"));
        assertEquals("https://www.example.com/campus-guide", scan(new NdefRecord(NdefRecord.TNF_WELL_KNOWN,
                NdefRecord.RTD_SMART_POSTER, new byte[0], poster.toByteArray()), CampusActivity.class));
        assertEquals("[Campus guide\nixrodex-paloalto://tag/tag-campus]",
                ((TextView) nfc.findViewById(R.id.inf_nfc_card_content)).getText().toString());
    }
}
