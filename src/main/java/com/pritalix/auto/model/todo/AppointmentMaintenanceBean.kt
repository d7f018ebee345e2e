/*
 * Parcelable data class wrapping one list of appointment entries.
 */
package com.pritalix.auto.model.todo

import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointmentMaintenanceBean(
    val list : List<TodoAppointment>
) : BaseEntity()
