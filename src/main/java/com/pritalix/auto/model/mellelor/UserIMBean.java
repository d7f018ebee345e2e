/*
 * Describes one customer service IM account tied to a shop as a mutable bean that can cross
 * Android component boundaries as a Parcelable: identifiers, login and display names, a password
 * string, an avatar URL and two int flags. Its only constructor takes a Parcel, so instances come
 * from unparcelling, either directly or through CREATOR, and are then adjusted with the setters.
 * writeToParcel and that constructor mirror each other field for field.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Parcel;
import android.os.Parcelable;

public class UserIMBean implements Parcelable {

    /**
     * id is an int while customerServiceCode and shopCode are longs; each must be written and read
     * with the matching width, or every field after it in the parcel is misaligned.
     */
    private int id;
    private String createTime;
    private String updateTime;
    private long customerServiceCode;
    private String customerServiceName;
    private String customerServiceHxName;
    private String customerServicePassword;
    private String customerServiceNickname;
    private String headImgUrl;
    /**
     * shopCode is a long here but a String in UserBusinessCardBean, so a value moved between the
     * two beans needs an explicit conversion.
     */
    private long shopCode;
    private String staffAccountId;
    /**
     * status and isDelete are plain ints that are never range-checked; any int passes through the
     * setters and through parcelling unchanged.
     */
    private int status;
    private int isDelete;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getCustomerServiceCode() {
        return customerServiceCode;
    }

    public String getCustomerServiceHxName() {
        return customerServiceHxName;
    }

    public String getCustomerServiceName() {
        return customerServiceName;
    }

    public String getCustomerServiceNickname() {
        return customerServiceNickname;
    }

    public String getCustomerServicePassword() {
        return customerServicePassword;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public long getShopCode() {
        return shopCode;
    }

    public String getStaffAccountId() {
        return staffAccountId;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerServiceCode(long customerServiceCode) {
        this.customerServiceCode = customerServiceCode;
    }

    public void setCustomerServiceHxName(String customerServiceHxName) {
        this.customerServiceHxName = customerServiceHxName;
    }

    public void setCustomerServiceName(String customerServiceName) {
        this.customerServiceName = customerServiceName;
    }

    public void setCustomerServiceNickname(String customerServiceNickname) {
        this.customerServiceNickname = customerServiceNickname;
    }

    public void setCustomerServicePassword(String customerServicePassword) {
        this.customerServicePassword = customerServicePassword;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setShopCode(long shopCode) {
        this.shopCode = shopCode;
    }

    public void setStaffAccountId(String staffAccountId) {
        this.staffAccountId = staffAccountId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Numeric fields print bare and String fields print in single quotes, with a null String
        // shown as null.
        return "UserIMBean{" +
                "id=" + id +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", customerServiceCode=" + customerServiceCode +
                ", customerServiceName='" + customerServiceName + '\'' +
                ", customerServiceHxName='" + customerServiceHxName + '\'' +
                ", customerServicePassword='" + customerServicePassword + '\'' +
                ", customerServiceNickname='" + customerServiceNickname + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", shopCode=" + shopCode +
                ", staffAccountId='" + staffAccountId + '\'' +
                ", status=" + status +
                ", isDelete=" + isDelete +
                '}';
    }

    /**
     * Reads an int, two strings, a long, five strings, a long, a string and two ints, which is the
     * same sequence writeToParcel writes. Reading customerServiceCode with readInt instead would
     * consume only 4 of its 8 bytes, leaving the rest to be misread as the start of
     * customerServiceName.
     */
    public UserIMBean(Parcel in) {
        this.id = in.readInt();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.customerServiceCode = in.readLong();
        this.customerServiceName = in.readString();
        this.customerServiceHxName = in.readString();
        this.customerServicePassword = in.readString();
        this.customerServiceNickname = in.readString();
        this.headImgUrl = in.readString();
        this.shopCode = in.readLong();
        this.staffAccountId = in.readString();
        this.status = in.readInt();
        this.isDelete = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All thirteen fields are written in declaration order, and each primitive uses the writer
        // that matches its Java type.
        dest.writeInt(this.id);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeLong(this.customerServiceCode);
        dest.writeString(this.customerServiceName);
        dest.writeString(this.customerServiceHxName);
        dest.writeString(this.customerServicePassword);
        dest.writeString(this.customerServiceNickname);
        dest.writeString(this.headImgUrl);
        dest.writeLong(this.shopCode);
        dest.writeString(this.staffAccountId);
        dest.writeInt(this.status);
        dest.writeInt(this.isDelete);
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding a UserIMBean, so it must stay
     * public and static under that exact name.
     */
    public static final Parcelable.Creator<UserIMBean> CREATOR = new Parcelable.Creator<UserIMBean>() {
        @Override
        public UserIMBean createFromParcel(Parcel source) {
            return new UserIMBean(source);
        }

        @Override
        public UserIMBean[] newArray(int size) {
            // The returned array holds only nulls until the framework reads each element into it.
            return new UserIMBean[size];
        }
    };
}
