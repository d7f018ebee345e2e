/*
 * Wraps a list of Histograminfo entries, each pairing a date string with an integer sumcustomer,
 * and declares both types Parcelable. Histograminfo writes date and then sumcustomer, and its
 * Parcel constructor reads them back in that order. getDate trims the date for display and leaves
 * the stored value intact.
 */
package com.pritalix.auto.model.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class ManagerHistogramInfo implements Parcelable {

	/**
	 * May be null; getNewWeek returns it as is, with no empty-list default.
	 */
	private List<Histograminfo> newWeek;

	public List<Histograminfo> getNewWeek() {
		return newWeek;
	}

	public void setNewWeek(List<Histograminfo> newWeek) {
		this.newWeek = newWeek;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public ManagerHistogramInfo(Parcel in) {
	}

	public static final Parcelable.Creator<ManagerHistogramInfo> CREATOR = new Parcelable.Creator<ManagerHistogramInfo>() {
		@Override
		public ManagerHistogramInfo createFromParcel(Parcel source) {
			return new ManagerHistogramInfo(source);
		}

		@Override
		public ManagerHistogramInfo[] newArray(int size) {
			return new ManagerHistogramInfo[size];
		}
	};

	public static class Histograminfo implements Parcelable {

		private String date;

		private int sumcustomer;

		/**
		 * Drops everything up to and including the first "-", e.g. "a-b-c" becomes "b-c". The
		 * field keeps the whole date. A value with no "-" is returned unchanged, and null or empty
		 * gives "".
		 */
		public String getDate() {
			// 去掉第一个 "-" 及其之前的部分
			if (!TextUtils.isEmpty(date)) {
				int index = date.indexOf("-");
				// A "-" as the last character passes this check and yields ""; e.g. "x-" gives "".
				if (index != -1 && index < date.length()) {
					return date.substring(index + 1);
				}
			}
			// Reached when date is null, empty or has no "-". Null and empty both become "", and
			// any other value is returned whole.
			return TextUtils.isEmpty(date) ? "" : date;
		}

		public int getSumcustomer() {
			return sumcustomer;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public void setSumcustomer(int sumcustomer) {
			this.sumcustomer = sumcustomer;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.date);
			dest.writeInt(this.sumcustomer);
		}

		/**
		 * Reads date before sumcustomer to match writeToParcel; swapping the two reads would take
		 * string data as an int.
		 */
		public Histograminfo(Parcel in) {
			this.date = in.readString();
			this.sumcustomer = in.readInt();
		}

		public static final Parcelable.Creator<Histograminfo> CREATOR = new Parcelable.Creator<Histograminfo>() {
			@Override
			public Histograminfo createFromParcel(Parcel source) {
				return new Histograminfo(source);
			}

			@Override
			public Histograminfo[] newArray(int size) {
				return new Histograminfo[size];
			}
		};
	}
}
