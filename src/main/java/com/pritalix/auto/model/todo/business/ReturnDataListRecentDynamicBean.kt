package com.pritalix.auto.model.todo.business

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * 最近动态的返回实体
 */
@Parcelize
data class ReturnDataListRecentDynamicBean(
    val count :Int,
    val data :List<Data>
):BaseEntity(), Parcelable
