/*
 * Holds one customer's id, name, heading, level name, mobile number and a collect flag, and passes
 * them between Android components as a Parcelable. The Parcel constructor and writeToParcel handle
 * the same six values in the same order, which is what lets CREATOR rebuild an equal object on the
 * receiving side. The string getters turn null or empty into "", so callers can use the result
 * without a null check.
 */
package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CustomerInfo implements Parcelable {
    private String customerId;
    private String customerName;

    private String customerHeading;
    private String customerLeaveName;//客户等级

    private String customerMobile;//客户手机号

    private boolean isCollect;

    /**
     * The only constructor declared here; it must read fields in exactly the order writeToParcel
     * writes them, or every later value shifts into the wrong field.
     */
    public CustomerInfo(Parcel in) {
        customerId = in.readString();
        customerName = in.readString();
        customerHeading = in.readString();
        customerLeaveName = in.readString();
        customerMobile = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isCollect = in.readByte() != 0;
    }

    public static final Creator<CustomerInfo> CREATOR = new Creator<CustomerInfo>() {
        @Override
        public CustomerInfo createFromParcel(Parcel in) {
            return new CustomerInfo(in);
        }

        @Override
        public CustomerInfo[] newArray(int size) {
            return new CustomerInfo[size];
        }
    };

    public String getCustomerHeading() {
        // For example, a heading set to null and a heading set to "" both come back as "", never
        // null.
        return TextUtils.isEmpty(customerHeading) ? "" : customerHeading;
    }

    public String getCustomerId() {
        return TextUtils.isEmpty(customerId) ? "" : customerId;
    }

    public String getCustomerLeaveName() {
        return TextUtils.isEmpty(customerLeaveName) ? "" : customerLeaveName;
    }

    public String getCustomerMobile() {
        return TextUtils.isEmpty(customerMobile) ? "" : customerMobile;
    }

    public String getCustomerName() {
        return TextUtils.isEmpty(customerName) ? "" : customerName;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCustomerHeading(String customerHeading) {
        this.customerHeading = customerHeading;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerLeaveName(String customerLeaveName) {
        this.customerLeaveName = customerLeaveName;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(customerId);
        parcel.writeString(customerName);
        parcel.writeString(customerHeading);
        parcel.writeString(customerLeaveName);
        parcel.writeString(customerMobile);
        parcel.writeByte((byte) (isCollect ? 1 : 0));
    }
}
