/*
 * Wraps a response envelope of code, status and message around a ReturnDataListServicePackageBean
 * payload.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * The generated parcel code needs ReturnDataListServicePackageBean to be parcelable as well.
 */
@Parcelize
data class ServicePackageBean(
    val returnCode: Int,
    val returnDataList: ReturnDataListServicePackageBean,
    val returnMsg: String,
    val returnStatus: Int
) : BaseEntity(), Parcelable
