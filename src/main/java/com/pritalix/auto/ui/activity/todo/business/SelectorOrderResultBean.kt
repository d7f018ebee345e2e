/*
 * Immutable record of an order-selection result: coupon lists, point totals earned and used,
 * grade, prices and the order entries, with several values paired as a plain field plus a "2"
 * variant.
 */
package com.pritalix.auto.ui.activity.todo.business

/**
 * Every property is a non-nullable val with no default, so building one requires all 26 values.
 */
data class SelectorOrderResultBean(
    val cannotused: List<Cannotused>,
    val canusepoints: Int,
    val couponcards: List<Couponcard>,
    val getdealerpoints: Int,
    val getdealerpoints2: Int,
    val getfirmspoints: Int,
    val getfirmspoints2: Int,
    val getpoints: Int,
    val getpoints2: Int,
    val grade: Int,
    val gradename: String,
    val orderSumbit: List<OrderSumbit>,
    val orignalprice: String,
    val pointsreduceprice: String,
    val pointsreduceprice2: Double,
    val price: String,
    val price2: String,
    val reduceprice: Double,
    val result: String,
    val usedcoupons: List<Usedcoupon>,
    val usedealerpoints: Int,
    val usedealerpoints2: Int,
    val usefirmspoints: Int,
    val usefirmspoints2: Int,
    val usepoints: Int,
    val usepoints2: Int
)
