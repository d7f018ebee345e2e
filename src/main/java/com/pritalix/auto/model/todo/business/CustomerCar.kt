/*
 * Parcelable car record with read-only fields; its dates and auth time stay raw strings and its
 * style is a nested CarStyle.
 */
package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerCar(
        val authTime: String,
        val carId: String,
        val carStyle: CarStyle,
        val number: String,
        val saleDate: String,
        val vin: String
) : BaseEntity()
