/*
 * Lists custom fees with their name and price. The delete button removes a fee and takes its shown
 * price off SelectorPackageActivity.totalPrice. It lowers CustomFeeFragment.selectedId when that
 * is above zero, then notifies mOnChildClickListener.
 */
package app.passport.adapter

import android.app.Activity
import com.cy.common.base.BaseRecycleAdapter
import com.cy.common.base.BaseVH
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.Additional
import com.pritalix.auto.ui.activity.todo.business.SelectorPackageActivity
import app.todo.fragment2.CustomFeeFragment
import app.util.Logger
import com.cy.common.utils.NumberUtil

/**
 *Describe:自定义费用适配器
 */
class CustomFeeAdapter(mContext: Activity) : BaseRecycleAdapter<Additional>(mContext) {
    override fun getLayout(): Int =
        R.layout.item_custom_fee
    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val title = holder.getTextView(R.id.tv_cs_title)
        title.text = mList[position].name
        val price = holder.getTextView(R.id.tv_univalence)
        price.text = NumberUtil.KeepDouble(mList[position].price)
        val btnDel = holder.getImageView(R.id.iv_buy_delete)
        btnDel?.setOnClickListener {
            if (mOnChildClickListener != null) {
                //删除本条数据...

                //移除整个项...
                val costTitle = title.text.toString()
                // The amount subtracted is parsed from the displayed KeepDouble text, not from the
                // bean's raw price.
                val costPrice = price.text.toString().toDouble()
                SelectorPackageActivity.totalPrice -= costPrice
                // The guard keeps selectedId from going below 0 when more rows are deleted than
                // were counted.
                if (CustomFeeFragment.selectedId > 0){
                    CustomFeeFragment.selectedId--
                }
                // notifyDataSetChanged rebinds every row, so each delete handler captures its new
                // position after the shift.
                mList.removeAt(position)
                notifyDataSetChanged()
                Logger.log("list--->自定义费用：" + CustomFeeFragment.selectedAdditionals.toString())
                mOnChildClickListener.onItemLongClick(btnDel,position,null)
            }
        }

    }
}
