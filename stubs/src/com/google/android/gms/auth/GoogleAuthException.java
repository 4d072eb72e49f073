// Stand-in for play-services-auth-base (Google sign-in, not rebuilt): the failure GoogleAuthUtil reports.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
