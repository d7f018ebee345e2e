/*
 * Groups detection details, error values, a list of error description strings and a service id
 * into one Parcelable. The Parcel constructor reads the same four entries, in the same order, that
 * writeToParcel writes. It hands the two nested objects to their own CREATOR fields.
 */
package com.pritalix.auto.model.todo.detect;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @description: 车辆检测结果模型类
 */
public class DetectResult implements Parcelable {

    private DetectDetails detect;
    private DetectErrors errors;
    private List<String> errordes;
    private String serviceId;

    public DetectResult(Parcel in) {
        // Each class loader lets readParcelable find the nested class's CREATOR. A null written by
        // writeParcelable reads back as null.
        detect = in.readParcelable(DetectDetails.class.getClassLoader());
        errors = in.readParcelable(DetectErrors.class.getClassLoader());
        // A null list written by writeStringList comes back as null here, and an empty list comes
        // back as a new empty ArrayList.
        errordes = in.createStringArrayList();
        serviceId = in.readString();
    }

    public static final Creator<DetectResult> CREATOR = new Creator<DetectResult>() {
        @Override
        public DetectResult createFromParcel(Parcel in) {
            return new DetectResult(in);
        }

        @Override
        public DetectResult[] newArray(int size) {
            return new DetectResult[size];
        }
    };

    public List<String> getErrordes() {
        return errordes;
    }

    public DetectDetails getDetect() {
        return detect;
    }

    public DetectErrors getErrors() {
        return errors;
    }

    public void setErrordes(List<String> errordes) {
        this.errordes = errordes;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setDetect(DetectDetails detect) {
        this.detect = detect;
    }

    public void setErrors(DetectErrors errors) {
        this.errors = errors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(detect, flags);
        dest.writeParcelable(errors, flags);
        dest.writeStringList(errordes);
        dest.writeString(serviceId);
    }
}
