/*
 * Describes one Vipcard entry as parcelable data: string text fields, a Double money amount, and
 * integer card and store types.
 */
package com.pritalix.auto.model.todo

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Vipcard(
    val cardtype: Int,
    val content: String,
    val date: String,
    val id: String,
    val money: Double,
    val storetype: Int,
    val title: String,
    val uselimit: String
): BaseEntity(), Parcelable
