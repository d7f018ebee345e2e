/*
 * Pairs an int logoImage with a logoName string and makes the pair Parcelable. A direct
 * two-argument constructor also allows instances to be built in code rather than only from a
 * Parcel.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareLogoBean implements Parcelable {
    private int logoImage;
    private String logoName;

    public ShareLogoBean(int logoImage, String logoName) {
        this.logoImage = logoImage;
        this.logoName = logoName;
    }

    /**
     * Reads the int before the string to match writeToParcel. Swapping the order would misread
     * both values.
     */
    public ShareLogoBean(Parcel source) {
        logoImage = source.readInt();
        logoName = source.readString();
    }

    public int getLogoImage() {
        return logoImage;
    }

    public String getLogoName() {
        return logoName;
    }

    public void setLogoImage(int logoImage) {
        this.logoImage = logoImage;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field is public, static and named CREATOR so that Android can rebuild the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<ShareLogoBean> CREATOR = new Parcelable.Creator<ShareLogoBean>() {
        @Override
        public ShareLogoBean createFromParcel(Parcel source) {
            return new ShareLogoBean(source);
        }

        @Override
        public ShareLogoBean[] newArray(int size) {
            return new ShareLogoBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(logoImage);
        dest.writeString(logoName);
    }

}
