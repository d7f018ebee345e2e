/*
 * Holds a card id with two integer counters, and can be parcelled into a Bundle or Intent.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * All three properties are var, so they can be changed in place.
 */
@Parcelize
data class Details(
    var cardId: String,
    var kindnum: Int,
    var ordernumber: Int,
) : Parcelable, BaseEntity()
