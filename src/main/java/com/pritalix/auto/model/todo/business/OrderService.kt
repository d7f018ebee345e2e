/*
 * Holds one order record as a flat set of read-only values with no behaviour of its own. Amounts
 * are Doubles, flags and counts are Ints, and the list elements are typed Any, so their contents
 * are not checked.
 */
package com.pritalix.auto.model.todo.business

/**
 * As a data class, it generates equals, hashCode, toString and copy from all these constructor
 * properties. None has a default or is nullable, so building one needs a value for every field.
 */
data class OrderService(
        val agentId: String,
        val agentcardPrice: Double,
        val carId: String,
        val commonproducts: List<Any>,
        val coupons: List<Any>,
        val createtime: String,
        val customerId: String,
        val getdealerpoints: Int,
        val getfirmspoints: Int,
        val getpoints: Int,
        val id: String,
        val ip: String,
        val isfinance: Int,
        val isstatement: Int,
        val isstorestatement: Int,
        val lastserviceId: String,
        val ordergifts: List<Any>,
        val orignalprice: Double,
        val payTime: String,
        val payway: Int,
        val pointscale: Int,
        val pointsreduceprice: Double,
        val price: Double,
        val serviceId: String,
        val state: Int,
        val storeId: String,
        val storecardPrice: Double,
        val type: Int,
        val usedcoupons: List<Any>,
        val usedealerpoints: Int,
        val usefirmspoints: Int,
        val usepoints: Int,
        val usepointsflag: Int,
        val userId: String,
        val wxtradeno: String
)
