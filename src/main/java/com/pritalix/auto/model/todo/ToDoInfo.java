/*
 * Holds one to-do entry about a customer and passes it between Android components as a Parcelable.
 * It carries ids, name, avatar, mobile, visit time, order id, level, read flag, account flags and
 * paid and unpaid order counts. writeToParcel and the Parcel constructor walk the fields in the
 * same order, using a byte for the boolean and a presence byte ahead of each nullable count. The
 * count getters map null to 0, but toString prints the raw fields, so it shows null where the
 * getters report 0.
 */
package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;

public class ToDoInfo implements Parcelable {

    /**
     * Service status codes kept as ints, numbered 1 to 3 in the order un-resolved, serving,
     * resolved.
     */
    public static final int STATUS_SERVING = 2;
    public static final int STATUS_UN_RESOLVE = 1;
    public static final int STATUS_RESOLVED = 3;
    private String id;//服务id
    private String customerName;
    private String customerHeading;
    private int serviceStatus;
    private String customerMobile;
    private String visitTime;
    private String orderId;
    private String customerLeaveName;
    private int customerLeaveId;
    private boolean isread;
    private String customerId;
    /**
     * isMobile, isAuth, isCar and ismain are ints rather than booleans and are parceled with
     * writeInt, so any int value passes through unchanged.
     */
    private int isMobile;
    private int isAuth;
    private int isCar;
    private int ismain;// 是否主账号
    /**
     * These are boxed so that an unset count (null) survives parceling separately from 0. Only the
     * getters collapse null to 0.
     */
    private Integer unPayOrderCount;
    private Integer payOrderCount;

    /**
     * The no-arg constructor leaves strings and counts null and ints 0 until setters run.
     */
    public ToDoInfo() {
    }

    /**
     * Mirrors writeToParcel step by step, so a missing or extra read shifts every later field.
     */
    public ToDoInfo(Parcel in) {
        id = in.readString();
        customerName = in.readString();
        customerHeading = in.readString();
        serviceStatus = in.readInt();
        customerMobile = in.readString();
        visitTime = in.readString();
        orderId = in.readString();
        customerLeaveName = in.readString();
        customerLeaveId = in.readInt();
        // The boolean arrives as one byte, and any nonzero byte reads as true.
        isread = in.readByte() != 0;
        customerId = in.readString();
        isMobile = in.readInt();
        isAuth = in.readInt();
        isCar = in.readInt();
        ismain = in.readInt();
        // A presence byte of 0 means the count was null and no int follows. Reading an int here
        // anyway would consume the next field's data.
        if (in.readByte() == 0) {
            unPayOrderCount = null;
        } else {
            unPayOrderCount = in.readInt();
        }
        if (in.readByte() == 0) {
            payOrderCount = null;
        } else {
            payOrderCount = in.readInt();
        }
    }

    public static final Creator<ToDoInfo> CREATOR = new Creator<ToDoInfo>() {
        @Override
        public ToDoInfo createFromParcel(Parcel in) {
            return new ToDoInfo(in);
        }

        @Override
        public ToDoInfo[] newArray(int size) {
            return new ToDoInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(customerName);
        dest.writeString(customerHeading);
        dest.writeInt(serviceStatus);
        dest.writeString(customerMobile);
        dest.writeString(visitTime);
        dest.writeString(orderId);
        dest.writeString(customerLeaveName);
        dest.writeInt(customerLeaveId);
        // The boolean is written as a byte, 1 for true and 0 for false, matching the nonzero test
        // on the read side.
        dest.writeByte((byte) (isread ? 1 : 0));
        dest.writeString(customerId);
        dest.writeInt(isMobile);
        dest.writeInt(isAuth);
        dest.writeInt(isCar);
        dest.writeInt(ismain);
        // Nullable count layout: null writes only byte 0. A value such as 5 writes byte 1 and then
        // int 5, which the constructor reads back as 5.
        if (unPayOrderCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(unPayOrderCount);
        }
        if (payOrderCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(payOrderCount);
        }
    }

    public String getCustomerHeading() {
        return customerHeading;
    }

    public String getCustomerId() {
        return customerId;
    }

    public int getCustomerLeaveId() {
        return customerLeaveId;
    }

    public String getCustomerLeaveName() {
        return customerLeaveName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getId() {
        return id;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getIsCar() {
        return isCar;
    }

    public int getIsMobile() {
        return isMobile;
    }

    public int getIsmain() {
        return ismain;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getPayOrderCount() {
        // Null maps to 0, so a count that was never set and one set to 0 look the same to callers.
        return payOrderCount == null ? 0 : payOrderCount;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    @Override
    public String toString() {
        return "ToDoInfo{" + "id='" + id + '\'' + ", customerName='" + customerName + '\'' + ", customerHeading='" + customerHeading
                + '\'' + ", serviceStatus=" + serviceStatus + ", customerMobile='" + customerMobile + '\'' + ", visitTime='" + visitTime + '\''
                + ", orderId='" + orderId + '\'' + ", customerLeaveName='" + customerLeaveName + '\'' + ", customerLeaveId=" + customerLeaveId
                + ", isread=" + isread + ", customerId='" + customerId + '\'' + ", isMobile=" + isMobile + ", isAuth=" + isAuth + ", isCar="
                + isCar + ", ismain=" + ismain + ", unPayOrderCount=" + unPayOrderCount + ", payOrderCount=" + payOrderCount + '}';
    }

    /**
     * Uses the same null-to-0 mapping as getPayOrderCount.
     */
    public Integer getUnPayOrderCount() {
        return unPayOrderCount == null ? 0 : unPayOrderCount;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public boolean isIsread() {
        return isread;
    }

    public void setCustomerHeading(String customerHeading) {
        this.customerHeading = customerHeading;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerLeaveId(int customerLeaveId) {
        this.customerLeaveId = customerLeaveId;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsCar(int isCar) {
        this.isCar = isCar;
    }

    public void setIsMobile(int isMobile) {
        this.isMobile = isMobile;
    }

    public void setIsmain(int ismain) {
        this.ismain = ismain;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayOrderCount(Integer payOrderCount) {
        this.payOrderCount = payOrderCount;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public void setUnPayOrderCount(Integer unPayOrderCount) {
        this.unPayOrderCount = unPayOrderCount;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }


}
