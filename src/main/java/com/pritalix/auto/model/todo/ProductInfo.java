/*
 * Represents a product card with a goods id, name, image and two count fields, and passes the five
 * strings as a Parcelable in one fixed order shared by the Parcel constructor and writeToParcel.
 * Each getter returns "" for null or empty, so callers get text even when a card arrives with
 * missing fields.
 */
package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

//产品卡
public class ProductInfo implements Parcelable {
    private String ftmsgoodId;          //商品id
    private String goodsname;           //商品名称
    private String goodsImg;           //商品图片
    /**
     * Both counts are kept as strings, so any arithmetic on them needs parsing by the caller, and
     * a missing count reads as "" rather than 0.
     */
    private String notUseNum;       //可使用卡
    private String usedNum;         //已使用卡

    /**
     * The only constructor declared; its read order must stay aligned with writeToParcel's five
     * writes.
     */
    public ProductInfo(Parcel in) {
        ftmsgoodId = in.readString();
        goodsname = in.readString();
        goodsImg = in.readString();
        notUseNum = in.readString();
        usedNum = in.readString();
    }

    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel in) {
            return new ProductInfo(in);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };

    public String getFtmsgoodId() {
        return TextUtils.isEmpty(ftmsgoodId) ? "" : ftmsgoodId;
    }

    public String getGoodsImg() {
        return TextUtils.isEmpty(goodsImg) ? "" : goodsImg;
    }

    public String getGoodsname() {
        return TextUtils.isEmpty(goodsname) ? "" : goodsname;
    }

    public String getNotUseNum() {
        return TextUtils.isEmpty(notUseNum) ? "" : notUseNum;
    }

    public String getUsedNum() {
        return TextUtils.isEmpty(usedNum) ? "" : usedNum;
    }

    public void setFtmsgoodId(String ftmsgoodId) {
        this.ftmsgoodId = ftmsgoodId;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public void setNotUseNum(String notUseNum) {
        this.notUseNum = notUseNum;
    }

    public void setUsedNum(String usedNum) {
        this.usedNum = usedNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Uses the same order as the constructor: goods id, name, image, then the two counts.
        parcel.writeString(ftmsgoodId);
        parcel.writeString(goodsname);
        parcel.writeString(goodsImg);
        parcel.writeString(notUseNum);
        parcel.writeString(usedNum);
    }
}
