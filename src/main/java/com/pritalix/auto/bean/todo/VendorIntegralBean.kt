/*
 * Parcelable record grouping point details under one creation time; equality compares the list
 * element by element, so it relies on the field-wise equality each detail defines.
 */
package com.pritalix.auto.bean.todo

import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * 供应商积分bean
 */
@Parcelize
class VendorIntegralBean(
    val createTime: String, val listDetail: List<Detail>
) : BaseEntity() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VendorIntegralBean) return false

        if (createTime != other.createTime) return false
        if (listDetail != other.listDetail) return false

        return true
    }

    /**
     * Hash mixes createTime with the list hash, covering the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = createTime.hashCode()
        result = 31 * result + listDetail.hashCode()
        return result
    }

    override fun toString(): String {
        return "VendorIntegralBean(createTime=$createTime, listDetail=$listDetail)"
    }
}
