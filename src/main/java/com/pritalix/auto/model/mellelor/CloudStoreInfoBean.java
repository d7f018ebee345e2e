/*
 * Holds one store record (numeric codes, text fields, three int flags, a double score and a list
 * of shelf records) and lets Android carry it between components as a Parcel. The Parcel
 * constructor and writeToParcel walk the scalar and string fields in one fixed order, so the two
 * must always be edited together. Picture data stays as raw JSON text in shopPicCodes, and
 * getPicList turns such text into MelleLorPicBean objects when a caller passes it in. The nested
 * YdShopShelfInfosBean models one shelf and has its own parcel order and CREATOR. The remaining
 * accessors are plain field reads and writes with no checks.
 */
package com.pritalix.auto.model.mellelor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a Parcel constructor is declared, so Java supplies no no-argument constructor, and code
 * that builds an instance with new must have a Parcel in hand.
 */
public class CloudStoreInfoBean implements Parcelable {

    private long id;
    private String createTime;
    private String updateTime;
    private long shopCode;
    private String shopName;
    private String agentId;
    private String shopDetails;
    private String dealerName;
    private String shopPhone;
    private long provinceCode;
    private String provinceName;
    private long cityCode;
    private String cityName;
    private long areaCode;
    private String areaName;
    private String shopAddress;
    private String businessDate;
    private String businessStartTime;
    private String businessEndTime;
    private String shopPicCodes;
    private String mallImg;
    /**
     * shopOpenType, isSupportService and isDelete are plain ints; the shown code gives no value a
     * special meaning and does no range check.
     */
    private int shopOpenType;
    private int isSupportService;
    private int isDelete;
    /**
     * Parcelled with writeDouble and readDouble, so the fractional part of the score survives a
     * round trip.
     */
    private double evaluateScore;
    /**
     * Elements are the nested YdShopShelfInfosBean. The getter and setter hand this list over by
     * reference, so edits on either side are shared.
     */
    private List<YdShopShelfInfosBean> ydShopShelfInfos;

    /**
     * Rebuilds a bean from data written by writeToParcel, and each read must match the write at
     * the same position in both type and order. The sequence is: long id, strings createTime and
     * updateTime, long shopCode, five strings, long provinceCode, a string, long cityCode, a
     * string, long areaCode, seven strings, three ints, then a double. A read of the wrong type at
     * any point shifts every later field.
     */
    public CloudStoreInfoBean(Parcel in) {
        id                    = in.readLong();
        createTime            = in.readString();
        updateTime            = in.readString();
        shopCode              = in.readLong();
        shopName              = in.readString();
        agentId               = in.readString();
        shopDetails           = in.readString();
        dealerName            = in.readString();
        shopPhone             = in.readString();
        provinceCode          = in.readLong();
        provinceName          = in.readString();
        cityCode              = in.readLong();
        cityName              = in.readString();
        areaCode              = in.readLong();
        areaName              = in.readString();
        shopAddress           = in.readString();
        businessDate          = in.readString();
        businessStartTime     = in.readString();
        businessEndTime       = in.readString();
        shopPicCodes          = in.readString();
        mallImg               = in.readString();
        shopOpenType          = in.readInt();
        isSupportService      = in.readInt();
        isDelete              = in.readInt();
        evaluateScore         = in.readDouble();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so renaming it
     * or dropping static stops instances from being rebuilt from a Parcel.
     */
    public static final Creator<CloudStoreInfoBean> CREATOR = new Creator<CloudStoreInfoBean>() {
        @Override
        public CloudStoreInfoBean createFromParcel(Parcel in) {
            // Delegates all field reading to the Parcel constructor.
            return new CloudStoreInfoBean(in);
        }

        @Override
        public CloudStoreInfoBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Parcel fills it when
            // reading arrays of this type.
            return new CloudStoreInfoBean[size];
        }
    };

    public String getAgentId() {
        return agentId;
    }

