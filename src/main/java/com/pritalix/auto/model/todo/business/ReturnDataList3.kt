/*
 * Carries a message text and an integer status as one parcelable object.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReturnDataList3(
    val msg: String,
    val status: Int
) : BaseEntity(), Parcelable
