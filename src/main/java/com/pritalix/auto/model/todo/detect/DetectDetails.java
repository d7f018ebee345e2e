/*
 * Holds the record for one detect entry as a flat set of String fields, so an Android component
 * can pass it to another inside a Parcel. There is a no-argument constructor and a Parcel
 * constructor; setters fill the fields one by one. writeToParcel writes every field in one fixed
 * sequence, and the Parcel constructor reached through CREATOR reads them back in that same
 * sequence. Those two methods therefore share an ordering contract that any new field must respect
 * at both ends. Most accessors pass the stored value through unchanged. getUpdateTime and
 * getTireBrand are the exceptions: they replace empty values, while toString and the parcel always
 * use the raw fields.
 */
package com.pritalix.auto.model.todo.detect;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Nothing here parses or validates a value, so numbers, dates, flags and identifiers all travel as
 * whatever String the caller supplied, including null. Unset fields stay null through parcelling,
 * because Parcel.writeString and readString carry null as null.
 */
public class DetectDetails implements Parcelable {
    /**
     * Primary identifier string; it is the first value written to and read from the parcel.
     */
    private String id;
    /**
     * Camel-case creation time. It is distinct from the lowercase createtime below and is never
     * used as a fallback by any getter here.
     */
    private String createTime;
    /**
     * Lowercase creation time. getUpdateTime falls back to this field, not to createTime, when
     * updateTime is empty. Its own accessors are getCreatetime and setCreatetime.
     */
    private String createtime;
    /**
     * Read only through getUpdateTime, which substitutes createtime when this value is null or
     * zero-length.
     */
    private String updateTime;
    /**
     * condition0 to condition6 are seven independent strings, each with its own getter and setter.
     * The parcel carries them in numeric order right after updateTime, so renumbering or removing
     * one changes the positions of everything that follows.
     */
    private String condition0;
    private String condition1;
    private String condition2;
    private String condition3;
    private String condition4;
    private String condition5;
    private String condition6;
    /**
     * Top-level points value kept as a String. It is separate from the per-group fields such as
     * accessoryPoints and tirePoints declared further down.
     */
    private String points;
    /**
     * Despite the name, this is a single String rather than a collection. Any structure inside it
     * has to be parsed by the caller, because getList returns it as stored.
     */
    private String list;
    private String userId;
    private String carId;
    /**
     * Stored and parcelled immediately after carId. It is independent of both creation-time fields
     * and of updateTime.
     */
    private String firstsubmittime;
    /**
     * The base-prefixed fields open the detail groups. Unlike the accessory, tire, brakes, rain,
     * engine, fluid, battery, electric, cars and obd groups below, this group has no Points field
     * of its own.
     */
    private String baseAddress;
    private String baseNumber;
    private String basePic;
    private String baseVin;
    private String baseMileage;
    private String baseSafe;
    private String baseYearCheck;
    private String baseTirePress;
    /**
     * Declared among the base fields, but the parcel carries it fourth, right after createtime.
     * Parcel position is set by the constructor and writeToParcel, not by declaration order, so
     * look at those two methods when reordering.
     */
    private String customerId;
    private String baseOilGlue;
    private String baseOilCapacity;
    private String baseLastEgisMileage;
    private String baseLastEgisTime;
    private String baseDayMileage;
    /**
     * Each later prefix group starts with a Points field followed by its item fields. Every one of
     * them is a plain String with pass-through accessors.
     */
    private String accessoryPoints;
    private String accessoryWarningSign;
    private String accessoryExitFire;
    private String accessoryFristAidBag;
    private String accessoryJack;
    private String accessoryHandling;
    /**
     * Start of the tire group. Of all the fields in this group, only tireBrand has a getter that
     * alters what it returns.
     */
    private String tirePoints;
    /**
     * getTireBrand turns null or empty into an empty string. toString and writeToParcel still see
     * the raw value, which may be null.
     */
    private String tireBrand;
    private String tireAgoSize;
    private String tireAfterSize;
    private String tireMakeDate;
    private String tireLeftAgo;
    private String tireLeftAfter;
    private String tireRightAgo;
    private String tireRightAfter;
    private String tireSpiracleMouth;
    private String tireSpiracleCap;
    private String tireTear;
    private String tireDeform;
    private String tireWheel;
    private String tireAir;
    private String tireBack;
    /**
     * The brakes group holds Pads and Brake variants, each in Left and Right, Ago and After forms.
     * The parcel keeps the four Pads fields together before the four Brake fields, in declaration
     * order.
     */
    private String brakesPoints;
    private String brakesLeftAgoPads;
    private String brakesLeftAfterPads;
    private String brakesRightAgoPads;
    private String brakesRightAfterPads;
    private String brakesLeftAgoBrake;
    private String brakesLeftAfterBrake;
    private String brakesRightAgoBrake;
    private String brakesRightAfterBrake;
    /**
     * Rain group: a Points field followed by Left, Right and After, parcelled in that order.
     */
    private String rainPoints;
    private String rainLeft;
    private String rainRight;
    private String rainAfter;
    /**
     * Engine group; its fields are parcelled in the order declared here, from enginePoints through
     * engineBoosterBelt.
     */
    private String enginePoints;
    private String engineGap;
    private String engineStrut;
    private String engineDisSound;
    private String engineConn;
    private String engineSteeringHoseConn;
    private String engineLeakage;
    private String engineBrakesLeakage;
    private String engineKnock;
    private String engineCoolingFan;
    private String engineBoosterBelt;
    /**
     * Fluid group, parcelled between the engine and battery groups.
     */
    private String fluidPoints;
    private String fluidMoisture;
    private String fluidOilPostion;
    private String fluidAntifreezeIce;
    private String fluidWind;
    /**
     * Battery group. Values such as batteryVoltage are held as text, so any numeric comparison
     * needs a parse at the point of use.
     */
    private String batteryPoints;
    private String batteryFastening;
    private String batteryVoltage;
    private String batteryElectric;
    private String batteryStartCase;
    private String batteryOutputVoltage;
    /**
     * Electric group, the longest run of lights fields. Both the parcel and toString list them in
     * the order declared here.
     */
    private String electricPoints;
    private String electricReadingLights;
    private String electricLightsMarker;
    private String electricLightsFog;
    private String electricLightsFogDisplay;
    private String electricLightsTurn;
    private String electricLightsTurnDisplay;
    private String electricLightsWaring;
    private String electricLightsReversing;
    private String electricLightsReversingSound;
    private String electricLightsMake;
    private String electricLightsNear;
    private String electricLightsHigh;
    /**
     * Cars group. Measurement-like fields such as carsPm and carsHumidity are strings, with no
     * unit or range checks applied here.
     */
    private String carsPoints;
    private String carsSpeaker;
    private String carsOilTable;
    private String carsStopwatch;
    private String carsTachometer;
    private String carsWaterTable;
    private String carsSetUp;
    private String carsRearviewMirror;
    private String carsSafeBeltInstall;
    private String carsSafeBeltBad;
    private String carsSafeBeltLock;
    private String carsPm;
    private String carsHumidity;
    private String carsAirQuality;
    private String carsFormaldehyde;
    /**
     * obd group: a Points field, then four system fields, then a Desc field for each of the four.
     * The parcel writes all four system values first and the four Desc values after them, in the
     * same system order.
     */
    private String obdPoints;
    private String obdPowerSystem;
    private String obdChassisSystem;
    private String obdBodySystem;
    private String obdTheftSystem;
    private String obdPowerSystemDesc;
    private String obdChassisSystemDesc;
    private String obdBodySystemDesc;
    private String obdTheftSystemDesc;
    /**
     * Last field in the main block. It is parcelled just before the three authorized fields
     * declared lower in the class.
     */
    private String agentId;

