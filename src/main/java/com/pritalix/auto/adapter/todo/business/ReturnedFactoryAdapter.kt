/*
 * Shows the customer's vehicles as a single-choice list in which mIndex holds the selected row,
 * and -1 means nothing has been chosen yet. Each bind draws the checkbox from the item's checked
 * flag and labels VIN, model and frame number, using string resources when a value is empty.
 * Tapping a row tells the item-select listener, moves the checked flag from the old row to the new
 * one and rebinds all rows.
 */
package com.pritalix.auto.adapter.todo.business

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cy.common.base.BaseRecycleAdapter
import com.cy.common.base.BaseVH
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.ReturnDataQueryVehicleInfo

class ReturnedFactoryAdapter(mContext: Activity, private val mCustomerId: String?) : BaseRecycleAdapter<ReturnDataQueryVehicleInfo?>(mContext) {
    /**
     * Index of the selected row; it stays -1 until row 0 is first bound or a row is tapped.
     */
    private var mIndex = -1
    override fun getLayout(): Int {
        return R.layout.item_reservation
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val info = mList[position] ?: return
        // The accredit icon is hidden when the vehicle's customerId equals the one passed in, and
        // shown otherwise.
        val customerId = if (mCustomerId == info.customerId) true else false
        val img_accredit: ImageView = holder.getImageView(R.id.iv_accredit)
        img_accredit.visibility = if (customerId) View.GONE else View.VISIBLE //认证的车

        val constraintLayout = holder.getView(R.id.cl_item_bg) as ConstraintLayout
        // Re-enabled on every bind, which undoes the disable done by the click handler once
        // notifyDataSetChanged rebinds the row.
        constraintLayout.isEnabled = true

        val cb_selector = holder.getView(R.id.cb_selector) as CheckBox
        cb_selector.setChecked(info.checked)
        // Only the first bind of row 0 ticks its checkbox by default. The item's checked flag is
        // left unchanged, and later binds follow the flag.
        if (position == 0 && mIndex == -1) {
            cb_selector.isChecked = true
            mIndex = 0
        }


        //1.车牌号
        val isAuth = info.isAuth
        val vinNo = info.vin

        // A null isAuth adds no suffix. A false isAuth adds "(未认证)", so VIN "ABC" shows
        // "ABC(未认证)", or the cardVin placeholder followed by the suffix when the VIN is empty.
        if (isAuth != null) {
            if (TextUtils.isEmpty(vinNo)) {
                if (isAuth) {
                    holder.setTextView(R.id.tv_order_price, mContext.resources.getString(R.string.cardVin))
                } else {
                    holder.setTextView(R.id.tv_order_price, mContext.resources.getString(R.string.cardVin) + "(未认证)")
                }
            } else {
                if (isAuth) {
                    holder.setTextView(R.id.tv_order_price, vinNo)
                } else {
                    holder.setTextView(R.id.tv_order_price, "$vinNo(未认证)")
                }
            }
        } else {
            if (TextUtils.isEmpty(vinNo)) {
                holder.setTextView(R.id.tv_order_price, mContext.resources.getString(R.string.cardVin))
            } else {
                holder.setTextView(R.id.tv_order_price, vinNo)
            }
        }

        //2.车型系列
        val carStyle = info.carStyle
            ?: throw NullPointerException()

        // A null carStyle throws during bind. When brand and series are both empty the cardType
        // placeholder is shown; otherwise they are joined with no separator.
        val brand = carStyle.brand
        val series = carStyle.serie

        if (TextUtils.isEmpty(brand) && TextUtils.isEmpty(series)) {
            holder.setTextView(R.id.tv_order, mContext.resources.getString(R.string.cardType))
        } else {
            holder.setTextView(R.id.tv_order, brand + series)
        }

        //3.车架号
        if (TextUtils.isEmpty(info.number)) {
            holder.setTextView(R.id.tv_order_time, mContext.resources.getString(R.string.cardNumber))
        } else {
            holder.setTextView(R.id.tv_order_time, info.number)
        }

        constraintLayout.setOnClickListener {
            if (mItemClickListener != null) {
                // The listener runs before the selection changes. The row is then disabled until
                // the rebind, the old mIndex row is unchecked and the tapped row becomes mIndex.
                mItemClickListener.onItemSelect(constraintLayout, position, mList[position])
                constraintLayout.isEnabled = false
                //还原
                mList[mIndex]!!.checked = false
                //更新最新选择
                mList[position]!!.checked = true
                mIndex = position
                notifyDataSetChanged()
            }
        }
    }
}
