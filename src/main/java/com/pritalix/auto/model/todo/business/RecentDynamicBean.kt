/*
 * Parcelable response holding one returned data object together with a code, message and status.
 */
package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecentDynamicBean(
    val returnCode: Int,
    val returnDataList: ReturnDataListRecentDynamicBean,
    val returnMsg: String,
    val returnStatus: Int
) : BaseEntity()
