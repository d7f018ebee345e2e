/*
 * Holds a long id, the seven strings customerId, vin, carNumber, carModel, agentId, agentName and
 * receiveTime, and three int counts. The Parcel constructor reads the fields back in exactly the
 * order writeToParcel writes them, and CREATOR wraps that constructor for Parcel readers. No other
 * constructor exists, so every instance starts from a Parcel and the setters then change single
 * fields.
 */
package com.pritalix.auto.model.todo.business;

import android.os.Parcel;
import android.os.Parcelable;

public class PassportQualificationBean implements Parcelable {

    /**
     * Read and written first, as a long; every later field depends on that position.
     */
    private long id;
    private String customerId;
    private String vin;
    private String carNumber;
    private String carModel;
    private String agentId;
    private String agentName;
    private String receiveTime;
    /**
     * The three counts are ints parcelled after all seven strings, in the order
     * serviceRecordCount, itemCount, rightCount.
     */
    private int serviceRecordCount;
    private int itemCount;
    private int rightCount;

    /**
     * Eleven reads in a fixed order: one long, seven strings, three ints. If writeToParcel
     * changes, this list must change the same way, or strings land in the wrong fields and the int
     * reads shift.
     */
    public PassportQualificationBean(Parcel in) {
        id = in.readLong();
        customerId = in.readString();
        vin = in.readString();
        carNumber = in.readString();
        carModel = in.readString();
        agentId = in.readString();
        agentName = in.readString();
        receiveTime = in.readString();
        serviceRecordCount = in.readInt();
        itemCount = in.readInt();
        rightCount = in.readInt();
    }

    /**
     * Public and static because Android's Parcelable contract looks up a field with exactly this
     * name.
     */
    public static final Creator<PassportQualificationBean> CREATOR = new Creator<PassportQualificationBean>() {
        @Override
        public PassportQualificationBean createFromParcel(Parcel in) {
            return new PassportQualificationBean(in);
        }

        @Override
        public PassportQualificationBean[] newArray(int size) {
            return new PassportQualificationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public long getId() {
        return id;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public int getRightCount() {
        return rightCount;
    }

    public int getServiceRecordCount() {
        return serviceRecordCount;
    }

    public String getVin() {
        return vin;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public void setServiceRecordCount(int serviceRecordCount) {
        this.serviceRecordCount = serviceRecordCount;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(customerId);
        dest.writeString(vin);
        dest.writeString(carNumber);
        dest.writeString(carModel);
        dest.writeString(agentId);
        dest.writeString(agentName);
        dest.writeString(receiveTime);
        // The counts go out as ints after the strings; a null string above still occupies its own
        // slot, so their positions do not move.
        dest.writeInt(serviceRecordCount);
        dest.writeInt(itemCount);
        dest.writeInt(rightCount);
    }
}
