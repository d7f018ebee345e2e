/*
 * Lists coupon cards from PreOrderInfo for selection, using the list passed to the constructor as
 * the adapter's own data. Each row shows title, goods type and usage text, and its checkbox
 * mirrors the bean's isChecked flag. A tap only forwards the position and bean to the item-select
 * listener, so toggling isChecked and refreshing the list are left to that listener.
 */
package com.pritalix.auto.adapter.todo.business

import android.app.Activity
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.cy.common.base.BaseRecycleAdapter
import com.cy.common.base.BaseVH
import app.util.ViewUtils
import com.pritalix.auto.R
import com.pritalix.auto.global.App
import com.pritalix.auto.model.todo.business.PreOrderInfo
import org.jetbrains.anko.dip

class SelectorCouponAdapter(mContext: Activity, listCouponAll: ArrayList<PreOrderInfo.CouponcardsBean>) : BaseRecycleAdapter<PreOrderInfo.CouponcardsBean>(mContext) {

    /**
     * 10dp in pixels, computed once from the application context.
     */
    private var dp10: Int = App.getInstance().dip(10)

    override fun getLayout(): Int {
        return R.layout.item_search_record
    }


    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val cl_content = holder.getView(R.id.cl_content) as ConstraintLayout
        // Only the last row gets the extra dp10 margin from ViewUtils.setViewMargin.
        if (position == mList.size - 1) {
            ViewUtils.setViewMargin(cl_content, 3, dp10)
        }
        val bean = mList[position]
        if(bean!=null){
            val isresuse = bean.isresuse
            val card_name = bean.title
            val goodstype = bean.goodstype
            val usedes=bean.usedes
            holder.setTextView(R.id.tv_order_price, card_name) //卡名称
            holder.setTextView(R.id.tv_order, goodstype) //卡类型
            holder.setTextView(R.id.tv_order_time, usedes) //使用说明
            val cb_record = holder.getView(R.id.cb_selector) as CheckBox
            // The checkbox is set from the bean on every bind and is never written back here.
            cb_record.isChecked = bean.isChecked

            cl_content.setOnClickListener {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSelect(holder.getRootView(), position, mList[position])
                }
            }
        }

    }


    init {
        // The adapter uses the caller's list object as its data, so changes the caller makes to
        // that list appear after a notify call.
        mList = listCouponAll
    }
}
