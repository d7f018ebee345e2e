/*
 * Holds one user's business card as a mutable bean that Android can pass between components as a
 * Parcelable: contact details, region codes with their display names, agent and shop data, a list
 * of NewReleasesBean goods and a wechat program code URL. Code that builds a card by hand uses the
 * no-argument constructor and the setters. writeToParcel flattens the fields in one fixed
 * sequence, and the Parcel constructor reads them back in that same sequence. CREATOR is the entry
 * point the framework calls to rebuild an instance, and it goes through that constructor.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * No field is validated: getters and setters pass values straight through, so null or empty
 * strings are kept as they are, including across a parcel round trip.
 */
public class UserBusinessCardBean implements Parcelable {

    private String id;
    private String userId;
    private String name;
    private String mobile;
    private String headImg;
    private String position;
    private String wechatNumber;
    private String fixedPhone;
    private String email;
    private String province;
    /**
     * provincename, cityname and areaname sit beside province, city and area and are set
     * independently, so nothing here keeps a code and its name in step.
     */
    private String provincename;
    private String city;
    private String cityname;
    private String area;
    private String areaname;
    private String address;
    private String personalProfile;
    private String agentId;
    private String agentName;
    private String shopCode;
    private String goodFlag;
    private String adviserStatus;
    private String goodList;
    /**
     * This is the only field that is neither a String nor a primitive. It is parcelled as a typed
     * list through NewReleasesBean.CREATOR, which requires NewReleasesBean to be Parcelable
     * itself.
     */
    private List<NewReleasesBean> goodsInfos;
    private String wechatProgramCodeUrl;
    private int ydShopFlag;