    public long getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public long getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDealerName() {
        return dealerName;
    }

    public double getEvaluateScore() {
        return evaluateScore;
    }

    public long getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsSupportService() {
        return isSupportService;
    }

    public String getMallImg() {
        return mallImg;
    }

    /**
     * Parses the text passed in, not the shopPicCodes field, so the caller supplies the JSON. The
     * text must be a JSON array. Each element becomes one MelleLorPicBean in array order, and
     * "[]" gives an empty list. Text that parses to anything other than an array makes
     * getAsJsonArray throw IllegalStateException. Malformed JSON throws a JsonParseException.
     */
    public List<MelleLorPicBean> getPicList(String shopPicCodes) {
        List<MelleLorPicBean> shopPicBeanList = new ArrayList<>();
        // One Gson instance is made per call and shared by every element of that call.
        Gson gson = new Gson();
        JsonArray jsonArray = new JsonParser().parse(shopPicCodes).getAsJsonArray();
        // An element that is not a JSON object, such as a bare number, makes fromJson throw
        // partway through the loop, and the partly built list is lost with the exception.
        for (JsonElement jsonElement : jsonArray) {
            // Keys are matched to MelleLorPicBean fields by name, and keys with no matching field
            // are ignored.
            MelleLorPicBean shopPicBean = gson.fromJson(jsonElement, MelleLorPicBean.class);
            // A JSON null element makes fromJson return null, and that null is added as is, so the
            // list can hold null entries.
            shopPicBeanList.add(shopPicBean);
        }
        return shopPicBeanList;
    }

    public long getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public long getShopCode() {
        return shopCode;
    }

