/*
 * Holds one product's listing data, with prices as strings; count, partners and hasCarpon stay
 * mutable after construction.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties; an omitted hasCarpon
 * becomes false.
 */
@Parcelize
data class GoodSingleProduct(
        val des: String,
        val id: String,
        val img: String,
        val ishot: Int,
        val kind: Int,
        val name: String,
        val price: String,
        val salecount: Int,
        val serviceprice: String,
        val servicepricetype: Int,
        var count: Int,
        var partners: Boolean,
        var hasCarpon: Boolean = false  //是否有优惠券
) : BaseEntity(), Parcelable
