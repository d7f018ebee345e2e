/*
 * Parcelable response holding a list of returned records together with a code, message and status.
 */
package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

@Parcelize
data class QueryVehicleInfo(
    val returnCode: Int,
    val returnDataList: List<ReturnDataQueryVehicleInfo>,
    val returnMsg: String,
    val returnStatus: Int
) : BaseEntity()
