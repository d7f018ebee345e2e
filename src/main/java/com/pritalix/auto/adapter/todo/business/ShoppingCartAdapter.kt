/*
 * Binds shopping cart rows, each showing a title and a count with plus and minus buttons. Each tap
 * changes the count and stores a new ShoppingCartBean under its title in
 * SelectorPackageActivity.shoppingCartMap. It also moves SelectorPackageActivity.totalPrice by one
 * unit price and notifies mItemBundleClickListener when one is set. A minus tap at a count of zero
 * removes the row instead.
 */
package com.pritalix.auto.adapter.todo.business

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cy.common.base.BaseRecycleAdapter
import com.cy.common.base.BaseVH
import com.cy.common.utils.ToastUtils
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.ShoppingCartBean
import com.pritalix.auto.ui.activity.todo.business.SelectorPackageActivity

/**
 * 购物车
 */
class ShoppingCartAdapter : BaseRecycleAdapter<ShoppingCartBean> {

    constructor(mContext: Activity) : super(mContext)

    override fun getLayout(): Int {
        return R.layout.dialog_cancle_order
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        // The divider v_2 is hidden only on the last row; the else branch makes it visible again
        // because recycled holders keep their earlier visibility.
        if (position == mList.size - 1) {
            val view = holder.getView<View>(R.id.v_2)
            view.visibility = View.GONE
        } else {
            holder.getView<View>(R.id.v_2).visibility = View.VISIBLE
        }
        holder.setTextView(R.id.tv_shop_activity_more, mList[position]!!.title)
        holder.setTextView(R.id.tv_bottom, "" + mList[position]!!.count)

        val title_tv = holder.getView(R.id.tv_shop_activity_more) as TextView
        val add_iv = holder.getView(R.id.iv_buy_add) as ImageView
        val count_tv = holder.getView(R.id.tv_bottom) as TextView
        val subtraction_iv = holder.getView(R.id.iv_buy_delete) as ImageView

        val bean = mList[position]
        val title = bean.title
        val price = bean.price
        // count is a local Int copied from the bean at bind time. Taps change this copy, write it
        // back to bean.count and store a fresh ShoppingCartBean.
        var count = bean.count

        // Each plus tap adds exactly one unit price, for example a price of 30 with a count going
        // from 2 to 3 adds 30 to the total.
        add_iv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                count = count.inc()
                holder.setTextView(R.id.tv_bottom, "" + count)
                bean.count = count
                val bean = ShoppingCartBean()
                bean.title = title
                bean.price = price
                bean.count = count
                // The map is keyed by title, so two cart rows with the same title share a single
                // entry and the later write wins.
                SelectorPackageActivity.shoppingCartMap[title] = bean
                SelectorPackageActivity.totalPrice += price
                if (mItemBundleClickListener != null) {
                    mItemBundleClickListener!!.onBundleClick(holder.getRootView(), position, null)
                }
            }
        })

        subtraction_iv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // At zero the row is removed using holder.adapterPosition, the holder's current
                // position, rather than the position captured at bind time.
                if (count > 0) {
                    count--
                    holder.setTextView(R.id.tv_bottom, "" + count)
                    bean.count = count
                    val bean = ShoppingCartBean()
                    bean.title = title
                    bean.price = price
                    bean.count = count
                    SelectorPackageActivity.shoppingCartMap[title] = bean
                    SelectorPackageActivity.totalPrice -= price
                } else {
                    ToastUtils.show("订单数量必须大于0")
                    val pos = holder.adapterPosition
                    if (mList != null && mList.size > 0 && pos >= 0) {
                        mList.removeAt(pos)
                        notifyItemRemoved(pos)
                    }
                }

                // The callback runs after both branches, including a removal, and passes the
                // position captured when the row was bound.
                if (mItemBundleClickListener != null) {
                    mItemBundleClickListener!!.onBundleClick(holder.getRootView(), position, null)
                }
            }
        })

    }
}
