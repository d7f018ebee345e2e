/*
 * Carries a list of CardVoucherChildBean entries across an Android Parcel. writeToParcel lets
 * BaseEntity write its part first and then appends the list; the Parcel constructor reads a typed
 * list, rebuilding each element through CardVoucherChildBean.CREATOR.
 */
package com.pritalix.auto.model.todo.business;

import android.os.Parcel;

import com.cy.common.base.BaseEntity;

import java.util.List;

public class CardVoucherBean extends BaseEntity {
    private List<CardVoucherChildBean> list;

    public List<CardVoucherChildBean> getList() {
        return list;
    }

    public void setList(List<CardVoucherChildBean> list) {
        this.list = list;
    }

    public CardVoucherBean() {
    }

    public CardVoucherBean(Parcel in) {
        list = in.createTypedArrayList(CardVoucherChildBean.CREATOR);
    }

    public static final Creator<CardVoucherBean> CREATOR = new Creator<CardVoucherBean>() {
        @Override
        public CardVoucherBean createFromParcel(Parcel in) {
            return new CardVoucherBean(in);
        }

        @Override
        public CardVoucherBean[] newArray(int size) {
            return new CardVoucherBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list goes out as a -1 length marker, which createTypedArrayList turns back into
        // null rather than an empty list.
        dest.writeTypedList(list);
    }
}