    /**
     * Returns 0 because none of the values written by writeToParcel is a file descriptor, which is
     * the only case the Parcelable content flag marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return address;
    }

    public String getAdviserStatus() {
        return adviserStatus;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getArea() {
        return area;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getCity() {
        return city;
    }

    public String getCityname() {
        return cityname;
    }

    public String getEmail() {
        return email;
    }

    public String getFixedPhone() {
        return fixedPhone;
    }

    public String getGoodFlag() {
        return goodFlag;
    }

    public String getGoodList() {
        return goodList;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes items
     * changes this bean's goods.
     */
    public List<NewReleasesBean> getGoodsInfos() {
        return goodsInfos;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public String getPosition() {
        return position;
    }

    public String getProvince() {
        return province;
    }

    public String getProvincename() {
        return provincename;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getWechatNumber() {
        return wechatNumber;
    }

    public String getWechatProgramCodeUrl() {
        return wechatProgramCodeUrl;
    }

    public int getYdShopFlag() {
        return ydShopFlag;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdviserStatus(String adviserStatus) {
        this.adviserStatus = adviserStatus;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFixedPhone(String fixedPhone) {
        this.fixedPhone = fixedPhone;
    }

    public void setGoodFlag(String goodFlag) {
        this.goodFlag = goodFlag;
    }

    public void setGoodList(String goodList) {
        this.goodList = goodList;
    }

    public void setGoodsInfos(List<NewReleasesBean> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWechatNumber(String wechatNumber) {
        this.wechatNumber = wechatNumber;
    }

    public void setWechatProgramCodeUrl(String wechatProgramCodeUrl) {
        this.wechatProgramCodeUrl = wechatProgramCodeUrl;
    }

    public void setYdShopFlag(int ydShopFlag) {
        this.ydShopFlag = ydShopFlag;
    }

    @Override
    public String toString() {
        // Prints each String field as name='value', with a null String printed as null inside the
        // quotes; goodsInfos goes through the list's own toString, which calls each
        // NewReleasesBean's toString.
        return "UserBusinessCardBean{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", headImg='" + headImg + '\'' +
                ", position='" + position + '\'' +
                ", wechatNumber='" + wechatNumber + '\'' +
                ", fixedPhone='" + fixedPhone + '\'' +
                ", email='" + email + '\'' +
                ", province='" + province + '\'' +
                ", provincename='" + provincename + '\'' +
                ", city='" + city + '\'' +
                ", cityname='" + cityname + '\'' +
                ", area='" + area + '\'' +
                ", areaname='" + areaname + '\'' +
                ", address='" + address + '\'' +
                ", personalProfile='" + personalProfile + '\'' +
                ", agentId='" + agentId + '\'' +
                ", agentName='" + agentName + '\'' +
                ", shopCode='" + shopCode + '\'' +
                ", goodFlag='" + goodFlag + '\'' +
                ", adviserStatus='" + adviserStatus + '\'' +
                ", goodList='" + goodList + '\'' +
                ", goodsInfos=" + goodsInfos +
                ", wechatProgramCodeUrl='" + wechatProgramCodeUrl + '\'' +
                '}';
    }
    /**
     * Leaves every String and the list null and ydShopFlag at 0 until setters run. CREATOR does
     * not use this constructor.
     */
    public UserBusinessCardBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes, because each readString takes the next
     * string slot. For example, adding a write after name only in writeToParcel would make this
     * constructor load that value into mobile, and every later field would shift by one.
     */
    public UserBusinessCardBean(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.headImg = in.readString();
        this.position = in.readString();
        this.wechatNumber = in.readString();
        this.fixedPhone = in.readString();
        this.email = in.readString();
        this.province = in.readString();
        this.provincename = in.readString();
        this.city = in.readString();
        this.cityname = in.readString();
        this.area = in.readString();
        this.areaname = in.readString();
        this.address = in.readString();
        this.personalProfile = in.readString();
        this.agentId = in.readString();
        this.agentName = in.readString();
        this.shopCode = in.readString();
        this.goodFlag = in.readString();
        this.adviserStatus = in.readString();
        this.goodList = in.readString();
        // A list written as null comes back as null here, not as an empty list, so callers still
        // need a null check on goodsInfos after unparcelling.
        this.goodsInfos = in.createTypedArrayList(NewReleasesBean.CREATOR);
        this.wechatProgramCodeUrl = in.readString();
        // ydShopFlag is read last and as an int to match the final writeInt; changing its type on
        // only one side breaks the read.
        this.ydShopFlag = in.readInt();
    }

    /**
     * flags is never consulted, so the same bytes are written whether or not the parcel carries a
     * return value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.headImg);
        dest.writeString(this.position);
        dest.writeString(this.wechatNumber);
        dest.writeString(this.fixedPhone);
        dest.writeString(this.email);
        dest.writeString(this.province);
        dest.writeString(this.provincename);
        dest.writeString(this.city);
        dest.writeString(this.cityname);
        dest.writeString(this.area);
        dest.writeString(this.areaname);
        dest.writeString(this.address);
        dest.writeString(this.personalProfile);
        dest.writeString(this.agentId);
        dest.writeString(this.agentName);
        dest.writeString(this.shopCode);
        dest.writeString(this.goodFlag);
        dest.writeString(this.adviserStatus);
        dest.writeString(this.goodList);
        // Writes the list length and then each element through that element's writeToParcel; a
        // null list is written as length -1.
        dest.writeTypedList(this.goodsInfos);
        dest.writeString(this.wechatProgramCodeUrl);
        dest.writeInt(this.ydShopFlag);
    }

    /**
     * Android looks up this static field by the exact name CREATOR when unparcelling, so it must
     * stay public, static and keep that name.
     */
    public static final Parcelable.Creator<UserBusinessCardBean> CREATOR = new Parcelable.Creator<UserBusinessCardBean>() {
        @Override
        public UserBusinessCardBean createFromParcel(Parcel source) {
            return new UserBusinessCardBean(source);
        }

        @Override
        public UserBusinessCardBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which the framework then
            // fills when it reads an array of these beans.
            return new UserBusinessCardBean[size];
        }
    };
}
