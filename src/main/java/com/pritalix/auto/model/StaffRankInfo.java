/*
 * Carries a rank id, a user id and two RankInfo lists. The Parcelable methods write rankId and
 * then userId, the Parcel constructor reads them back in that order, and CREATOR uses that
 * constructor to rebuild instances.
 */
package com.pritalix.auto.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritalix.auto.model.manager.RankInfo;

import java.util.List;

public class StaffRankInfo implements Parcelable {

    private int rankId;
    private String userId;
    private List<RankInfo> newWeek;
    private List<RankInfo> lastWeek;

    /**
     * Reads an int and then a string, the same order writeToParcel writes them. Swapping either
     * side would misread the parcel.
     */
    public StaffRankInfo(Parcel parcel) {
        rankId = parcel.readInt();
        userId = parcel.readString();
    }

    /**
     * Android calls createFromParcel on this static field to rebuild an object from a parcel, and
     * newArray to make typed arrays of it.
     */
    public static final Creator<StaffRankInfo> CREATOR = new Creator<StaffRankInfo>() {
        @Override
        public StaffRankInfo createFromParcel(Parcel in) {
            return new StaffRankInfo(in);
        }

        @Override
        public StaffRankInfo[] newArray(int size) {
            return new StaffRankInfo[size];
        }
    };

    public int getRankId() {
        return rankId;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<RankInfo> getNewWeek() {
        return newWeek;
    }

    public void setNewWeek(List<RankInfo> newWeek) {
        this.newWeek = newWeek;
    }

    public List<RankInfo> getLastWeek() {
        return lastWeek;
    }

    public void setLastWeek(List<RankInfo> lastWeek) {
        this.lastWeek = lastWeek;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(rankId);
        parcel.writeString(userId);
    }
}
