/*
 * Wraps an order-detail response: a return code, status and message alongside a payload object.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * Only returnDataList is nullable, so callers must handle a response that carries no payload.
 */
@Parcelize
data class ReturneFactoryOrderDetialBean(
    val returnCode: Int,
    val returnDataList: ReturnDataReturneFactoryOrderDetialBean?,
    val returnMsg: String,
    val returnStatus: Int
):BaseEntity(),Parcelable
