/*
 * Holds one order's data as read-only values, with numeric codes kept as Int and the product and
 * gift lists left untyped.
 */
package com.pritalix.auto.ui.activity.todo.business

/**
 * As a data class, its equals, hashCode, copy and toString use all seventeen constructor
 * properties.
 */
data class OrderSumbit(
    val content: String,
    val id: String,
    val img: String,
    val isgift: Int,
    val ishot: Int,
    val name: String,
    val ordergift: List<Any>,
    val ordernumber: Int,
    val paystate: Int,
    val price: Double,
    val products: List<Any>,
    val reductionnumber: Int,
    val serviceprice: Double,
    val servicepricetype: Int,
    val status: Int,
    val type: String,
    val usedcardname: String
)
