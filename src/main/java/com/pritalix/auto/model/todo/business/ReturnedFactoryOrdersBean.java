/*
 * Holds one order record (orderId, carVin, orderTime, remark, prize, wxTradeno and an int status)
 * plus an optional list of coupon cards, and moves it between Android components as a Parcel. The
 * Parcel constructor, reached through CREATOR, reads the six strings and then the int in the same
 * order that writeToParcel emits them after its superclass call. The two sequences must therefore
 * change together. Getters and setters do no checking, so any string field may be null.
 */
package com.pritalix.auto.model.todo.business;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.cy.common.base.BaseEntity;

import java.util.List;

public class ReturnedFactoryOrdersBean extends BaseEntity {


    /**
     * Reads fields by position: orderId, carVin, orderTime, remark, prize, wxTradeno, then status
     * as an int. Reordering here without the same change in writeToParcel shifts every later value
     * into the wrong field.
     */
    public ReturnedFactoryOrdersBean(Parcel in) {
        orderId=in.readString();
        carVin=in.readString();
        orderTime=in.readString();
        remark=in.readString();
        prize=in.readString();
        wxTradeno=in.readString();
        status=in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel; newArray only allocates
     * an array of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<ReturnedFactoryOrdersBean> CREATOR = new Parcelable.Creator<ReturnedFactoryOrdersBean>() {
        @Override
        public ReturnedFactoryOrdersBean createFromParcel(Parcel in) {
            return new ReturnedFactoryOrdersBean(in);
        }

        @Override
        public ReturnedFactoryOrdersBean[] newArray(int size) {
            return new ReturnedFactoryOrdersBean[size];
        }
    };


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    private String orderId;
    private String carVin;
    private String orderTime;
    private String remark;
    private String prize;
    private String wxTradeno;
    private int status;
    // Not written to the parcel
    private List<CouponCard> couponCards;

    public ReturnedFactoryOrdersBean() {
    }

    public String getCarVin() {
        return carVin;
    }

    public List<CouponCard> getCouponCards() {
        return couponCards;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPrize() {
        return prize;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getWxTradeno() {
        return wxTradeno;
    }

    public void setCarVin(String carVin) {
        this.carVin = carVin;
    }

    public void setCouponCards(List<CouponCard> couponCards) {
        this.couponCards = couponCards;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWxTradeno(String wxTradeno) {
        this.wxTradeno = wxTradeno;
    }

    /**
     * CouponCard is a non-static inner class, so each instance needs an enclosing
     * ReturnedFactoryOrdersBean (outer.new CouponCard()). The ParcelCreator lint suppression
     * silences the warning that it declares no CREATOR of its own.
     */
    @SuppressLint("ParcelCreator")
    public class CouponCard extends BaseEntity {

        private int number;
        private String title;

        public int getNumber() {
            return number;
        }

        public String getTitle() {
            return title;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    @Override
    public String toString() {
        return "ReturnedFactoryOrdersBean{" +
                "orderId='" + orderId + '\'' +
                ", carVin='" + carVin + '\'' +
                ", orderTime='" + orderTime + '\'' +
                ", remark='" + remark + '\'' +
                ", prize='" + prize + '\'' +
                ", wxTradeno='" + wxTradeno + '\'' +
                ", status=" + status +
                ", couponCards=" + couponCards +
                '}';
    }

    /**
     * Calls the superclass writer first, then writes the same seven fields in the constructor's
     * read order: six strings followed by one int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(orderId);
        dest.writeString(carVin);
        dest.writeString(orderTime);
        dest.writeString(remark);
        dest.writeString(prize);
        dest.writeString(wxTradeno);
        dest.writeInt(status);
    }
}
