/*
 * Holds one coupon record as a data class that implements Parcelable, so it can be passed between
 * Android components.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * productname and times have no default and must be supplied; isreuse, productname, times and
 * isCheck stay mutable, and all of them count in the generated equals.
 */
@Parcelize
data class CustomerCouponBean(
    val id: String?,
    val title: String?,
    val type: Int,
    val validityTime: String?,
    val useStores: String?,
    val describe: String?,
    val name: String?,
    val productId: String = "",
    val packageId: String = "",
    var isreuse: Int = 1,
    var productname:String,
    var  times:String,
    var isCheck: Boolean = false
) : BaseEntity(), Parcelable
