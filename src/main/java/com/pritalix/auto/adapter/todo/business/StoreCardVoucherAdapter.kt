/*
 * Binds store card and voucher rows with a title, the stores where the card can be used and a
 * validity line. When a row has a description, the description group is shown with each "；" turned
 * into a line break. Tapping tv_use_record then toggles that group's visibility; rows without a
 * description keep the group hidden and the tap does nothing.
 */
package com.pritalix.auto.adapter.todo.business

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.Group
import com.cy.common.base.BaseRecycleAdapter
import com.cy.common.base.BaseVH
import app.util.CommonUtils
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.StoreCardVoucherBean

class StoreCardVoucherAdapter : BaseRecycleAdapter<StoreCardVoucherBean> {

    constructor(mContext: Activity) : super(mContext)

    override fun getLayout(): Int {
        return R.layout.item_shopping_order
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val bean = mList[position]
        if (null != bean) {
            holder.setTextView(R.id.tv_cs_integral, bean.title)
            holder.setTextView(R.id.tv_multipart_price, bean.useStores)
            holder.setTextView(R.id.tv_current_car, "有效期："+bean.validityTime)
            val describe = bean.describe
            val group = holder.getView(R.id.group_describe) as Group
            // Both branches set the group visibility and the click listener, so a recycled row
            // never keeps the state of the item it showed before.
            if (!TextUtils.isEmpty(describe)) {
                group.visibility = View.VISIBLE
                holder.setTextView(R.id.tv_user_instructions, CommonUtils.replaceText(describe, "；", "\r\n"))

                // The group is looked up again inside the click, and each tap flips it between
                // GONE and VISIBLE, starting from VISIBLE after bind.
                holder.getTextView(R.id.tv_use_record).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val group = holder.getView(R.id.group_describe) as Group
                        if (group.visibility == View.GONE) {
                            group.visibility = View.VISIBLE
                        } else {
                            group.visibility = View.GONE
                        }
                    }
                })
            } else {
                group.visibility = View.GONE
                // Clearing the listener stops a recycled row from toggling a group that should
                // stay hidden.
                holder.getTextView(R.id.tv_use_record).setOnClickListener(null)
            }
        }
    }
}
