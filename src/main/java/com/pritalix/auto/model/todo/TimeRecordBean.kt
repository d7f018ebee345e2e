/*
 * Models a response envelope with a numeric code and status, a message and a ReturnDataList
 * payload.
 */
package com.pritalix.auto.model.todo

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TimeRecordBean(
    val returnCode: Int,
    val returnDataList: ReturnDataList,
    val returnMsg: String,
    val returnStatus: Int
):BaseEntity(),Parcelable
