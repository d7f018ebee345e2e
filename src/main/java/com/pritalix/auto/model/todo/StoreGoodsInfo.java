/*
 * Holds one store goods entry (image link, name, status, type, time, order id, level and count)
 * and passes it between Android components as a Parcelable. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and CREATOR hands framework unparceling
 * to that constructor. The string getters turn null or empty into "", so callers never receive
 * null from them, while the two int fields come back as stored.
 */
package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class StoreGoodsInfo implements Parcelable {
    public static final String STATUS_SERVING = "1";
    public static final String STATUS_RESOLVED = "2";
    public static final String STATUS_UN_RESOLVE = "0";
    private String imgUrl;
    private String name;
    private int status;
    private String type;
    private String time;
    private String orderId;
    private String level;
    private int count;

    /**
     * This is the only constructor, so every instance is built from a Parcel. The reads mirror
     * writeToParcel, and reordering or adding a field on one side alone shifts every later read.
     */
    public StoreGoodsInfo(Parcel in) {
        imgUrl = in.readString();
        name = in.readString();
        status = in.readInt();
        type = in.readString();
        time = in.readString();
        orderId = in.readString();
        level = in.readString();
        count = in.readInt();
    }

    public static final Creator<StoreGoodsInfo> CREATOR = new Creator<StoreGoodsInfo>() {
        @Override
        public StoreGoodsInfo createFromParcel(Parcel in) {
            return new StoreGoodsInfo(in);
        }

        @Override
        public StoreGoodsInfo[] newArray(int size) {
            return new StoreGoodsInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeString(type);
        dest.writeString(time);
        dest.writeString(orderId);
        dest.writeString(level);
        dest.writeInt(count);
    }

    public String getImgUrl() {
        // Null and empty both yield "", so an unset value and one set to "" look the same to
        // callers; the other string getters behave the same way.
        return TextUtils.isEmpty(imgUrl) ? "" : imgUrl;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }

    public String getTime() {
        return TextUtils.isEmpty(time) ? "" : time;
    }

    public String getOrderId() {
        return TextUtils.isEmpty(orderId) ? "" : orderId;
    }

    public String getLevel() {
        return TextUtils.isEmpty(level) ? "" : level;
    }

    public int getCount() {
        return count;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
