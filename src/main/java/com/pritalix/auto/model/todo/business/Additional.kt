/*
 * Pairs a nullable name with a price so it can be passed between Android components as a
 * Parcelable.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Additional(
    /**	name; price	*/
    val name: String?,
    val price: Double
) : BaseEntity(), Parcelable
