/*
 * Parcelable points-detail record with a creation time, two mutable point counts, a plus count, a
 * channel and a type; being a plain class rather than a data class, it defines equality, hashing
 * and text form by hand over all six fields.
 */
package com.pritalix.auto.bean.todo

import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * 积分明细bean
 */
@Parcelize
class Detail(
    private val createTime: String,
    var firmspoints: Int,
    var dealerpoints: Int,
    private val pluspoints: Int,
    val channel: String,
    val type: Int
) : BaseEntity() {
    /**
     * Equal only when all six fields match; firmspoints and dealerpoints are var, so changing them
     * after use as a map key or set element alters both equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Detail) return false

        if (createTime != other.createTime) return false
        if (firmspoints != other.firmspoints) return false
        if (dealerpoints != other.dealerpoints) return false
        if (pluspoints != other.pluspoints) return false
        if (channel != other.channel) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = createTime.hashCode()
        result = 31 * result + firmspoints
        result = 31 * result + dealerpoints
        result = 31 * result + pluspoints
        result = 31 * result + channel.hashCode()
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "Detail(createTime=$createTime, firmspoints=$firmspoints, dealerpoints=$dealerpoints, pluspoints=$pluspoints, channel=$channel, type=$type)"
    }
}
