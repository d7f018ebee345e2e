/*
 * Holds one store order record (goods, customer, store, status and time fields, mostly strings)
 * and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor walk the same field sequence, and CREATOR hands framework unparceling to that
 * constructor. Most getters turn null or empty into "", but status, order status and ordertime are
 * returned raw and may be null. The appointment getter returns only the text before the first
 * space, not the stored value as is.
 */
package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class StoreOrderInfo implements Parcelable {
    public static final String STATUS_COMPLETED = "1";
    public static final String STATUS_WAIT_DELIVERY = "0";


    private String goodsImg;             // 商品图片
    private String appointmentTime;      // 预检时间
    private String tradeno;              //商品订单号
    private int level;                     //服务级别
    private String levelName;            //服务级别名
    private String ftmsgoodId;          //第三方ID
    private String goodsname;      //商品名称
    private String couponId;         //券ID
    private String customerName;       //客户名称
    private String customerImg;          //客户头像
    private String verUserName;          //核销门店名称
    private String mobile;        //电话
    private String status;      //状态
    private String orderStatus;          //订单状态
    private String subscribeTime; //预定时间
    private String useTime;               //使用时间
    private String ordertime; //二维码生成时间
    private String ordernumber;   //商品编号
    private String saleValue;      //金额

    /**
     * This no-arg constructor builds an order field by field through the setters. Every string
     * starts null and level starts at 0.
     */
    public StoreOrderInfo() {
    }

    /**
     * Reads back the sequence written by writeToParcel, one read per write in the same order.
     * verUserName occupies two slots in both sequences, and the second read overwrites the first
     * with the same value. Both slots must stay in place, or every field after the first mismatch
     * is misread.
     */
    public StoreOrderInfo(Parcel in) {
        goodsImg = in.readString();
        appointmentTime = in.readString();
        tradeno = in.readString();
        // level is the only int in the sequence, so it must be read with readInt to match the
        // writeInt in writeToParcel.
        level = in.readInt();
        levelName = in.readString();
        ftmsgoodId = in.readString();
        goodsname = in.readString();
        couponId = in.readString();
        customerName = in.readString();
        customerImg = in.readString();
        verUserName = in.readString();
        mobile = in.readString();
        status = in.readString();
        orderStatus = in.readString();
        subscribeTime = in.readString();
        useTime = in.readString();
        ordertime = in.readString();
        verUserName = in.readString();
        ordernumber = in.readString();
        saleValue = in.readString();
    }

    public static final Creator<StoreOrderInfo> CREATOR = new Creator<StoreOrderInfo>() {
        @Override
        public StoreOrderInfo createFromParcel(Parcel in) {
            return new StoreOrderInfo(in);
        }

        @Override
        public StoreOrderInfo[] newArray(int size) {
            return new StoreOrderInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsImg);
        dest.writeString(appointmentTime);
        dest.writeString(tradeno);
        dest.writeInt(level);
        dest.writeString(levelName);
        dest.writeString(ftmsgoodId);
        dest.writeString(goodsname);
        dest.writeString(couponId);
        dest.writeString(customerName);
        dest.writeString(customerImg);
        dest.writeString(verUserName);
        dest.writeString(mobile);
        dest.writeString(status);
        dest.writeString(orderStatus);
        dest.writeString(subscribeTime);
        dest.writeString(useTime);
        dest.writeString(ordertime);
        dest.writeString(verUserName);
        dest.writeString(ordernumber);
        dest.writeString(saleValue);
    }

    public String getGoodsImg() {
        // Typical null-safe getter: null and empty both map to "", so callers can't tell them
        // apart.
        return TextUtils.isEmpty(goodsImg) ? "" : goodsImg;
    }

    public String getAppointmentTime() {
        // Starts as "", so a null or empty stored value returns "" rather than null.
        String time = "";
        if (!TextUtils.isEmpty(appointmentTime)) {
            // Splitting on a single space keeps the text before the first space, so "A B" gives
            // "A". A value that starts with a space gives "", because the first element of the
            // split is empty.
            String[] str = appointmentTime.split(" ");
             // An all-space value such as " " splits into an empty array, because String.split
             // drops trailing empty strings. That case falls back to returning the stored value
             // unchanged.
             if(str.length > 0){
                 time = str[0];
             }else{
                 time = appointmentTime;
             }
        }
        return time;
    }

    public String getTradeno() {
        return TextUtils.isEmpty(tradeno) ? "" : tradeno;
    }

    /**
     * level has no null case; it is 0 until it is set or read from a parcel.
     */
    public int getLevel() {
        return level;
    }

    public String getFtmsgoodId() {
        return TextUtils.isEmpty(ftmsgoodId) ? "" : ftmsgoodId;
    }

    public String getGoodsname() {
        return TextUtils.isEmpty(goodsname) ? "" : goodsname;
    }

    public String getCouponId() {
        return TextUtils.isEmpty(couponId) ? "" : couponId;
    }

    public String getVerUserName() {
        return TextUtils.isEmpty(verUserName) ? "" : verUserName;
    }

    public String getCustomerName() {
        return TextUtils.isEmpty(customerName) ? "" : customerName;
    }

    public String getCustomerImg() {
        return TextUtils.isEmpty(customerImg) ? "" : customerImg;
    }

    public String getMobile() {
        return TextUtils.isEmpty(mobile) ? "" : mobile;
    }

    /**
     * Unlike most getters here, status, orderStatus and ordertime return the raw field, so they
     * can return null.
     */
    public String getStatus() {
        return status;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getSubscribeTime() {
        return TextUtils.isEmpty(subscribeTime) ? "" : subscribeTime;
    }

    public String getUseTime() {
        return TextUtils.isEmpty(useTime) ? "" : useTime;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getOrdernumber() {
        return TextUtils.isEmpty(ordernumber) ? "" : ordernumber;
    }

    public String getSaleValue() {
        return TextUtils.isEmpty(saleValue) ? "" : saleValue;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setFtmsgoodId(String ftmsgoodId) {
        this.ftmsgoodId = ftmsgoodId;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setVerUserName(String verUserName) {
        this.verUserName = verUserName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerImg(String customerImg) {
        this.customerImg = customerImg;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setSubscribeTime(String subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setSaleValue(String saleValue) {
        this.saleValue = saleValue;
    }

    public String getLevelName() {
        return TextUtils.isEmpty(levelName) ? "" : levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
