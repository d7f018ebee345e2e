package com.pritalix.auto.model.todo.business

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * 客户卡券信息
 */
@Parcelize
data class CustomerCoupon(
    var name: String? = "",
    var begindate: String? = "",
    var begindateString: String? = "",
    var enddate: String? = "",
    var enddateString: String? = "",
    var storename: String? = "",
    var type: Int? = 0,
) : BaseEntity(), Parcelable
