/*
 * Holds a tyre brand entry as four strings and makes it Parcelable, with a Parcel constructor that
 * reads the fields in the order writeToParcel writes them.
 */
package com.pritalix.auto.model.todo.detect;

import android.os.Parcel;
import android.os.Parcelable;

public class TyreBrandInfo implements Parcelable {
    private String id;
    private String keyword;
    private String code;
    private String value;

    /**
     * The order is id, keyword, code, value, matching writeToParcel; changing only one side swaps
     * the contents of the fields.
     */
    public TyreBrandInfo(Parcel in) {
        id = in.readString();
        keyword = in.readString();
        code = in.readString();
        value = in.readString();
    }

    /**
     * Builds an entry from its value alone; id, keyword and code stay null, and writeString and
     * readString carry them through a Parcel as null.
     */
    public TyreBrandInfo(String value) {
        this.value = value;
    }

    public static final Creator<TyreBrandInfo> CREATOR = new Creator<TyreBrandInfo>() {
        @Override
        public TyreBrandInfo createFromParcel(Parcel in) {
            return new TyreBrandInfo(in);
        }

        @Override
        public TyreBrandInfo[] newArray(int size) {
            return new TyreBrandInfo[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(keyword);
        dest.writeString(code);
        dest.writeString(value);
    }
}
