/*
 * Holds a return code, status and message, plus a data-list payload kept as a single String.
 */
package com.pritalix.auto.model.todo

import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommonBaseBean(
    val returnCode: Int,
    val returnDataList: String,
    val returnMsg: String,
    val returnStatus: Int
) : BaseEntity()
