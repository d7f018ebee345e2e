package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * 礼物规格
 */
@Parcelize
data class Packages(val packageId: String, val name: String, var ordernumber: Int) : BaseEntity()