    /**
     * Leaves every field null. On a fresh instance, getUpdateTime returns null because createtime
     * is also null, while getTireBrand returns an empty string.
     */
    public DetectDetails() {
    }

    /**
     * Rebuilds an instance by reading strings back in exactly the sequence writeToParcel wrote
     * them. Each readString consumes the next slot, so one missing, extra or swapped read here
     * shifts every later value into the wrong field without raising an error.
     */
    public DetectDetails(Parcel in) {
        // The first slot is id, mirroring the first write in writeToParcel.
        id = in.readString();
        createTime = in.readString();
        createtime = in.readString();
        // customerId is read fourth, between createtime and updateTime, to match the fourth write
        // in writeToParcel despite its declaration further down.
        customerId = in.readString();
        updateTime = in.readString();
        // The seven condition slots follow updateTime, in numeric order.
        condition0 = in.readString();
        condition1 = in.readString();
        condition2 = in.readString();
        condition3 = in.readString();
        condition4 = in.readString();
        condition5 = in.readString();
        condition6 = in.readString();
        points = in.readString();
        list = in.readString();
        userId = in.readString();
        carId = in.readString();
        // firstsubmittime is read after userId and carId, matching the write sequence.
        firstsubmittime = in.readString();
        baseAddress = in.readString();
        baseNumber = in.readString();
        basePic = in.readString();
        baseVin = in.readString();
        baseMileage = in.readString();
        baseSafe = in.readString();
        baseYearCheck = in.readString();
        baseTirePress = in.readString();
        // baseOilGlue directly follows baseTirePress here, because customerId, which sits between
        // them in the declarations, was already consumed near the top.
        baseOilGlue = in.readString();
        baseOilCapacity = in.readString();
        baseLastEgisMileage = in.readString();
        baseLastEgisTime = in.readString();
        baseDayMileage = in.readString();
        // From accessoryPoints through obdTheftSystemDesc, the reads run group by group in the
        // same order as the field declarations and the writes.
        accessoryPoints = in.readString();
        accessoryWarningSign = in.readString();
        accessoryExitFire = in.readString();
        accessoryFristAidBag = in.readString();
        accessoryJack = in.readString();
        accessoryHandling = in.readString();
        tirePoints = in.readString();
        tireBrand = in.readString();
        tireAgoSize = in.readString();
        tireAfterSize = in.readString();
        tireMakeDate = in.readString();
        tireLeftAgo = in.readString();
        tireLeftAfter = in.readString();
        tireRightAgo = in.readString();
        tireRightAfter = in.readString();
        tireSpiracleMouth = in.readString();
        tireSpiracleCap = in.readString();
        tireTear = in.readString();
        tireDeform = in.readString();
        tireWheel = in.readString();
        tireAir = in.readString();
        tireBack = in.readString();
        brakesPoints = in.readString();
        brakesLeftAgoPads = in.readString();
        brakesLeftAfterPads = in.readString();
        brakesRightAgoPads = in.readString();
        brakesRightAfterPads = in.readString();
        brakesLeftAgoBrake = in.readString();
        brakesLeftAfterBrake = in.readString();
        brakesRightAgoBrake = in.readString();
        brakesRightAfterBrake = in.readString();
        rainPoints = in.readString();
        // The rain reads take Left, Right and After in that order, as written.
        rainLeft = in.readString();
        rainRight = in.readString();
        rainAfter = in.readString();
        enginePoints = in.readString();
        engineGap = in.readString();
        engineStrut = in.readString();
        engineDisSound = in.readString();
        engineConn = in.readString();
        engineSteeringHoseConn = in.readString();
        engineLeakage = in.readString();
        engineBrakesLeakage = in.readString();
        engineKnock = in.readString();
        engineCoolingFan = in.readString();
        engineBoosterBelt = in.readString();
        fluidPoints = in.readString();
        fluidMoisture = in.readString();
        fluidOilPostion = in.readString();
        fluidAntifreezeIce = in.readString();
        fluidWind = in.readString();
        batteryPoints = in.readString();
        batteryFastening = in.readString();
        batteryVoltage = in.readString();
        batteryElectric = in.readString();
        batteryStartCase = in.readString();
        batteryOutputVoltage = in.readString();
        electricPoints = in.readString();
        electricReadingLights = in.readString();
        electricLightsMarker = in.readString();
        electricLightsFog = in.readString();
        electricLightsFogDisplay = in.readString();
        electricLightsTurn = in.readString();
        electricLightsTurnDisplay = in.readString();
        electricLightsWaring = in.readString();
        electricLightsReversing = in.readString();
        electricLightsReversingSound = in.readString();
        electricLightsMake = in.readString();
        electricLightsNear = in.readString();
        electricLightsHigh = in.readString();
        carsPoints = in.readString();
        carsSpeaker = in.readString();
        carsOilTable = in.readString();
        carsStopwatch = in.readString();
        carsTachometer = in.readString();
        carsWaterTable = in.readString();
        carsSetUp = in.readString();
        carsRearviewMirror = in.readString();
        carsSafeBeltInstall = in.readString();
        carsSafeBeltBad = in.readString();
        carsSafeBeltLock = in.readString();
        carsPm = in.readString();
        carsHumidity = in.readString();
        carsAirQuality = in.readString();
        carsFormaldehyde = in.readString();
        obdPoints = in.readString();
        // The four obd system values are read before the four Desc values, matching the write
        // side.
        obdPowerSystem = in.readString();
        obdChassisSystem = in.readString();
        obdBodySystem = in.readString();
        obdTheftSystem = in.readString();
        obdPowerSystemDesc = in.readString();
        obdChassisSystemDesc = in.readString();
        obdBodySystemDesc = in.readString();
        obdTheftSystemDesc = in.readString();
        // agentId comes before the authorized fields, whose declarations appear later in the
        // class.
        agentId = in.readString();
        // The authorized trio occupies the last three slots, in the order Id, name, flag,
        // mirroring the final three writes. These slots must stay last unless both methods change
        // together.
        authorizedId = in.readString();
        authorizedname = in.readString();
        authorizedflag = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name when unmarshalling a DetectDetails
     * from a Parcel. Without it, reading the object back from an Intent or Bundle fails at
     * runtime.
     */
    public static final Creator<DetectDetails> CREATOR = new Creator<DetectDetails>() {
        @Override
        public DetectDetails createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so all ordering rules live in that constructor
            // and in writeToParcel.
            return new DetectDetails(in);
        }

        @Override
        public DetectDetails[] newArray(int size) {
            // Returns an array of the requested length with every element null; the framework
            // fills the slots afterwards.
            return new DetectDetails[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the camel-case createTime as stored. It plays no part in the fallback used by
     * getUpdateTime.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * TextUtils.isEmpty is true for null or zero-length, so the lowercase createtime stands in
     * whenever updateTime is blank. For example, with updateTime "" and createtime "T1", the
     * result is "T1"; with updateTime "T2", the result is "T2" whatever createtime holds. If both
     * are empty, the createtime value itself, null or "", is returned.
     */
    public String getUpdateTime() {
        return TextUtils.isEmpty(updateTime) ? createtime : updateTime;
    }

    /**
     * Storing null or an empty string here does not blank the getter's result, because
     * getUpdateTime then reports createtime instead.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCondition0() {
        return condition0;
    }

    public void setCondition0(String condition0) {
        this.condition0 = condition0;
    }

    public String getCondition1() {
        return condition1;
    }

    public void setCondition1(String condition1) {
        this.condition1 = condition1;
    }

    public String getCondition2() {
        return condition2;
    }

    public void setCondition2(String condition2) {
        this.condition2 = condition2;
    }

    public String getCondition3() {
        return condition3;
    }

    public void setCondition3(String condition3) {
        this.condition3 = condition3;
    }

    public String getCondition4() {
        return condition4;
    }

    public void setCondition4(String condition4) {
        this.condition4 = condition4;
    }

    public String getCondition5() {
        return condition5;
    }

    public void setCondition5(String condition5) {
        this.condition5 = condition5;
    }

    public String getCondition6() {
        return condition6;
    }

    public void setCondition6(String condition6) {
        this.condition6 = condition6;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * Returns the raw list string; no splitting or decoding happens here.
     */
    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getFirstsubmittime() {
        return firstsubmittime;
    }

    public void setFirstsubmittime(String firstsubmittime) {
        this.firstsubmittime = firstsubmittime;
    }

    /**
     * Returns the lowercase createtime. This is the same value getUpdateTime yields when
     * updateTime is empty.
     */
    public String getCreatetime() {
        return createtime;
    }

    /**
     * Changing this value also changes what getUpdateTime returns, for as long as updateTime stays
     * null or empty.
     */
    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * Returns basePic unchanged, so callers must handle null when nothing was set.
     */
    public String getBasePic() {
        return basePic;
    }

    public void setBasePic(String basePic) {
        this.basePic = basePic;
    }

    /**
     * Pass-through getter for the field parcelled fourth.
     */
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Never returns null: a null or zero-length tireBrand both come back as an empty string, so
     * callers can concatenate or display the result directly. Any other value, including
     * whitespace such as " ", is returned unchanged.
     */
    public String getTireBrand() {
        if (TextUtils.isEmpty(tireBrand))
            return "";
        return tireBrand;
    }

    /**
     * The raw value is kept as given, so a null set here still prints as null in toString and is
     * parcelled as null, even though getTireBrand reports an empty string.
     */
    public void setTireBrand(String tireBrand) {
        this.tireBrand = tireBrand;
    }

    /**
     * These three fields are declared apart from the others, but they are still part of the parcel
     * contract: they are the last three values written and read.
     */
    private String authorizedId;
    private String authorizedname;
    private String authorizedflag;

    /**
     * The flag is returned as a String; no boolean conversion is applied, so callers must compare
     * its text themselves.
     */
    public String getAuthorizedflag() {
        return authorizedflag;
    }

    public void setAuthorizedflag(String authorizedflag) {
        this.authorizedflag = authorizedflag;
    }

    public String getAuthorizedId() {
        return authorizedId;
    }

    public void setAuthorizedId(String authorizedId) {
        this.authorizedId = authorizedId;
    }

    public String getAuthorizedname() {
        return authorizedname;
    }

    public void setAuthorizedname(String authorizedname) {
        this.authorizedname = authorizedname;
    }

    /**
     * Plain getter for agentId, the value parcelled just before the authorized trio.
     */
    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getBaseAddress() {
        return baseAddress;
    }

    public void setBaseAddress(String baseAddress) {
        this.baseAddress = baseAddress;
    }

    public String getBaseNumber() {
        return baseNumber;
    }

    public void setBaseNumber(String baseNumber) {
        this.baseNumber = baseNumber;
    }

    public String getBaseVin() {
        return baseVin;
    }

    public void setBaseVin(String baseVin) {
        this.baseVin = baseVin;
    }

    public String getBaseMileage() {
        return baseMileage;
    }

    public void setBaseMileage(String baseMileage) {
        this.baseMileage = baseMileage;
    }

    public String getBaseSafe() {
        return baseSafe;
    }

    public void setBaseSafe(String baseSafe) {
        this.baseSafe = baseSafe;
    }

    public String getBaseYearCheck() {
        return baseYearCheck;
    }

    public void setBaseYearCheck(String baseYearCheck) {
        this.baseYearCheck = baseYearCheck;
    }

    public String getBaseTirePress() {
        return baseTirePress;
    }

    public void setBaseTirePress(String baseTirePress) {
        this.baseTirePress = baseTirePress;
    }

    public String getBaseOilGlue() {
        return baseOilGlue;
    }

    public void setBaseOilGlue(String baseOilGlue) {
        this.baseOilGlue = baseOilGlue;
    }

    public String getBaseOilCapacity() {
        return baseOilCapacity;
    }

    public void setBaseOilCapacity(String baseOilCapacity) {
        this.baseOilCapacity = baseOilCapacity;
    }

    public String getBaseLastEgisMileage() {
        return baseLastEgisMileage;
    }

    public void setBaseLastEgisMileage(String baseLastEgisMileage) {
        this.baseLastEgisMileage = baseLastEgisMileage;
    }

    public String getBaseLastEgisTime() {
        return baseLastEgisTime;
    }

    public void setBaseLastEgisTime(String baseLastEgisTime) {
        this.baseLastEgisTime = baseLastEgisTime;
    }

    public String getBaseDayMileage() {
        return baseDayMileage;
    }

    public void setBaseDayMileage(String baseDayMileage) {
        this.baseDayMileage = baseDayMileage;
    }

    /**
     * The accessory accessors, like most in this class, read and write the field directly without
     * null handling.
     */
    public String getAccessoryPoints() {
        return accessoryPoints;
    }

    public void setAccessoryPoints(String accessoryPoints) {
        this.accessoryPoints = accessoryPoints;
    }

    public String getAccessoryWarningSign() {
        return accessoryWarningSign;
    }

    public void setAccessoryWarningSign(String accessoryWarningSign) {
        this.accessoryWarningSign = accessoryWarningSign;
    }

    public String getAccessoryExitFire() {
        return accessoryExitFire;
    }

    public void setAccessoryExitFire(String accessoryExitFire) {
        this.accessoryExitFire = accessoryExitFire;
    }

    public String getAccessoryFristAidBag() {
        return accessoryFristAidBag;
    }

    public void setAccessoryFristAidBag(String accessoryFristAidBag) {
        this.accessoryFristAidBag = accessoryFristAidBag;
    }

    public String getAccessoryJack() {
        return accessoryJack;
    }

    public void setAccessoryJack(String accessoryJack) {
        this.accessoryJack = accessoryJack;
    }

    public String getAccessoryHandling() {
        return accessoryHandling;
    }

    public void setAccessoryHandling(String accessoryHandling) {
        this.accessoryHandling = accessoryHandling;
    }

    /**
     * tirePoints has no empty-string substitution, unlike getTireBrand in the same group.
     */
    public String getTirePoints() {
        return tirePoints;
    }

    public void setTirePoints(String tirePoints) {
        this.tirePoints = tirePoints;
    }

    public String getTireAgoSize() {
        return tireAgoSize;
    }

    public void setTireAgoSize(String tireAgoSize) {
        this.tireAgoSize = tireAgoSize;
    }

    public String getTireAfterSize() {
        return tireAfterSize;
    }

    public void setTireAfterSize(String tireAfterSize) {
        this.tireAfterSize = tireAfterSize;
    }

    public String getTireMakeDate() {
        return tireMakeDate;
    }

    public void setTireMakeDate(String tireMakeDate) {
        this.tireMakeDate = tireMakeDate;
    }

    public String getTireLeftAgo() {
        return tireLeftAgo;
    }

    public void setTireLeftAgo(String tireLeftAgo) {
        this.tireLeftAgo = tireLeftAgo;
    }

    public String getTireLeftAfter() {
        return tireLeftAfter;
    }

    public void setTireLeftAfter(String tireLeftAfter) {
        this.tireLeftAfter = tireLeftAfter;
    }

    public String getTireRightAgo() {
        return tireRightAgo;
    }

    public void setTireRightAgo(String tireRightAgo) {
        this.tireRightAgo = tireRightAgo;
    }

    public String getTireRightAfter() {
        return tireRightAfter;
    }

    public void setTireRightAfter(String tireRightAfter) {
        this.tireRightAfter = tireRightAfter;
    }

    public String getTireSpiracleMouth() {
        return tireSpiracleMouth;
    }

    public void setTireSpiracleMouth(String tireSpiracleMouth) {
        this.tireSpiracleMouth = tireSpiracleMouth;
    }

    public String getTireSpiracleCap() {
        return tireSpiracleCap;
    }

    public void setTireSpiracleCap(String tireSpiracleCap) {
        this.tireSpiracleCap = tireSpiracleCap;
    }

    public String getTireTear() {
        return tireTear;
    }

    public void setTireTear(String tireTear) {
        this.tireTear = tireTear;
    }

    public String getTireDeform() {
        return tireDeform;
    }

    public void setTireDeform(String tireDeform) {
        this.tireDeform = tireDeform;
    }

    public String getTireWheel() {
        return tireWheel;
    }

    public void setTireWheel(String tireWheel) {
        this.tireWheel = tireWheel;
    }

    public String getTireAir() {
        return tireAir;
    }

    public void setTireAir(String tireAir) {
        this.tireAir = tireAir;
    }

    public String getTireBack() {
        return tireBack;
    }

    public void setTireBack(String tireBack) {
        this.tireBack = tireBack;
    }

    /**
     * Brakes accessors come in Pads and Brake sets; each is an independent field with no
     * cross-field logic.
     */
    public String getBrakesPoints() {
        return brakesPoints;
    }

    public void setBrakesPoints(String brakesPoints) {
        this.brakesPoints = brakesPoints;
    }

    public String getBrakesLeftAgoPads() {
        return brakesLeftAgoPads;
    }

    public void setBrakesLeftAgoPads(String brakesLeftAgoPads) {
        this.brakesLeftAgoPads = brakesLeftAgoPads;
    }

    public String getBrakesLeftAfterPads() {
        return brakesLeftAfterPads;
    }

    public void setBrakesLeftAfterPads(String brakesLeftAfterPads) {
        this.brakesLeftAfterPads = brakesLeftAfterPads;
    }

    public String getBrakesRightAgoPads() {
        return brakesRightAgoPads;
    }

    public void setBrakesRightAgoPads(String brakesRightAgoPads) {
        this.brakesRightAgoPads = brakesRightAgoPads;
    }

    public String getBrakesRightAfterPads() {
        return brakesRightAfterPads;
    }

    public void setBrakesRightAfterPads(String brakesRightAfterPads) {
        this.brakesRightAfterPads = brakesRightAfterPads;
    }

    public String getBrakesLeftAgoBrake() {
        return brakesLeftAgoBrake;
    }

    public void setBrakesLeftAgoBrake(String brakesLeftAgoBrake) {
        this.brakesLeftAgoBrake = brakesLeftAgoBrake;
    }

    public String getBrakesLeftAfterBrake() {
        return brakesLeftAfterBrake;
    }

    public void setBrakesLeftAfterBrake(String brakesLeftAfterBrake) {
        this.brakesLeftAfterBrake = brakesLeftAfterBrake;
    }

    public String getBrakesRightAgoBrake() {
        return brakesRightAgoBrake;
    }

    public void setBrakesRightAgoBrake(String brakesRightAgoBrake) {
        this.brakesRightAgoBrake = brakesRightAgoBrake;
    }

    public String getBrakesRightAfterBrake() {
        return brakesRightAfterBrake;
    }

    public void setBrakesRightAfterBrake(String brakesRightAfterBrake) {
        this.brakesRightAfterBrake = brakesRightAfterBrake;
    }

    public String getRainPoints() {
        return rainPoints;
    }

    public void setRainPoints(String rainPoints) {
        this.rainPoints = rainPoints;
    }

    public String getRainLeft() {
        return rainLeft;
    }

    public void setRainLeft(String rainLeft) {
        this.rainLeft = rainLeft;
    }

    public String getRainRight() {
        return rainRight;
    }

    public void setRainRight(String rainRight) {
        this.rainRight = rainRight;
    }

    public String getRainAfter() {
        return rainAfter;
    }

    public void setRainAfter(String rainAfter) {
        this.rainAfter = rainAfter;
    }

    public String getEnginePoints() {
        return enginePoints;
    }

    public void setEnginePoints(String enginePoints) {
        this.enginePoints = enginePoints;
    }

    public String getEngineGap() {
        return engineGap;
    }

    public void setEngineGap(String engineGap) {
        this.engineGap = engineGap;
    }

    public String getEngineStrut() {
        return engineStrut;
    }

    public void setEngineStrut(String engineStrut) {
        this.engineStrut = engineStrut;
    }

    public String getEngineDisSound() {
        return engineDisSound;
    }

    public void setEngineDisSound(String engineDisSound) {
        this.engineDisSound = engineDisSound;
    }

    public String getEngineConn() {
        return engineConn;
    }

    public void setEngineConn(String engineConn) {
        this.engineConn = engineConn;
    }

    public String getEngineSteeringHoseConn() {
        return engineSteeringHoseConn;
    }

    public void setEngineSteeringHoseConn(String engineSteeringHoseConn) {
        this.engineSteeringHoseConn = engineSteeringHoseConn;
    }

    public String getEngineLeakage() {
        return engineLeakage;
    }

    public void setEngineLeakage(String engineLeakage) {
        this.engineLeakage = engineLeakage;
    }

    public String getEngineBrakesLeakage() {
        return engineBrakesLeakage;
    }

    public void setEngineBrakesLeakage(String engineBrakesLeakage) {
        this.engineBrakesLeakage = engineBrakesLeakage;
    }

    public String getEngineKnock() {
        return engineKnock;
    }

    public void setEngineKnock(String engineKnock) {
        this.engineKnock = engineKnock;
    }

    public String getEngineCoolingFan() {
        return engineCoolingFan;
    }

    public void setEngineCoolingFan(String engineCoolingFan) {
        this.engineCoolingFan = engineCoolingFan;
    }

    public String getEngineBoosterBelt() {
        return engineBoosterBelt;
    }

    public void setEngineBoosterBelt(String engineBoosterBelt) {
        this.engineBoosterBelt = engineBoosterBelt;
    }

    /**
     * The fluid accessors pass values through unchanged; fluidOilPostion keeps the name exactly as
     * it stands.
     */
    public String getFluidPoints() {
        return fluidPoints;
    }

    public void setFluidPoints(String fluidPoints) {
        this.fluidPoints = fluidPoints;
    }

    public String getFluidMoisture() {
        return fluidMoisture;
    }

    public void setFluidMoisture(String fluidMoisture) {
        this.fluidMoisture = fluidMoisture;
    }

    public String getFluidOilPostion() {
        return fluidOilPostion;
    }

    public void setFluidOilPostion(String fluidOilPostion) {
        this.fluidOilPostion = fluidOilPostion;
    }

    public String getFluidAntifreezeIce() {
        return fluidAntifreezeIce;
    }

    public void setFluidAntifreezeIce(String fluidAntifreezeIce) {
        this.fluidAntifreezeIce = fluidAntifreezeIce;
    }

    public String getFluidWind() {
        return fluidWind;
    }

    public void setFluidWind(String fluidWind) {
        this.fluidWind = fluidWind;
    }

    public String getBatteryPoints() {
        return batteryPoints;
    }

    public void setBatteryPoints(String batteryPoints) {
        this.batteryPoints = batteryPoints;
    }

    public String getBatteryFastening() {
        return batteryFastening;
    }

    public void setBatteryFastening(String batteryFastening) {
        this.batteryFastening = batteryFastening;
    }

    /**
     * The voltage is stored and returned as text; nothing here parses it.
     */
    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public String getBatteryElectric() {
        return batteryElectric;
    }

    public void setBatteryElectric(String batteryElectric) {
        this.batteryElectric = batteryElectric;
    }

    public String getBatteryStartCase() {
        return batteryStartCase;
    }

    public void setBatteryStartCase(String batteryStartCase) {
        this.batteryStartCase = batteryStartCase;
    }

    public String getBatteryOutputVoltage() {
        return batteryOutputVoltage;
    }

    public void setBatteryOutputVoltage(String batteryOutputVoltage) {
        this.batteryOutputVoltage = batteryOutputVoltage;
    }

    /**
     * The electric accessors are plain pass-throughs for the lights fields declared above.
     */
    public String getElectricPoints() {
        return electricPoints;
    }

    public void setElectricPoints(String electricPoints) {
        this.electricPoints = electricPoints;
    }

    public String getElectricReadingLights() {
        return electricReadingLights;
    }

    public void setElectricReadingLights(String electricReadingLights) {
        this.electricReadingLights = electricReadingLights;
    }

    public String getElectricLightsMarker() {
        return electricLightsMarker;
    }

    public void setElectricLightsMarker(String electricLightsMarker) {
        this.electricLightsMarker = electricLightsMarker;
    }

    public String getElectricLightsFog() {
        return electricLightsFog;
    }

    public void setElectricLightsFog(String electricLightsFog) {
        this.electricLightsFog = electricLightsFog;
    }

    public String getElectricLightsFogDisplay() {
        return electricLightsFogDisplay;
    }

    public void setElectricLightsFogDisplay(String electricLightsFogDisplay) {
        this.electricLightsFogDisplay = electricLightsFogDisplay;
    }

    public String getElectricLightsTurn() {
        return electricLightsTurn;
    }

    public void setElectricLightsTurn(String electricLightsTurn) {
        this.electricLightsTurn = electricLightsTurn;
    }

    public String getElectricLightsTurnDisplay() {
        return electricLightsTurnDisplay;
    }

    public void setElectricLightsTurnDisplay(String electricLightsTurnDisplay) {
        this.electricLightsTurnDisplay = electricLightsTurnDisplay;
    }

    public String getElectricLightsWaring() {
        return electricLightsWaring;
    }

    public void setElectricLightsWaring(String electricLightsWaring) {
        this.electricLightsWaring = electricLightsWaring;
    }

    public String getElectricLightsReversing() {
        return electricLightsReversing;
    }

    public void setElectricLightsReversing(String electricLightsReversing) {
        this.electricLightsReversing = electricLightsReversing;
    }

    public String getElectricLightsReversingSound() {
        return electricLightsReversingSound;
    }

    public void setElectricLightsReversingSound(String electricLightsReversingSound) {
        this.electricLightsReversingSound = electricLightsReversingSound;
    }

    public String getElectricLightsMake() {
        return electricLightsMake;
    }

    public void setElectricLightsMake(String electricLightsMake) {
        this.electricLightsMake = electricLightsMake;
    }

    public String getElectricLightsNear() {
        return electricLightsNear;
    }

    public void setElectricLightsNear(String electricLightsNear) {
        this.electricLightsNear = electricLightsNear;
    }

    public String getElectricLightsHigh() {
        return electricLightsHigh;
    }

    public void setElectricLightsHigh(String electricLightsHigh) {
        this.electricLightsHigh = electricLightsHigh;
    }

    /**
     * Cars accessors: each returns its raw stored string.
     */
    public String getCarsPoints() {
        return carsPoints;
    }

    public void setCarsPoints(String carsPoints) {
        this.carsPoints = carsPoints;
    }

    public String getCarsSpeaker() {
        return carsSpeaker;
    }

    public void setCarsSpeaker(String carsSpeaker) {
        this.carsSpeaker = carsSpeaker;
    }

    public String getCarsOilTable() {
        return carsOilTable;
    }

    public void setCarsOilTable(String carsOilTable) {
        this.carsOilTable = carsOilTable;
    }

    public String getCarsStopwatch() {
        return carsStopwatch;
    }

    public void setCarsStopwatch(String carsStopwatch) {
        this.carsStopwatch = carsStopwatch;
    }

    public String getCarsTachometer() {
        return carsTachometer;
    }

    public void setCarsTachometer(String carsTachometer) {
        this.carsTachometer = carsTachometer;
    }

    public String getCarsWaterTable() {
        return carsWaterTable;
    }

    public void setCarsWaterTable(String carsWaterTable) {
        this.carsWaterTable = carsWaterTable;
    }

    public String getCarsSetUp() {
        return carsSetUp;
    }

    public void setCarsSetUp(String carsSetUp) {
        this.carsSetUp = carsSetUp;
    }

    public String getCarsRearviewMirror() {
        return carsRearviewMirror;
    }

    public void setCarsRearviewMirror(String carsRearviewMirror) {
        this.carsRearviewMirror = carsRearviewMirror;
    }

    public String getCarsSafeBeltInstall() {
        return carsSafeBeltInstall;
    }

    public void setCarsSafeBeltInstall(String carsSafeBeltInstall) {
        this.carsSafeBeltInstall = carsSafeBeltInstall;
    }

    public String getCarsSafeBeltBad() {
        return carsSafeBeltBad;
    }

    public void setCarsSafeBeltBad(String carsSafeBeltBad) {
        this.carsSafeBeltBad = carsSafeBeltBad;
    }

    public String getCarsSafeBeltLock() {
        return carsSafeBeltLock;
    }

    public void setCarsSafeBeltLock(String carsSafeBeltLock) {
        this.carsSafeBeltLock = carsSafeBeltLock;
    }

    public String getCarsPm() {
        return carsPm;
    }

    public void setCarsPm(String carsPm) {
        this.carsPm = carsPm;
    }

    public String getCarsHumidity() {
        return carsHumidity;
    }

    public void setCarsHumidity(String carsHumidity) {
        this.carsHumidity = carsHumidity;
    }

    public String getCarsAirQuality() {
        return carsAirQuality;
    }

    public void setCarsAirQuality(String carsAirQuality) {
        this.carsAirQuality = carsAirQuality;
    }

    public String getCarsFormaldehyde() {
        return carsFormaldehyde;
    }

    public void setCarsFormaldehyde(String carsFormaldehyde) {
        this.carsFormaldehyde = carsFormaldehyde;
    }

    /**
     * The obd accessors do not link a system value to its Desc counterpart. Setting one leaves the
     * other unchanged.
     */
    public String getObdPoints() {
        return obdPoints;
    }

    public void setObdPoints(String obdPoints) {
        this.obdPoints = obdPoints;
    }

    public String getObdPowerSystem() {
        return obdPowerSystem;
    }

    public void setObdPowerSystem(String obdPowerSystem) {
        this.obdPowerSystem = obdPowerSystem;
    }

    public String getObdChassisSystem() {
        return obdChassisSystem;
    }

    public void setObdChassisSystem(String obdChassisSystem) {
        this.obdChassisSystem = obdChassisSystem;
    }

    public String getObdBodySystem() {
        return obdBodySystem;
    }

    public void setObdBodySystem(String obdBodySystem) {
        this.obdBodySystem = obdBodySystem;
    }

    public String getObdTheftSystem() {
        return obdTheftSystem;
    }

    public void setObdTheftSystem(String obdTheftSystem) {
        this.obdTheftSystem = obdTheftSystem;
    }

    public String getObdPowerSystemDesc() {
        return obdPowerSystemDesc;
    }

    public void setObdPowerSystemDesc(String obdPowerSystemDesc) {
        this.obdPowerSystemDesc = obdPowerSystemDesc;
    }

    public String getObdChassisSystemDesc() {
        return obdChassisSystemDesc;
    }

    public void setObdChassisSystemDesc(String obdChassisSystemDesc) {
        this.obdChassisSystemDesc = obdChassisSystemDesc;
    }

    public String getObdBodySystemDesc() {
        return obdBodySystemDesc;
    }

    public void setObdBodySystemDesc(String obdBodySystemDesc) {
        this.obdBodySystemDesc = obdBodySystemDesc;
    }

    /**
     * Last accessor in the class; returns the raw Desc string for the theft system.
     */
    public String getObdTheftSystemDesc() {
        return obdTheftSystemDesc;
    }

    public void setObdTheftSystemDesc(String obdTheftSystemDesc) {
        this.obdTheftSystemDesc = obdTheftSystemDesc;
    }

    /**
     * Builds a diagnostic dump of every field from the raw values. Unlike the getters, it shows
     * updateTime without the createtime fallback and tireBrand without the empty-string
     * substitution.
     */
    @Override
    public String toString() {
        // A single StringBuilder collects every name='value' pair, then closes with a brace.
        final StringBuilder sb = new StringBuilder("DetectDetails{");
        // StringBuilder.append on a null String appends the four characters null, so an unset
        // field appears as id='null' rather than being skipped.
        sb.append("id='").append(id).append('\'');
        sb.append(", createTime='").append(createTime).append('\'');
        sb.append(", createtime='").append(createtime).append('\'');
        // Prints the stored updateTime, which can differ from getUpdateTime when the stored value
        // is empty. For example, with updateTime null and createtime "T1", this shows
        // updateTime='null' while the getter returns "T1".
        sb.append(", updateTime='").append(updateTime).append('\'');
        sb.append(", condition0='").append(condition0).append('\'');
        sb.append(", condition1='").append(condition1).append('\'');
        sb.append(", condition2='").append(condition2).append('\'');
        sb.append(", condition3='").append(condition3).append('\'');
        sb.append(", condition4='").append(condition4).append('\'');
        sb.append(", condition5='").append(condition5).append('\'');
        sb.append(", condition6='").append(condition6).append('\'');
        sb.append(", points='").append(points).append('\'');
        sb.append(", list='").append(list).append('\'');
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", carId='").append(carId).append('\'');
        sb.append(", firstsubmittime='").append(firstsubmittime).append('\'');
        sb.append(", baseAddress='").append(baseAddress).append('\'');
        sb.append(", baseNumber='").append(baseNumber).append('\'');
        sb.append(", basePic='").append(basePic).append('\'');
        sb.append(", baseVin='").append(baseVin).append('\'');
        sb.append(", baseMileage='").append(baseMileage).append('\'');
        sb.append(", baseSafe='").append(baseSafe).append('\'');
        sb.append(", baseYearCheck='").append(baseYearCheck).append('\'');
        sb.append(", baseTirePress='").append(baseTirePress).append('\'');
        // customerId appears here after baseTirePress, as declared. That differs from its fourth
        // position in the parcel, and the order here has no effect on parcelling.
        sb.append(", customerId='").append(customerId).append('\'');
        sb.append(", baseOilGlue='").append(baseOilGlue).append('\'');
        sb.append(", baseOilCapacity='").append(baseOilCapacity).append('\'');
        sb.append(", baseLastEgisMileage='").append(baseLastEgisMileage).append('\'');
        sb.append(", baseLastEgisTime='").append(baseLastEgisTime).append('\'');
        sb.append(", baseDayMileage='").append(baseDayMileage).append('\'');
        sb.append(", accessoryPoints='").append(accessoryPoints).append('\'');
        sb.append(", accessoryWarningSign='").append(accessoryWarningSign).append('\'');
        sb.append(", accessoryExitFire='").append(accessoryExitFire).append('\'');
        sb.append(", accessoryFristAidBag='").append(accessoryFristAidBag).append('\'');
        sb.append(", accessoryJack='").append(accessoryJack).append('\'');
        sb.append(", accessoryHandling='").append(accessoryHandling).append('\'');
        sb.append(", tirePoints='").append(tirePoints).append('\'');
        // The raw tireBrand is printed here, so it may read 'null' even though getTireBrand would
        // return an empty string.
        sb.append(", tireBrand='").append(tireBrand).append('\'');
        sb.append(", tireAgoSize='").append(tireAgoSize).append('\'');
        sb.append(", tireAfterSize='").append(tireAfterSize).append('\'');
        sb.append(", tireMakeDate='").append(tireMakeDate).append('\'');
        sb.append(", tireLeftAgo='").append(tireLeftAgo).append('\'');
        sb.append(", tireLeftAfter='").append(tireLeftAfter).append('\'');
        sb.append(", tireRightAgo='").append(tireRightAgo).append('\'');
        sb.append(", tireRightAfter='").append(tireRightAfter).append('\'');
        sb.append(", tireSpiracleMouth='").append(tireSpiracleMouth).append('\'');
        sb.append(", tireSpiracleCap='").append(tireSpiracleCap).append('\'');
        sb.append(", tireTear='").append(tireTear).append('\'');
        sb.append(", tireDeform='").append(tireDeform).append('\'');
        sb.append(", tireWheel='").append(tireWheel).append('\'');
        sb.append(", tireAir='").append(tireAir).append('\'');
        sb.append(", tireBack='").append(tireBack).append('\'');
        sb.append(", brakesPoints='").append(brakesPoints).append('\'');
        sb.append(", brakesLeftAgoPads='").append(brakesLeftAgoPads).append('\'');
        sb.append(", brakesLeftAfterPads='").append(brakesLeftAfterPads).append('\'');
        sb.append(", brakesRightAgoPads='").append(brakesRightAgoPads).append('\'');
        sb.append(", brakesRightAfterPads='").append(brakesRightAfterPads).append('\'');
        sb.append(", brakesLeftAgoBrake='").append(brakesLeftAgoBrake).append('\'');
        sb.append(", brakesLeftAfterBrake='").append(brakesLeftAfterBrake).append('\'');
        sb.append(", brakesRightAgoBrake='").append(brakesRightAgoBrake).append('\'');
        sb.append(", brakesRightAfterBrake='").append(brakesRightAfterBrake).append('\'');
        sb.append(", rainPoints='").append(rainPoints).append('\'');
        sb.append(", rainLeft='").append(rainLeft).append('\'');
        sb.append(", rainRight='").append(rainRight).append('\'');
        sb.append(", rainAfter='").append(rainAfter).append('\'');
        sb.append(", enginePoints='").append(enginePoints).append('\'');
        sb.append(", engineGap='").append(engineGap).append('\'');
        sb.append(", engineStrut='").append(engineStrut).append('\'');
        sb.append(", engineDisSound='").append(engineDisSound).append('\'');
        sb.append(", engineConn='").append(engineConn).append('\'');
        sb.append(", engineSteeringHoseConn='").append(engineSteeringHoseConn).append('\'');
        sb.append(", engineLeakage='").append(engineLeakage).append('\'');
        sb.append(", engineBrakesLeakage='").append(engineBrakesLeakage).append('\'');
        sb.append(", engineKnock='").append(engineKnock).append('\'');
        sb.append(", engineCoolingFan='").append(engineCoolingFan).append('\'');
        sb.append(", engineBoosterBelt='").append(engineBoosterBelt).append('\'');
        sb.append(", fluidPoints='").append(fluidPoints).append('\'');
        sb.append(", fluidMoisture='").append(fluidMoisture).append('\'');
        sb.append(", fluidOilPostion='").append(fluidOilPostion).append('\'');
        sb.append(", fluidAntifreezeIce='").append(fluidAntifreezeIce).append('\'');
        sb.append(", fluidWind='").append(fluidWind).append('\'');
        sb.append(", batteryPoints='").append(batteryPoints).append('\'');
        sb.append(", batteryFastening='").append(batteryFastening).append('\'');
        sb.append(", batteryVoltage='").append(batteryVoltage).append('\'');
        sb.append(", batteryElectric='").append(batteryElectric).append('\'');
        sb.append(", batteryStartCase='").append(batteryStartCase).append('\'');
        sb.append(", batteryOutputVoltage='").append(batteryOutputVoltage).append('\'');
        sb.append(", electricPoints='").append(electricPoints).append('\'');
        sb.append(", electricReadingLights='").append(electricReadingLights).append('\'');
        sb.append(", electricLightsMarker='").append(electricLightsMarker).append('\'');
        sb.append(", electricLightsFog='").append(electricLightsFog).append('\'');
        sb.append(", electricLightsFogDisplay='").append(electricLightsFogDisplay).append('\'');
        sb.append(", electricLightsTurn='").append(electricLightsTurn).append('\'');
        sb.append(", electricLightsTurnDisplay='").append(electricLightsTurnDisplay).append('\'');
        sb.append(", electricLightsWaring='").append(electricLightsWaring).append('\'');
        sb.append(", electricLightsReversing='").append(electricLightsReversing).append('\'');
        sb.append(", electricLightsReversingSound='").append(electricLightsReversingSound).append('\'');
        sb.append(", electricLightsMake='").append(electricLightsMake).append('\'');
        sb.append(", electricLightsNear='").append(electricLightsNear).append('\'');
        sb.append(", electricLightsHigh='").append(electricLightsHigh).append('\'');
        sb.append(", carsPoints='").append(carsPoints).append('\'');
        sb.append(", carsSpeaker='").append(carsSpeaker).append('\'');
        sb.append(", carsOilTable='").append(carsOilTable).append('\'');
        sb.append(", carsStopwatch='").append(carsStopwatch).append('\'');
        sb.append(", carsTachometer='").append(carsTachometer).append('\'');
        sb.append(", carsWaterTable='").append(carsWaterTable).append('\'');
        sb.append(", carsSetUp='").append(carsSetUp).append('\'');
        sb.append(", carsRearviewMirror='").append(carsRearviewMirror).append('\'');
        sb.append(", carsSafeBeltInstall='").append(carsSafeBeltInstall).append('\'');
        sb.append(", carsSafeBeltBad='").append(carsSafeBeltBad).append('\'');
        sb.append(", carsSafeBeltLock='").append(carsSafeBeltLock).append('\'');
        sb.append(", carsPm='").append(carsPm).append('\'');
        sb.append(", carsHumidity='").append(carsHumidity).append('\'');
        sb.append(", carsAirQuality='").append(carsAirQuality).append('\'');
        sb.append(", carsFormaldehyde='").append(carsFormaldehyde).append('\'');
        sb.append(", obdPoints='").append(obdPoints).append('\'');
        sb.append(", obdPowerSystem='").append(obdPowerSystem).append('\'');
        sb.append(", obdChassisSystem='").append(obdChassisSystem).append('\'');
        sb.append(", obdBodySystem='").append(obdBodySystem).append('\'');
        sb.append(", obdTheftSystem='").append(obdTheftSystem).append('\'');
        sb.append(", obdPowerSystemDesc='").append(obdPowerSystemDesc).append('\'');
        sb.append(", obdChassisSystemDesc='").append(obdChassisSystemDesc).append('\'');
        sb.append(", obdBodySystemDesc='").append(obdBodySystemDesc).append('\'');
        sb.append(", obdTheftSystemDesc='").append(obdTheftSystemDesc).append('\'');
        // agentId and the three authorized fields close the dump in the same order they close the
        // parcel.
        sb.append(", agentId='").append(agentId).append('\'');
        sb.append(", authorizedId='").append(authorizedId).append('\'');
        sb.append(", authorizedname='").append(authorizedname).append('\'');
        sb.append(", authorizedflag='").append(authorizedflag).append('\'');
        // Closing brace for the string opened with DetectDetails{.
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returning 0 tells the framework that the contents include no file descriptors, which holds
     * here because every field is a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field as a string in the sequence the Parcel constructor reads. The flags
     * argument is not consulted, so the output is the same for return values and ordinary writes.
     * Adding a field means adding a writeString here and a readString at the matching position in
     * the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id occupies the first slot, matching the constructor's first read.
        dest.writeString(id);
        dest.writeString(createTime);
        dest.writeString(createtime);
        // customerId is written fourth, matching the constructor, even though its declaration sits
        // among the base fields.
        dest.writeString(customerId);
        // The stored updateTime is written, not the getUpdateTime result, so an empty value stays
        // empty on the receiving side and the fallback applies again there.
        dest.writeString(updateTime);
        // The seven condition values follow in numeric order.
        dest.writeString(condition0);
        dest.writeString(condition1);
        dest.writeString(condition2);
        dest.writeString(condition3);
        dest.writeString(condition4);
        dest.writeString(condition5);
        dest.writeString(condition6);
        dest.writeString(points);
        dest.writeString(list);
        dest.writeString(userId);
        dest.writeString(carId);
        dest.writeString(firstsubmittime);
        dest.writeString(baseAddress);
        dest.writeString(baseNumber);
        dest.writeString(basePic);
        dest.writeString(baseVin);
        dest.writeString(baseMileage);
        dest.writeString(baseSafe);
        dest.writeString(baseYearCheck);
        dest.writeString(baseTirePress);
        // baseOilGlue follows baseTirePress directly, since customerId was already written above.
        dest.writeString(baseOilGlue);
        dest.writeString(baseOilCapacity);
        dest.writeString(baseLastEgisMileage);
        dest.writeString(baseLastEgisTime);
        dest.writeString(baseDayMileage);
        dest.writeString(accessoryPoints);
        dest.writeString(accessoryWarningSign);
        dest.writeString(accessoryExitFire);
        dest.writeString(accessoryFristAidBag);
        dest.writeString(accessoryJack);
        dest.writeString(accessoryHandling);
        dest.writeString(tirePoints);
        // The raw tireBrand is written, so a null survives the round trip; only the receiving
        // side's getter turns it into an empty string.
        dest.writeString(tireBrand);
        dest.writeString(tireAgoSize);
        dest.writeString(tireAfterSize);
        dest.writeString(tireMakeDate);
        dest.writeString(tireLeftAgo);
        dest.writeString(tireLeftAfter);
        dest.writeString(tireRightAgo);
        dest.writeString(tireRightAfter);
        dest.writeString(tireSpiracleMouth);
        dest.writeString(tireSpiracleCap);
        dest.writeString(tireTear);
        dest.writeString(tireDeform);
        dest.writeString(tireWheel);
        dest.writeString(tireAir);
        dest.writeString(tireBack);
        dest.writeString(brakesPoints);
        dest.writeString(brakesLeftAgoPads);
        dest.writeString(brakesLeftAfterPads);
        dest.writeString(brakesRightAgoPads);
        dest.writeString(brakesRightAfterPads);
        dest.writeString(brakesLeftAgoBrake);
        dest.writeString(brakesLeftAfterBrake);
        dest.writeString(brakesRightAgoBrake);
        dest.writeString(brakesRightAfterBrake);
        dest.writeString(rainPoints);
        dest.writeString(rainLeft);
        dest.writeString(rainRight);
        dest.writeString(rainAfter);
        // Engine values are written in declaration order, from enginePoints through
        // engineBoosterBelt, matching the reads.
        dest.writeString(enginePoints);
        dest.writeString(engineGap);
        dest.writeString(engineStrut);
        dest.writeString(engineDisSound);
        dest.writeString(engineConn);
        dest.writeString(engineSteeringHoseConn);
        dest.writeString(engineLeakage);
        dest.writeString(engineBrakesLeakage);
        dest.writeString(engineKnock);
        dest.writeString(engineCoolingFan);
        dest.writeString(engineBoosterBelt);
        dest.writeString(fluidPoints);
        dest.writeString(fluidMoisture);
        dest.writeString(fluidOilPostion);
        dest.writeString(fluidAntifreezeIce);
        dest.writeString(fluidWind);
        dest.writeString(batteryPoints);
        dest.writeString(batteryFastening);
        dest.writeString(batteryVoltage);
        dest.writeString(batteryElectric);
        dest.writeString(batteryStartCase);
        dest.writeString(batteryOutputVoltage);
        dest.writeString(electricPoints);
        dest.writeString(electricReadingLights);
        dest.writeString(electricLightsMarker);
        dest.writeString(electricLightsFog);
        dest.writeString(electricLightsFogDisplay);
        dest.writeString(electricLightsTurn);
        dest.writeString(electricLightsTurnDisplay);
        dest.writeString(electricLightsWaring);
        dest.writeString(electricLightsReversing);
        dest.writeString(electricLightsReversingSound);
        dest.writeString(electricLightsMake);
        dest.writeString(electricLightsNear);
        dest.writeString(electricLightsHigh);
        dest.writeString(carsPoints);
        dest.writeString(carsSpeaker);
        dest.writeString(carsOilTable);
        dest.writeString(carsStopwatch);
        dest.writeString(carsTachometer);
        dest.writeString(carsWaterTable);
        dest.writeString(carsSetUp);
        dest.writeString(carsRearviewMirror);
        dest.writeString(carsSafeBeltInstall);
        dest.writeString(carsSafeBeltBad);
        dest.writeString(carsSafeBeltLock);
        dest.writeString(carsPm);
        dest.writeString(carsHumidity);
        dest.writeString(carsAirQuality);
        dest.writeString(carsFormaldehyde);
        dest.writeString(obdPoints);
        // The four obd system values are written before their four Desc values, the same split the
        // constructor expects.
        dest.writeString(obdPowerSystem);
        dest.writeString(obdChassisSystem);
        dest.writeString(obdBodySystem);
        dest.writeString(obdTheftSystem);
        dest.writeString(obdPowerSystemDesc);
        dest.writeString(obdChassisSystemDesc);
        dest.writeString(obdBodySystemDesc);
        dest.writeString(obdTheftSystemDesc);
        // agentId precedes the authorized trio, matching the constructor.
        dest.writeString(agentId);
        // The authorized fields fill the final three slots in the order Id, name, flag, exactly as
        // the constructor reads them last.
        dest.writeString(authorizedId);
        dest.writeString(authorizedname);
        dest.writeString(authorizedflag);
    }
}
