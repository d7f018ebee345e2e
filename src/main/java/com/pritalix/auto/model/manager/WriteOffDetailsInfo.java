/*
 * Holds the details of one write-off record, linking a member, a store, a card number, a vehicle
 * and a service item with its dates, and passes them between Android components as a Parcelable.
 * Every getter except getUsetime maps null or empty to "", so display code can use the values
 * directly. All fifteen fields are strings. writeToParcel and the Parcel constructor use the same
 * fixed order, which differs from the declaration order.
 */
package com.pritalix.auto.model.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 核销明细
 */
public class WriteOffDetailsInfo implements Parcelable {

	// 头像
	private String headimg;

	// 用户名
	private String name;

	// 级别名称
	private String levelName;

	// 手机号
	private String mobile;

	// 店铺名称
	private String storename;

	// 卡号
	private String number;

	// 车架号
	private String vin;

	// 项目标题
	private String title;

	// 项目内容
	private String content;

	// 品牌
	private String brand;

	// 车型
	private String serie;

	// 开始时间
	private String begindate;

	// 结束时间
	private String enddate;

	// 使用时间
	private String usetime;

	/**
	 * Has no inline description; it is stored, returned as "" when null or empty, and parcelled
	 * right after content.
	 */
	private String invoicevhcname;

	/**
	 * Dates are kept as the strings received; nothing here parses or formats them or checks that
	 * begindate comes before enddate.
	 */
	public String getBegindate() {
		return TextUtils.isEmpty(begindate) ? "" : begindate;
	}

	public String getBrand() {
		return TextUtils.isEmpty(brand) ? "" : brand;
	}

	public String getContent() {
		return TextUtils.isEmpty(content) ? "" : content;
	}

	public String getEnddate() {
		return TextUtils.isEmpty(enddate) ? "" : enddate;
	}

	public String getHeadimg() {
		return TextUtils.isEmpty(headimg) ? "" : headimg;
	}

	public String getInvoicevhcname() {
		return TextUtils.isEmpty(invoicevhcname) ? "" : invoicevhcname;
	}

	public String getLevelName() {
		return TextUtils.isEmpty(levelName) ? "" : levelName;
	}

	public String getMobile() {
		return TextUtils.isEmpty(mobile) ? "" : mobile;
	}

	public String getName() {
		return TextUtils.isEmpty(name) ? "" : name;
	}

	public String getNumber() {
		return TextUtils.isEmpty(number) ? "" : number;
	}

	public String getSerie() {
		return TextUtils.isEmpty(serie) ? "" : serie;
	}

	public String getStorename() {
		return TextUtils.isEmpty(storename) ? "" : storename;
	}

	public String getTitle() {
		return TextUtils.isEmpty(title) ? "" : title;
	}

	/**
	 * Returns usetime as stored, so unlike the other getters of this class it can return null.
	 */
	public String getUsetime() {
		return usetime;
	}

	public String getVin() {
		return TextUtils.isEmpty(vin) ? "" : vin;
	}

	public void setBegindate(String begindate) {
		this.begindate = begindate;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	public void setInvoicevhcname(String invoicevhcname) {
		this.invoicevhcname = invoicevhcname;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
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

	public void setSerie(String serie) {
		this.serie = serie;
	}

	public void setStorename(String storename) {
		this.storename = storename;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUsetime(String usetime) {
		this.usetime = usetime;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel order is headimg, name, levelName, mobile, storename, number, vin, title,
		// content, invoicevhcname, begindate, enddate, usetime, brand, serie; brand and serie come
		// last although they are declared before the dates.
		dest.writeString(this.headimg);
		dest.writeString(this.name);
		dest.writeString(this.levelName);
		dest.writeString(this.mobile);
		dest.writeString(this.storename);
		dest.writeString(this.number);
		dest.writeString(this.vin);
		dest.writeString(this.title);
		dest.writeString(this.content);
		dest.writeString(this.invoicevhcname);
		dest.writeString(this.begindate);
		dest.writeString(this.enddate);
		dest.writeString(this.usetime);
		dest.writeString(this.brand);
		dest.writeString(this.serie);
	}

	/**
	 * Must read in the order of writeToParcel, not the order the fields are declared. Because
	 * every field is a string, a mismatch raises no error and quietly puts values in the wrong
	 * fields.
	 */
	public WriteOffDetailsInfo(Parcel in) {
		this.headimg = in.readString();
		this.name = in.readString();
		this.levelName = in.readString();
		this.mobile = in.readString();
		this.storename = in.readString();
		this.number = in.readString();
		this.vin = in.readString();
		this.title = in.readString();
		this.content = in.readString();
		this.invoicevhcname = in.readString();
		this.begindate = in.readString();
		this.enddate = in.readString();
		this.usetime = in.readString();
		this.brand = in.readString();
		this.serie = in.readString();
	}

	/**
	 * Used by Android to rebuild instances from a Parcel and to create typed arrays of a given
	 * size.
	 */
	public static final Parcelable.Creator<WriteOffDetailsInfo> CREATOR = new Parcelable.Creator<WriteOffDetailsInfo>() {
		@Override
		public WriteOffDetailsInfo createFromParcel(Parcel source) {
			return new WriteOffDetailsInfo(source);
		}

		@Override
		public WriteOffDetailsInfo[] newArray(int size) {
			return new WriteOffDetailsInfo[size];
		}
	};
}
