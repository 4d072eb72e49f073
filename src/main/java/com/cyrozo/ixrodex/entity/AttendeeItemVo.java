package com.cyrozo.ixrodex.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** An attendee as the meeting lists send it (agenda leaders, attendee rows). */
public class AttendeeItemVo implements Parcelable {
    public String id;
    public String image;
    public String name;
    public String title;
    public String company;
    public String linkedInURL;
    public boolean isLinkedInShown;

    public AttendeeItemVo() {
    }

    protected AttendeeItemVo(Parcel in) {
        id = in.readString();
        image = in.readString();
        name = in.readString();
        title = in.readString();
        company = in.readString();
        linkedInURL = in.readString();
        isLinkedInShown = in.readInt() == 1;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(image);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(company);
        dest.writeString(linkedInURL);
        dest.writeInt(isLinkedInShown ? 1 : 0);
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
