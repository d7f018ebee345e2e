/*
 * Pairs a rank id with a user id and passes them between Android components as a Parcelable,
 * writing rankId and then userId and reading them back in that order.
 */
package com.pritalix.auto.model.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ThisWeekRankInfo implements Parcelable {

	// id
	private String rankId;

	private String userId;

	public String getRankId() {
		return TextUtils.isEmpty(rankId) ? "" : rankId;
	}

	/**
	 * Unlike getRankId, returns userId as stored, so a null or empty value is passed on rather
	 * than mapped to "".
	 */
	public String getUserId() {
		return userId;
	}

	public void setRankId(String rankId) {
		this.rankId = rankId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.rankId);
		dest.writeString(this.userId);
	}

	public ThisWeekRankInfo(Parcel in) {
		this.rankId = in.readString();
		this.userId = in.readString();
	}

	public static final Parcelable.Creator<ThisWeekRankInfo> CREATOR = new Parcelable.Creator<ThisWeekRankInfo>() {
		@Override
		public ThisWeekRankInfo createFromParcel(Parcel source) {
			return new ThisWeekRankInfo(source);
		}

		@Override
		public ThisWeekRankInfo[] newArray(int size) {
			return new ThisWeekRankInfo[size];
		}
	};
}
