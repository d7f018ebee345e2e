/*
 * Holds one record of text fields about a car, customer, agent and user, nested under a single
 * detect property of the outer AddInfo. Every value, including mileages, counts and times, is kept
 * as a String with no parsing or checks, so callers must convert and validate them themselves.
 * Both classes are plain mutable beans: fields start null and change only through their setters.
 */
package com.pritalix.auto.model.todo.detect;

public class AddInfo {
    /**
     * Stays null until setDetect is called; getDetect returns this same nested object, so changes
     * made through it show up here.
     */
    private AddInfoDetails detect;

    public AddInfoDetails getDetect() {
        return detect;
    }

    public void setDetect(AddInfoDetails detect) {
        this.detect = detect;
    }

    /**
     * A static nested class, so it can be created and filled without any AddInfo instance and
     * attached later with setDetect.
     */
    public static class AddInfoDetails {
        private String agentId;
        /**
         * Mileage and time values here are raw strings; a value such as "12345" must be parsed by
         * the caller before any arithmetic.
         */
        private String baseDayMileage;
        private String baseLastEgisMileage;
        private String baseLastEgisTime;
        private String baseMileage;
        private String baseNumber;
        private String baseSafe;
        private String baseVin;
        private String carId;
        /**
         * createtime and updatedatetime are held as text, and no date format is enforced here.
         */
        private String createtime;
        private String customerId;
        /**
         * id sits beside carId, customerId, agentId and userId; none of these references is
         * checked, and any of them may be null or empty.
         */
        private String id;
        private String updatedatetime;
        private String userId;

        public String getAgentId() {
            return agentId;
        }

        public String getBaseDayMileage() {
            return baseDayMileage;
        }

        public String getBaseLastEgisMileage() {
            return baseLastEgisMileage;
        }

        public String getBaseLastEgisTime() {
            return baseLastEgisTime;
        }

        public String getBaseMileage() {
            return baseMileage;
        }

        public String getBaseNumber() {
            return baseNumber;
        }

        public String getBaseSafe() {
            return baseSafe;
        }

        public String getBaseVin() {
            return baseVin;
        }

        public String getCarId() {
            return carId;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getId() {
            return id;
        }

        public String getUpdatedatetime() {
            return updatedatetime;
        }

        public String getUserId() {
            return userId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setBaseDayMileage(String baseDayMileage) {
            this.baseDayMileage = baseDayMileage;
        }

        public void setBaseLastEgisMileage(String baseLastEgisMileage) {
            this.baseLastEgisMileage = baseLastEgisMileage;
        }

        public void setBaseLastEgisTime(String baseLastEgisTime) {
            this.baseLastEgisTime = baseLastEgisTime;
        }

        public void setBaseMileage(String baseMileage) {
            this.baseMileage = baseMileage;
        }

        public void setBaseNumber(String baseNumber) {
            this.baseNumber = baseNumber;
        }

        public void setBaseSafe(String baseSafe) {
            this.baseSafe = baseSafe;
        }

        public void setBaseVin(String baseVin) {
            this.baseVin = baseVin;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUpdatedatetime(String updatedatetime) {
            this.updatedatetime = updatedatetime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
