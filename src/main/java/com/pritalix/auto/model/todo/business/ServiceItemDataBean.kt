/*
 * Carries a ReturnDataServiceItemDataBean list with return code, status and message; Parcelize
 * generates its parcel code.
 */
package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServiceItemDataBean(
    val returnCode: Int,
    val returnDataList: List<ReturnDataServiceItemDataBean>,
    val returnMsg: String,
    val returnStatus: Int
) : BaseEntity()
