/*
 * Pairs a list of Card with a list of Vipcard in one parcelable entity.
 */
package com.pritalix.auto.model.todo

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReturnDataListVerificationCardBean(
    val cards: List<Card>,
    val vipcards: List<Vipcard>
):BaseEntity(),Parcelable
