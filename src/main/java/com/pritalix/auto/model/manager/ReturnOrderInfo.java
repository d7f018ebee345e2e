/*
 * Holds one order record with member, contact, vehicle and price details plus an int state, and
 * passes it between Android components as a Parcelable. Unlike most models here, its getters
 * return fields exactly as stored, so any string may come back null. writeToParcel and the Parcel
 * constructor handle the thirteen fields in one fixed order. The no-argument constructor leaves
 * every string null and state at 0, which matches none of the four STATUS constants.
 */
package com.pritalix.auto.model.manager;

import android.os.Parcel;
import android.os.Parcelable;

public class ReturnOrderInfo implements Parcelable {

	/**
	 * Named values for state; setState does not check its argument against them, so any int can be
	 * stored.
	 */
	public static final int STATUS_WAIT_PAY = 1;

    public static final int STATUS_CANCEL = 2;

    public static final int STATUS_COMPLETED = -1;

    public static final int STATUS_REFUND = -2;

    /**
     * 会员Id
     */
    private String id;

    private String headimg;

    /**
     * 姓名
     */
    private String name;

    /**
     * 状态
     */
    private int state;

    /**
     * 订单Id
     */
    private String orderId;

    private String levelname;

    /**
     * 手机号码
     */
    private String mobile;

    private String createtime;

    /**
     * Price is kept as a string as received; nothing here parses or formats it as a number.
     */
    private String price;

    private String customerId;

    private String serviceId;

    private String vin;

    private String number;

    public String getCreatetime() {
        return createtime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getId() {
        return id;
    }

    public String getLevelname() {
        return levelname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    /**
     * Number and vin are separate strings, stored and parcelled without any format check.
     */
    public String getNumber() {
        return number;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPrice() {
        return price;
    }

    public String getServiceId() {
        return serviceId;
    }

    public int getState() {
        return state;
    }

    public String getVin() {
        return vin;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Prints every field, so a null field shows as null, and mobile, vin and the other contact
     * values appear in full wherever the result is logged.
     */
    @Override
    public String toString() {
        return "ReturnOrderInfo{" + "id='" + id + '\'' + ", headimg='" + headimg + '\'' + ", name='" + name + '\''
                + ", state=" + state + ", orderId='" + orderId + '\'' + ", levelname='" + levelname + '\''
                + ", mobile='" + mobile + '\'' + ", createtime='" + createtime + '\'' + ", price='" + price + '\''
                + ", customerId='" + customerId + '\'' + ", serviceId='" + serviceId + '\'' + ", vin='" + vin + '\''
                + ", number='" + number + '\'' + '}';
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.headimg);
		dest.writeString(this.name);
		// State is the only int among the strings and is read back with readInt at the same
		// position; moving it would shift every later string read.
		dest.writeInt(this.state);
		dest.writeString(this.orderId);
		dest.writeString(this.levelname);
		dest.writeString(this.mobile);
		dest.writeString(this.createtime);
		dest.writeString(this.price);
		dest.writeString(this.customerId);
		dest.writeString(this.serviceId);
		dest.writeString(this.vin);
		dest.writeString(this.number);
	}

	/**
	 * Lets code build an instance and fill it through the setters, so the Parcel constructor is
	 * not the only way to create one.
	 */
	public ReturnOrderInfo() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes, starting with id and ending with number.
	 */
	public ReturnOrderInfo(Parcel in) {
		this.id = in.readString();
		this.headimg = in.readString();
		this.name = in.readString();
		this.state = in.readInt();
		this.orderId = in.readString();
		this.levelname = in.readString();
		this.mobile = in.readString();
		this.createtime = in.readString();
		this.price = in.readString();
		this.customerId = in.readString();
		this.serviceId = in.readString();
		this.vin = in.readString();
		this.number = in.readString();
	}

	public static final Creator<ReturnOrderInfo> CREATOR = new Creator<ReturnOrderInfo>() {
		@Override
		public ReturnOrderInfo createFromParcel(Parcel source) {
			return new ReturnOrderInfo(source);
		}

		@Override
		public ReturnOrderInfo[] newArray(int size) {
			return new ReturnOrderInfo[size];
		}
	};
}
