/*
 * Holds a long passportId, the strings carNumber, carModel, vin, agentName and createTime, a list
 * of RightBean and a list of servicetypeBean, each of which holds ServiceRecord entries. All four
 * nested types implement Parcelable. Each writeToParcel writes its own fields, and types that hold
 * lists pass them to writeTypedList, so one call on the outer bean writes the rights, the service
 * types and their records. The Parcel constructors read the same values back in the same order and
 * rebuild the lists through each element type's CREATOR.
 */
package com.pritalix.auto.model.todo.business;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PassPortModelBean implements Parcelable {
    private long passportId;
    private String carNumber;
    private String carModel;
    private String vin;
    private String agentName;
    private String createTime;
    /**
     * Declared as ArrayList, which is the type createTypedArrayList returns.
     */
    private ArrayList<RightBean> rights;
    private List<servicetypeBean> serviceTypes;


    /**
     * Reads in exactly the order writeToParcel writes: one long, five strings, then the rights
     * list and the service type list. Moving or adding a field on only one side shifts every later
     * read.
     */
    public PassPortModelBean(Parcel in) {
        passportId = in.readLong();
        carNumber = in.readString();
        carModel = in.readString();
        vin = in.readString();
        agentName = in.readString();
        createTime = in.readString();
        rights = in.createTypedArrayList(RightBean.CREATOR);
        // servicetypeBean is a static nested class, so its CREATOR is reached through the class
        // name without an outer instance.
        serviceTypes = in.createTypedArrayList(PassPortModelBean.servicetypeBean.CREATOR);
    }

    /**
     * Leaves both lists null until their setters run; getRights and getServiceTypes then return
     * null.
     */
    public PassPortModelBean() {
    }

    public static final Creator<PassPortModelBean> CREATOR = new Creator<PassPortModelBean>() {
        @Override
        public PassPortModelBean createFromParcel(Parcel in) {
            return new PassPortModelBean(in);
        }

        @Override
        public PassPortModelBean[] newArray(int size) {
            return new PassPortModelBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getPassportId() {
        return passportId;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this bean's content.
     */
    public ArrayList<RightBean> getRights() {
        return rights;
    }

    public List<servicetypeBean> getServiceTypes() {
        return serviceTypes;
    }

    public String getVin() {
        return vin;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPassportId(long passportId) {
        this.passportId = passportId;
    }

    public void setRights(ArrayList<RightBean> rights) {
        this.rights = rights;
    }

    public void setServiceTypes(List<servicetypeBean> serviceTypes) {
        this.serviceTypes = serviceTypes;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(passportId);
        dest.writeString(carNumber);
        dest.writeString(carModel);
        dest.writeString(vin);
        dest.writeString(agentName);
        dest.writeString(createTime);
        // A null list is written as a -1 length and comes back as null; otherwise each element's
        // writeToParcel runs in list order.
        dest.writeTypedList(rights);
        dest.writeTypedList(serviceTypes);
    }

    /**
     * One right: id and amount as longs around a name string, parcelled as long, string, long.
     */
    public static class RightBean implements Parcelable {
        private long id;
        private String name;
        private long amount;

        public RightBean() {
        }

        /**
         * Reads long, string, long, mirroring writeToParcel below.
         */
        public RightBean(Parcel in) {
            id = in.readLong();
            name = in.readString();
            amount = in.readLong();
        }

        public long getAmount() {
            return amount;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Static, so the outer constructor can pass RightBean.CREATOR to createTypedArrayList.
         */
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(name);
            dest.writeLong(amount);
        }
    }


    /**
     * Service type with id, name and sort, parcelled as long, string, int, then its service
     * records.
     */
    public static class servicetypeBean implements Parcelable {

        private long id;
        private String name;
        private int sort;
        /**
         * Filled by the Parcel constructor through a ServiceRecord CREATOR; null when the parcel
         * holds a null list.
         */
        private List<ServiceRecord> serviceRecords;

        public servicetypeBean() {
        }

        public servicetypeBean(Parcel in) {
            id = in.readLong();
            name = in.readString();
            sort = in.readInt();
            // ServiceRecord is an inner class, so its CREATOR is an instance field reachable only
            // through a ServiceRecord object, which in turn needs an enclosing PassPortModelBean.
            // This line builds a temporary one of each just to obtain the CREATOR, and the records
            // it creates are bound to that temporary outer bean.
            serviceRecords = in.createTypedArrayList(new PassPortModelBean().new ServiceRecord().CREATOR);
        }

        public static final Creator<servicetypeBean> CREATOR = new Creator<servicetypeBean>() {
            @Override
            public servicetypeBean createFromParcel(Parcel in) {
                return new servicetypeBean(in);
            }

            @Override
            public servicetypeBean[] newArray(int size) {
                return new servicetypeBean[size];
            }
        };

        public long getId() {
            return id;
        }

        /**
         * Exposes the name field under the getter name getServiceName; setServiceName is the
         * matching setter.
         */
        public String getServiceName() {
            return name;
        }

        public List<ServiceRecord> getServiceRecords() {
            return serviceRecords;
        }

        public int getSort() {
            return sort;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setServiceName(String name) {
            this.name = name;
        }

        public void setServiceRecords(List<ServiceRecord> serviceRecords) {
            this.serviceRecords = serviceRecords;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(name);
            dest.writeInt(sort);
            // The record list is written after sort so that it lines up with the constructor,
            // which reads it last.
            dest.writeTypedList(serviceRecords);
        }
    }


    /**
     * One service record: six strings, an int status and a ServiceType reference. Only the strings
     * and status go into the parcel; serviceType is neither written nor read, so a record rebuilt
     * from a Parcel has a null serviceType.
     */
    public class ServiceRecord implements Parcelable {
        private String image;
        private String finishTime;
        private String name;
        private String description;
        private String id;
        private String serviceId;
        private ServiceType serviceType;
        private int status;

        public ServiceRecord() {
        }

        /**
         * Reads six strings and then the int, in writeToParcel's order.
         */
        public ServiceRecord(Parcel in) {
            image = in.readString();
            finishTime = in.readString();
            name = in.readString();
            description = in.readString();
            id = in.readString();
            serviceId = in.readString();
            status = in.readInt();
        }

        /**
         * Not static: every ServiceRecord owns its own creator, and outside code needs a
         * ServiceRecord instance to reach it, as servicetypeBean's constructor does.
         */
        public final Creator<ServiceRecord> CREATOR = new Creator<ServiceRecord>() {
            @Override
            public ServiceRecord createFromParcel(Parcel in) {
                // Creates the record inside the PassPortModelBean that encloses the record owning
                // this creator.
                return new ServiceRecord(in);
            }

            @Override
            public ServiceRecord[] newArray(int size) {
                return new ServiceRecord[size];
            }
        };

        public String getDescription() {
            return description;
        }

        /**
         * Returns the first 10 characters of a non-empty finishTime, so a 19-character value
         * yields its first 10. Null or "" gives "". A non-empty value shorter than 10 characters
         * is returned whole.
         */
        public String getFinishTime() {
            if (!TextUtils.isEmpty(finishTime)) {
                return finishTime.length() > 10 ? finishTime.substring(0, 10) : finishTime;
            }
            return "";
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getServiceId() {
            return serviceId;
        }

        public ServiceType getServiceType() {
            return serviceType;
        }

        public int getStatus() {
            return status;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceType(ServiceType serviceType) {
            this.serviceType = serviceType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            // Writes the raw finishTime, so the parcel keeps every character even though
            // getFinishTime cuts the value to 10.
            dest.writeString(finishTime);
            dest.writeString(name);
            dest.writeString(description);
            dest.writeString(id);
            dest.writeString(serviceId);
            dest.writeInt(status);
        }
    }


    /**
     * Holds sort, id and name, parcelled as int, long, string. Like ServiceRecord it is an inner
     * class whose CREATOR is an instance field, so reaching it needs a ServiceType object inside a
     * PassPortModelBean.
     */
    public class ServiceType implements Parcelable {
        private int sort;
        private long id;
        private String name;

        public ServiceType() {
        }

        public ServiceType(Parcel in) {
            sort = in.readInt();
            id = in.readLong();
            name = in.readString();
        }

        public final Creator<ServiceType> CREATOR = new Creator<ServiceType>() {
            @Override
            public ServiceType createFromParcel(Parcel in) {
                return new ServiceType(in);
            }

            @Override
            public ServiceType[] newArray(int size) {
                return new ServiceType[size];
            }
        };

        public long getId() {
            return id;
        }

        public String getServiceName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setServiceName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is int, long, string, unlike servicetypeBean's long, string, int;
            // this class's Parcel constructor follows this order.
            dest.writeInt(sort);
            dest.writeLong(id);
            dest.writeString(name);
        }
    }
}
