package cococ.widget.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times as the server sends them ("yyyy-MM-dd HH:mm:ss", GMT) turned into labels.
 */
public final class CAppTime {

    public static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private CAppTime() {
    }

    public static final class Config {
        /** The time zone the app shows event times in. */
        public static java.util.TimeZone TimeZone = java.util.TimeZone.getDefault();
    }

    public static TimeZone getAPPTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }

    /** The time now as the server writes it, in GMT. */
    public static String getCurrentTime(String format) {
        SimpleDateFormat f = new SimpleDateFormat(format, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date());
    }

    /** Pass time of a server time read as local time. */
    public static String calculatePassTimeIgnoreTimeZone(String time) {
        return TimePass.pass(parse(time, TimeZone.getDefault()));
    }

    /** "MMM d, HH:mm - HH:mm" within one day, else "MMM d - MMM d, yyyy". */
    public static String covertToDuration(String start, String end) {
        Date s = parse(start, TimeZone.getTimeZone("GMT"));
        Date e = parse(end, TimeZone.getTimeZone("GMT"));
        if (s == null || e == null) return "";
        String day = "yyyy-MM-dd";
        if (format(s, day).equals(format(e, day))) {
            return format(s, "MMM d, HH:mm") + " - " + format(e, "HH:mm");
        }
        return format(s, "MMM d") + " - " + format(e, "MMM d, yyyy");
    }

    private static String format(Date date, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(Config.TimeZone);
        return f.format(date);
    }

    private static Date parse(String time, TimeZone zone) {
        if (time == null) return null;
        SimpleDateFormat f = new SimpleDateFormat(SERVER_FORMAT, Locale.US);
        f.setTimeZone(zone);
        try {
            return f.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static final class TimePass {

        /** Pass time of a server (GMT) time: "just now", "5 minutes ago", "2 days ago"... */
        public static String getPass(String time) {
            return pass(parse(time, TimeZone.getTimeZone("GMT")));
        }

        static String pass(Date date) {
            if (date == null) return "";
            long seconds = Math.max(0, (System.currentTimeMillis() - date.getTime()) / 1000);
            if (seconds < 60) return "just now";
            if (seconds < 3600) return unit(seconds / 60, "minute");
            if (seconds < 86400) return unit(seconds / 3600, "hour");
            if (seconds < 86400L * 30) return unit(seconds / 86400, "day");
            if (seconds < 86400L * 365) return unit(seconds / (86400L * 30), "month");
            return unit(seconds / (86400L * 365), "year");
        }

        private static String unit(long n, String name) {
            return n + " " + name + (n == 1 ? "" : "s") + " ago";
        }
    }
}
