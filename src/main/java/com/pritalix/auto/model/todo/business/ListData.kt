/*
 * Holds one record's names, prices, counts, points, state codes, timestamps and vehicle fields as
 * a Parcelable value object based on BaseEntity. Every property defaults to an empty string or
 * zero, so a bare constructor call gives a blank record. The var fields, such as serviceprice,
 * title and moneny, can change after construction, and the last four strings may hold null despite
 * their empty defaults.
 */
package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor properties, so a new field
 * must be declared there to survive passing through a Parcel.
 */
@Parcelize
data class ListData(
    val aname: String = "",
    val aprice: Double = 0.0,
    val ausedcardname: String = "",
    val getpoints: Int = 0,
    val invoicevhcname: String = "",
    val name: String = "",
    val pnumber: String = "",
    val number: String = "",
    val ocreatetime: String = "",
    val ostate: Int = 0,
    val pay_time: String = "",
    val pointsreduceprice: Double = 0.0,
    val pprice: Double = 0.0,
    var serviceprice: Double = 0.0,
    val servicepricetype: Int = 0,
    val price: Double = 0.0,
    val reducenumber: Int = 0,
    val reduceprice: Double = 0.0,
    val screatetime: String = "",
    val sstate: Int = 0,
    val usepoints: Int = 0,
    val vin: String = "",
    val wxtradeno: String = "",
    val remark:String = "",//销售备注
    val o1reducenumber: String = "",
    val o1reduceprice: String = "",
    var usecardname: String = "",
    var areduceprice: Double = 0.0,//买单优惠 各种券
    var title: String = "",//状态四周标题
    var moneny: String = "",//金额标题
    var o1name: String = "",
    var o1number: Int = 0,
    var o2name: String = "",
    var o2number: Int = 0,
    var o2reducenumber: Int = 0,
    var o2reduceprice: Double = 0.0,
    var cancel_time: String? = "",
    var cancel_reason: String? = "",
    var brand: String? = "",
    var serie: String? = "",
) : BaseEntity()
