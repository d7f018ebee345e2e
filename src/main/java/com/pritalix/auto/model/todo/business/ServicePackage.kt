/*
 * Holds one service package as a parcelable entity; most fields are read-only, but count, partners
 * and hasCarpon are var and can be changed after construction.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and reads only the primary-constructor properties, so hasCarpon is carried too
 * (false if omitted), but state held in BaseEntity is not.
 */
@Parcelize
data class ServicePackage(
    val createtime: String,
    val goodstypeId: String,
    val id: String,
    val ishot: Int,
    val name: String,
    val ordernumber: Int,
    val originalprice: Double,
    val price: String,
    val salecount: Int,
    val serviceprice: Double,
    val servicepricetype: Int,
    val status: Int,
    val usedcardname: String,
    val userId: String,
    val des: String,
    var count: Int,
    var partners: Boolean,
    var hasCarpon:Boolean = false
) : BaseEntity(), Parcelable
