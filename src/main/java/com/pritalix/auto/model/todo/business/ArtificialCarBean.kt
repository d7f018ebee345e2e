package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * Answer to a manual vehicle review request: status 200 submitted, 2051 already under review;
 * msg explains any other status.
 */
@Parcelize
data class ArtificialCarBean(
    val status: Int,
    val msg: String?
) : BaseEntity(), Parcelable
