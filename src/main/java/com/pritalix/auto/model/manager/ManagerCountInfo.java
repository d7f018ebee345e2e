/*
 * Carries manager dashboard totals as strings and moves them between Android components as a
 * Parcelable. Each getter maps null or empty to "0", while toString and writeToParcel use the raw
 * fields. So a null field prints as "null" and stays null after a round trip through a Parcel. The
 * Parcel constructor reads the six fields in the exact order writeToParcel writes them.
 */
package com.pritalix.auto.model.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ManagerCountInfo implements Parcelable {

	/**
	 * All counts are kept as strings as received; nothing here parses or checks them, so a
	 * non-numeric value is returned unchanged.
	 */
	private String userIsauth;

	private String salesCount;

	private String sumPrice;

	private String userCounponCount;

	private String orderCount;

	private String customerCount;

	@Override
	public String toString() {
		return "ManagerCountInfo{" + "userIsauth='" + userIsauth + '\'' + ", salesCount='" + salesCount + '\''
				+ ", sumPrice='" + sumPrice + '\'' + ", userCounponCount='" + userCounponCount + '\'' + ", orderCount='"
				+ orderCount + '\'' + ", customerCount='" + customerCount + '\'' + '}';
	}

	/**
	 * Returns "0" rather than null so the value can be shown or parsed without a null check; e.g.
	 * null or "" gives "0", and "12.5" gives "12.5".
	 */
	public String getSumPrice() {
		return TextUtils.isEmpty(sumPrice) ? "0" : sumPrice;
	}

	public String getUserCounponCount() {
		return TextUtils.isEmpty(userCounponCount) ? "0" : userCounponCount;
	}

	public String getUserIsauth() {
		return TextUtils.isEmpty(userIsauth) ? "0" : userIsauth;
	}

	public String getOrderCount() {
		return TextUtils.isEmpty(orderCount) ? "0" : orderCount;
	}

	public String getSalesCount() {
		return TextUtils.isEmpty(salesCount) ? "0" : salesCount;
	}

	public String getCustomerCount() {
		return TextUtils.isEmpty(customerCount) ? "0" : customerCount;
	}

	public void setCustomerCount(String customerCount) {
		this.customerCount = customerCount;
	}

	public void setOrderCount(String orderCount) {
		this.orderCount = orderCount;
	}

	public void setSalesCount(String salesCount) {
		this.salesCount = salesCount;
	}

	public void setSumPrice(String sumPrice) {
		this.sumPrice = sumPrice;
	}

	public void setUserCounponCount(String userCounponCount) {
		this.userCounponCount = userCounponCount;
	}

	public void setUserIsauth(String userIsauth) {
		this.userIsauth = userIsauth;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.userIsauth);
		dest.writeString(this.salesCount);
		dest.writeString(this.sumPrice);
		dest.writeString(this.userCounponCount);
		dest.writeString(this.orderCount);
		dest.writeString(this.customerCount);
	}

	/**
	 * This is the only declared constructor, so Java supplies no no-argument one; any reordering
	 * here must match writeToParcel, or values land in the wrong fields.
	 */
	public ManagerCountInfo(Parcel in) {
		this.userIsauth = in.readString();
		this.salesCount = in.readString();
		this.sumPrice = in.readString();
		this.userCounponCount = in.readString();
		this.orderCount = in.readString();
		this.customerCount = in.readString();
	}

	public static final Parcelable.Creator<ManagerCountInfo> CREATOR = new Parcelable.Creator<ManagerCountInfo>() {
		@Override
		public ManagerCountInfo createFromParcel(Parcel source) {
			return new ManagerCountInfo(source);
		}

		@Override
		public ManagerCountInfo[] newArray(int size) {
			return new ManagerCountInfo[size];
		}
	};
}
