/*
 * Holds one response for an order that is about to be placed: point totals, price strings, price
 * reductions, a result and message pair, and four lists of nested records. Each of the four nested
 * records (unusable coupons, coupon cards, order items, used coupons) extends BaseEntity and
 * carries its own Parcelable CREATOR. When a PreOrderInfo is written to a Parcel, it writes its
 * scalars and then hands each list to writeTypedList. The list element classes then serialize
 * themselves. Reading runs the same way through the Parcel constructors, so every writeToParcel
 * must stay in step, field by field, with its matching constructor.
 */
package com.pritalix.auto.model.todo.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.cy.common.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Flat data holder with no logic beyond getters, setters, toString and Parcel conversion. Nothing
 * here checks or derives values, so any total or reduction is stored exactly as the setter or
 * Parcel supplied it.
 */
public class PreOrderInfo extends BaseEntity {

    /**
     * Point counts are plain ints that start at 0. Zero is therefore also what a caller sees when
     * a value was never set.
     */
    private int                        canusepoints;
    private int                        usepoints;
    /**
     * Several point fields come in pairs with a twin suffixed 2. Each twin is stored, parcelled
     * and printed on its own, and nothing here relates one value of a pair to the other.
     */
    private int                        getdealerpoints;
    private int                        getdealerpoints2;
    private int                        getfirmspoints;
    private int                        getfirmspoints2;
    private int                        getpoints;
    private int                        getpoints2;
    private int                        grade;
    private String                     gradename;
    /**
     * Unlike the double reduction fields below, this price and the other two price fields are kept
     * as Strings and never parsed here. Any arithmetic on them is left to the caller, which must
     * also handle null or non-numeric text.
     */
    private String                     orignalprice;
    /**
     * Stored as double, so a value such as 0.1 may print with binary rounding digits in toString.
     */
    private double                     pointsreduceprice;
    private double                     pointsreduceprice2;
    private String                     price;
    private String                     price2;
    private double                     reduceprice;
    /**
     * The result and msg strings are passed through as given. A default instance leaves both null,
     * and toString then shows them as 'null'.
     */
    private String                     result;
    private String                     msg;
    private int                        usedealerpoints;
    private int                        usedealerpoints2;
    private int                        usefirmspoints2;
    private int                        usepoints2;
    private int                        usefirmspoints;
    /**
     * Filled on read through createTypedArrayList with CannotusedBean.CREATOR. A list that was
     * null when written reads back as null, not as an empty list.
     */
    private List<CannotusedBean>       cannotused;
    /**
     * Declared as ArrayList rather than List, so setCouponcards only accepts an ArrayList. The
     * Parcel read still fits because createTypedArrayList returns an ArrayList.
     */
    private ArrayList<CouponcardsBean> couponcards;
    private List<OrderSumbitBean>      orderSumbit;
    private ArrayList<UsedcouponsBean> usedcoupons;
    /**
     * Written last in writeToParcel and read last in the Parcel constructor. A new field can be
     * appended after it on both sides without shifting the existing layout.
     */
    private int                        isAuth;

    /**
     * No-argument constructor that leaves every number at 0, every String at null and every list
     * at null. Code that iterates the lists must check for null first.
     */
    public PreOrderInfo() {
    }


    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object and in anything that shares it.
     */
    public List<CannotusedBean> getCannotused() {
        return cannotused;
    }

    public int getCanusepoints() {
        return canusepoints;
    }

    /**
     * Returns the same ArrayList reference the field holds, so a caller that changes the checked
     * state of an element changes what a later writeToParcel will serialize.
     */
    public ArrayList<CouponcardsBean> getCouponcards() {
        return couponcards;
    }

    public int getGetdealerpoints() {
        return getdealerpoints;
    }

    public int getGetdealerpoints2() {
        return getdealerpoints2;
    }

    public int getGetfirmspoints() {
        return getfirmspoints;
    }

    public int getGetfirmspoints2() {
        return getfirmspoints2;
    }

    public int getGetpoints() {
        return getpoints;
    }

