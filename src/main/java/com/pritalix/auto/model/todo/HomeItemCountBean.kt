/*
 * Holds six read-only integer counts and a Boolean flag, and Parcelize makes them parcelable from
 * the constructor properties.
 */
package com.pritalix.auto.model.todo

import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomeItemCountBean(
    val appointmentPactCount: Int,
    val appointmentPactDateCount: Int,
    val carCount: Int,
    val flag: Boolean,
    val ftmsOrdersCount: Int,
    val recommendCount: Int,
    val ydOrderNum: Int
) : BaseEntity()
