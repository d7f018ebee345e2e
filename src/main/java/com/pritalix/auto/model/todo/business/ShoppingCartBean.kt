package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * One line of the shopping cart: item title, unit price and quantity.
 */
@Parcelize
data class ShoppingCartBean(
    var title: String = "",
    var price: Double = 0.0,
    var count: Int = 0
) : BaseEntity(), Parcelable
