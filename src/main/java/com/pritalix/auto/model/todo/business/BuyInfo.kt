/*
 * Bundles three non-null lists into one Parcelable BaseEntity.
 */
package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * Parcel code is generated from these constructor properties.
 */
@Parcelize
data class BuyInfo(val customerCardCoupon: ArrayList<CustomerCardCoupon>, val servicePackage: ArrayList<ServicePackage>,
	val serviceSingle: ArrayList<ServiceSingle>) : BaseEntity()
