package com.cy.common.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the parcelable models. It holds no state, so it writes nothing to the Parcel and
 * subclasses read nothing for it.
 */
public class BaseEntity implements Parcelable {

    public BaseEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
