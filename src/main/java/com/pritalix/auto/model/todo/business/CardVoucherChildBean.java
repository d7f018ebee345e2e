/*
 * Wraps a single string field, named empty, for Parcel transport. writeToParcel writes
 * BaseEntity's part and then the string; the Parcel constructor reads one string from the parcel's
 * current position.
 */
package com.pritalix.auto.model.todo.business;

import android.os.Parcel;

import com.cy.common.base.BaseEntity;

public class CardVoucherChildBean extends BaseEntity {
    private String empty;

    public CardVoucherChildBean() {
    }

    public CardVoucherChildBean(Parcel in) {
        empty = in.readString();
    }

    public static final Creator<CardVoucherChildBean> CREATOR = new Creator<CardVoucherChildBean>() {
        @Override
        public CardVoucherChildBean createFromParcel(Parcel in) {
            return new CardVoucherChildBean(in);
        }

        @Override
        public CardVoucherChildBean[] newArray(int size) {
            return new CardVoucherChildBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null field is written and later read back as null.
        dest.writeString(empty);
    }
}
