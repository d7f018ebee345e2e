/*
 * Holds the details of one cloud order so they can be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel mirror each other. Every field is written
 * and read in one fixed order with matching primitive types, because a Parcel stores bare values
 * without field names. Outside the Parcel round trip, the values are reached only through the
 * plain getters and setters. There is no no-argument constructor, so every instance is built from
 * a Parcel, either directly or through CREATOR.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudOrderDetailsBean implements Parcelable {
    /**
     * Rebuilds an instance by reading values back in exactly the sequence writeToParcel wrote
     * them. If one read uses the wrong type or position, every later field is shifted. For
     * example, reading an int where a long was written leaves the rest of that long to be taken as
     * the start of the next value.
     */
    public CloudOrderDetailsBean(Parcel in) {
        // The first read must be a long, because writeToParcel starts with writeLong(orderCode).
        orderCode= in.readLong();

        // Parcel.readString returns null when null was written, so any String field may come back
        // null.
        customerName=in.readString();
        mobile=in.readString();
        level=in.readInt();
        headImg=in.readString();
        headerImg=in.readString();
        orderRemarks=in.readString();
        orderState=in.readInt();
        payTime=in.readString();
        createTime=in.readString();
        updateTime=in.readString();
        goodsName=in.readString();
        goodsCode=in.readLong();
        modelName=in.readString();
        goodsPrice=in.readInt();
        proSalesPrice=in.readInt();
        payGoodsNum=in.readInt();
        mailPrice=in.readInt();
        payPrice=in.readInt();
        deliverType=in.readInt();
        takedName=in.readString();
        takedPhone=in.readString();
        takedAddress=in.readString();
        deliverCumName=in.readString();
        deliverCode=in.readString();

        deliverTime=in.readString();
        deliverName=in.readString();
        receiveTime=in.readString();

        // Although id reads like a primary key, it sits mid-sequence rather than first. Its
        // position must stay the same as in writeToParcel.
        id=in.readLong();
        customerCode=in.readString();

        deliverStatus=in.readInt();
        shopCode=in.readLong();
        goodsModel=in.readLong();
        goodsType=in.readInt();
        isDelete=in.readInt();
        createUser=in.readString();
        updateUser=in.readString();
        shopName=in.readString();
        payType=in.readInt();
        // This is the last read, matching the last write. A new field must be added to both
        // methods at the same position.
        dealerId=in.readString();


    }
    /**
     * Android looks up this static field by the name CREATOR to rebuild instances, so the name and
     * the static final modifiers must stay.
     */
    public  static final Creator<CloudOrderDetailsBean> CREATOR=new Creator<CloudOrderDetailsBean>() {
        @Override
        public CloudOrderDetailsBean createFromParcel(Parcel source) {
            return new CloudOrderDetailsBean(source);
        }

        @Override
        public CloudOrderDetailsBean[] newArray(int size) {
            // The array comes back with every slot null; Android fills it when unparcelling lists
            // of this type.
            return new CloudOrderDetailsBean[size];
        }
    };
    @Override
    public int describeContents() {
        // Returns 0 because every field is a primitive or a String, so no file descriptors are
        // carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(orderCode);
        parcel.writeString(customerName);
        parcel.writeString(mobile);
        parcel.writeInt(level);
        parcel.writeString(headImg);
        parcel.writeString(headerImg);
        parcel.writeString(orderRemarks);
        parcel.writeInt(orderState);
        parcel.writeString(payTime);
        parcel.writeString(createTime);
        // updateTime has no getter or setter here, so it is set only by the Parcel constructor and
        // carried on from here.
        parcel.writeString(updateTime);
        parcel.writeString(goodsName);
        parcel.writeLong(goodsCode);
        parcel.writeString(modelName);
        parcel.writeInt(goodsPrice);
        parcel.writeInt(proSalesPrice);
        parcel.writeInt(payGoodsNum);
        parcel.writeInt(mailPrice);
        parcel.writeInt(payPrice);
        parcel.writeInt(deliverType);
        parcel.writeString(takedName);
        parcel.writeString(takedPhone);
        parcel.writeString(takedAddress);
        parcel.writeString(deliverCumName);
        parcel.writeString(deliverCode);
        parcel.writeString(deliverTime);
        parcel.writeString(deliverName);
        parcel.writeString(receiveTime);
        parcel.writeLong(id);
        parcel.writeString(customerCode);
        parcel.writeInt(deliverStatus);
        parcel.writeLong(shopCode);
        parcel.writeLong(goodsModel);
        parcel.writeInt(goodsType);
        parcel.writeInt(isDelete);
        parcel.writeString(createUser);
        parcel.writeString(updateUser);
        parcel.writeString(shopName);
        parcel.writeInt(payType);
        parcel.writeString(dealerId);
    }
    /**
     * The field declarations are grouped by type rather than in Parcel order, so use
     * writeToParcel, not this list, as the reference for the order.
     */
    private long orderCode;
    private String customerName,mobile;
    private int level;
    private String headImg,headerImg,orderRemarks;
    private int orderState;
    private String payTime,createTime,updateTime,goodsName;
    private long goodsCode;
    private String modelName;
    /**
     * These amounts are plain ints. No scaling or currency conversion happens in this class.
     */
    private int goodsPrice,proSalesPrice,payGoodsNum,mailPrice,payPrice,deliverType;
    private String takedName,takedPhone,takedAddress,deliverCumName;
    private String deliverCode,deliverTime,deliverName,receiveTime;
    private long id;
    private String customerCode;
    private int deliverStatus;
    private long shopCode,goodsModel;
    private int goodsType,isDelete;
    private String createUser,updateUser,shopName;
    private int payType;
    private String dealerId;

    public void setOrderCode(long orderCode) {
        this.orderCode = orderCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setOrderRemarks(String orderRemarks) {
        this.orderRemarks = orderRemarks;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsCode(long goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setProSalesPrice(int proSalesPrice) {
        this.proSalesPrice = proSalesPrice;
    }

    public void setPayGoodsNum(int payGoodsNum) {
        this.payGoodsNum = payGoodsNum;
    }

    public void setMailPrice(int mailPrice) {
        this.mailPrice = mailPrice;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }

    public void setTakedName(String takedName) {
        this.takedName = takedName;
    }

    public void setTakedPhone(String takedPhone) {
        this.takedPhone = takedPhone;
    }

    public void setTakedAddress(String takedAddress) {
        this.takedAddress = takedAddress;
    }

    public void setDeliverCumName(String deliverCumName) {
        this.deliverCumName = deliverCumName;
    }

    public void setDeliverCode(String deliverCode) {
        this.deliverCode = deliverCode;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setDeliverStatus(int deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    public void setShopCode(long shopCode) {
        this.shopCode = shopCode;
    }

    public void setGoodsModel(long goodsModel) {
        this.goodsModel = goodsModel;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public long getOrderCode() {
        return orderCode;
    }

    public String getMobile() {
        return mobile;
    }

    public int getLevel() {
        return level;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getOrderRemarks() {
        return orderRemarks;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getGoodsCode() {
        return goodsCode;
    }

    public String getModelName() {
        return modelName;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public int getProSalesPrice() {
        return proSalesPrice;
    }

    public int getPayGoodsNum() {
        return payGoodsNum;
    }

    public int getMailPrice() {
        return mailPrice;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public int getDeliverType() {
        return deliverType;
    }

    public String getTakedName() {
        return takedName;
    }

    public String getTakedPhone() {
        return takedPhone;
    }

    public String getTakedAddress() {
        return takedAddress;
    }

    public String getDeliverCumName() {
        return deliverCumName;
    }

    public String getDeliverCode() {
        return deliverCode;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public long getId() {
        return id;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public int getDeliverStatus() {
        return deliverStatus;
    }

    public long getShopCode() {
        return shopCode;
    }

    public long getGoodsModel() {
        return goodsModel;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getShopName() {
        return shopName;
    }

    public int getPayType() {
        return payType;
    }

    public String getDealerId() {
        return dealerId;
    }


}
