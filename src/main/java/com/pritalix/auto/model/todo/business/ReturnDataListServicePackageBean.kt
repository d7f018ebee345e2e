/*
 * Pairs an integer count with a list of service package items in one parcelable object.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReturnDataListServicePackageBean(
    val count: Int,
    val data: List<DataServicePackageBean>
):BaseEntity(), Parcelable
