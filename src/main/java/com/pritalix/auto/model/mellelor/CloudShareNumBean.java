/*
 * Holds three sharing counters, for store, goods and activity, and moves them between components
 * as a Parcelable. There is no no-argument constructor, so instances are created from a Parcel
 * through CREATOR and adjusted afterwards with the setters.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudShareNumBean implements Parcelable {
    private int shareStoreNum;
    private int shareGoodsNum;
    private int shareActivityNum;

    /**
     * Reads the three ints in the order store, goods, activity. Because Parcel values are
     * positional, this must match writeToParcel exactly.
     */
    public CloudShareNumBean(Parcel in) {
        shareStoreNum = in.readInt();
        shareGoodsNum = in.readInt();
        shareActivityNum=in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances of this type.
     */
    public static final Creator<CloudShareNumBean> CREATOR = new Creator<CloudShareNumBean>() {
        @Override
        public CloudShareNumBean createFromParcel(Parcel in) {
            return new CloudShareNumBean(in);
        }

        @Override
        public CloudShareNumBean[] newArray(int size) {
            return new CloudShareNumBean[size];
        }
    };

    public int getShareStoreNum() {
        return shareStoreNum;
    }

    public int getShareGoodsNum() {
        return shareGoodsNum;
    }

    public int getShareActivityNum() {
        return shareActivityNum;
    }

    public void setShareActivityNum(int shareActivityNum) {
        this.shareActivityNum = shareActivityNum;
    }

    public void setShareGoodsNum(int shareGoodsNum) {
        this.shareGoodsNum = shareGoodsNum;
    }

    public void setShareStoreNum(int shareStoreNum) {
        this.shareStoreNum = shareStoreNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the three counters in the same order the Parcel constructor reads them.
        parcel.writeInt(shareStoreNum);
        parcel.writeInt(shareGoodsNum);
        parcel.writeInt(shareActivityNum);
    }
}
