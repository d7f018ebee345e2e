/*
 * Pairs an image URL with a link URL and passes them through a Parcel; both are plain Strings that
 * may be null.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Parcel;
import android.os.Parcelable;

public class MelleLorPicBean  implements Parcelable {

    private String imgUrl;
    private String hrefUrl;

    /**
     * imgUrl is read first and hrefUrl second, mirroring writeToParcel.
     */
    public MelleLorPicBean(Parcel in) {
        imgUrl = in.readString();
        hrefUrl=in.readString();
    }

    public static final Creator<MelleLorPicBean> CREATOR = new Creator<MelleLorPicBean>() {
        @Override
        public MelleLorPicBean createFromParcel(Parcel in) {
            return new MelleLorPicBean(in);
        }

        @Override
        public MelleLorPicBean[] newArray(int size) {
            return new MelleLorPicBean[size];
        }
    };

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Swapping these two writes without changing the constructor would exchange the image and
        // link URLs on the receiving side.
        parcel.writeString(imgUrl);
        parcel.writeString(hrefUrl);

    }
}
