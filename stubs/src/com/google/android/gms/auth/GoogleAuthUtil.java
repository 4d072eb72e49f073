// Stand-in for play-services-auth-base (Google sign-in, not rebuilt): OAuth tokens for the device's Google accounts
// (AccountManager, filled by the host). The token is the account's name, which the Calendar stand-in takes as its owner.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    private GoogleAuthUtil() {
    }

    /** A token for scope on behalf of accountName; an account the device does not hold fails. */
    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        for (Account account : AccountManager.get(context).getAccountsByType(GOOGLE_ACCOUNT_TYPE)) {
            if (account.name.equals(accountName)) return account.name;
        }
        throw new GoogleAuthException("BadUsername");
    }

    /** Tokens are not cached here, so there is nothing to clear. */
    public static void clearToken(Context context, String token) {
    }
}
