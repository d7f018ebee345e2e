/*
 * Pairs a time-section label with a people count, made Parcelable by the generated Parcelize code.
 */
package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TimeSection(
        val peopleNum: Int,
        val timeSection: String
) : BaseEntity()
