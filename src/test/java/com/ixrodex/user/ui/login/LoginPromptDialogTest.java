package com.ixrodex.user.ui.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.ixrodex.R;
import com.melvetix.widget.dialog.CXDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** LinkedIn refusing the token asks the user to sign in again; LinkedIn sign-in is not available here. */
@RunWith(RobolectricTestRunner.class)
public class LoginPromptDialogTest {

    private static CXDialog prompt(LoginActivity activity) {
        new Token401Handler(activity).invoke();
        ShadowLooper.idleMainLooper();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof CXDialog && shown.isShowing());
        assertEquals("Your need login Linkedin to Continue",
                ((TextView) shown.findViewById(R.id.inf_alert_dialog_desc)).getText().toString());
        return (CXDialog) shown;
    }

    @Test
    public void okOpensTheSignInAndNoThanksCloses() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        CXDialog first = prompt(activity);
        first.findViewById(R.id.inf_alert_dialog_positive).performClick();
        assertFalse(first.isShowing());
        Dialog signIn = ShadowDialog.getLatestDialog();
        assertTrue(signIn instanceof AlertDialog && signIn.isShowing());
        assertEquals("LinkedIn sign-in is not available here.",
                ((TextView) signIn.findViewById(android.R.id.message)).getText().toString());
        signIn.dismiss();

        CXDialog second = prompt(activity);
        second.findViewById(R.id.inf_alert_dialog_negative).performClick();
        assertFalse(second.isShowing());
        assertSame(second, ShadowDialog.getLatestDialog());
    }
}
