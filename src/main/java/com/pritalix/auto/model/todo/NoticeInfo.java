/*
 * Represents a notice with an id, read flag, title, image and issue time, and passes it as a
 * Parcelable with the flag stored as a byte between the id and the title. The string getters
 * return "" in place of null or empty values.
 */
package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class NoticeInfo implements Parcelable {
    private String id;
    private boolean isRead;
    private String title;
    private String img;
    private String issueTime;

    /**
     * Creates an empty notice whose getters return "" and whose read flag is false until setters
     * change them.
     */
    public NoticeInfo() {
    }

    public NoticeInfo(Parcel in) {
        id = in.readString();
        isRead = in.readByte() != 0;
        title = in.readString();
        img = in.readString();
        issueTime = in.readString();
    }

    public static final Creator<NoticeInfo> CREATOR = new Creator<NoticeInfo>() {
        @Override
        public NoticeInfo createFromParcel(Parcel in) {
            return new NoticeInfo(in);
        }

        @Override
        public NoticeInfo[] newArray(int size) {
            return new NoticeInfo[size];
        }
    };

    public String getId() {
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public String getImg() {
        return TextUtils.isEmpty(img) ? "" : img;
    }

    public String getIssueTime() {
        return TextUtils.isEmpty(issueTime) ? "" : issueTime;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    /**
     * The read flag starts false on a new object and changes only through setRead or by
     * parcelling.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        // Written second as 1 or 0; the constructor also reads it second and treats any non-zero
        // byte as true.
        parcel.writeByte((byte) (isRead ? 1 : 0));
        parcel.writeString(title);
        parcel.writeString(img);
        parcel.writeString(issueTime);
    }
}
