/*
 * Holds five string fields describing a product (name, image, price, people count and URL) and
 * flattens them into an Android Parcel in that order. The constructor reads them back in the same
 * order and CREATOR uses it to rebuild instances, so both lists must change together.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductInfo implements Parcelable {

    private String productName;
    private String productImg;
    private String productPrice;
    private String productPeopleCount;
    private String productUrl;

    /**
     * This is the only constructor. Because all five fields are strings, a misordered read would
     * not fail; it would silently swap values, putting the price into the name, for example.
     */
    public ProductInfo(Parcel source) {
        productName = source.readString();
        productImg = source.readString();
        productPrice = source.readString();
        productPeopleCount = source.readString();
        productUrl = source.readString();
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPeopleCount() {
        return productPeopleCount;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPeopleCount(String productCount) {
        this.productPeopleCount = productCount;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR. newArray only allocates slots, which start as
     * null.
     */
    public static final Parcelable.Creator<ProductInfo> CREATOR = new Parcelable.Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel source) {
            return new ProductInfo(source);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This uses the same order as the constructor: name, image, price, people count, URL.
        dest.writeString(productName);
        dest.writeString(productImg);
        dest.writeString(productPrice);
        dest.writeString(productPeopleCount);
        dest.writeString(productUrl);
    }

}
