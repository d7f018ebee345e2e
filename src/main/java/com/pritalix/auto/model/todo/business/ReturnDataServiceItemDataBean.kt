/*
 * Holds one service item and its list of goods, parcelable so it can be passed between Android
 * components.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * Every field here is non-null.
 */
@Parcelize
data class ReturnDataServiceItemDataBean(
    val goods: List<Good>,
    val id: String,
    val kind: Int,
    val name: String,
    val status: Int
):BaseEntity(),Parcelable
