/*
 * Carries id, status, message and recommendcustomer as strings plus the Int isrecommend, made
 * parcelable through Parcelize.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AuthCarBean(
    val id: String,
    val isrecommend: Int,
    val msg: String,
    val recommendcustomer: String,
    val status: String
) : BaseEntity(), Parcelable
