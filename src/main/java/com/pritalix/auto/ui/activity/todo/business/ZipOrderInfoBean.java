/*
 * Bundles an order's service id, its product, package, additional-item and coupon-card lists, and
 * two int point fields into a Parcelable that can be put into an Intent or Bundle. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order, which CREATOR relies on to rebuild an instance.
 */
package com.pritalix.auto.ui.activity.todo.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritalix.auto.model.todo.business.Additional;
import com.pritalix.auto.model.todo.business.Couponcard;
import com.pritalix.auto.model.todo.business.Packages;
import com.pritalix.auto.model.todo.business.SelectorCouponDetialBean;

import java.util.List;

public class ZipOrderInfoBean implements Parcelable {
    private String serviceId;
    private List<Couponcard> products;
    private List<Packages> packages;
    private List<Additional> additionals;
    private List<SelectorCouponDetialBean> usecouponcards;
    private int usepointsflag;

    private int usepointsvalue;
    public ZipOrderInfoBean(){}
    /**
     * Reads the fields in exactly the order writeToParcel writes them; each list is rebuilt
     * through its element type's CREATOR, so a new field must be added at the same position in
     * both methods.
     */
    public ZipOrderInfoBean(Parcel in) {
        serviceId = in.readString();
        products = in.createTypedArrayList(Couponcard.CREATOR);
        packages = in.createTypedArrayList(Packages.CREATOR);
        additionals = in.createTypedArrayList(Additional.CREATOR);
        usecouponcards = in.createTypedArrayList(SelectorCouponDetialBean.CREATOR);
        usepointsflag=in.readInt();
        usepointsvalue=in.readInt();
    }



    public void setAdditionals(List<Additional> additionals) {
        this.additionals = additionals;
    }

    public void setPackages(List<Packages> packages) {
        this.packages = packages;
    }

    public void setProducts(List<Couponcard> products) {
        this.products = products;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Returns 0 because none of the fields carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }




    public void setUsecouponcards(List<SelectorCouponDetialBean> usecouponcards) {
        this.usecouponcards = usecouponcards;
    }

    public void setUsepointsflag(int usepointsflag) {
        this.usepointsflag = usepointsflag;
    }

    public void setUsepointsvalue(int usepointsvalue) {
        this.usepointsvalue = usepointsvalue;
    }

    @Override
    public String toString() {
        return "ZipOrderInfoBean{" +
                "serviceId='" + serviceId + '\'' +
                ", products=" + products +
                ", packages=" + packages +
                ", additionals=" + additionals +
                ", usecouponcards=" + usecouponcards +
                ", usepointsflag=" + usepointsflag +
                ", usepointsvalue=" + usepointsvalue +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here defines the parcel layout; writeTypedList writes a marker for a null
        // list, so a null list comes back as null from createTypedArrayList.
        parcel.writeString(serviceId);
        parcel.writeTypedList(products);
        parcel.writeTypedList(packages);
        parcel.writeTypedList(additionals);
        parcel.writeTypedList(usecouponcards);
        parcel.writeInt(usepointsflag);
        parcel.writeInt(usepointsvalue);
    }
    /**
     * Android finds this public static field by the name CREATOR when it unmarshals the object;
     * newArray lets the platform allocate arrays of this type.
     */
    public static final Creator<ZipOrderInfoBean> CREATOR = new Creator<ZipOrderInfoBean>() {
        @Override
        public ZipOrderInfoBean createFromParcel(Parcel in) {
            return new ZipOrderInfoBean(in);
        }

        @Override
        public ZipOrderInfoBean[] newArray(int size) {
            return new ZipOrderInfoBean[size];
        }
    };
}
