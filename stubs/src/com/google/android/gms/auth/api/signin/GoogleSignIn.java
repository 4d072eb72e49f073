// Stand-in for play-services-auth (Google sign-in, not rebuilt): the signed-in account is one of the device's Google
// accounts (AccountManager, filled by the host), chosen through GoogleSignInClient's intent and kept in the app's
// preferences until signOut. GoogleSignInAccount and GoogleSignInOptions are play-services-base's own.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignIn {
    static final String ACCOUNT = "account";
    private static Context appContext;

    private GoogleSignIn() {
    }

    static SharedPreferences prefs(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /** The account signed in last, while the device still holds it. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account(context, prefs(context).getString(ACCOUNT, null));
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        prefs(context);
        return new GoogleSignInClient(appContext);
    }

    /** The account the chooser answered with becomes the signed-in one; no answer is a cancel. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null) return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        GoogleSignInAccount account = account(appContext, name);
        if (account == null) return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INVALID_ACCOUNT)));
        prefs(appContext).edit().putString(ACCOUNT, name).apply();
        return Tasks.forResult(account);
    }

    private static GoogleSignInAccount account(Context context, String name) {
        if (name == null) return null;
        for (Account a : AccountManager.get(context).getAccountsByType(GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE)) {
            if (!a.name.equals(name)) continue;
            try {
                // The library's own restore form (what play-services-auth keeps in its preferences).
                return GoogleSignInAccount.zaa(new JSONObject().put("email", name).put("obfuscatedIdentifier", name)
                        .put("expirationTime", String.valueOf(Long.MAX_VALUE / 1000)).put("grantedScopes", new JSONArray()).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
