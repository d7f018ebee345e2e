/*
 * Holds one level's customer total and percentage and passes them between Android components as a
 * Parcelable, with toString printing all three fields for logging.
 */
package com.pritalix.auto.model.manager;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLevelInfo implements Parcelable {

	// 等级级别
	private int level;

	private int sumcustomer;

	// 百分比
	private float percent;

	public int getLevel() {
		return level;
	}

	/**
	 * The float is returned as stored; nothing here scales it or limits it to a range, so, e.g.,
	 * 0.25 and 25 both pass through unchanged.
	 */
	public float getPercent() {
		return percent;
	}

	public int getSumcustomer() {
		return sumcustomer;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setPercent(float percent) {
		this.percent = percent;
	}

	public void setSumcustomer(int sumcustomer) {
		this.sumcustomer = sumcustomer;
	}

	@Override
	public String toString() {
		return "UserLevelInfo{" + "level=" + level + ", sumcustomer=" + sumcustomer + ", percent=" + percent + '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes level, then sumcustomer, then percent. The constructor must read them in this
		// same order.
		dest.writeInt(this.level);
		dest.writeInt(this.sumcustomer);
		dest.writeFloat(this.percent);
	}

	/**
	 * This is the only declared constructor, so Java supplies no no-argument one; it reads two
	 * ints and then a float.
	 */
	public UserLevelInfo(Parcel in) {
		this.level = in.readInt();
		this.sumcustomer = in.readInt();
		this.percent = in.readFloat();
	}

	public static final Parcelable.Creator<UserLevelInfo> CREATOR = new Parcelable.Creator<UserLevelInfo>() {
		@Override
		public UserLevelInfo createFromParcel(Parcel source) {
			return new UserLevelInfo(source);
		}

		@Override
		public UserLevelInfo[] newArray(int size) {
			return new UserLevelInfo[size];
		}
	};
}
