package com.pritalix.auto.model.todo

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only these constructor properties, so state held in BaseEntity is not carried
 * through a Parcel. flag is the only field that can change after construction.
 */
@Parcelize
data class TodoAppointment(
    /*
    appointmentTime: 预约时间
    serveItem: 服务内容
    timeSection: 时间段
    appointmentStatus: 预约状态
    customerName: 联系人
    customerId: 客户id
    level: 开单状态
    levelName: 开单状态名称
    pactId:用户的id
    customerImg:头像
     */
    val appointmentStatus: Int,
    val appointmentTime: String,
    val customerId: String,
    val customerImg: String,
    val customerName: String,
    var flag: Int,
    val level: String,
    val levelName: String,
    val pactId: String,
    val serveItem: String,
    val timeSection: String
) : BaseEntity(), Parcelable
