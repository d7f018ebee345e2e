/*
 * Holds one service record as immutable values, nesting its OrderService entries in a list.
 */
package com.pritalix.auto.model.todo.business

/**
 * Only carId may be null; equals and hashCode compare every property.
 */
data class Service(
    val address: String,
    val agentId: String,
    val applyaddress: String,
    val carId: String?,
    val createtime: String,
    val customerId: String,
    val detectId: String,
    val fromtype: String,
    val id: String,
    val isfinance: Int,
    val isread: Boolean,
    val orders: List<OrderService>,
    val state: Int,
    val storeId: String,
    val type: Int,
    val userId: String,
    val visittime: String,
    val wxtradeno: String
)
