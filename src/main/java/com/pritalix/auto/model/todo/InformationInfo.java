/*
 * Models one entry of the message center as a Parcelable: a timestamp, user id, read flag, id,
 * numeric type, content, title and order id. writeToParcel and the Parcel constructor handle the
 * eight values in one fixed sequence, and CREATOR uses that constructor to rebuild the object.
 * Unlike most models in this package, the getters return the raw fields, so any of the strings can
 * come back null.
 */
package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;

//消息中心
public class InformationInfo implements Parcelable {

    /**
     * These constants are the values expected in the type field, but nothing in this class checks
     * that a set or parcelled type is one of them.
     */
    public final static int TYPE_RESERVATION_ORDER = 1;//预约
    public final static int TYPE_STORE_ORDER = 2;//进店
    public final static int TYPE_RESERVATION_STORE = 3;//预约进店
    public final static int TYPE_RETURN_ORDER = 4;//回访
    public final static int TYPE_COUNTDOWN_REMINDER = 5;//倒计时提醒

    private String createtime;
    private String user_id;
    /**
     * Kept as an int rather than a boolean and passed through the Parcel with writeInt, so
     * whatever number the source supplies is kept as is.
     */
    private int isread;

    private String id;
    private int type;
    private String content;
    private String title;
    private String orderId;

    /**
     * The only constructor declared; it reads in writeToParcel's order, with the two ints at the
     * third and fifth positions.
     */
    public InformationInfo(Parcel in) {
        createtime = in.readString();
        user_id = in.readString();
        isread = in.readInt();
        id = in.readString();
        type = in.readInt();
        content = in.readString();
        title = in.readString();
        orderId = in.readString();
    }

    public static final Creator<InformationInfo> CREATOR = new Creator<InformationInfo>() {
        @Override
        public InformationInfo createFromParcel(Parcel in) {
            return new InformationInfo(in);
        }

        @Override
        public InformationInfo[] newArray(int size) {
            return new InformationInfo[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public int getIsread() {
        return isread;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(createtime);
        parcel.writeString(user_id);
        parcel.writeInt(isread);
        parcel.writeString(id);
        parcel.writeInt(type);
        parcel.writeString(content);
        parcel.writeString(title);
        parcel.writeString(orderId);
    }
}
