/*
 * Groups customer contact details and counters into one parcelable object.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * Only customerLeaveId is a var, so it alone can change after construction; all String fields are
 * nullable, and the Int and Boolean ones are not.
 */
@Parcelize
data class ReturnDataLists(
    val customerCardNumber: Int,
    val customerCouponNumber: Int,
    val customerHeading: String?,
    val customerId: String?,
    var customerLeaveId: String?,
    val customerLeaveName: String?,
    val customerMobile: String?,
    val customerName: String?,
    val customerRemake: String?,


    val integralDealer: String?,
    val integralFirms: Int,
    val isCollect: Boolean,
    val orderNumber: Int
):BaseEntity(), Parcelable
