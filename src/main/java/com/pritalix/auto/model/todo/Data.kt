/*
 * Holds one record of ten fields, and flag is its only var, so it alone can change after
 * construction.
 */
package com.pritalix.auto.model.todo

import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Data(
    val appointmentStatus: Int,
    val appointmentTime: String,
    val customerImg: String,
    val customerName: String,
    var flag: Int,
    val level: Int,
    val levelName: String,
    val pactId: String,
    val serveItem: String,
    val timeSection: String
) : BaseEntity()
