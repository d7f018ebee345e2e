/*
 * Pairs a name with an optional list of SingleProduct entries.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * singleProductList may be null, which callers must handle apart from an empty list.
 */
@Parcelize
data class ServiceSingle(
    val name: String,
    val singleProductList: List<SingleProduct>?
) : BaseEntity(), Parcelable
