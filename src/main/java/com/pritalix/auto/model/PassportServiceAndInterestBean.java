/*
 * Holds one electronic car passport record together with its service items and the rights that can
 * be received with it. The outer holder has no setters and is not itself Parcelable; only its
 * three nested types can travel in a Parcel. Each nested type reads its fields in its Parcel
 * constructor in exactly the order its writeToParcel writes them. The form changes only two fields
 * locally: the tick on a service item and the count taken of a right. Both are written to the
 * parcel, so they survive passing a bean between screens.
 */
package com.pritalix.auto.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One record of an electronic car passport: the record itself, its service items and the rights
 * that may be received with it.
 */
public class PassportServiceAndInterestBean {

    private ServiceRecordDto serviceRecordDto;
    private List<ServerBean> items;
    private List<RightBean> rights;

    /**
     * Returns the held object itself, so changes made through it reach this record.
     */
    public ServiceRecordDto getServiceRecordDto() {
        return serviceRecordDto;
    }

    /**
     * Returns the list itself, not a copy, so ticks set on its items are seen by every holder of
     * the list.
     */
    public List<ServerBean> getItems() {
        return items;
    }

    public List<RightBean> getRights() {
        return rights;
    }

    /**
     * The record: its name, when it was finished, and how rights are received with it
     * (receiveRightsType 1 all rights, 2 rights chosen by quantity).
     */
    public static class ServiceRecordDto implements Parcelable {
        private String name;
        private int receiveRightsType;
        private String finishTime;

        /**
         * Must read in writeToParcel's order (name, receiveRightsType, finishTime); reordering one
         * side alone shifts every later field.
         */
        protected ServiceRecordDto(Parcel in) {
            name = in.readString();
            receiveRightsType = in.readInt();
            finishTime = in.readString();
        }

        /**
         * Lets Android rebuild a record from a Parcel, for example from an Intent extra, through
         * the protected constructor.
         */
        public static final Creator<ServiceRecordDto> CREATOR = new Creator<ServiceRecordDto>() {
            @Override
            public ServiceRecordDto createFromParcel(Parcel in) {
                return new ServiceRecordDto(in);
            }

            @Override
            public ServiceRecordDto[] newArray(int size) {
                return new ServiceRecordDto[size];
            }
        };

        public String getName() {
            return name;
        }

        /**
         * The value is kept as sent and is not checked against the two known types here.
         */
        public int getReceiveRightsType() {
            return receiveRightsType;
        }

        public String getFinishTime() {
            return finishTime;
        }

        @Override
        public int describeContents() {
            // Zero, because none of the fields is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(receiveRightsType);
            dest.writeString(finishTime);
        }
    }

    /**
     * A service item; selected is the local tick of the form.
     */
    public static class ServerBean implements Parcelable {
        private long id;
        private String name;
        private boolean selected;

        /**
         * Reads id, name and selected in the order writeToParcel writes them.
         */
        protected ServerBean(Parcel in) {
            id = in.readLong();
            name = in.readString();
            // A byte of 1 means ticked; any non-zero byte reads back as true.
            selected = in.readByte() != 0;
        }

        public static final Creator<ServerBean> CREATOR = new Creator<ServerBean>() {
            @Override
            public ServerBean createFromParcel(Parcel in) {
                return new ServerBean(in);
            }

            @Override
            public ServerBean[] newArray(int size) {
                return new ServerBean[size];
            }
        };

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Only the local tick; nothing here sends it anywhere.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(name);
            // A boolean is stored as one byte, 1 or 0, because the constructor reads it with
            // readByte.
            dest.writeByte((byte) (selected ? 1 : 0));
        }
    }

    /**
     * A right: amount is how many are left, selectNum how many the form takes now.
     */
    public static class RightBean implements Parcelable {
        private long id;
        private String name;
        private int amount;
        /**
         * The count the form takes now, kept apart from amount, which is what is left.
         */
        private int selectNum;

        /**
         * Reads four values in the order writeToParcel writes them: id, name, amount, selectNum.
         */
        protected RightBean(Parcel in) {
            id = in.readLong();
            name = in.readString();
            amount = in.readInt();
            selectNum = in.readInt();
        }

        public static final Creator<RightBean> CREATOR = new Creator<RightBean>() {
            @Override
            public RightBean createFromParcel(Parcel in) {
                return new RightBean(in);
            }

            @Override
            public RightBean[] newArray(int size) {
                return new RightBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public int getAmount() {
            return amount;
        }

        public int getSelectNum() {
            return selectNum;
        }

        /**
         * Stores the given count as is; it is not compared with amount here.
         */
        public void setSelectNum(int selectNum) {
            this.selectNum = selectNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id is written and read back, although no getter exposes it.
            dest.writeLong(id);
            dest.writeString(name);
            dest.writeInt(amount);
            dest.writeInt(selectNum);
        }
    }
}
