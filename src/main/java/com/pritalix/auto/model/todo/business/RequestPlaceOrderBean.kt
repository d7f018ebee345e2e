package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * 下单时请求的参数
 */

@Parcelize
data class RequestPlaceOrderBean(
    val serviceId: String,
    val products: List<Couponcard>,
    val packages: List<Packages>,
    val additionals: List<Additional>
) : BaseEntity()
