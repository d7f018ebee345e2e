/*
 * Records one car-purchase recommendation between two parties: their names and mobile numbers,
 * plus an id and image for one of them. It also holds the car style, a level name, a creation time
 * and a numeric status with its text. Unlike the other models in this package, it is Serializable
 * instead of Parcelable, so Java serialization writes the fields and no hand-written order has to
 * be kept in sync. All string getters map null or empty to "".
 */
package com.pritalix.auto.model.todo;

import android.text.TextUtils;

import java.io.Serializable;

public class RecBuyCarInfo implements Serializable {
    /**
     * These are the status values expected in the status field, but the class does not check
     * setStatus against them.
     */
    public static final int STATUS_TOBE_CONFIRMED = 1; //待推荐人确认
    public static final int STATUS_TOBE_AUDITED = 2; //待审核
    public static final int STATUS_COMPLETED = 3; //已完成
    private String createTime;
    private String recId;   //推荐id


    private String recommendname;   //被推荐人
    private String recommendMobile; //被推荐人手机号码

    private String refereename; //推荐人
    private String refereeId;
    private String refereeImg;
    private String refereeMobile;

    private String carStyle;

    /**
     * Defaults to 0 when never set, which matches none of the three status constants, so a switch
     * over them would take no case.
     */
    private int status;
    private String statusDesc;
    private String levelName;

    /**
     * For example, a record whose carStyle was never set returns "" here.
     */
    public String getCarStyle() {
        return TextUtils.isEmpty(carStyle) ? "" : carStyle;
    }

    public String getCreateTime() {
        return TextUtils.isEmpty(createTime) ? "" : createTime;
    }

    public String getLevelName() {
        return TextUtils.isEmpty(levelName) ? "" : levelName;
    }

    public String getRecId() {
        return TextUtils.isEmpty(recId) ? "" : recId;
    }

    public String getRecommendMobile() {
        return TextUtils.isEmpty(recommendMobile) ? "" : recommendMobile;
    }

    public String getRecommendname() {
        return TextUtils.isEmpty(recommendname) ? "" : recommendname;
    }

    public String getRefereeId() {
        return TextUtils.isEmpty(refereeId) ? "" : refereeId;
    }

    public String getRefereeImg() {
        return TextUtils.isEmpty(refereeImg) ? "" : refereeImg;
    }

    public String getRefereeMobile() {
        return TextUtils.isEmpty(refereeMobile) ? "" : refereeMobile;
    }

    public String getRefereename() {
        return TextUtils.isEmpty(refereename) ? "" : refereename;
    }

    /**
     * Returns the raw int with no mapping; the matching text comes from statusDesc, which is
     * stored separately and not derived from this value.
     */
    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return TextUtils.isEmpty(statusDesc) ? "" : statusDesc;
    }

    public void setCarStyle(String carStyle) {
        this.carStyle = carStyle;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public void setRecommendMobile(String recommendMobile) {
        this.recommendMobile = recommendMobile;
    }

    public void setRecommendname(String recommendname) {
        this.recommendname = recommendname;
    }

    public void setRefereeId(String refereeId) {
        this.refereeId = refereeId;
    }

    public void setRefereeImg(String refereeImg) {
        this.refereeImg = refereeImg;
    }

    public void setRefereeMobile(String refereeMobile) {
        this.refereeMobile = refereeMobile;
    }

    public void setRefereename(String refereename) {
        this.refereename = refereename;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
