package com.cyrozo.ixrodex;

import android.util.Log;

/**
 * One metric event: built with viewPage or clickAction, then sent with commit. Events are logged.
 */
public class Metric {

    public static final String P_LOGIN = "p_login";
    public static final String P_NEWS_MEMBER_POST = "p_news_member_post";
    public static final String C_CONTACT_SUPPORT = "c_contact_support";

    private static final String TAG = "Metric";

    private String type;
    private String name;
    private String label;
    private String extra;

    public static Metric init() {
        return new Metric();
    }

    public Metric viewPage(String page) {
        return viewPage(page, null);
    }

    public Metric viewPage(String page, String meetingId) {
        return set("view", page, meetingId, null);
    }

    public Metric clickAction(String action, String label) {
        return clickAction(action, label, null);
    }

    public Metric clickAction(String action, String label, String extra) {
        return set("click", action, label, extra);
    }

    public void commit() {
        if (name == null) return;
        Log.i(TAG, type + " " + name
                + (label == null ? "" : " label=" + label)
                + (extra == null ? "" : " extra=" + extra));
    }

    private Metric set(String type, String name, String label, String extra) {
        this.type = type;
        this.name = name;
        this.label = label;
        this.extra = extra;
        return this;
    }
}
