// Stand-in for Fabric Crashlytics (crash reporting, not served): every call does nothing.
package com.crashlytics.android;

public class Crashlytics {

    public static void setUserIdentifier(String identifier) {
    }

    public static void setUserEmail(String email) {
    }

    public static void log(int priority, String tag, String msg) {
    }
}
