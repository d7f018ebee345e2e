/*
 * Parcelable holder pairing a mutable serviceId string with a list of Details entries.
 */
package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CouponCardBean(
    var serviceId: String,
    //服务卡列表
    val couponcards: List<Details>
) : BaseEntity()
