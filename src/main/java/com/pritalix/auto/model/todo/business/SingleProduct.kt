package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * 单品对象
 */
@Parcelize
data class SingleProduct(
    var goods: List<GoodSingleProduct>,
    val id: String,
    val kind: Int,
    val name: String,
    val status: Int
) : BaseEntity() {
}
