/*
 * Parcelable response whose single returned data object sits beside a code, message and status.
 */
package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RegisterValidateBean(
    val returnCode: Int,
    val returnDataList: ReturnDataList3,
    val returnMsg: String,
    val returnStatus: Int
) : BaseEntity()
