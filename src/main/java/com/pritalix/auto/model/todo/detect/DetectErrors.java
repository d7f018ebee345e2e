/*
 * Carries thirteen integer values from a detection result and passes them between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel form a pair that must read
 * and write the fields in one fixed order. CREATOR uses that constructor to rebuild an object. The
 * getters and setters only read and replace single fields.
 */
package com.pritalix.auto.model.todo.detect;

import android.os.Parcel;
import android.os.Parcelable;

public class DetectErrors implements Parcelable {
    private int engine;//发动机
    private int errornumber;
    private int electric;
    private int tire;
    private int accessory;
    private int fluid;
    private int cars;
    private int detectnumber;
    private int battery;//蓄电池
    private int base;
    private int obd;//OBD
    private int brakes;
    private int rain;

    /**
     * This is the only constructor, so an instance is built solely from a Parcel. The thirteen
     * readInt calls must follow writeToParcel's order exactly, since a Parcel stores no field
     * names. If writeToParcel gained a value after engine but this constructor did not,
     * errornumber would receive it and every later field would shift by one.
     */
    public DetectErrors(Parcel in) {
        engine = in.readInt();
        errornumber = in.readInt();
        electric = in.readInt();
        tire = in.readInt();
        accessory = in.readInt();
        fluid = in.readInt();
        cars = in.readInt();
        detectnumber = in.readInt();
        battery = in.readInt();
        base = in.readInt();
        obd = in.readInt();
        brakes = in.readInt();
        rain = in.readInt();
    }

    /**
     * Android looks this field up by its exact name, CREATOR, when unparceling, including inside
     * DetectResult's readParcelable; renaming it breaks reading.
     */
    public static final Creator<DetectErrors> CREATOR = new Creator<DetectErrors>() {
        @Override
        public DetectErrors createFromParcel(Parcel in) {
            return new DetectErrors(in);
        }

        @Override
        public DetectErrors[] newArray(int size) {
            return new DetectErrors[size];
        }
    };

    public int getEngine() {
        return engine;
    }

    public int getErrornumber() {
        return errornumber;
    }

    public int getElectric() {
        return electric;
    }

    public int getTire() {
        return tire;
    }

    public int getAccessory() {
        return accessory;
    }

    public int getFluid() {
        return fluid;
    }

    public int getCars() {
        return cars;
    }

    public int getDetectnumber() {
        return detectnumber;
    }

    public int getBattery() {
        return battery;
    }

    public int getBase() {
        return base;
    }

    public int getObd() {
        return obd;
    }

    public int getBrakes() {
        return brakes;
    }

    public int getRain() {
        return rain;
    }

    public void setEngine(int engine) {
        this.engine = engine;
    }

    public void setErrornumber(int errornumber) {
        this.errornumber = errornumber;
    }

    public void setElectric(int electric) {
        this.electric = electric;
    }

    public void setTire(int tire) {
        this.tire = tire;
    }

    public void setAccessory(int accessory) {
        this.accessory = accessory;
    }

    public void setFluid(int fluid) {
        this.fluid = fluid;
    }

    public void setCars(int cars) {
        this.cars = cars;
    }

    public void setDetectnumber(int detectnumber) {
        this.detectnumber = detectnumber;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setBase(int base) {
        this.base = base;
    }

    public void setObd(int obd) {
        this.obd = obd;
    }

    public void setBrakes(int brakes) {
        this.brakes = brakes;
    }

    public void setRain(int rain) {
        this.rain = rain;
    }

    @Override
    public int describeContents() {
        // Zero because only plain ints are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the thirteen fields in the same order the Parcel constructor reads them; flags
        // goes unused because nothing nested is written.
        dest.writeInt(engine);
        dest.writeInt(errornumber);
        dest.writeInt(electric);
        dest.writeInt(tire);
        dest.writeInt(accessory);
        dest.writeInt(fluid);
        dest.writeInt(cars);
        dest.writeInt(detectnumber);
        dest.writeInt(battery);
        dest.writeInt(base);
        dest.writeInt(obd);
        dest.writeInt(brakes);
        dest.writeInt(rain);
    }
}
