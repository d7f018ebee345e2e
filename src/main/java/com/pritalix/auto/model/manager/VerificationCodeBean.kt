/*
 * Parcelable data class holding error, success and code strings.
 */
package com.pritalix.auto.model.manager

import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VerificationCodeBean(
    val error: String, val success: String, val code: String
) : BaseEntity()
