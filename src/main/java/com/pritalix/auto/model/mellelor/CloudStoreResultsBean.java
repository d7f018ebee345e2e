/*
 * Carries three int totals and moves them through a Parcel in the order custoemrCount, orderCount,
 * payPrice, which the Parcel constructor and writeToParcel must keep in step.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudStoreResultsBean implements Parcelable {

    private int custoemrCount;
    private int orderCount;
    /**
     * An int, so whatever unit payPrice uses, it holds whole numbers only.
     */
    private int payPrice;

    /**
     * All three fields are ints, so a reordered read would not fail. It would silently swap
     * values, for example giving orderCount the value written for custoemrCount.
     */
    public CloudStoreResultsBean(Parcel in) {
        custoemrCount = in.readInt();
        orderCount = in.readInt();
        payPrice = in.readInt();
    }

    /**
     * Android rebuilds instances through this public static field named CREATOR.
     */
    public static final Creator<CloudStoreResultsBean> CREATOR = new Creator<CloudStoreResultsBean>() {
        @Override
        public CloudStoreResultsBean createFromParcel(Parcel in) {
            return new CloudStoreResultsBean(in);
        }

        @Override
        public CloudStoreResultsBean[] newArray(int size) {
            return new CloudStoreResultsBean[size];
        }
    };

    public int getCustoemrCount() {
        return custoemrCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public void setCustoemrCount(int custoemrCount) {
        this.custoemrCount = custoemrCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    @Override
    public String toString() {
        return "CloudStoreResultsBean{" +
                "custoemrCount=" + custoemrCount +
                ", orderCount=" + orderCount +
                ", payPrice=" + payPrice +
                '}';
    }

    /**
     * Zero means no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(custoemrCount);
        dest.writeInt(orderCount);
        dest.writeInt(payPrice);
    }
}
