package com.pritalix.auto.global;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message as the push payload carries it (JSON): type picks what it refreshes or opens,
 * title and content are shown in the notification.
 */
public class NotiEntity implements Parcelable {

    private int type;
    private String title;
    private String content;

    /**
     * Reads in writeToParcel's order: type, title, content.
     */
    protected NotiEntity(Parcel in) {
        type = in.readInt();
        title = in.readString();
        content = in.readString();
    }

    public static final Creator<NotiEntity> CREATOR = new Creator<NotiEntity>() {
        @Override
        public NotiEntity createFromParcel(Parcel in) {
            return new NotiEntity(in);
        }

        @Override
        public NotiEntity[] newArray(int size) {
            return new NotiEntity[size];
        }
    };

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(content);
    }
}
