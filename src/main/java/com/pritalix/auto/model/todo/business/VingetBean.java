/*
 * Models a three-level record and flattens it into Android Parcels. VingetBean holds owner,
 * drivingid, plate_num, vin, fengtianflag, status and msg, plus one StylesBeanX. StylesBeanX holds
 * its own fengtianflag, vin and status, plus a list of StylesBean. Each StylesBean holds eighteen
 * fields such as brand, serie, image, oil and wheel values. Each level implements Parcelable
 * itself with no superclass, so the outer writeToParcel flattens the whole tree: it nests
 * StylesBeanX with writeParcelable, which in turn writes its list with writeTypedList. Every
 * Parcel constructor must read its fields in the same order as its own writeToParcel.
 */
package com.pritalix.auto.model.todo.business;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VingetBean implements Parcelable {


    /**
     * Private, so only CREATOR can build from a Parcel. The order owner, fengtianflag, drivingid,
     * plate_num, styles, vin, status, msg mirrors writeToParcel. StylesBeanX's class loader lets
     * readParcelable find the class named in the stream, and a null styles written by
     * writeParcelable comes back as null.
     */
    private VingetBean(Parcel in) {
        owner = in.readString();
        fengtianflag = in.readInt();
        drivingid = in.readString();
        plate_num = in.readString();
        styles = in.readParcelable(StylesBeanX.class.getClassLoader());
        vin = in.readString();
        status = in.readInt();
        msg = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to unparcel a VingetBean; newArray returns an
     * array whose slots are all null.
     */
    public static final Creator<VingetBean> CREATOR = new Creator<VingetBean>() {
        @Override
        public VingetBean createFromParcel(Parcel in) {
            return new VingetBean(in);
        }

        @Override
        public VingetBean[] newArray(int size) {
            return new VingetBean[size];
        }
    };

    /**
     * The order in which fields are declared has no effect on the Parcel format; only the sequence
     * inside the constructor and writeToParcel matters.
     */
    private String drivingid;
    private String owner;
    private String msg;
    private int fengtianflag;
    private int status;
    private String plate_num;
    private String vin;
    private StylesBeanX styles;

    public VingetBean() {
    }

    public String getDrivingid() {
        return drivingid;
    }

    public int getFengtianflag() {
        return fengtianflag;
    }

    public String getMsg() {
        return msg;
    }

    public String getOwner() {
        return owner;
    }

    public String getPlate_num() {
        return plate_num;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns null for a bean made with the no-arg constructor until setStyles is called.
     */
    public StylesBeanX getStyles() {
        return styles;
    }

    public String getVin() {
        return vin;
    }

    public void setDrivingid(String drivingid) {
        this.drivingid = drivingid;
    }

    public void setFengtianflag(int fengtianflag) {
        this.fengtianflag = fengtianflag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPlate_num(String plate_num) {
        this.plate_num = plate_num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStyles(StylesBeanX styles) {
        this.styles = styles;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Middle level. Being a static nested class, it can be created without a VingetBean, and
     * Android can instantiate it through its own CREATOR.
     */
    public static class StylesBeanX implements Parcelable{


        /**
         * Reads fengtianflag, vin and status, then the list. createTypedArrayList returns null
         * when writeTypedList was given null, so getStyles can still return null after a round
         * trip.
         */
        public StylesBeanX(Parcel in) {
            fengtianflag = in.readInt();
            vin = in.readString();
            status = in.readInt();
            styles = in.createTypedArrayList(StylesBean.CREATOR);
        }

        /**
         * VingetBean's readParcelable reaches this CREATOR through the class name stored in the
         * parcel.
         */
        public static final Creator<StylesBeanX> CREATOR = new Creator<StylesBeanX>() {
            @Override
            public StylesBeanX createFromParcel(Parcel in) {
                return new StylesBeanX(in);
            }

            @Override
            public StylesBeanX[] newArray(int size) {
                return new StylesBeanX[size];
            }
        };

        public int getFengtianflag() {
            return fengtianflag;
        }

        /**
         * Returns 0, since nothing in this level or its list carries a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Uses the same sequence as the constructor: int, string, int, then the typed list.
         * writeTypedList writes a count and then each StylesBean without its class name, so
         * reading it back needs StylesBean.CREATOR passed explicitly.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(fengtianflag);
            dest.writeString(vin);
            dest.writeInt(status);
            dest.writeTypedList(styles);
        }

        /**
         * These are separate from the like-named fields of VingetBean. The two sets are parceled
         * independently, and nothing here keeps them in step.
         */
        private String vin;
        private int status;
        private int fengtianflag;
        private List<StylesBean> styles;

        public String getVin() {
            return vin;
        }

        public void setFengtianflag(int fengtianflag) {
            this.fengtianflag = fengtianflag;
        }

        public int getStatus() {
            return status;
        }

        public List<StylesBean> getStyles() {
            return styles;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStyles(List<StylesBean> styles) {
            this.styles = styles;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        /**
         * Leaf level: a flat set of sixteen strings and two ints (tid and year), with no nested
         * objects.
         */
        public static class StylesBean implements Parcelable{

            private String id;
            private int tid;
            private String name;
            private String vehicleID;
            private String pailiang;
            private int year;
            private String brand;
            private String serie;
            private String image;
            private String oilAmount;
            private String oilViscosity;
            private String frontWheel;
            private String backWheel;
            private String serieid;
            private String breakOil;
            private String breakOilAmount;
            private String brandid;
            private String brandimg;

            public String getId() {
                return id;
            }

            public int getTid() {
                return tid;
            }

            public String getName() {
                return name;
            }

            public String getVehicleID() {
                return vehicleID;
            }

            public String getPailiang() {
                return pailiang;
            }

            public int getYear() {
                return year;
            }

            public String getBrand() {
                return brand;
            }

            public String getSerie() {
                return serie;
            }

            public String getImage() {
                return image;
            }

            public String getOilAmount() {
                return oilAmount;
            }

            public String getOilViscosity() {
                return oilViscosity;
            }

            public String getFrontWheel() {
                return frontWheel;
            }

            public String getBackWheel() {
                return backWheel;
            }

            public String getSerieid() {
                return serieid;
            }

            public String getBreakOil() {
                return breakOil;
            }

            public String getBreakOilAmount() {
                return breakOilAmount;
            }

            public String getBrandid() {
                return brandid;
            }

            public String getBrandimg() {
                return brandimg;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setVehicleID(String vehicleID) {
                this.vehicleID = vehicleID;
            }

            public void setPailiang(String pailiang) {
                this.pailiang = pailiang;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setSerie(String serie) {
                this.serie = serie;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setOilAmount(String oilAmount) {
                this.oilAmount = oilAmount;
            }

            public void setOilViscosity(String oilViscosity) {
                this.oilViscosity = oilViscosity;
            }

            public void setFrontWheel(String frontWheel) {
                this.frontWheel = frontWheel;
            }

            public void setBackWheel(String backWheel) {
                this.backWheel = backWheel;
            }

            public void setSerieid(String serieid) {
                this.serieid = serieid;
            }

            public void setBreakOil(String breakOil) {
                this.breakOil = breakOil;
            }

            public void setBreakOilAmount(String breakOilAmount) {
                this.breakOilAmount = breakOilAmount;
            }

            public void setBrandid(String brandid) {
                this.brandid = brandid;
            }

            public void setBrandimg(String brandimg) {
                this.brandimg = brandimg;
            }

            /**
             * Reads eighteen values in declaration order, all strings except tid (second) and year
             * (sixth), which is exactly the order writeToParcel uses. A new field must be inserted
             * at the same position in both methods.
             */
            public StylesBean(Parcel in) {
                id = in.readString();
                tid = in.readInt();
                name = in.readString();
                vehicleID = in.readString();
                pailiang = in.readString();
                year = in.readInt();
                brand = in.readString();
                serie = in.readString();
                image = in.readString();
                oilAmount = in.readString();
                oilViscosity = in.readString();
                frontWheel = in.readString();
                backWheel = in.readString();
                serieid = in.readString();
                breakOil = in.readString();
                breakOilAmount = in.readString();
                brandid = in.readString();
                brandimg = in.readString();
            }

            /**
             * Passed explicitly to createTypedArrayList in StylesBeanX, because the typed list
             * stores no class names.
             */
            public static final Creator<StylesBean> CREATOR = new Creator<StylesBean>() {
                @Override
                public StylesBean createFromParcel(Parcel in) {
                    return new StylesBean(in);
                }

                @Override
                public StylesBean[] newArray(int size) {
                    return new StylesBean[size];
                }
            };

            /**
             * Returns 0, as no value here is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the eighteen values in declaration order. A missing write shifts every later
             * read: dropping name, for example, would load vehicleID's text into name and
             * pailiang's into vehicleID.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeInt(tid);
                dest.writeString(name);
                dest.writeString(vehicleID);
                dest.writeString(pailiang);
                dest.writeInt(year);
                dest.writeString(brand);
                dest.writeString(serie);
                dest.writeString(image);
                dest.writeString(oilAmount);
                dest.writeString(oilViscosity);
                dest.writeString(frontWheel);
                dest.writeString(backWheel);
                dest.writeString(serieid);
                dest.writeString(breakOil);
                dest.writeString(breakOilAmount);
                dest.writeString(brandid);
                dest.writeString(brandimg);
            }
        }
    }

    /**
     * Returns 0 even though styles is nested, since no level holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes styles with writeParcelable, which stores StylesBeanX's class name before its content
     * and passes flags down. The surrounding strings and ints must stay in the constructor's
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(owner);
        dest.writeInt(fengtianflag);
        dest.writeString(drivingid);
        dest.writeString(plate_num);
        dest.writeParcelable(styles, flags);
        dest.writeString(vin);
        dest.writeInt(status);
        dest.writeString(msg);
    }
}
