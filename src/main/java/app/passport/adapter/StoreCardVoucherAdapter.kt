/*
 * Binds store card vouchers: each row shows the title, the usable stores, the validity date and an
 * optional usage description. Tapping the instructions text toggles that description. The use
 * button appears only when serviceId is non-empty, and it reports the coupon's type and id through
 * VoucherSelectListener. A tap on the whole row goes to mItemClickListener.onItemSelect with the
 * bound position.
 */
package app.passport.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.Group
import app.util.CommonUtils
import com.cy.common.utils.ToastUtils
import com.cy.common.base.BaseRecycleAdapter
import com.cy.common.base.BaseVH
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.StoreCardVoucherBean

/**
 * Description: 卡卷适配器
 */
class StoreCardVoucherAdapter(mContext: Activity, private var serviceId: String) : BaseRecycleAdapter<StoreCardVoucherBean>(mContext) {

    internal var callBack: VoucherSelectListener? = null

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        // The row listener is set again on every bind and captures this bind's position.
        holder.rootView.setOnClickListener {
            if (mItemClickListener != null) {
                mItemClickListener.onItemSelect(holder.rootView, position, null)
            }
        }

        val bean = mList[position]
        bean?.let {
            holder.setTextView(R.id.tv_cs_title, bean.title)
            holder.setTextView(R.id.tv_user, bean.useStores)
            holder.setTextView(R.id.tv_data, "有效期：" + bean.validityTime)
            val describe = bean.describe

            val group = holder.getView(R.id.group1) as Group

            val button = holder.getTextView(R.id.tv_to_use)
            // Visibility depends only on the serviceId passed at construction, so all rows show or
            // hide the button together.
            button.visibility = if (TextUtils.isEmpty(serviceId)) View.GONE else View.VISIBLE
            button.setOnClickListener { handleCouponSelection(bean.couponType, bean.id) }

            if (!TextUtils.isEmpty(describe)) {
                group.visibility = View.VISIBLE
                // Each full-width semicolon in the description becomes a line break, so each
                // clause sits on its own line.
                holder.setTextView(R.id.tv_user_permissions, CommonUtils.replaceText(describe, "；", "\r\n"))
                holder.getTextView(R.id.tv_user_instructions).setOnClickListener(GroupToggleListener(holder))

            } else {
                // The toggle listener is cleared so that a recycled row without a description
                // cannot reveal an empty group.
                group.visibility = View.GONE
                holder.getTextView(R.id.tv_user_instructions).setOnClickListener(null)
            }
        }
    }

    /**
     * An empty id shows a toast and stops. With no callBack set, a valid selection does nothing.
     */
    private fun handleCouponSelection(couponType: Int?, couponId: String?) {
        if (TextUtils.isEmpty(couponId)) {
            ToastUtils.show("卡券暂时无法使用，请联系工作人员")
            return
        }
        callBack?.let {
            it.onCouponSelected(couponType, couponId)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_store_card_voucher
    }


    /**
     * The group is looked up from the holder on each tap, so a recycled holder toggles its current
     * row.
     */
    private class GroupToggleListener(private val holder: BaseVH) :
        View.OnClickListener {

        override fun onClick(view: View?) {
            val group = holder.getView(R.id.group1) as Group
            if (group.visibility == View.GONE) {
                group.visibility = View.VISIBLE
            } else {
                group.visibility = View.GONE
            }
        }
    }

    internal fun setOnItemCallBack(callBack: VoucherSelectListener) {
        this.callBack = callBack
    }

    interface VoucherSelectListener {
        fun onCouponSelected(couponType: Int?, couponId: String?)
    }


}
