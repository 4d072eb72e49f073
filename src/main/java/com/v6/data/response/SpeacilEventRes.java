package com.v6.data.response;

/** One special event of the v6 calendar tab. */
public class SpeacilEventRes {
    public String title;
    public String subtitle;
    public String description;
    public String promoImage;
    public String startDateTime;
    public String endDateTime;
}
