/*
 * Holds two int values, ismobileauth and isauth, and a customerId string, with a toString that
 * prints all three.
 */
package com.pritalix.auto.model.todo.business;

import android.annotation.SuppressLint;

import com.cy.common.base.BaseEntity;

/**
 * The class declares no CREATOR or writeToParcel, so any parcelling comes from BaseEntity; the
 * annotation silences lint's check for a missing CREATOR field.
 */
@SuppressLint("ParcelCreator")
public class ReRegisterBean extends BaseEntity {

    private int ismobileauth;
    private int isauth;
    private String customerId;

    public String getCustomerId() {
        return customerId;
    }

    public int getIsauth() {
        return isauth;
    }

    public int getIsmobileauth() {
        return ismobileauth;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public void setIsmobileauth(int ismobileauth) {
        this.ismobileauth = ismobileauth;
    }

    @Override
    public String toString() {
        return "ReRegisterBean{" +
                "ismobileauth=" + ismobileauth +
                ", isauth=" + isauth +
                ", customerId='" + customerId + '\'' +
                '}';
    }
}
