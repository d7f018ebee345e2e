/*
 * Holds one entry of a ranking list, with store, user, location, ranking and weekly-change fields,
 * and passes it between Android components as a Parcelable. String getters replace null or empty
 * with "", and int getters return the stored value, which is 0 for a field never set.
 * writeToParcel and the Parcel constructor handle all thirteen fields in one fixed order, mixing
 * writeInt and writeString, so both must change together.
 */
package com.pritalix.auto.model.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 排名信息
 */
public class RankInfo implements Parcelable {

	// 排名
	private int ranking;
	// 店铺名称
	private String storeName;
	// 店铺用户名
	private String userName;
	// 图片
	private String userImg;
	// 地区
	private String location;
	private int count;
	// 较上周排名变化
	private int thisWeekChange;
	// 上周排名
	private int lastWeekRanking;
	// 姓名
	private String name;
	// 手机号
	private String mobile;
	private int sumcustomer;
	// id
	private String id;
	// 区域
	private String regional;

	public int getCount() {
		return count;
	}

	/**
	 * A null or empty id becomes "", so callers cannot tell an unset id from an empty one.
	 */
	public String getId() {
		return TextUtils.isEmpty(id) ? "" : id;
	}

	public int getLastWeekRanking() {
		return lastWeekRanking;
	}

	public String getLocation() {
		return TextUtils.isEmpty(location) ? "" : location;
	}

	public String getMobile() {
		return TextUtils.isEmpty(mobile) ? "" : mobile;
	}

	public String getName() {
		return TextUtils.isEmpty(name) ? "" : name;
	}

	/**
	 * Ranking is not compared with lastWeekRanking here; thisWeekChange is a separate stored value
	 * and is not computed from the two.
	 */
	public int getRanking() {
		return ranking;
	}

	public String getRegional() {
		return TextUtils.isEmpty(regional) ? "" : regional;
	}

	public String getStoreName() {
		return TextUtils.isEmpty(storeName) ? "" : storeName;
	}

	public int getSumcustomer() {
		return sumcustomer;
	}

	/**
	 * Returned as stored, with no sign check, so both negative and positive changes pass through
	 * unchanged.
	 */
	public int getThisWeekChange() {
		return thisWeekChange;
	}

	public String getUserImg() {
		return TextUtils.isEmpty(userImg) ? "" : userImg;
	}

	public String getUserName() {
		return TextUtils.isEmpty(userName) ? "" : userName;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastWeekRanking(int lastWeekRanking) {
		this.lastWeekRanking = lastWeekRanking;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	public void setRegional(String regional) {
		this.regional = regional;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setSumcustomer(int sumcustomer) {
		this.sumcustomer = sumcustomer;
	}

	public void setThisWeekChange(int thisWeekChange) {
		this.thisWeekChange = thisWeekChange;
	}

	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The int and string writes are interleaved, so a field added here but not at the same
		// spot in the constructor shifts every later read onto the wrong type.
		dest.writeInt(this.ranking);
		dest.writeString(this.storeName);
		dest.writeString(this.userName);
		dest.writeString(this.userImg);
		dest.writeString(this.location);
		dest.writeInt(this.count);
		dest.writeInt(this.thisWeekChange);
		dest.writeInt(this.lastWeekRanking);
		dest.writeString(this.name);
		dest.writeString(this.mobile);
		dest.writeInt(this.sumcustomer);
		dest.writeString(this.id);
		dest.writeString(this.regional);
	}

	/**
	 * This is the only declared constructor, so Java gives no no-argument one, and every
	 * constructor call needs a Parcel.
	 */
	public RankInfo(Parcel in) {
		this.ranking = in.readInt();
		this.storeName = in.readString();
		this.userName = in.readString();
		this.userImg = in.readString();
		this.location = in.readString();
		this.count = in.readInt();
		this.thisWeekChange = in.readInt();
		this.lastWeekRanking = in.readInt();
		this.name = in.readString();
		this.mobile = in.readString();
		this.sumcustomer = in.readInt();
		this.id = in.readString();
		this.regional = in.readString();
	}

	public static final Parcelable.Creator<RankInfo> CREATOR = new Parcelable.Creator<RankInfo>() {
		@Override
		public RankInfo createFromParcel(Parcel source) {
			return new RankInfo(source);
		}

		@Override
		public RankInfo[] newArray(int size) {
			return new RankInfo[size];
		}
	};
}
