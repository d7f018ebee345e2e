package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * 商品 礼物
 */
@Parcelize
data class OrdergiftBean(
    val cardid: String,
    val cardtype: String,
    val content: String,
    val des: String,
    val id: String,
    val img: String,
    val isgift: Int,
    val ishot: Int,
    val name: String,
    val ordernumber: Int,
    val originalprice: String,
    val paystate: Int,
    val price: Double,
    val reductionnumber: Int,
    val salecount: String,
    val serviceprice: Double,
    val servicepricetype: Double,
    val status: Int,
    val type: String,
    val usedcardname: String,
    val usedes: String,
    val userheadimg: String,
    val userid: String,
    val username: String
) : BaseEntity()
