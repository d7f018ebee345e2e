/*
 * Gathers what is submitted for a passport and passes it as a Parcelable: agent, passport, record
 * and service ids, a list of RightBean entries and a list of item ids. The rights travel as a
 * typed list through RightBean's own CREATOR, while the item ids go through the generic writeList
 * and readArrayList pair. The getters and setters hand the lists over directly, so a caller that
 * edits a returned list edits this object's state.
 */
package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;

import com.pritalix.auto.model.PassportServiceAndInterestBean;

import java.util.List;

public class PassportSubmitBean implements Parcelable {
    private String agentId;
    private String passportId;
    private String recordId;

    public List<Long> getItemIds() {
        return itemIds;
    }

    private List<Long> itemIds;
    private String serviceId;
    private List<PassportServiceAndInterestBean.RightBean> rights;

    /**
     * Reads the four strings, then the rights list, then the item ids, in writeToParcel's order.
     */
    public PassportSubmitBean(Parcel in) {
        agentId = in.readString();
        passportId = in.readString();
        recordId = in.readString();
        serviceId = in.readString();
        // A null rights list is written as a null marker and comes back null here, while an empty
        // list comes back as a new empty list.
        rights = in.createTypedArrayList(PassportServiceAndInterestBean.RightBean.CREATOR);
        // readArrayList rebuilds each boxed Long using the given class loader; a null itemIds
        // written by writeList also comes back null.
        itemIds = in.readArrayList(Long.class.getClassLoader());
    }

    public static final Creator<PassportSubmitBean> CREATOR = new Creator<PassportSubmitBean>() {
        @Override
        public PassportSubmitBean createFromParcel(Parcel in) {
            return new PassportSubmitBean(in);
        }

        @Override
        public PassportSubmitBean[] newArray(int size) {
            return new PassportSubmitBean[size];
        }
    };

    /**
     * Leaves all fields null, so both list getters return null until setters supply lists.
     */
    public PassportSubmitBean() {

    }

    public String getAgentId() {
        return agentId;
    }

    public String getPassportId() {
        return passportId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public List<PassportServiceAndInterestBean.RightBean> getRights() {
        return rights;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setItemIds(List<Long> itemIds) {
        this.itemIds = itemIds;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRights(List<PassportServiceAndInterestBean.RightBean> rights) {
        this.rights = rights;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentId);
        dest.writeString(passportId);
        dest.writeString(recordId);
        dest.writeString(serviceId);
        // Must stay after the four strings, since the constructor reads the rights list after them.
        dest.writeTypedList(rights);
        dest.writeList(itemIds);
    }
}
