/*
 * Holds one ID card record (id, name, number and an integer status) that can be passed as a
 * Parcelable.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IdCardBean(
    val idcardid: String,
    val name: String,
    val num: String,
    val status: Int
) : BaseEntity(), Parcelable