    public int getGetpoints2() {
        return getpoints2;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradename() {
        return gradename;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public String getMsg() {
        return msg;
    }

    public List<OrderSumbitBean> getOrderSumbit() {
        return orderSumbit;
    }

    public String getOrignalprice() {
        return orignalprice;
    }

    public double getPointsreduceprice() {
        return pointsreduceprice;
    }

    public double getPointsreduceprice2() {
        return pointsreduceprice2;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice2() {
        return price2;
    }

    public double getReduceprice() {
        return reduceprice;
    }

    public String getResult() {
        return result;
    }

    public ArrayList<UsedcouponsBean> getUsedcoupons() {
        return usedcoupons;
    }

    public int getUsedealerpoints() {
        return usedealerpoints;
    }

    public int getUsedealerpoints2() {
        return usedealerpoints2;
    }

    public int getUsefirmspoints() {
        return usefirmspoints;
    }

    public int getUsefirmspoints2() {
        return usefirmspoints2;
    }

    public int getUsepoints() {
        return usepoints;
    }

    public int getUsepoints2() {
        return usepoints2;
    }

    /**
     * Stores the caller's list reference directly. Later changes the caller makes to that list are
     * seen here, and null is accepted.
     */
    public void setCannotused(List<CannotusedBean> cannotused) {
        this.cannotused = cannotused;
    }

    public void setCanusepoints(int canusepoints) {
        this.canusepoints = canusepoints;
    }

    /**
     * Requires an ArrayList. A List of another kind must be copied into an ArrayList before it is
     * passed in.
     */
    public void setCouponcards(ArrayList<CouponcardsBean> couponcards) {
        this.couponcards = couponcards;
    }

    public void setGetdealerpoints(int getdealerpoints) {
        this.getdealerpoints = getdealerpoints;
    }

    public void setGetdealerpoints2(int getdealerpoints2) {
        this.getdealerpoints2 = getdealerpoints2;
    }

    public void setGetfirmspoints(int getfirmspoints) {
        this.getfirmspoints = getfirmspoints;
    }

    public void setGetfirmspoints2(int getfirmspoints2) {
        this.getfirmspoints2 = getfirmspoints2;
    }

    public void setGetpoints(int getpoints) {
        this.getpoints = getpoints;
    }

    public void setGetpoints2(int getpoints2) {
        this.getpoints2 = getpoints2;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradename(String gradename) {
        this.gradename = gradename;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Keeps the reference as given. The list's elements must be OrderSumbitBean instances so
     * writeTypedList can call their writeToParcel.
     */
    public void setOrderSumbit(List<OrderSumbitBean> orderSumbit) {
        this.orderSumbit = orderSumbit;
    }

    public void setOrignalprice(String orignalprice) {
        this.orignalprice = orignalprice;
    }

    public void setPointsreduceprice(double pointsreduceprice) {
        this.pointsreduceprice = pointsreduceprice;
    }

    public void setPointsreduceprice2(double pointsreduceprice2) {
        this.pointsreduceprice2 = pointsreduceprice2;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public void setReduceprice(double reduceprice) {
        this.reduceprice = reduceprice;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Accepts null. A null list is parcelled as null and comes back as null after the round trip.
     */
    public void setUsedcoupons(ArrayList<UsedcouponsBean> usedcoupons) {
        this.usedcoupons = usedcoupons;
    }

    public void setUsedealerpoints(int usedealerpoints) {
        this.usedealerpoints = usedealerpoints;
    }

    public void setUsedealerpoints2(int usedealerpoints2) {
        this.usedealerpoints2 = usedealerpoints2;
    }

    public void setUsefirmspoints(int usefirmspoints) {
        this.usefirmspoints = usefirmspoints;
    }

    public void setUsefirmspoints2(int usefirmspoints2) {
        this.usefirmspoints2 = usefirmspoints2;
    }

    public void setUsepoints(int usepoints) {
        this.usepoints = usepoints;
    }

    public void setUsepoints2(int usepoints2) {
        this.usepoints2 = usepoints2;
    }

    /**
     * Builds a debug string with every field, including the four lists. The lists print through
     * their element classes' toString, so one call can produce a very long string.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not. A null msg therefore
        // appears as msg='null', while a zero point count appears as usepoints=0.
        return "PreOrderInfo{" +
                "canusepoints=" + canusepoints +
                ", usepoints=" + usepoints +
                ", getdealerpoints=" + getdealerpoints +
                ", getdealerpoints2=" + getdealerpoints2 +
                ", getfirmspoints=" + getfirmspoints +
                ", getfirmspoints2=" + getfirmspoints2 +
                ", getpoints=" + getpoints +
                ", getpoints2=" + getpoints2 +
                ", grade=" + grade +
                ", gradename='" + gradename + '\'' +
                ", orignalprice='" + orignalprice + '\'' +
                ", pointsreduceprice=" + pointsreduceprice +
                ", pointsreduceprice2=" + pointsreduceprice2 +
                ", price='" + price + '\'' +
                ", price2='" + price2 + '\'' +
                ", reduceprice=" + reduceprice +
                ", result='" + result + '\'' +
                ", msg='" + msg + '\'' +
                ", usedealerpoints=" + usedealerpoints +
                ", usedealerpoints2=" + usedealerpoints2 +
                ", usefirmspoints2=" + usefirmspoints2 +
                ", usepoints2=" + usepoints2 +
                ", usefirmspoints=" + usefirmspoints +
                ", cannotused=" + cannotused +
                ", couponcards=" + couponcards +
                ", orderSumbit=" + orderSumbit +
                ", usedcoupons=" + usedcoupons +
                ", isAuth=" + isAuth +
                '}';
    }

    /**
     * Returns 0 because none of the written values are file descriptors, so the Parcel needs no
     * special content flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one by one. Moving,
     * adding or removing a line here without the same change there makes every later read pick up
     * the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Ints go in as 4-byte values. They must be read with readInt at exactly the same position
        // in the constructor.
        dest.writeInt(this.canusepoints);
        dest.writeInt(this.usepoints);
        dest.writeInt(this.getdealerpoints);
        dest.writeInt(this.getdealerpoints2);
        dest.writeInt(this.getfirmspoints);
        dest.writeInt(this.getfirmspoints2);
        dest.writeInt(this.getpoints);
        dest.writeInt(this.getpoints2);
        dest.writeInt(this.grade);
        // writeString accepts null and marks it, so a null gradename reads back as null rather
        // than as an empty string.
        dest.writeString(this.gradename);
        dest.writeString(this.orignalprice);
        // Three doubles sit between the strings here, and the reader uses readDouble at the same
        // places. Swapping one for readInt would misalign everything after it.
        dest.writeDouble(this.pointsreduceprice);
        dest.writeDouble(this.pointsreduceprice2);
        dest.writeString(this.price);
        dest.writeString(this.price2);
        dest.writeDouble(this.reduceprice);
        dest.writeString(this.result);
        dest.writeString(this.msg);
        dest.writeInt(this.usedealerpoints);
        dest.writeInt(this.usedealerpoints2);
        // This order (usefirmspoints2, usepoints2, then usefirmspoints) differs from the
        // declaration order. It matches the Parcel constructor, and the constructor order is the
        // one that counts.
        dest.writeInt(this.usefirmspoints2);
        dest.writeInt(this.usepoints2);
        dest.writeInt(this.usefirmspoints);
        // writeTypedList writes the list size followed by each element's own writeToParcel, or a
        // negative size for a null list. The constructor reads it with createTypedArrayList and
        // the element class's CREATOR.
        dest.writeTypedList(this.cannotused);
        dest.writeTypedList(this.couponcards);
        dest.writeTypedList(this.orderSumbit);
        dest.writeTypedList(this.usedcoupons);
        // Written after all four lists, so its position depends on each list's nested
        // writeToParcel using exactly as many bytes as the nested constructor reads.
        dest.writeInt(this.isAuth);
    }

    /**
     * Rebuilds an instance from a Parcel in the same field order that writeToParcel used. Any
     * Parcel passed here must have been produced by that method.
     */
    public PreOrderInfo(Parcel in) {
        this.canusepoints = in.readInt();
        this.usepoints = in.readInt();
        this.getdealerpoints = in.readInt();
        this.getdealerpoints2 = in.readInt();
        this.getfirmspoints = in.readInt();
        this.getfirmspoints2 = in.readInt();
        this.getpoints = in.readInt();
        this.getpoints2 = in.readInt();
        this.grade = in.readInt();
        // readString returns null where null was written, so these string fields round-trip null
        // unchanged.
        this.gradename = in.readString();
        this.orignalprice = in.readString();
        this.pointsreduceprice = in.readDouble();
        this.pointsreduceprice2 = in.readDouble();
        this.price = in.readString();
        this.price2 = in.readString();
        this.reduceprice = in.readDouble();
        this.result = in.readString();
        this.msg = in.readString();
        this.usedealerpoints = in.readInt();
        this.usedealerpoints2 = in.readInt();
        this.usefirmspoints2 = in.readInt();
        this.usepoints2 = in.readInt();
        this.usefirmspoints = in.readInt();
        // createTypedArrayList reads a size and then calls CannotusedBean.CREATOR once per
        // element. A negative size, written for a null list, yields null.
        this.cannotused = in.createTypedArrayList(CannotusedBean.CREATOR);
        this.couponcards = in.createTypedArrayList(CouponcardsBean.CREATOR);
        this.orderSumbit = in.createTypedArrayList(OrderSumbitBean.CREATOR);
        this.usedcoupons = in.createTypedArrayList(UsedcouponsBean.CREATOR);
        // Read last, after the nested lists have consumed their bytes. A mismatch inside any
        // nested bean shows up here as a wrong isAuth value.
        this.isAuth = in.readInt();
    }

    /**
     * The Parcelable contract requires this static CREATOR, which the platform uses to build
     * instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PreOrderInfo> CREATOR = new Parcelable.Creator<PreOrderInfo>() {
        @Override
        public PreOrderInfo createFromParcel(Parcel source) {
            // Delegates straight to the Parcel constructor, so all layout rules live in that
            // constructor and writeToParcel.
            return new PreOrderInfo(source);
        }

        @Override
        public PreOrderInfo[] newArray(int size) {
            // Returns an array with every slot null. The platform fills it in afterwards when a
            // typed array is read.
            return new PreOrderInfo[size];
        }
    };

    /**
     * Record type for the cannotused list. It shares most fields with CouponcardsBean and
     * UsedcouponsBean, but it also has cannumber, carnumber, couponnumber, days and kind, and it
     * has no isChecked flag.
     */
    public static class CannotusedBean extends BaseEntity {

        /**
         * Strings in this class start as null and ints and doubles as 0 on a default instance.
         * Nothing here validates them.
         */
        private String                     agent;
        private String                     begindate;
        private int                        canget;
        private int                        cannumber;
        private String                     carbrand;
        private String                     carnumber;
        private String                     carvin;
        private String                     content;
        /**
         * couponnumber and days are found only in this nested class. Code that copies fields
         * between the coupon classes has no matching field for them in the other two.
         */
        private int                        couponnumber;
        private int                        datetype;
        private int                        days;
        private String                     enddate;
        private String                     id;
        private int                        iscanuse;
        private int                        ischain;
        private int                        islinkcar;
        private int                        isresuse;
        /**
         * kind is a String here, while kindnum next to it is an int. Both are kept and parcelled
         * separately.
         */
        private String                     kind;
        private int                        kindnum;
        private double                     limitprice;
        private int                        ordernumber;
        private double                     price;
        private String                     productname;
        private double                     realmoney;
        private int                        received;
        private int                        status;
        private String                     store;
        private int                        storetype;
        private String                     title;
        private String                     type;
        private int                        typenum;
        private int                        used;
        private String                     usedes;
        private double                     useprice;
        private int                        usetimes;
        private String                     goodstype;
        private int                        times;
        /**
         * Elements are typed Object, so writeToParcel relies on Parcel.writeList. That call only
         * handles values Parcel.writeValue supports and throws for other element types.
         */
        private List<Object>               ordergift;
        private List<Object>               subcouponcards;

        /**
         * Default constructor that leaves both Object lists null until a setter or the Parcel
         * constructor assigns them.
         */
        public CannotusedBean() {
        }

        public String getAgent() {
            return agent;
        }

        public String getBegindate() {
            return begindate;
        }

        public int getCanget() {
            return canget;
        }

        public int getCannumber() {
            return cannumber;
        }

        public String getCarbrand() {
            return carbrand;
        }

        public String getCarnumber() {
            return carnumber;
        }

        public String getCarvin() {
            return carvin;
        }

        public String getContent() {
            return content;
        }

        public int getCouponnumber() {
            return couponnumber;
        }

        public int getDatetype() {
            return datetype;
        }

        public int getDays() {
            return days;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getGoodstype() {
            return goodstype;
        }

        public String getId() {
            return id;
        }

        public int getIscanuse() {
            return iscanuse;
        }

        public int getIschain() {
            return ischain;
        }

        public int getIslinkcar() {
            return islinkcar;
        }

        public int getIsresuse() {
            return isresuse;
        }

        public String getKind() {
            return kind;
        }

        public int getKindnum() {
            return kindnum;
        }

        public double getLimitprice() {
            return limitprice;
        }

        /**
         * Returns the stored list itself. After a Parcel read it is always a fresh ArrayList,
         * never null, even when null was written.
         */
        public List<Object> getOrdergift() {
            return ordergift;
        }

        public int getOrdernumber() {
            return ordernumber;
        }

        public double getPrice() {
            return price;
        }

        public String getProductname() {
            return productname;
        }

        public double getRealmoney() {
            return realmoney;
        }

        public int getReceived() {
            return received;
        }

        public int getStatus() {
            return status;
        }

        public String getStore() {
            return store;
        }

        public int getStoretype() {
            return storetype;
        }

        public List<Object> getSubcouponcards() {
            return subcouponcards;
        }

        public int getTimes() {
            return times;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getTypenum() {
            return typenum;
        }

        public int getUsed() {
            return used;
        }

        public String getUsedes() {
            return usedes;
        }

        public double getUseprice() {
            return useprice;
        }

        public int getUsetimes() {
            return usetimes;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public void setBegindate(String begindate) {
            this.begindate = begindate;
        }

        public void setCanget(int canget) {
            this.canget = canget;
        }

        public void setCannumber(int cannumber) {
            this.cannumber = cannumber;
        }

        public void setCarbrand(String carbrand) {
            this.carbrand = carbrand;
        }

        public void setCarnumber(String carnumber) {
            this.carnumber = carnumber;
        }

        public void setCarvin(String carvin) {
            this.carvin = carvin;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCouponnumber(int couponnumber) {
            this.couponnumber = couponnumber;
        }

        public void setDatetype(int datetype) {
            this.datetype = datetype;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public void setGoodstype(String goodstype) {
            this.goodstype = goodstype;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIscanuse(int iscanuse) {
            this.iscanuse = iscanuse;
        }

        public void setIschain(int ischain) {
            this.ischain = ischain;
        }

        public void setIslinkcar(int islinkcar) {
            this.islinkcar = islinkcar;
        }

        public void setIsresuse(int isresuse) {
            this.isresuse = isresuse;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setKindnum(int kindnum) {
            this.kindnum = kindnum;
        }

        public void setLimitprice(double limitprice) {
            this.limitprice = limitprice;
        }

        /**
         * Stores the list reference as given. If that list holds an element type writeValue cannot
         * handle, writeToParcel fails only when it is called, not here.
         */
        public void setOrdergift(List<Object> ordergift) {
            this.ordergift = ordergift;
        }

        public void setOrdernumber(int ordernumber) {
            this.ordernumber = ordernumber;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setRealmoney(double realmoney) {
            this.realmoney = realmoney;
        }

        public void setReceived(int received) {
            this.received = received;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public void setStoretype(int storetype) {
            this.storetype = storetype;
        }

        public void setSubcouponcards(List<Object> subcouponcards) {
            this.subcouponcards = subcouponcards;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypenum(int typenum) {
            this.typenum = typenum;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public void setUsedes(String usedes) {
            this.usedes = usedes;
        }

        public void setUseprice(double useprice) {
            this.useprice = useprice;
        }

        public void setUsetimes(int usetimes) {
            this.usetimes = usetimes;
        }

        /**
         * Prints every field in declaration order. The quoted style lets an empty string ('') be
         * told apart from null ('null').
         */
        @Override
        public String toString() {
            return "CannotusedBean{" +
                    "agent='" + agent + '\'' +
                    ", begindate='" + begindate + '\'' +
                    ", canget=" + canget +
                    ", cannumber=" + cannumber +
                    ", carbrand='" + carbrand + '\'' +
                    ", carnumber='" + carnumber + '\'' +
                    ", carvin='" + carvin + '\'' +
                    ", content='" + content + '\'' +
                    ", couponnumber=" + couponnumber +
                    ", datetype=" + datetype +
                    ", days=" + days +
                    ", enddate='" + enddate + '\'' +
                    ", id='" + id + '\'' +
                    ", iscanuse=" + iscanuse +
                    ", ischain=" + ischain +
                    ", islinkcar=" + islinkcar +
                    ", isresuse=" + isresuse +
                    ", kind='" + kind + '\'' +
                    ", kindnum=" + kindnum +
                    ", limitprice=" + limitprice +
                    ", ordernumber=" + ordernumber +
                    ", price=" + price +
                    ", productname='" + productname + '\'' +
                    ", realmoney=" + realmoney +
                    ", received=" + received +
                    ", status=" + status +
                    ", store='" + store + '\'' +
                    ", storetype=" + storetype +
                    ", title='" + title + '\'' +
                    ", type='" + type + '\'' +
                    ", typenum=" + typenum +
                    ", used=" + used +
                    ", usedes='" + usedes + '\'' +
                    ", useprice=" + useprice +
                    ", usetimes=" + usetimes +
                    ", goodstype='" + goodstype + '\'' +
                    ", times=" + times +
                    ", ordergift=" + ordergift +
                    ", subcouponcards=" + subcouponcards +
                    '}';
        }

        /**
         * Returns 0 because this record writes only strings, numbers and lists, with no file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here (agent, begindate, canget, ... times, then the two lists) must
         * match the Parcel constructor exactly. PreOrderInfo reads several of these records back
         * to back, so a single slip corrupts every record after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Strings, ints and doubles are interleaved here rather than grouped by type. Each
            // read call in the constructor has to use the same type at the same step.
            dest.writeString(this.agent);
            dest.writeString(this.begindate);
            dest.writeInt(this.canget);
            dest.writeInt(this.cannumber);
            dest.writeString(this.carbrand);
            dest.writeString(this.carnumber);
            dest.writeString(this.carvin);
            dest.writeString(this.content);
            dest.writeInt(this.couponnumber);
            dest.writeInt(this.datetype);
            dest.writeInt(this.days);
            dest.writeString(this.enddate);
            dest.writeString(this.id);
            dest.writeInt(this.iscanuse);
            dest.writeInt(this.ischain);
            dest.writeInt(this.islinkcar);
            dest.writeInt(this.isresuse);
            dest.writeString(this.kind);
            dest.writeInt(this.kindnum);
            // limitprice is a double and is followed directly by the int ordernumber. Reading them
            // with the wrong type would shift every later field by four bytes.
            dest.writeDouble(this.limitprice);
            dest.writeInt(this.ordernumber);
            dest.writeDouble(this.price);
            dest.writeString(this.productname);
            dest.writeDouble(this.realmoney);
            dest.writeInt(this.received);
            dest.writeInt(this.status);
            dest.writeString(this.store);
            dest.writeInt(this.storetype);
            dest.writeString(this.title);
            dest.writeString(this.type);
            dest.writeInt(this.typenum);
            dest.writeInt(this.used);
            dest.writeString(this.usedes);
            dest.writeDouble(this.useprice);
            dest.writeInt(this.usetimes);
            dest.writeString(this.goodstype);
            dest.writeInt(this.times);
            // writeList writes the list size and then each element with a type tag. A null list is
            // written as a negative size.
            dest.writeList(this.ordergift);
            dest.writeList(this.subcouponcards);
        }

        /**
         * Reads fields in the same order as writeToParcel. The two Object lists are read last into
         * new ArrayList instances rather than left null.
         */
        public CannotusedBean(Parcel in) {
            this.agent = in.readString();
            this.begindate = in.readString();
            this.canget = in.readInt();
            this.cannumber = in.readInt();
            this.carbrand = in.readString();
            this.carnumber = in.readString();
            this.carvin = in.readString();
            this.content = in.readString();
            this.couponnumber = in.readInt();
            this.datetype = in.readInt();
            this.days = in.readInt();
            this.enddate = in.readString();
            this.id = in.readString();
            this.iscanuse = in.readInt();
            this.ischain = in.readInt();
            this.islinkcar = in.readInt();
            this.isresuse = in.readInt();
            this.kind = in.readString();
            this.kindnum = in.readInt();
            this.limitprice = in.readDouble();
            this.ordernumber = in.readInt();
            this.price = in.readDouble();
            this.productname = in.readString();
            this.realmoney = in.readDouble();
            this.received = in.readInt();
            this.status = in.readInt();
            this.store = in.readString();
            this.storetype = in.readInt();
            this.title = in.readString();
            this.type = in.readString();
            this.typenum = in.readInt();
            this.used = in.readInt();
            this.usedes = in.readString();
            this.useprice = in.readDouble();
            this.usetimes = in.readInt();
            this.goodstype = in.readString();
            this.times = in.readInt();
            // The list is created before readList because readList adds into an existing list. If
            // the written list was null, the negative size adds nothing and an empty list remains,
            // so null does not survive the round trip for these fields.
            this.ordergift = new ArrayList<Object>();
            // Elements are read back with the class loader taken from Object, and each element's
            // type comes from the tag writeList stored beside it.
            in.readList(this.ordergift, Object.class.getClassLoader());
            this.subcouponcards = new ArrayList<Object>();
            in.readList(this.subcouponcards, Object.class.getClassLoader());
        }

        /**
         * Used by PreOrderInfo's createTypedArrayList to build each element of the cannotused
         * list.
         */
        public static final Parcelable.Creator<CannotusedBean> CREATOR = new Parcelable.Creator<CannotusedBean>() {
            @Override
            public CannotusedBean createFromParcel(Parcel source) {
                return new CannotusedBean(source);
            }

            @Override
            public CannotusedBean[] newArray(int size) {
                return new CannotusedBean[size];
            }
        };
    }

    /**
     * Record type for the couponcards list. It has the same core fields as UsedcouponsBean plus an
     * isChecked flag and the begindate and enddate strings. It lacks cannumber, carnumber,
     * couponnumber, days and kind from CannotusedBean.
     */
    public static class CouponcardsBean extends BaseEntity {

        /**
         * The only boolean in any of these classes. It is held as a Java boolean and parcelled as
         * a single byte.
         */
        private boolean          isChecked;
        private String           agent;
        private int              canget;
        private String           carbrand;
        private String           carvin;
        private String           content;
        private int              datetype;
        private String           goodstype;
        private String           id;
        private int              iscanuse;
        private int              ischain;
        private int              islinkcar;
        private int              isresuse;
        private int              kindnum;
        private double           limitprice;
        private int              ordernumber;
        private double           price;
        private String           productname;
        private double           realmoney;
        private int              received;
        private int              status;
        private String           store;
        private int              storetype;
        private int              times;
        private String           title;
        private String           type;
        private int              typenum;
        private int              used;
        private String           usedes;
        private double           useprice;
        private int              usetimes;
        /**
         * Both Object lists are parcelled with writeList and come back as non-null ArrayLists
         * after a round trip, empty when they were null before writing.
         */
        private List<Object>     ordergift;
        private List<Object>     subcouponcards;
        /**
         * These two dates are declared after the lists, and writeToParcel and the Parcel
         * constructor also handle them last. This order differs from CannotusedBean, where
         * begindate is written second.
         */
        private String           begindate;
        private String           enddate;

        /**
         * Default constructor. isChecked starts as false, and every String and list field starts
         * as null.
         */
        public CouponcardsBean() {
        }

        public String getAgent() {
            return agent;
        }

        public String getBegindate() {
            return begindate;
        }

        public int getCanget() {
            return canget;
        }

        public String getCarbrand() {
            return carbrand;
        }

        public String getCarvin() {
            return carvin;
        }

        public String getContent() {
            return content;
        }

        public int getDatetype() {
            return datetype;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getGoodstype() {
            return goodstype;
        }

        public String getId() {
            return id;
        }

        public int getIscanuse() {
            return iscanuse;
        }

        public int getIschain() {
            return ischain;
        }

        public int getIslinkcar() {
            return islinkcar;
        }

        public int getIsresuse() {
            return isresuse;
        }

        /**
         * Getter named isChecked instead of getChecked, with the setter named setChecked. Tools
         * that map properties by name may expose it as "checked".
         */
        public boolean isChecked() {
            return isChecked;
        }

        public int getKindnum() {
            return kindnum;
        }

        public double getLimitprice() {
            return limitprice;
        }

        public List<Object> getOrdergift() {
            return ordergift;
        }

        public int getOrdernumber() {
            return ordernumber;
        }

        public double getPrice() {
            return price;
        }

        public String getProductname() {
            return productname;
        }

        public double getRealmoney() {
            return realmoney;
        }

        public int getReceived() {
            return received;
        }

        public int getStatus() {
            return status;
        }

        public String getStore() {
            return store;
        }

        public int getStoretype() {
            return storetype;
        }

        public List<Object> getSubcouponcards() {
            return subcouponcards;
        }

        public int getTimes() {
            return times;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getTypenum() {
            return typenum;
        }

        public int getUsed() {
            return used;
        }

        public String getUsedes() {
            return usedes;
        }

        public double getUseprice() {
            return useprice;
        }

        public int getUsetimes() {
            return usetimes;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public void setBegindate(String begindate) {
            this.begindate = begindate;
        }

        public void setCanget(int canget) {
            this.canget = canget;
        }

        public void setCarbrand(String carbrand) {
            this.carbrand = carbrand;
        }

        public void setCarvin(String carvin) {
            this.carvin = carvin;
        }

        /**
         * Assigns the field without this., which works because the parameter is named checked and
         * the field isChecked, so they do not clash.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDatetype(int datetype) {
            this.datetype = datetype;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public void setGoodstype(String goodstype) {
            this.goodstype = goodstype;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIscanuse(int iscanuse) {
            this.iscanuse = iscanuse;
        }

        public void setIschain(int ischain) {
            this.ischain = ischain;
        }

        public void setIslinkcar(int islinkcar) {
            this.islinkcar = islinkcar;
        }

        public void setIsresuse(int isresuse) {
            this.isresuse = isresuse;
        }

        public void setKindnum(int kindnum) {
            this.kindnum = kindnum;
        }

        public void setLimitprice(double limitprice) {
            this.limitprice = limitprice;
        }

        public void setOrdergift(List<Object> ordergift) {
            this.ordergift = ordergift;
        }

        public void setOrdernumber(int ordernumber) {
            this.ordernumber = ordernumber;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setRealmoney(double realmoney) {
            this.realmoney = realmoney;
        }

        public void setReceived(int received) {
            this.received = received;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public void setStoretype(int storetype) {
            this.storetype = storetype;
        }

        public void setSubcouponcards(List<Object> subcouponcards) {
            this.subcouponcards = subcouponcards;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypenum(int typenum) {
            this.typenum = typenum;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public void setUsedes(String usedes) {
            this.usedes = usedes;
        }

        public void setUseprice(double useprice) {
            this.useprice = useprice;
        }

        public void setUsetimes(int usetimes) {
            this.usetimes = usetimes;
        }

        /**
         * Starts with isChecked, then follows declaration order, so the output shows the two dates
         * at the end, after the lists.
         */
        @Override
        public String toString() {
            return "CouponcardsBean{" +
                    "isChecked=" + isChecked +
                    ", agent='" + agent + '\'' +
                    ", canget=" + canget +
                    ", carbrand='" + carbrand + '\'' +
                    ", carvin='" + carvin + '\'' +
                    ", content='" + content + '\'' +
                    ", datetype=" + datetype +
                    ", goodstype='" + goodstype + '\'' +
                    ", id='" + id + '\'' +
                    ", iscanuse=" + iscanuse +
                    ", ischain=" + ischain +
                    ", islinkcar=" + islinkcar +
                    ", isresuse=" + isresuse +
                    ", kindnum=" + kindnum +
                    ", limitprice=" + limitprice +
                    ", ordernumber=" + ordernumber +
                    ", price=" + price +
                    ", productname='" + productname + '\'' +
                    ", realmoney=" + realmoney +
                    ", received=" + received +
                    ", status=" + status +
                    ", store='" + store + '\'' +
                    ", storetype=" + storetype +
                    ", times=" + times +
                    ", title='" + title + '\'' +
                    ", type='" + type + '\'' +
                    ", typenum=" + typenum +
                    ", used=" + used +
                    ", usedes='" + usedes + '\'' +
                    ", useprice=" + useprice +
                    ", usetimes=" + usetimes +
                    ", ordergift=" + ordergift +
                    ", subcouponcards=" + subcouponcards +
                    ", begindate='" + begindate + '\'' +
                    ", enddate='" + enddate + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes isChecked first, then the shared coupon fields, then the two lists, and finally
         * the two date strings. The Parcel constructor mirrors this exact sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Turns the boolean into one byte: true is written as 1 and false as 0. The
            // constructor reads it back with readByte() != 0, so 1 gives true and 0 gives false.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
            dest.writeString(this.agent);
            dest.writeInt(this.canget);
            dest.writeString(this.carbrand);
            dest.writeString(this.carvin);
            dest.writeString(this.content);
            dest.writeInt(this.datetype);
            dest.writeString(this.goodstype);
            dest.writeString(this.id);
            dest.writeInt(this.iscanuse);
            dest.writeInt(this.ischain);
            dest.writeInt(this.islinkcar);
            dest.writeInt(this.isresuse);
            dest.writeInt(this.kindnum);
            dest.writeDouble(this.limitprice);
            dest.writeInt(this.ordernumber);
            dest.writeDouble(this.price);
            dest.writeString(this.productname);
            dest.writeDouble(this.realmoney);
            dest.writeInt(this.received);
            dest.writeInt(this.status);
            dest.writeString(this.store);
            dest.writeInt(this.storetype);
            dest.writeInt(this.times);
            dest.writeString(this.title);
            dest.writeString(this.type);
            dest.writeInt(this.typenum);
            dest.writeInt(this.used);
            dest.writeString(this.usedes);
            dest.writeDouble(this.useprice);
            dest.writeInt(this.usetimes);
            // The lists are written before the date strings here. That is why the constructor must
            // read both lists before reading begindate and enddate.
            dest.writeList(this.ordergift);
            dest.writeList(this.subcouponcards);
            // Trailing strings, written after the variable-length lists. Their position depends on
            // both lists being read back in full first.
            dest.writeString(this.begindate);
            dest.writeString(this.enddate);
        }

        /**
         * Reads in the same order as writeToParcel: the byte flag, the shared fields, the two
         * lists, then the dates.
         */
        public CouponcardsBean(Parcel in) {
            // Any nonzero byte counts as true, though writeToParcel only ever writes 1 or 0.
            this.isChecked = in.readByte() != 0;
            this.agent = in.readString();
            this.canget = in.readInt();
            this.carbrand = in.readString();
            this.carvin = in.readString();
            this.content = in.readString();
            this.datetype = in.readInt();
            this.goodstype = in.readString();
            this.id = in.readString();
            this.iscanuse = in.readInt();
            this.ischain = in.readInt();
            this.islinkcar = in.readInt();
            this.isresuse = in.readInt();
            this.kindnum = in.readInt();
            this.limitprice = in.readDouble();
            this.ordernumber = in.readInt();
            this.price = in.readDouble();
            this.productname = in.readString();
            this.realmoney = in.readDouble();
            this.received = in.readInt();
            this.status = in.readInt();
            this.store = in.readString();
            this.storetype = in.readInt();
            this.times = in.readInt();
            this.title = in.readString();
            this.type = in.readString();
            this.typenum = in.readInt();
            this.used = in.readInt();
            this.usedes = in.readString();
            this.useprice = in.readDouble();
            this.usetimes = in.readInt();
            // A new ArrayList is created so readList has a target, and a null list that was
            // written comes back empty.
            this.ordergift = new ArrayList<Object>();
            in.readList(this.ordergift, Object.class.getClassLoader());
            this.subcouponcards = new ArrayList<Object>();
            in.readList(this.subcouponcards, Object.class.getClassLoader());
            // Read after both lists have been consumed. Reading these before the lists would take
            // list bytes as string data.
            this.begindate = in.readString();
            this.enddate = in.readString();
        }

        /**
         * Lets PreOrderInfo build its couponcards list through createTypedArrayList.
         */
        public static final Parcelable.Creator<CouponcardsBean> CREATOR = new Parcelable.Creator<CouponcardsBean>() {
            @Override
            public CouponcardsBean createFromParcel(Parcel source) {
                return new CouponcardsBean(source);
            }

            @Override
            public CouponcardsBean[] newArray(int size) {
                return new CouponcardsBean[size];
            }
        };
    }

    /**
     * Record type for the orderSumbit list. It holds item-level strings, flags, a price, a service
     * price and two Object lists, and it shares the Parcel pattern of the coupon classes.
     */
    public static class OrderSumbitBean extends BaseEntity {

        /**
         * Strings start as null and numbers at 0 on a default instance. Nothing here fills in
         * defaults or checks that fields are present.
         */
        private String       content;
        private String       id;
        private String       img;
        private int          isgift;
        private int          ishot;
        private String       name;
        private int          ordernumber;
        private int          paystate;
        /**
         * price and serviceprice are doubles, while servicepricetype and reductionnumber next to
         * them are ints. The Parcel methods keep those types at the same positions.
         */
        private double       price;
        private int          reductionnumber;
        private double       serviceprice;
        private int          servicepricetype;
        private int          status;
        private String       type;
        private String       usedcardname;
        /**
         * Both Object lists go through writeList and readList, so their elements must be of types
         * Parcel.writeValue can write.
         */
        private List<Object> ordergift;
        /**
         * products is written after ordergift. The constructor must read them in that same order,
         * or each list gets the other's contents.
         */
        private List<Object> products;

        /**
         * Default constructor with every field unset. Both lists stay null until assigned.
         */
        public OrderSumbitBean() {
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getIsgift() {
            return isgift;
        }

        public int getIshot() {
            return ishot;
        }

        public String getName() {
            return name;
        }

        public List<Object> getOrdergift() {
            return ordergift;
        }

        public int getOrdernumber() {
            return ordernumber;
        }

        public int getPaystate() {
            return paystate;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Returns the live list reference. After a Parcel read it is an ArrayList that may be
         * empty but is not null.
         */
        public List<Object> getProducts() {
            return products;
        }

        public int getReductionnumber() {
            return reductionnumber;
        }

        public double getServiceprice() {
            return serviceprice;
        }

        public int getServicepricetype() {
            return servicepricetype;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUsedcardname() {
            return usedcardname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsgift(int isgift) {
            this.isgift = isgift;
        }

        public void setIshot(int ishot) {
            this.ishot = ishot;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrdergift(List<Object> ordergift) {
            this.ordergift = ordergift;
        }

        public void setOrdernumber(int ordernumber) {
            this.ordernumber = ordernumber;
        }

        public void setPaystate(int paystate) {
            this.paystate = paystate;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Stores whatever list is passed. null is accepted here and is written as a negative size,
         * and it reads back as an empty list.
         */
        public void setProducts(List<Object> products) {
            this.products = products;
        }

        public void setReductionnumber(int reductionnumber) {
            this.reductionnumber = reductionnumber;
        }

        public void setServiceprice(double serviceprice) {
            this.serviceprice = serviceprice;
        }

        public void setServicepricetype(int servicepricetype) {
            this.servicepricetype = servicepricetype;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUsedcardname(String usedcardname) {
            this.usedcardname = usedcardname;
        }

        /**
         * Prints every field in declaration order. The two lists use their own toString, which
         * prints each element's toString.
         */
        @Override
        public String toString() {
            return "OrderSumbitBean{" +
                    "content='" + content + '\'' +
                    ", id='" + id + '\'' +
                    ", img='" + img + '\'' +
                    ", isgift=" + isgift +
                    ", ishot=" + ishot +
                    ", name='" + name + '\'' +
                    ", ordernumber=" + ordernumber +
                    ", paystate=" + paystate +
                    ", price=" + price +
                    ", reductionnumber=" + reductionnumber +
                    ", serviceprice=" + serviceprice +
                    ", servicepricetype=" + servicepricetype +
                    ", status=" + status +
                    ", type='" + type + '\'' +
                    ", usedcardname='" + usedcardname + '\'' +
                    ", ordergift=" + ordergift +
                    ", products=" + products +
                    '}';
        }

        /**
         * Returns 0 because there are no file descriptors among the written values.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes strings and numbers in declaration order, then ordergift and products. The Parcel
         * constructor repeats this order call by call.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.content);
            dest.writeString(this.id);
            dest.writeString(this.img);
            dest.writeInt(this.isgift);
            dest.writeInt(this.ishot);
            dest.writeString(this.name);
            dest.writeInt(this.ordernumber);
            dest.writeInt(this.paystate);
            dest.writeDouble(this.price);
            dest.writeInt(this.reductionnumber);
            dest.writeDouble(this.serviceprice);
            dest.writeInt(this.servicepricetype);
            dest.writeInt(this.status);
            dest.writeString(this.type);
            dest.writeString(this.usedcardname);
            // The two lists are written last, so any new scalar field is easiest to add after them
            // here and after the matching reads in the constructor.
            dest.writeList(this.ordergift);
            dest.writeList(this.products);
        }

        /**
         * Rebuilds the item from a Parcel by reading in writeToParcel's order, then creates both
         * lists fresh before filling them.
         */
        public OrderSumbitBean(Parcel in) {
            this.content = in.readString();
            this.id = in.readString();
            this.img = in.readString();
            this.isgift = in.readInt();
            this.ishot = in.readInt();
            this.name = in.readString();
            this.ordernumber = in.readInt();
            this.paystate = in.readInt();
            this.price = in.readDouble();
            this.reductionnumber = in.readInt();
            this.serviceprice = in.readDouble();
            this.servicepricetype = in.readInt();
            this.status = in.readInt();
            this.type = in.readString();
            this.usedcardname = in.readString();
            // Creating the list first gives readList a target. When null was written, the negative
            // size leaves this list empty rather than null.
            this.ordergift = new ArrayList<Object>();
            in.readList(this.ordergift, Object.class.getClassLoader());
            this.products = new ArrayList<Object>();
            in.readList(this.products, Object.class.getClassLoader());
        }

        /**
         * Lets PreOrderInfo rebuild its orderSumbit list through createTypedArrayList.
         */
        public static final Parcelable.Creator<OrderSumbitBean> CREATOR = new Parcelable.Creator<OrderSumbitBean>() {
            @Override
            public OrderSumbitBean createFromParcel(Parcel source) {
                return new OrderSumbitBean(source);
            }

            @Override
            public OrderSumbitBean[] newArray(int size) {
                return new OrderSumbitBean[size];
            }
        };
    }

    /**
     * Record type for the usedcoupons list. Its fields are those of CouponcardsBean without
     * isChecked, begindate and enddate, and it writes them to a Parcel in the same relative order.
     */
    public static class UsedcouponsBean extends BaseEntity {

        /**
         * Every String field here starts as null on a default instance, and every int or double
         * starts at 0.
         */
        private String           agent;
        private int              canget;
        private String           carbrand;
        private String           carvin;
        private String           content;
        private int              datetype;
        private String           goodstype;
        private String           id;
        private int              iscanuse;
        private int              ischain;
        private int              islinkcar;
        private int              isresuse;
        private int              kindnum;
        private double           limitprice;
        private int              ordernumber;
        private double           price;
        private String           productname;
        private double           realmoney;
        private int              received;
        private int              status;
        private String           store;
        private int              storetype;
        private int              times;
        private String           title;
        private String           type;
        private int              typenum;
        private int              used;
        private String           usedes;
        private double           useprice;
        private int              usetimes;
        /**
         * As in the other coupon records, these Object lists are parcelled with writeList and come
         * back as non-null ArrayLists.
         */
        private List<Object>     ordergift;
        private List<Object>     subcouponcards;
        /**
         * Default constructor with no field assigned. Both lists are null until set.
         */
        public UsedcouponsBean() {
        }

        public String getAgent() {
            return agent;
        }

        public int getCanget() {
            return canget;
        }

        public String getCarbrand() {
            return carbrand;
        }

        public String getCarvin() {
            return carvin;
        }

        public String getContent() {
            return content;
        }

        public int getDatetype() {
            return datetype;
        }

        public String getGoodstype() {
            return goodstype;
        }

        public String getId() {
            return id;
        }

        public int getIscanuse() {
            return iscanuse;
        }

        public int getIschain() {
            return ischain;
        }

        public int getIslinkcar() {
            return islinkcar;
        }

        public int getIsresuse() {
            return isresuse;
        }

        public int getKindnum() {
            return kindnum;
        }

        public double getLimitprice() {
            return limitprice;
        }

        /**
         * Returns the held list directly, so changes made through it affect this object.
         */
        public List<Object> getOrdergift() {
            return ordergift;
        }

        public int getOrdernumber() {
            return ordernumber;
        }

        public double getPrice() {
            return price;
        }

        public String getProductname() {
            return productname;
        }

        public double getRealmoney() {
            return realmoney;
        }

        public int getReceived() {
            return received;
        }

        public int getStatus() {
            return status;
        }

        public String getStore() {
            return store;
        }

        public int getStoretype() {
            return storetype;
        }

        public List<Object> getSubcouponcards() {
            return subcouponcards;
        }

        public int getTimes() {
            return times;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getTypenum() {
            return typenum;
        }

        public int getUsed() {
            return used;
        }

        public String getUsedes() {
            return usedes;
        }

        public double getUseprice() {
            return useprice;
        }

        public int getUsetimes() {
            return usetimes;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public void setCanget(int canget) {
            this.canget = canget;
        }

        public void setCarbrand(String carbrand) {
            this.carbrand = carbrand;
        }

        public void setCarvin(String carvin) {
            this.carvin = carvin;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDatetype(int datetype) {
            this.datetype = datetype;
        }

        public void setGoodstype(String goodstype) {
            this.goodstype = goodstype;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIscanuse(int iscanuse) {
            this.iscanuse = iscanuse;
        }

        public void setIschain(int ischain) {
            this.ischain = ischain;
        }

        public void setIslinkcar(int islinkcar) {
            this.islinkcar = islinkcar;
        }

        public void setIsresuse(int isresuse) {
            this.isresuse = isresuse;
        }

        public void setKindnum(int kindnum) {
            this.kindnum = kindnum;
        }

        public void setLimitprice(double limitprice) {
            this.limitprice = limitprice;
        }

        /**
         * Keeps the caller's list reference. Its elements must be types Parcel.writeValue
         * supports, or writeToParcel throws when it is called.
         */
        public void setOrdergift(List<Object> ordergift) {
            this.ordergift = ordergift;
        }

        public void setOrdernumber(int ordernumber) {
            this.ordernumber = ordernumber;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setRealmoney(double realmoney) {
            this.realmoney = realmoney;
        }

        public void setReceived(int received) {
            this.received = received;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public void setStoretype(int storetype) {
            this.storetype = storetype;
        }

        public void setSubcouponcards(List<Object> subcouponcards) {
            this.subcouponcards = subcouponcards;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypenum(int typenum) {
            this.typenum = typenum;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public void setUsedes(String usedes) {
            this.usedes = usedes;
        }

        public void setUseprice(double useprice) {
            this.useprice = useprice;
        }

        public void setUsetimes(int usetimes) {
            this.usetimes = usetimes;
        }

        /**
         * Prints every field in declaration order, with Strings quoted and lists in their own
         * toString form.
         */
        @Override
        public String toString() {
            return "UsedcouponsBean{" +
                    "agent='" + agent + '\'' +
                    ", canget=" + canget +
                    ", carbrand='" + carbrand + '\'' +
                    ", carvin='" + carvin + '\'' +
                    ", content='" + content + '\'' +
                    ", datetype=" + datetype +
                    ", goodstype='" + goodstype + '\'' +
                    ", id='" + id + '\'' +
                    ", iscanuse=" + iscanuse +
                    ", ischain=" + ischain +
                    ", islinkcar=" + islinkcar +
                    ", isresuse=" + isresuse +
                    ", kindnum=" + kindnum +
                    ", limitprice=" + limitprice +
                    ", ordernumber=" + ordernumber +
                    ", price=" + price +
                    ", productname='" + productname + '\'' +
                    ", realmoney=" + realmoney +
                    ", received=" + received +
                    ", status=" + status +
                    ", store='" + store + '\'' +
                    ", storetype=" + storetype +
                    ", times=" + times +
                    ", title='" + title + '\'' +
                    ", type='" + type + '\'' +
                    ", typenum=" + typenum +
                    ", used=" + used +
                    ", usedes='" + usedes + '\'' +
                    ", useprice=" + useprice +
                    ", usetimes=" + usetimes +
                    ", ordergift=" + ordergift +
                    ", subcouponcards=" + subcouponcards +
                    '}';
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the shared coupon fields in declaration order and then both lists. The
         * constructor reads this exact sequence, and PreOrderInfo relies on it to find the next
         * record and then isAuth.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.agent);
            dest.writeInt(this.canget);
            dest.writeString(this.carbrand);
            dest.writeString(this.carvin);
            dest.writeString(this.content);
            dest.writeInt(this.datetype);
            dest.writeString(this.goodstype);
            dest.writeString(this.id);
            dest.writeInt(this.iscanuse);
            dest.writeInt(this.ischain);
            dest.writeInt(this.islinkcar);
            dest.writeInt(this.isresuse);
            dest.writeInt(this.kindnum);
            dest.writeDouble(this.limitprice);
            dest.writeInt(this.ordernumber);
            dest.writeDouble(this.price);
            dest.writeString(this.productname);
            dest.writeDouble(this.realmoney);
            dest.writeInt(this.received);
            dest.writeInt(this.status);
            dest.writeString(this.store);
            dest.writeInt(this.storetype);
            dest.writeInt(this.times);
            dest.writeString(this.title);
            dest.writeString(this.type);
            dest.writeInt(this.typenum);
            dest.writeInt(this.used);
            dest.writeString(this.usedes);
            dest.writeDouble(this.useprice);
            // usetimes is the last scalar. Both lists follow it, and the constructor reads them in
            // the same place.
            dest.writeInt(this.usetimes);
            dest.writeList(this.ordergift);
            dest.writeList(this.subcouponcards);
        }

        /**
         * Reads the scalars in writeToParcel's order, then fills two new ArrayLists from the
         * Parcel.
         */
        public UsedcouponsBean(Parcel in) {
            this.agent = in.readString();
            this.canget = in.readInt();
            this.carbrand = in.readString();
            this.carvin = in.readString();
            this.content = in.readString();
            this.datetype = in.readInt();
            this.goodstype = in.readString();
            this.id = in.readString();
            this.iscanuse = in.readInt();
            this.ischain = in.readInt();
            this.islinkcar = in.readInt();
            this.isresuse = in.readInt();
            this.kindnum = in.readInt();
            this.limitprice = in.readDouble();
            this.ordernumber = in.readInt();
            this.price = in.readDouble();
            this.productname = in.readString();
            this.realmoney = in.readDouble();
            this.received = in.readInt();
            this.status = in.readInt();
            this.store = in.readString();
            this.storetype = in.readInt();
            this.times = in.readInt();
            this.title = in.readString();
            this.type = in.readString();
            this.typenum = in.readInt();
            this.used = in.readInt();
            this.usedes = in.readString();
            this.useprice = in.readDouble();
            this.usetimes = in.readInt();
            // Each list is created before readList fills it, so a null list on the write side
            // becomes an empty list here.
            this.ordergift = new ArrayList<Object>();
            in.readList(this.ordergift, Object.class.getClassLoader());
            this.subcouponcards = new ArrayList<Object>();
            in.readList(this.subcouponcards, Object.class.getClassLoader());
        }

        /**
         * Lets PreOrderInfo rebuild its usedcoupons list through createTypedArrayList.
         */
        public static final Parcelable.Creator<UsedcouponsBean> CREATOR = new Parcelable.Creator<UsedcouponsBean>() {
            @Override
            public UsedcouponsBean createFromParcel(Parcel source) {
                return new UsedcouponsBean(source);
            }

            @Override
            public UsedcouponsBean[] newArray(int size) {
                // Returns an array of null slots of the given size for the platform to fill.
                return new UsedcouponsBean[size];
            }
        };
    }
}
