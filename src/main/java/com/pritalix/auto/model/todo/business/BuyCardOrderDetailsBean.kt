/*
 * Holds the details of one order for purchased coupon cards: the customer, the payment, the
 * vehicle, the planned arrival and any cancellation, plus the list of cards bought. Being
 * Parcelable lets a whole order travel between Android components. Fields declared with var can be
 * reassigned after construction, while the others keep their constructor values.
 */
package com.pritalix.auto.model.todo.business

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and reads only the primary constructor properties, in declaration order, so a
 * new field belongs in the constructor and needs a parcelable type, as BuyCouponCard is for the
 * list.
 */
@Parcelize
data class BuyCardOrderDetailsBean(val buyCouponCards: List<BuyCouponCard>,
                                   val customerLeave: String,
                                   val customerMobile: String,
                                   val customerName: String,
                                   //用户头像
                                   var headimg: String,
                                   val orderId: String,
                                   val orderTime: String,
                                   //付款金额
                                   val prize: Double,
                                   val status: Int,
                                   val userPoints: Int,
                                   //微信交易号
                                   val wxTradeno: String,
                                   //车架号
                                   var carVin: String,
                                   //车牌号
                                   var carNumber: String,
                                   //车型
                                   var carStyle: String,
                                   //预到店时间
                                   var arriveTime: String,
                                   //支付时间
                                   var payTime: String,
                                   //取消时间
                                   var cancelTime: String,
                                   //取消理由
                                   var cancelReason: String,
                                   //服务顾问ID
                                   var serviceId: String
) :
        BaseEntity(), Parcelable
