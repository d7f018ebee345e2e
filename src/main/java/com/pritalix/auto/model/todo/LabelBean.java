package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A customer label: id ("0" for a label made on this device), name, and when it was added.
 */
public class LabelBean implements Parcelable {

    private String id;
    private String name;
    private String addTime;

    public LabelBean(String id, String name, String addTime) {
        this.id = id;
        this.name = name;
        this.addTime = addTime;
    }

    /**
     * Reads in writeToParcel's order: id, name, addTime.
     */
    protected LabelBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        addTime = in.readString();
    }

    public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
        @Override
        public LabelBean createFromParcel(Parcel in) {
            return new LabelBean(in);
        }

        @Override
        public LabelBean[] newArray(int size) {
            return new LabelBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getAddTime() {
        return addTime;
    }

    /**
     * addTime as stored by the label database: milliseconds, 0 when empty.
     */
    public long getLongTime() {
        return addTime == null || addTime.isEmpty() ? 0 : Long.parseLong(addTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(addTime);
    }
}
