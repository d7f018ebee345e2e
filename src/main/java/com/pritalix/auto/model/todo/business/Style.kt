/*
 * Holds one vehicle style as a flat immutable record: brand and series identifiers, wheel, oil and
 * brake-oil values, seven condition strings and timestamps, all kept as non-null text except tid
 * and year.
 */
package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable implementation from the primary constructor, so any property
 * added here is parcelled automatically.
 */
@Parcelize
data class Style(
        val backWheel: String,
        val brand: String,
        val brandid: String,
        val brandimg: String,
        val breakOil: String,
        val breakOilAmount: String,
        val condition0: String,
        val condition1: String,
        val condition2: String,
        val condition3: String,
        val condition4: String,
        val condition5: String,
        val condition6: String,
        val createTime: String,
        val frontWheel: String,
        val id: String,
        val image: String,
        val list: String,
        val name: String,
        val oilAmount: String,
        val oilViscosity: String,
        val pailiang: String,
        val serie: String,
        val serieid: String,
        val tid: Int,
        val updateTime: String,
        val vehicleID: String,
        val year: Int
) : BaseEntity()
