package com.pritalix.auto.model.todo.business

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * 车辆信息
 *
 */
@Parcelize
data class CustomerCarInfo(
    /**认证时间*/
    val authTime: String,
    /**所属车辆id*/
    val carId: String,
    /**车牌号*/
    val carNumber: String,
    /**车型*/
    val carStyle: String,
    /**客户id*/
    val customerId: String,
    /**客户手机号*/
    val customerMobile: String,
    /**客户名称*/
    val customerName: String,
    /**车架号*/
    val vin: String,
) : BaseEntity(), Parcelable
