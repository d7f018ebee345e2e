/*
 * Uses the same code, status and message envelope, but its payload carries the Card and Vipcard
 * lists.
 */
package com.pritalix.auto.model.todo

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VerificationCardBean(
    val returnCode: Int,
    val returnDataList: ReturnDataListVerificationCardBean,
    val returnMsg: String,
    val returnStatus: Int
):BaseEntity(),Parcelable
