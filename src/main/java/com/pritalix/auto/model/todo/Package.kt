/*
 * Holds one package record of price, card, payment and sales values; every field is nullable and
 * mutable, so each may be absent or changed after construction.
 */
package com.pritalix.auto.model.todo

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class Package (
    var id: String?,
    var name: String?,
    var price: Double?,
    var originalprice: Double?,
    var type: String?,
    var content: String?,
    var des: String?,
    var img: String?,
    var ishot: Int?,
    var cardid: String?,
    var cardtype: Int?,
    var usedes: String?,
    var ordernumber: Long?,
    var usedcardname: String?,
    var reductionnumber: Long?,
    var paystate: Int?,
    var isgift: Int?,
    var status: Int?,
    var serviceprice: Long?,
    var servicepricetype: Int?,
    var salecount: Int?
): BaseEntity()
