/*
 * Parcelable record of eighteen nullable fields, mostly strings, with only tid and year typed as
 * integers.
 */
package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable, so readers must handle missing values; amounts and viscosity are
 * held as strings, not numbers.
 */
@Parcelize
data class CarStyle(val backWheel: String?,
						val brand: String?,
						val brandid: String?,
						val brandimg: String?,
						val breakOil: String?,
						val breakOilAmount: String?,
						val frontWheel: String?,
						val id: String?,
						val image: String?,
						val name: String?,
						val oilAmount: String?,
						val oilViscosity: String?,
						val pailiang: String?,
						val serie: String?,
						val serieid: String?,
						val tid: Int?,
						val vehicleID: String?,
						val year: Int?):BaseEntity()
