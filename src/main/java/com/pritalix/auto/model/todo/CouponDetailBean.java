/*
 * Carries a coupon's details, an amount, a list of gift strings and a list of nested benefit
 * entries, between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * mirror each other, and the benefits list is written and read element by element through
 * BenefitBean's own writeToParcel and CREATOR. The start and end time getters of both classes
 * reformat the stored date text on each call, using two date pattern strings from app resources
 * and the CommonApp context; the fields keep the server's text, so parceling sends it unconverted.
 */
package com.pritalix.auto.model.todo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cy.common.app.CommonApp;
import com.pritalix.auto.R;

import app.util.DateUtils;

import java.util.List;

public class CouponDetailBean implements Parcelable {

    /**
     * Leaves every field at its default: null strings and lists, zero for money and ints. Such an
     * object can still be parceled, since null strings and null lists are written as null markers
     * and read back as null.
     */
    public CouponDetailBean() { }

    private String id;
    private String customerId;
    private String title;
    /**
     * Money is a double and travels through writeDouble and readDouble in the fourth parcel slot.
     */
    private double money;
    private String benefit;
    private List<String> gifts;
    /**
     * validateType and validateDays are stored and parceled only; nothing in this class uses them
     * to compute a validity period.
     */
    private int validateType;
    private int validateDays;
    private String startTime;
    private String endTime;
    private String description;
    private int type;
    private List<BenefitBean> benefits;

    /**
     * Reads in the same order and with the same types as writeToParcel: three strings, a double, a
     * string, a string list, two ints, three strings, an int, then the benefits list. Any change to
     * one method must be mirrored in the other.
     */
    public CouponDetailBean(Parcel in) {
        id = in.readString();
        customerId = in.readString();
        title = in.readString();
        money = in.readDouble();
        benefit = in.readString();
        // createStringArrayList returns a new list, or null when a null list was written.
        gifts = in.createStringArrayList();
        validateType = in.readInt();
        validateDays = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        description = in.readString();
        type = in.readInt();
        // Needs BenefitBean.CREATOR to build each element; the list must have been written with
        // writeTypedList so each element's data follows a presence marker.
        benefits = in.createTypedArrayList(BenefitBean.CREATOR);
    }

    /**
     * Rebuilds a coupon from a Parcel through the Parcel constructor; also creates typed arrays of
     * the requested size.
     */
    public static final Creator<CouponDetailBean> CREATOR = new Creator<CouponDetailBean>() {
        @Override
        public CouponDetailBean createFromParcel(Parcel in) {
            return new CouponDetailBean(in);
        }

        @Override
        public CouponDetailBean[] newArray(int size) {
            return new CouponDetailBean[size];
        }
    };

    public String getBenefit() {
        return benefit;
    }

    /**
     * Returns the stored list itself, so changes the caller makes are seen by this object and by
     * later parceling.
     */
    public List<BenefitBean> getBenefits() {
        return benefits;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Converts the stored date text from the date_format_three pattern to date_format_two, both
     * taken from app string resources. CommonApp must therefore have a context before this runs.
     * Null or empty values skip the conversion and are returned unchanged. The field keeps the
     * server's text, so every read converts the same value.
     */
    public String getEndTime() {
        if (!TextUtils.isEmpty(endTime)) {
            return DateUtils.convertDateFormat(endTime, CommonApp.getContext().getResources().getString(R.string.date_format_three)
                    , CommonApp.getContext().getResources().getString(R.string.date_format_two));
        }
        return endTime;
    }

    public List<String> getGifts() {
        return gifts;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the amount exactly as stored; no rounding or formatting is applied here.
     */
    public double getMoney() {
        return money;
    }

    /**
     * Same conversion and same null or empty handling as getEndTime, also leaving startTime as it
     * is.
     */
    public String getStartTime() {
        if (!TextUtils.isEmpty(startTime)) {
            return DateUtils.convertDateFormat(startTime, CommonApp.getContext().getResources().getString(R.string.date_format_three)
                    , CommonApp.getContext().getResources().getString(R.string.date_format_two));
        }
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getValidateDays() {
        return validateDays;
    }

    public int getValidateType() {
        return validateType;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public void setBenefits(List<BenefitBean> benefits) {
        this.benefits = benefits;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGifts(List<String> gifts) {
        this.gifts = gifts;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValidateDays(int validateDays) {
        this.validateDays = validateDays;
    }

    public void setValidateType(int validateType) {
        this.validateType = validateType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types must match the Parcel constructor; for example, swapping validateType
        // and validateDays would compile and run but exchange their values on the other side.
        dest.writeString(id);
        dest.writeString(customerId);
        dest.writeString(title);
        dest.writeDouble(money);
        dest.writeString(benefit);
        dest.writeStringList(gifts);
        dest.writeInt(validateType);
        dest.writeInt(validateDays);
        // Writes the raw date text, not the reformatted value the getters return.
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(description);
        dest.writeInt(type);
        // Each BenefitBean is written through its own writeToParcel, so its field order also
        // shapes this parcel.
        dest.writeTypedList(benefits);
    }

    /**
     * One benefit entry inside a coupon, with its own title, validity values and date range; it is
     * parceled as an element of the outer benefits list.
     */
    public static class BenefitBean implements Parcelable {

        private String title;
        private int validateType;
        private String startTime;
        private String endTime;
        private int validateDays;

        /**
         * Leaves title and dates null and both ints zero.
         */
        public BenefitBean() {}

        /**
         * Reads a string, an int, two strings and an int, the same sequence writeToParcel at the
         * bottom of this class writes.
         */
        public BenefitBean(Parcel in) {
            title = in.readString();
            validateType = in.readInt();
            startTime = in.readString();
            endTime = in.readString();
            validateDays = in.readInt();
        }

        public static final Creator<BenefitBean> CREATOR = new Creator<BenefitBean>() {
            @Override
            public BenefitBean createFromParcel(Parcel in) {
                return new BenefitBean(in);
            }

            @Override
            public BenefitBean[] newArray(int size) {
                return new BenefitBean[size];
            }
        };

        /**
         * Same date conversion as the outer getEndTime, leaving the field as it is and skipping null
         * or empty values.
         */
        public String getEndTime() {
            if (!TextUtils.isEmpty(endTime)) {
                return DateUtils.convertDateFormat(endTime, CommonApp.getContext().getResources().getString(R.string.date_format_three)
                        , CommonApp.getContext().getResources().getString(R.string.date_format_two));
            }
            return endTime;
        }

        /**
         * Same conversion as getEndTime above; an empty or null startTime is returned without
         * touching the context or resources.
         */
        public String getStartTime() {
            if (!TextUtils.isEmpty(startTime)) {
                return DateUtils.convertDateFormat(startTime, CommonApp.getContext().getResources().getString(R.string.date_format_three)
                        , CommonApp.getContext().getResources().getString(R.string.date_format_two));
            }
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public int getValidateDays() {
            return validateDays;
        }

        public int getValidateType() {
            return validateType;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValidateDays(int validateDays) {
            this.validateDays = validateDays;
        }

        public void setValidateType(int validateType) {
            this.validateType = validateType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the BenefitBean Parcel constructor; changing only this side
            // would misread this element and every later element in the list.
            dest.writeString(title);
            dest.writeInt(validateType);
            dest.writeString(startTime);
            dest.writeString(endTime);
            dest.writeInt(validateDays);
        }
    }
}
