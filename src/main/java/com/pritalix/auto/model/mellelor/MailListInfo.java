/*
 * Holds eleven string fields and fits into CharacterInfo by overriding getGroupName so that it
 * returns name, read through getName. Any caller that asks this object for its group name
 * therefore gets name, and setName changes that result too. The remaining members are plain field
 * reads and writes.
 */
package com.pritalix.auto.model.mellelor;

import com.pritalix.auto.model.CharacterInfo;

public class MailListInfo extends CharacterInfo {

    private String createTime;
    private String customerServiceCode;
    private String customerServiceHxName;
    /**
     * Also serves as the group name, so while it is null, getGroupName returns null.
     */
    private String name;
    private String mobile;
    private String levelname;
    private String customerCode;
    private String customerHxName;
    private String servicerImg;
    private String customerImg;
    private String customerId;

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerHxName() {
        return customerHxName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerImg() {
        return customerImg;
    }

    public String getCustomerServiceCode() {
        return customerServiceCode;
    }

    public String getCustomerServiceHxName() {
        return customerServiceHxName;
    }

    /**
     * Calls getName instead of reading the field, so a subclass that overrides getName changes the
     * group name as well. For example, after setName("A") this returns "A".
     */
    @Override
    public String getGroupName() {
        return getName();
    }

    public String getLevelname() {
        return levelname;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * getGroupName reads through this method.
     */
    public String getName() {
        return name;
    }

    public String getServicerImg() {
        return servicerImg;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerHxName(String customerHxName) {
        this.customerHxName = customerHxName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerImg(String customerImg) {
        this.customerImg = customerImg;
    }

    public void setCustomerServiceCode(String customerServiceCode) {
        this.customerServiceCode = customerServiceCode;
    }

    public void setCustomerServiceHxName(String customerServiceHxName) {
        this.customerServiceHxName = customerServiceHxName;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServicerImg(String servicerImg) {
        this.servicerImg = servicerImg;
    }

    /**
     * Prints only fields declared in this class, not any state from CharacterInfo. Null values
     * show as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "MailListInfo{" +
                "createTime='" + createTime + '\'' +
                ", customerServiceCode='" + customerServiceCode + '\'' +
                ", customerServiceHxName='" + customerServiceHxName + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", levelname='" + levelname + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", customerHxName='" + customerHxName + '\'' +
                ", servicerImg='" + servicerImg + '\'' +
                ", customerImg='" + customerImg + '\'' +
                '}';
    }
}
