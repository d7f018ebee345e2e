/*
 * Carries per-goods order figures, one int deliverType and seven strings including goodsCode and
 * goodsName, and lets them be written to and rebuilt from an Android Parcel. The four Num fields
 * are kept as strings, so any arithmetic on them needs parsing first. The Parcel constructor and
 * writeToParcel share one fixed field order, deliverType first and ythNum last.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 某个商品全部订单
 */
public class ProductAllGoodsBean implements Parcelable {
    private int deliverType;
    /**
     * dfhNum, dthNum, yfhNum and ythNum are strings, not ints, and may be null. Parcel writes and
     * reads null strings without error.
     */
    private String dfhNum;
    private String dthNum;
    private String goodsCode;
    private String goodsName;
    private String headerImg;
    private String yfhNum;
    private String ythNum;

    /**
     * This is the only constructor. Each read matches the write at the same position in
     * writeToParcel: the int first, then seven strings.
     */
    public ProductAllGoodsBean(Parcel source) {
        deliverType = source.readInt();
        dfhNum = source.readString();
        dthNum = source.readString();
        goodsCode = source.readString();
        goodsName = source.readString();
        headerImg = source.readString();
        yfhNum = source.readString();
        ythNum = source.readString();
    }

    public int getDeliverType() {
        return deliverType;
    }

    public String getDfhNum() {
        return dfhNum;
    }

    public String getDthNum() {
        return dthNum;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getYfhNum() {
        return yfhNum;
    }

    public String getYthNum() {
        return ythNum;
    }

    public void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }

    public void setDfhNum(String dfhNum) {
        this.dfhNum = dfhNum;
    }

    public void setDthNum(String dthNum) {
        this.dthNum = dthNum;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setYfhNum(String yfhNum) {
        this.yfhNum = yfhNum;
    }

    public void setYthNum(String ythNum) {
        this.ythNum = ythNum;
    }

    /**
     * This field must stay public, static and named CREATOR for Android to unmarshal the class.
     */
    public static final Parcelable.Creator<ProductAllGoodsBean> CREATOR = new Parcelable.Creator<ProductAllGoodsBean>() {
        @Override
        public ProductAllGoodsBean createFromParcel(Parcel source) {
            return new ProductAllGoodsBean(source);
        }

        @Override
        public ProductAllGoodsBean[] newArray(int size) {
            return new ProductAllGoodsBean[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // deliverType goes first as an int. Moving it would make the constructor read a string
        // slot as an int.
        dest.writeInt(deliverType);
        dest.writeString(dfhNum);
        dest.writeString(dthNum);
        dest.writeString(goodsCode);
        dest.writeString(goodsName);
        dest.writeString(headerImg);
        dest.writeString(yfhNum);
        dest.writeString(ythNum);
    }
}
