/*
 * Describes a sellable item whose prices are kept as strings, with integer fields for hot flag,
 * kind and service price type.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * Only count is var, so the quantity can change in place; data class equality and hashCode include
 * count.
 */
@Parcelize
data class Good(
    val des: String,
    val id: String,
    val img: String,
    val ishot: Int,
    val kind: Int,
    val name: String,
    val price: String,
    val salecount: Int,
    val serviceprice: String,
    val servicepricetype: Int,
    var count : Int
) : Parcelable,BaseEntity()
