/*
 * Lists the coupons a customer has used, taken from the launching intent, in a vertical
 * RecyclerView through CustomerCouponAdapter. The adapter is built and attached in initView2, and
 * only when an intent is present.
 */
package com.pritalix.auto.ui.activity.manager

import com.pritalix.auto.model.todo.business.CustomerCoupon
import androidx.recyclerview.widget.RecyclerView
import app.adapter.manager.CustomerCouponAdapter
import app.util.RecyclerViewHelper
import com.cy.common.ui.activity.TitleActivity
import com.pritalix.auto.R

/**
 * 客户使用相关优惠券
 */
class UsedCardVoucherActivity : TitleActivity() {
    var adapter: CustomerCouponAdapter? = null
    override fun setLayoutId2(): Int {
        return R.layout.activity_used_card_voucher
    }

    override fun initView2() {
        setActivityTitle(resources.getString(R.string.return_order_title_used_coupon))
        showLoading(false)
        if (intent != null) {
            // The list must be put as a Parcelable ArrayList under "useList". Without that extra
            // this yields null, which goes to the adapter as it is.
            val couponList = intent.getParcelableArrayListExtra<CustomerCoupon>("useList")
            adapter = CustomerCouponAdapter(mContext, couponList)
            RecyclerViewHelper.with(mContext,
                    findViewById<RecyclerView>(R.id.rv_card_voucher))
                    .linear()
                    .setAdapter(adapter)
        }
    }
}