    public String getShopDetails() {
        return shopDetails;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopOpenType() {
        return shopOpenType;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getShopPicCodes() {
        return shopPicCodes;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public List<YdShopShelfInfosBean> getYdShopShelfInfos() {
        // Returns the stored list itself, not a copy, so callers that modify it change this bean.
        return ydShopShelfInfos;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAreaCode(long areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setEvaluateScore(double evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsSupportService(int isSupportService) {
        this.isSupportService = isSupportService;
    }

    public void setMallImg(String mallImg) {
        this.mallImg = mallImg;
    }

    public void setProvinceCode(long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopCode(long shopCode) {
        this.shopCode = shopCode;
    }

    public void setShopDetails(String shopDetails) {
        this.shopDetails = shopDetails;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopOpenType(int shopOpenType) {
        this.shopOpenType = shopOpenType;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setShopPicCodes(String shopPicCodes) {
        this.shopPicCodes = shopPicCodes;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setYdShopShelfInfos(List<YdShopShelfInfosBean> ydShopShelfInfos) {
        // Keeps the caller's reference, so later changes to that list show up here.
        this.ydShopShelfInfos = ydShopShelfInfos;
    }

    @Override
    public String toString() {
        // The shelf list prints through List.toString and therefore through each
        // YdShopShelfInfosBean.toString. A null list or a null string field prints as the text
        // null.
        return "CloudStoreInfoBean{" +
                "id=" + id +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", shopCode=" + shopCode +
                ", shopName='" + shopName + '\'' +
                ", agentId='" + agentId + '\'' +
                ", shopDetails='" + shopDetails + '\'' +
                ", dealerName='" + dealerName + '\'' +
                ", shopPhone='" + shopPhone + '\'' +
                ", provinceCode=" + provinceCode +
                ", provinceName='" + provinceName + '\'' +
                ", cityCode=" + cityCode +
                ", cityName='" + cityName + '\'' +
                ", areaCode=" + areaCode +
                ", areaName='" + areaName + '\'' +
                ", shopAddress='" + shopAddress + '\'' +
                ", businessDate='" + businessDate + '\'' +
                ", businessStartTime='" + businessStartTime + '\'' +
                ", businessEndTime='" + businessEndTime + '\'' +
                ", shopPicCodes='" + shopPicCodes + '\'' +
                ", mallImg='" + mallImg + '\'' +
                ", shopOpenType=" + shopOpenType +
                ", isSupportService=" + isSupportService +
                ", isDelete=" + isDelete +
                ", evaluateScore=" + evaluateScore +
                ", ydShopShelfInfos=" + ydShopShelfInfos +
                '}';
    }

    /**
     * Zero means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the exact order the Parcel constructor reads. flags is not consulted, so the
     * output is the same for every flag value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeLong(shopCode);
        dest.writeString(shopName);
        dest.writeString(agentId);
        dest.writeString(shopDetails);
        dest.writeString(dealerName);
        dest.writeString(shopPhone);
        dest.writeLong(provinceCode);
        dest.writeString(provinceName);
        dest.writeLong(cityCode);
        dest.writeString(cityName);
        dest.writeLong(areaCode);
        dest.writeString(areaName);
        dest.writeString(shopAddress);
        dest.writeString(businessDate);
        dest.writeString(businessStartTime);
        dest.writeString(businessEndTime);
        dest.writeString(shopPicCodes);
        dest.writeString(mallImg);
        dest.writeInt(shopOpenType);
        dest.writeInt(isSupportService);
        dest.writeInt(isDelete);
        dest.writeDouble(evaluateScore);
    }

    /**
     * Being static, an instance holds no reference to an enclosing CloudStoreInfoBean and can be
     * parcelled on its own.
     */
    public static class YdShopShelfInfosBean implements Parcelable {

        private long id;
        private String createTime;
        private String updateTime;
        private long shopCode;
        private long shelfCode;
        private String shelfName;
        private int isDelete;

        /**
         * Reads long id, strings createTime and updateTime, longs shopCode and shelfCode, string
         * shelfName, then int isDelete, matching writeToParcel position by position.
         */
        public YdShopShelfInfosBean(Parcel in) {
            id             = in.readLong();
            createTime     = in.readString();
            updateTime     = in.readString();
            shopCode       = in.readLong();
            shelfCode      = in.readLong();
            shelfName      = in.readString();
            isDelete       = in.readInt();
        }

        /**
         * The same lookup rule as the outer CREATOR applies: Android uses this exact public static
         * field to rebuild shelf records.
         */
        public static final Creator<YdShopShelfInfosBean> CREATOR = new Creator<YdShopShelfInfosBean>() {
            @Override
            public YdShopShelfInfosBean createFromParcel(Parcel in) {
                return new YdShopShelfInfosBean(in);
            }

            @Override
            public YdShopShelfInfosBean[] newArray(int size) {
                return new YdShopShelfInfosBean[size];
            }
        };

        public String getCreateTime() {
            return createTime;
        }

        public long getId() {
            return id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public long getShelfCode() {
            return shelfCode;
        }

        public String getShelfName() {
            return shelfName;
        }

        public long getShopCode() {
            return shopCode;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setShelfCode(long shelfCode) {
            this.shelfCode = shelfCode;
        }

        public void setShelfName(String shelfName) {
            this.shelfName = shelfName;
        }

        public void setShopCode(long shopCode) {
            this.shopCode = shopCode;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public String toString() {
            // Prints all seven shelf fields, and null strings appear as the text null inside the
            // quotes.
            return "YdShopShelfInfosBean{" +
                    "id=" + id +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", shopCode=" + shopCode +
                    ", shelfCode=" + shelfCode +
                    ", shelfName='" + shelfName + '\'' +
                    ", isDelete=" + isDelete +
                    '}';
        }

        /**
         * Zero means no file descriptors in the flattened shelf record.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order here and in the Parcel constructor must change together. shopCode and shelfCode
         * are both longs, so swapping them would pass silently with their values exchanged.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(createTime);
            dest.writeString(updateTime);
            dest.writeLong(shopCode);
            dest.writeLong(shelfCode);
            dest.writeString(shelfName);
            dest.writeInt(isDelete);
        }
    }
}
