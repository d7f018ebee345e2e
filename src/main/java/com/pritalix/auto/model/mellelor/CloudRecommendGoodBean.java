/*
 * Describes one recommended goods entry, including a UI-style selected flag, as a Parcelable.
 * Instances come either from a Parcel, via CREATOR and the Parcel constructor, or from the
 * no-argument constructor followed by the setters. The read and write methods use the same field
 * order.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudRecommendGoodBean  implements Parcelable {
    private String imageUrl;
    private String goodsName;
    /**
     * Toggled through setSelected and carried across the Parcel as a single byte.
     */
    private boolean selected;
    private String goodsId;
    private double price;
    private int buyerNum;

    public CloudRecommendGoodBean(Parcel in) {
        imageUrl = in.readString();
        goodsName = in.readString();
        // Parcel has no boolean write here, so the flag travels as byte 1 or 0. Any nonzero byte
        // is read back as true.
        selected = in.readByte() != 0;
        goodsId = in.readString();
        price = in.readDouble();
        buyerNum = in.readInt();
    }

    /**
     * Leaves the Strings null, price 0.0, buyerNum 0 and selected false until the setters are
     * called.
     */
    public CloudRecommendGoodBean() {
    }

    public static final Creator<CloudRecommendGoodBean> CREATOR = new Creator<CloudRecommendGoodBean>() {
        @Override
        public CloudRecommendGoodBean createFromParcel(Parcel in) {
            return new CloudRecommendGoodBean(in);
        }

        @Override
        public CloudRecommendGoodBean[] newArray(int size) {
            return new CloudRecommendGoodBean[size];
        }
    };

    public boolean isSelected() {
        return selected;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public double getPrice() {
        return price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getBuyerNum() {
        return buyerNum;
    }

    public void setBuyerNum(int buyerNum) {
        this.buyerNum = buyerNum;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPrice(double price) {
        this.price = price;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay imageUrl, goodsName, selected byte, goodsId, price, buyerNum to
        // match the Parcel constructor.
        dest.writeString(imageUrl);
        dest.writeString(goodsName);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(goodsId);
        dest.writeDouble(price);
        dest.writeInt(buyerNum);
    }
}
