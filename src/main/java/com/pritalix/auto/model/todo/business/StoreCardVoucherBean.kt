package com.pritalix.auto.model.todo.business

import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 *  门店卡券包信息
 */
@Parcelize
data class StoreCardVoucherBean(
    // 卡券包Id
    var id: String,
    // 卡券包名称
    val title: String?,
    // 卡券包类型
    val type: Int?,
    // 代金卡券Id
    val couponId: String?,
    // 卡券Id
    val cardId: String?,
    // 使用期限
    val validityTime: String?,
    // 使用门店
    val useStores: String?,
    // 卡券描述
    val describe: String?,
    // 卡券类型
    val couponType: Int? = 0
) : BaseEntity() {}
