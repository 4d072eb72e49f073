package com.cyrozo.ixrodex.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One attendee in a list. */
public class AttendeeItemVo implements Parcelable {
    public String image;
    public String name;

    public AttendeeItemVo() {
    }

    protected AttendeeItemVo(Parcel in) {
        image = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AttendeeItemVo> CREATOR = new Creator<AttendeeItemVo>() {
        @Override
        public AttendeeItemVo createFromParcel(Parcel in) {
            return new AttendeeItemVo(in);
        }

        @Override
        public AttendeeItemVo[] newArray(int size) {
            return new AttendeeItemVo[size];
        }
    };
}
