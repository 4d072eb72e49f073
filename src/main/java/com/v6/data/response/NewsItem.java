package com.v6.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

/** One news/content item of the v6 feed. */
public class NewsItem extends BaseObservable implements Parcelable {
    public String id;
    public String title;
    public String contentTypeName;
    public String thumbnailImage;
    public String overview;
    public String dateCreated;
    public boolean isLike;
    public int likes;
    public boolean isSaved;
    public boolean isPlayList;
    public float userLastRate;
    public float rate;
    public List<Comments> comments = new ArrayList<>();

    public NewsItem() {
    }

    protected NewsItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        contentTypeName = in.readString();
        thumbnailImage = in.readString();
        overview = in.readString();
        dateCreated = in.readString();
        isLike = in.readByte() != 0;
        likes = in.readInt();
        isSaved = in.readByte() != 0;
        isPlayList = in.readByte() != 0;
        userLastRate = in.readFloat();
        rate = in.readFloat();
        comments = in.createTypedArrayList(Comments.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(contentTypeName);
        dest.writeString(thumbnailImage);
        dest.writeString(overview);
        dest.writeString(dateCreated);
        dest.writeByte((byte) (isLike ? 1 : 0));
        dest.writeInt(likes);
        dest.writeByte((byte) (isSaved ? 1 : 0));
        dest.writeByte((byte) (isPlayList ? 1 : 0));
        dest.writeFloat(userLastRate);
        dest.writeFloat(rate);
        dest.writeTypedList(comments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel in) {
            return new NewsItem(in);
        }

        @Override
        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };

    public static class Comments implements Parcelable {
        public String image;
        public String comment;
        public String firstName;
        public String lastName;
        public String dateCreated;
        public String email;

        public Comments() {
        }

        protected Comments(Parcel in) {
            image = in.readString();
            comment = in.readString();
            firstName = in.readString();
            lastName = in.readString();
            dateCreated = in.readString();
            email = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeString(comment);
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(dateCreated);
            dest.writeString(email);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Comments> CREATOR = new Creator<Comments>() {
            @Override
            public Comments createFromParcel(Parcel in) {
                return new Comments(in);
            }

            @Override
            public Comments[] newArray(int size) {
                return new Comments[size];
            }
        };
    }
}
