package com.pritalix.auto.model.todo.business

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * 时间段集合
 */
@Parcelize
data class ReturnDataList(
    val appointmentTime: String,
    val dealerId: String,
    val timeSectionList: List<TimeSection>
):BaseEntity(),Parcelable
