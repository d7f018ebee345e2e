/*
 * Holds one version record as five strings (id, ver, url, description, createtime) and an int
 * flag, and passes it between Android components as a Parcelable. writeToParcel writes the five
 * strings and then the int, and the Parcel constructor reads them back in that same order for
 * CREATOR.
 */
package com.pritalix.auto.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionInfo implements Parcelable {
    private String id;
    private String ver;
    private String url;
    private String description;
    private String createtime;
    private int flag;

    /**
     * Leaves every string null and flag at 0 until the setters fill them.
     */
    public VersionInfo() {
    }

    /**
     * Must mirror writeToParcel exactly: five readString calls in field order, then readInt for
     * flag. Reading flag earlier would take its int from the bytes of a string.
     */
    public VersionInfo(Parcel parcel) {
        id = parcel.readString();
        ver = parcel.readString();
        url = parcel.readString();
        description = parcel.readString();
        createtime = parcel.readString();
        flag = parcel.readInt();
    }

    /**
     * Android calls createFromParcel on this static field to rebuild a VersionInfo, and newArray
     * to allocate typed arrays.
     */
    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel in) {
            return new VersionInfo(in);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };

    public String getCreatetime() {
        return createtime;
    }

    public String getDescription() {
        return description;
    }

    public int getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getVer() {
        return ver;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(ver);
        parcel.writeString(url);
        parcel.writeString(description);
        parcel.writeString(createtime);
        parcel.writeInt(flag);
    }

    @Override
    public String toString() {
        return "VersionInfo{" +
                "id='" + id + '\'' +
                ", ver='" + ver + '\'' +
                ", url='" + url + '\'' +
                ", description='" + description + '\'' +
                ", createtime='" + createtime + '\'' +
                ", flag=" + flag +
                '}';
    }
}
