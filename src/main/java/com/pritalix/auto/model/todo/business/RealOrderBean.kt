package com.pritalix.auto.model.todo.business

/**
 * 实时询价订单详情
 */
data class RealOrderBean (
    val msg: String,
    val order: OrderRealOrderBean,
    val result: String
)
