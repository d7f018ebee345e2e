package com.pritalix.auto.model.todo.business

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * 客户卡券
 */
@Parcelize
data class CustomerCardCoupon(
    /**卡券名称*/
    val name: String,
    /**卡券列表*/
    val customerCouponList: ArrayList<CustomerCouponBean>
) : BaseEntity(), Parcelable
