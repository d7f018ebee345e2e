/*
 * Carries a coupon selection made of customerCardId, kindnum and orderNumber, and passes it
 * through Android Parcels. writeToParcel emits the three fields after its superclass call, in the
 * same order that the Parcel constructor reads them.
 */
package com.pritalix.auto.model.todo.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.cy.common.base.BaseEntity;

public class SelectorCouponDetialBean extends BaseEntity {


    /**
     * Field initializers run before this body, so orderNumber is first set to 1 and then replaced
     * by the parceled int.
     */
    public SelectorCouponDetialBean(Parcel in) {
        customerCardId=in.readString();
        kindnum=in.readInt();
        orderNumber=in.readInt();
    }

    /**
     * CREATOR lets Android rebuild instances from a Parcel; newArray returns an array whose slots
     * are all null.
     */
    public static final Parcelable.Creator<SelectorCouponDetialBean> CREATOR = new Parcelable.Creator<SelectorCouponDetialBean>() {
        @Override
        public SelectorCouponDetialBean createFromParcel(Parcel in) {
            return new SelectorCouponDetialBean(in);
        }

        @Override
        public SelectorCouponDetialBean[] newArray(int size) {
            return new SelectorCouponDetialBean[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    private String customerCardId;
    private int kindnum;

    /**
     * Starts at 1 for objects made with the no-arg constructor, while kindnum starts at 0.
     */
    private int orderNumber=1;//订单数量

    public SelectorCouponDetialBean() {
    }

    public String getCustomerCardId() {
        return customerCardId;
    }

    public int getKindnum() {
        return kindnum;
    }

    public void setCustomerCardId(String customerCardId) {
        this.customerCardId = customerCardId;
    }

    public void setKindnum(int kindnum) {
        this.kindnum = kindnum;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public String toString() {
        return "SelectorCouponDetialBean{" +
                "customerCardId='" + customerCardId + '\'' +
                ", kindnum=" + kindnum +
                ", orderNumber=" + orderNumber +
                '}';
    }

    /**
     * Any change to the order or types written here must be mirrored in the Parcel constructor: a
     * string, then two ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(customerCardId);
        dest.writeInt(kindnum);
        dest.writeInt(orderNumber);
    }
}
