package com.pritalix.auto.model.todo.business

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * 卡券实体类
 */
@Parcelize
data class BuyCouponCard(val number: Int, val title: String, var price: Double) :
        BaseEntity(), Parcelable
