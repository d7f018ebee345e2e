/*
 * Carries seven strings (mobile, name, weixin, nickname, thumb, headimg, tel) through a Parcel.
 * writeToParcel writes them in that order and the Parcel constructor reads them in the same order,
 * so each field sits in a fixed string slot; CREATOR exposes the constructor to Parcel readers.
 */
package com.pritalix.auto.model.todo.business;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendInfo implements Parcelable {
    private String mobile;
    private String name;
    private String weixin;
    private String nickname;
    private String thumb;
    private String headimg;
    private String tel;

    /**
     * This is the only constructor. Because all seven fields share one type, a reordering on one
     * side would not fail but would place values in the wrong fields.
     */
    public RecommendInfo(Parcel in) {
        mobile = in.readString();
        name = in.readString();
        weixin = in.readString();
        nickname = in.readString();
        thumb = in.readString();
        headimg = in.readString();
        tel = in.readString();
    }

    public static final Creator<RecommendInfo> CREATOR = new Creator<RecommendInfo>() {
        @Override
        public RecommendInfo createFromParcel(Parcel in) {
            return new RecommendInfo(in);
        }

        @Override
        public RecommendInfo[] newArray(int size) {
            return new RecommendInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTel() {
        return tel;
    }

    public String getThumb() {
        return thumb;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the constructor line for line; a null field is written and read
        // back as null without shifting the others.
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeString(weixin);
        dest.writeString(nickname);
        dest.writeString(thumb);
        dest.writeString(headimg);
        dest.writeString(tel);
    }
}
