/*
 * Lists custom fee items with their name and price; deleting one removes it from the adapter's
 * list and takes its price off SelectorPackageActivity.totalPrice. It also lowers
 * CustomFeeFragment.orderCount, but never below 0. After that the whole list is redrawn and the
 * child-click listener is told through onItemLongClick.
 */
package com.pritalix.auto.adapter.todo.business

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.cy.common.base.BaseRecycleAdapter
import com.cy.common.base.BaseVH
import app.util.Logger
import com.cy.common.utils.NumberUtil
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.Additional
import com.pritalix.auto.ui.activity.todo.business.SelectorPackageActivity
import com.pritalix.auto.ui.fragment.todo.business.CustomFeeFragment

class CustomFeeAdapter(mContext: Activity) : BaseRecycleAdapter<Additional>(mContext) {

    override fun getLayout(): Int {
        return R.layout.item_cloud_shop_product
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val textView: TextView = holder.getTextView(R.id.tv_cs_integral) //名称
        textView.text = mList[position].name
        val textView1:TextView=holder.getTextView(R.id.tv_cs_price_integral)  //单价

        // Shows the price through NumberUtil.KeepDouble, and the delete handler later parses this
        // shown text back into a Double.
        textView1.text = NumberUtil.KeepDouble(mList[position].price)

        val imageView: ImageView? = holder.getImageView(R.id.iv_buy_delete) //删除按钮
        imageView?.setOnClickListener {
            if(mOnChildClickListener!=null){
                val name = textView?.text.toString()
                // The amount taken off the total is the formatted price text, not the raw bean
                // price.
                val price = textView1?.text.toString().toDouble()
                SelectorPackageActivity.totalPrice -= price
                if (CustomFeeFragment.orderCount > 0) {
                    --CustomFeeFragment.orderCount
                }
                // Removes by the position captured at bind time, then notifyDataSetChanged rebinds
                // every row so that each listener captures its row's new position.
                mList.removeAt(position)
                notifyDataSetChanged()
                Logger.logError("list--->自定义费用：" + CustomFeeFragment.mListData.toString())
                mOnChildClickListener.onItemLongClick(imageView, position, null)
            }
        }
    }
}
