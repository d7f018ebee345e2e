package com.pritalix.auto.model.todo.business

import android.os.Parcelable
import com.cy.common.base.BaseEntity
import kotlinx.android.parcel.Parcelize

/**
 * 返回:销售反馈合同单返回
 */
@Parcelize
data class ReturnDataReturneFactoryOrderDetialBean(
    //服务站
    var serviceId: String? = "",
    //下单时间
    var placeOrderTime: String? = "",
    //积分抵扣金额
    var usePointPrice: String? = "",
    //返利
    var advanceGiftFirmsPoints: Int? = 0,
    //实际支付金额
    var price: String? = "",
    //优惠券抵扣
    var useConponPrice: String? = "",
    //微信支付单号
    var wxtradeno: String? = "",
    //到店时间
    var arrShopTime: String? = "",
    //取消时间
    var cancleOrderTime: String? = "",
    //订单状态
    var ostatus: Int? = 0,
    //订单编号
    var number: String? = "",
    //返点
    var advanceGiftDealerPoints: Int? = 0,
    //车型名称
    var invoicevhcname: String? = "",
    //唯一编码
    var vin: String? = "",
    //取消原因
    var cancelReason: String? = "",
    //支付时间
    var payTime: String? = "",
    //返利
    val getfirmspoints: Int? = 0,
    //返点
    val getdealerpoints: Int? = 0,
    var list: List<ListData>? = null,
    //优惠券
    var customerCouponVOList: ArrayList<CustomerCoupon>? = null,
    //订单类型
    var otype:Int? = 0,
    //合同时间
    var rcreatetime:String? = ""
) : BaseEntity(),Parcelable
