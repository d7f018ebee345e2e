/*
 * Models a shopping order (orderId, orderNumber, goodsImgs, goodsName, subscribeTime, takeStatus
 * and tradeno) and flattens it into an Android Parcel. The Parcel constructor reads the fields in
 * exactly the order that writeToParcel writes them after its superclass call. The boolean
 * takeStatus is carried as a single byte. No setter validates its argument.
 */
package com.pritalix.auto.model.todo.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.cy.common.base.BaseEntity;

public class ShoppingOrderBean extends BaseEntity {


    public ShoppingOrderBean(Parcel in) {
        orderId=in.readString();
        orderNumber=in.readInt();
        goodsImgs=in.readString();
        goodsName=in.readString();
        subscribeTime=in.readString();
        // Any nonzero byte decodes as true, so the 1 written for true gives true, and only 0 gives
        // false.
        takeStatus=in.readByte()!=0;
        tradeno=in.readString();
    }

    /**
     * Static CREATOR through which Android rebuilds instances and allocates arrays of them, with
     * every slot null.
     */
    public static final Parcelable.Creator<ShoppingOrderBean> CREATOR = new Parcelable.Creator<ShoppingOrderBean>() {
        @Override
        public ShoppingOrderBean createFromParcel(Parcel in) {
            return new ShoppingOrderBean(in);
        }

        @Override
        public ShoppingOrderBean[] newArray(int size) {
            return new ShoppingOrderBean[size];
        }
    };


    /**
     * Returns 0, meaning the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    private String orderId;
    private int orderNumber;
    private String goodsImgs;
    private String goodsName;
    private String subscribeTime;
    private boolean takeStatus;
    private String tradeno;

    public ShoppingOrderBean() {
    }

    public String getGoodsImgs() {
        return goodsImgs;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }

    public String getTradeno() {
        return tradeno;
    }

    public boolean isTakeStatus() {
        return takeStatus;
    }

    public void setGoodsImgs(String goodsImgs) {
        this.goodsImgs = goodsImgs;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setSubscribeTime(String subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    public void setTakeStatus(boolean takeStatus) {
        this.takeStatus = takeStatus;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    @Override
    public String toString() {
        return "ShoppingOrderBean{" +
                "orderId='" + orderId + '\'' +
                ", orderNumber=" + orderNumber +
                ", goodsImgs='" + goodsImgs + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", subscribeTime='" + subscribeTime + '\'' +
                ", takeStatus=" + takeStatus +
                ", tradeno='" + tradeno + '\'' +
                '}';
    }

    /**
     * The write order must match the constructor: a string, an int, three strings, a byte, then a
     * string. Swapping the int and a string, for example, would misread every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(orderId);
        dest.writeInt(orderNumber);
        dest.writeString(goodsImgs);
        dest.writeString(goodsName);
        dest.writeString(subscribeTime);
        // Encodes true as 1 and false as 0, the pair that the constructor's != 0 test turns back
        // into the same boolean.
        dest.writeByte((byte) (takeStatus?1:0));
        dest.writeString(tradeno);
    }
}
