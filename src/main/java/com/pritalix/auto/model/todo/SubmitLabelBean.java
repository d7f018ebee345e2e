/*
 * Bundles an agent id, a customer id, a user id and a list of LabelBean labels, and passes them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * four fields in the same order. The label list is written as a typed list and rebuilt through
 * LabelBean.CREATOR.
 */
package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 标签实体类
 */

public class SubmitLabelBean implements Parcelable {
    private String agentId;
    private String customerId;
    private List<LabelBean> labels;
    private String userId;

    public SubmitLabelBean() {
    }

    public SubmitLabelBean(Parcel in) {
        agentId = in.readString();
        customerId = in.readString();
        // createTypedArrayList rebuilds each element with LabelBean.CREATOR. A null list written
        // by writeTypedList comes back as null, not as an empty list.
        labels = in.createTypedArrayList(LabelBean.CREATOR);
        userId = in.readString();
    }

    public static final Creator<SubmitLabelBean> CREATOR = new Creator<SubmitLabelBean>() {
        @Override
        public SubmitLabelBean createFromParcel(Parcel in) {
            return new SubmitLabelBean(in);
        }

        @Override
        public SubmitLabelBean[] newArray(int size) {
            return new SubmitLabelBean[size];
        }
    };

    public String getAgentId() {
        return agentId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public List<LabelBean> getLabels() {
        return labels;
    }

    public String getUserId() {
        return userId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setLabels(List<LabelBean> labels) {
        this.labels = labels;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentId);
        dest.writeString(customerId);
        dest.writeTypedList(labels);
        dest.writeString(userId);
    }
}
