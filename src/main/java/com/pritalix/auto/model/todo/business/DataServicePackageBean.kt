package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * One service package of a package list page.
 */
@Parcelize
data class DataServicePackageBean(
    val id: String?,
    val name: String?,
    val price: Double?
) : BaseEntity(), Parcelable
