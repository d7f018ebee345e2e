/*
 * Parcelable product entry whose ordernumber is mutable and defaults to 0 when omitted.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Couponcard(
        val productId: String,
        val name: String,
        var ordernumber: Int = 0
) : BaseEntity()
