/*
 * Holds one record of agent, customer and behaviour details with seven condition strings, as a
 * data class that implements Parcelable.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * All seventeen properties are non-null and have no default, so callers must supply every one;
 * Parcelize builds the parcel write and read code from them.
 */
@Parcelize
data class Data(
    val agentId: String,
    val agentName: String,
    val behaviorInfo: String,
    val behaviorType: Int,
    val condition0: String,
    val condition1: String,
    val condition2: String,
    val condition3: String,
    val condition4: String,
    val condition5: String,
    val condition6: String,
    val createTime: String,
    val customerId: String,
    val customerName: String,
    val id: String,
    val list: String,
    val updateTime: String
): BaseEntity(),Parcelable
