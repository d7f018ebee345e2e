/*
 * Holds one coupon card's fields: dates, prices, usage counts, store and car details, and two
 * nested lists of OrdergiftBean entries. It extends BaseEntity and is Parcelable, so a whole card
 * can be put into an Android Bundle or Intent. Every field is read-only except ordernumber, which
 * callers can change in place.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * The Parcelize plugin generates the parcel writing and reading code from all 36 constructor
 * properties, so both list element types must be parcel-supported for this to compile. Being a
 * data class, equality and hashCode also cover ordernumber, so changing it alters the hash of a
 * card already stored in a hash set.
 */
@Parcelize
data class CouponCardsBean(val agent: String,
                           val begindate: String,
                           val canget: Int,
                           val cannumber: Int,
                           val carbrand: String,
                           val carnumber: String,
                           val carvin: String,
                           val content: String,
                           val couponnumber: String,
                           val datetype: Int,
                           val days: String,
                           val enddate: String,
                           val goodstype: String,
                           val id: String,
                           val iscanuse: Int,
                           val ischain: Int,
                           val islinkcar: Int,
                           val isresuse: Int,
                           val kind: String,
                           val kindnum: Int,
                           val limitprice: Double,
                           val ordergift: List<OrdergiftBean>,
                           var ordernumber: Int,
                           val price: Double,
                           val productname: String,
                           val realmoney: Double,
                           val received: Int,
                           val status: Int,
                           val store: String,
                           val storetype: Int,
                           val times: String,
                           val title: String,
                           val type: String,
                           val typenum: Int,
                           val used: Int,
                           val usedes: String,
                           val useprice: Double,
                           val usetimes: Int,
                           val subcouponcards:List<OrdergiftBean>
) : BaseEntity(),Parcelable
