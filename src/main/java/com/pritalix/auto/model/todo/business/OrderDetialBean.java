/*
 * Wraps one string, entity, for Parcel transport: writeToParcel writes BaseEntity's part and then
 * the string, and the Parcel constructor reads one string from its current position.
 */
package com.pritalix.auto.model.todo.business;

import android.os.Parcel;

import com.cy.common.base.BaseEntity;

public class OrderDetialBean extends BaseEntity {

    private String entity;

    /**
     * The no-argument constructor leaves entity null, and the class has no setter for it.
     */
    public OrderDetialBean() {
    }

    public OrderDetialBean(Parcel in) {
        entity = in.readString();
    }

    public static final Creator<OrderDetialBean> CREATOR = new Creator<OrderDetialBean>() {
        @Override
        public OrderDetialBean createFromParcel(Parcel in) {
            return new OrderDetialBean(in);
        }

        @Override
        public OrderDetialBean[] newArray(int size) {
            return new OrderDetialBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(entity);
    }
}
