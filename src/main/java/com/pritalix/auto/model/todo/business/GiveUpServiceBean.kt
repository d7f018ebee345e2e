/*
 * Immutable parcelable record holding a code, an id, a keyword and a value.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable

import com.cy.common.base.BaseEntity

import kotlinx.android.parcel.Parcelize

/**
 * Every property is val, so changed values need copy().
 */
@Parcelize
data class GiveUpServiceBean(
    val code: Int,
    val id: String,
    val keyword: String,
    val value: String
) : Parcelable, BaseEntity()
