/*
 * Pairs a count with a list of Data items, made parcelable by Parcelize.
 */
package com.pritalix.auto.model.todo

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReturnDataList(
    val count: Int,
    val data: List<Data>
) : BaseEntity()
