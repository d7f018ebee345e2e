/*
 * Holds a parcelable response wrapper: a return code, status and message around one
 * ReturnDataLists payload.
 */
package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes the Parcel code, so ReturnDataLists must itself be parcelable.
 */
@Parcelize
data class QueryUserInfoBean(
    val returnCode: Int,
    val returnDataList: ReturnDataLists,
    val returnMsg: String,
    val returnStatus: Int
) : BaseEntity()
