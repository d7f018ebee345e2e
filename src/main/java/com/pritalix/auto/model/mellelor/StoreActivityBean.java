/*
 * Describes one cloud-shop activity, with display fields and codes, that can be passed between
 * screens as a Parcel. The Parcel constructor and writeToParcel handle all nine fields in the same
 * order: seven strings, with the two int flags in fifth and sixth place. Only wechatCode can
 * change after creation, so a code image fetched for sharing travels with the bean from then on.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cloud-shop activity. contentType 2 opens href as a web page, other types open the mini
 * program; showStatus 1 ongoing, 0 ended, -1 not started. wechatCode is the mini-program code
 * image fetched for sharing.
 */
public class StoreActivityBean implements Parcelable {

    private String id;
    private String name;
    private String img;
    private String href;
    private int contentType;
    private int showStatus;
    private String wechatCode;
    private String activityCode;
    private String activityIntro;

    /**
     * Reads in writeToParcel's order.
     */
    protected StoreActivityBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        img = in.readString();
        href = in.readString();
        // The two int fields sit between strings; reading them with readString, or in another
        // place, would garble every field that follows.
        contentType = in.readInt();
        showStatus = in.readInt();
        wechatCode = in.readString();
        activityCode = in.readString();
        activityIntro = in.readString();
    }

    /**
     * Android uses this to rebuild the bean from an Intent extra or saved state.
     */
    public static final Creator<StoreActivityBean> CREATOR = new Creator<StoreActivityBean>() {
        @Override
        public StoreActivityBean createFromParcel(Parcel in) {
            return new StoreActivityBean(in);
        }

        @Override
        public StoreActivityBean[] newArray(int size) {
            return new StoreActivityBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getHref() {
        return href;
    }

    public int getContentType() {
        return contentType;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    /**
     * Only mutable field; set once the share code has been fetched, and it is written to the
     * parcel, so it survives the hand-off.
     */
    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityIntro() {
        return activityIntro;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the constructor: id, name, img, href, contentType, showStatus,
        // wechatCode, activityCode, activityIntro.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeString(href);
        dest.writeInt(contentType);
        dest.writeInt(showStatus);
        dest.writeString(wechatCode);
        dest.writeString(activityCode);
        dest.writeString(activityIntro);
    }
}
