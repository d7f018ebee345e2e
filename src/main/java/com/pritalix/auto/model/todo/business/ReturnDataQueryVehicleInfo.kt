/*
 * Holds one vehicle record as a parcelable data class so it can be passed between Android
 * components.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * Every field except checked may be null, and checked is the only mutable field.
 */
@Parcelize
data class ReturnDataQueryVehicleInfo(
        val authTime: String?,
        val carId: String?,
        val isAuth: Boolean?,
        val number: String?,
        val saleDate: String?,
        val vin: String?,
        var checked: Boolean,
        val carStyle: CarStyle?,
        val customerId: String?
) : BaseEntity(), Parcelable
