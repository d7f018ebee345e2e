/*
 * Parcelable pairing of a vin string, two integer flags and a mutable Style list.
 */
package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CarStylesBean(
	val fengtianflag: Int,
	val status: Int,
	val styles: MutableList<Style>,
	val vin: String):BaseEntity()
