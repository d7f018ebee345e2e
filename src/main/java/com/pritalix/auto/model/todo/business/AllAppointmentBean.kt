/*
 * Wraps a response: code, message, status and one nested ReturnDataList, all written to a Parcel
 * by Parcelize.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AllAppointmentBean(
    val returnCode: Int,
    val returnDataList: ReturnDataList,
    val returnMsg: String,
    val returnStatus: Int
) : BaseEntity(), Parcelable
