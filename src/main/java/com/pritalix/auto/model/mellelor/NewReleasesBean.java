/*
 * Holds one goods record of codes, prices, a sales count and text fields, plus a selected flag,
 * and moves the record through a Parcel. The Parcel constructor and writeToParcel share one order
 * of ten values, and selected sits outside that order. Image text lives in thumbCodes but is
 * reached through getHeaderImg and setHeaderImg. A no-argument constructor also exists, so
 * instances can be built empty and filled through setters.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RequiresApi;

public class NewReleasesBean implements Parcelable {

    public static final String PROSALES_TYPE = "1";

    /**
     * selected 是否选中这个产品
     */
    private boolean selected = false;

    private long shopCode;
    private int goodsSales;
    /**
     * goodsPrice and proSalesPrice are ints and hold whole numbers only.
     */
    private int goodsPrice;
    private long id;
    private long goodsCode;
    private String goodsName;
    private String thumbCodes;
    private int proSalesPrice;
    /**
     * Kept as a String, not a boolean, and parcelled as a string.
     */
    private String isProSales;
    private String wechatCode;

    /**
     * Leaves numeric fields at zero, strings at null and selected at false.
     */
    public NewReleasesBean() {
    }

    /**
     * RequiresApi is a lint annotation: it makes lint require API level Q (29) at call sites and
     * adds no runtime check. Reads ten values in write order: long, int, int, long, long, string,
     * string, int, string, string.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public NewReleasesBean(Parcel in) {
        shopCode = in.readLong();
        goodsSales = in.readInt();
        goodsPrice = in.readInt();
        id = in.readLong();
        goodsCode = in.readLong();
        goodsName = in.readString();
        thumbCodes = in.readString();
        proSalesPrice = in.readInt();
        isProSales = in.readString();
        wechatCode = in.readString();
    }

    public static final Creator<NewReleasesBean> CREATOR = new Creator<NewReleasesBean>() {
        // Carries the same lint requirement because it calls the annotated constructor.
        @RequiresApi(api = Build.VERSION_CODES.Q)
        @Override
        public NewReleasesBean createFromParcel(Parcel in) {
            return new NewReleasesBean(in);
        }

        @Override
        public NewReleasesBean[] newArray(int size) {
            return new NewReleasesBean[size];
        }
    };

    public long getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public int getGoodsSales() {
        return goodsSales;
    }

    /**
     * Returns thumbCodes; the field has no accessor under its own name.
     */
    public String getHeaderImg() {
        return thumbCodes;
    }

    public long getId() {
        return id;
    }

    public String getIsProSales() {
        return isProSales;
    }

    public int getProSalesPrice() {
        return proSalesPrice;
    }

    public long getShopCode() {
        return shopCode;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setGoodsCode(long goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSales(int goodsSales) {
        this.goodsSales = goodsSales;
    }

    public void setHeaderImg(String thumbCodes) {
        this.thumbCodes = thumbCodes;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsProSales(String isProSales) {
        this.isProSales = isProSales;
    }

    public void setProSalesPrice(int proSalesPrice) {
        this.proSalesPrice = proSalesPrice;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShopCode(long shopCode) {
        this.shopCode = shopCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    /**
     * Must mirror the Parcel constructor type by type. goodsSales and goodsPrice are adjacent
     * ints, so swapping them would compile and run while exchanging the two values. selected is
     * not written, so an instance rebuilt from a Parcel always starts unselected.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(shopCode);
        dest.writeInt(goodsSales);
        dest.writeInt(goodsPrice);
        dest.writeLong(id);
        dest.writeLong(goodsCode);
        dest.writeString(goodsName);
        dest.writeString(thumbCodes);
        dest.writeInt(proSalesPrice);
        dest.writeString(isProSales);
        dest.writeString(wechatCode);
    }

    /**
     * Zero means no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
