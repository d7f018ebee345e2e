/*
 * Shows a list of coupons to choose from, with a checkbox per row that mirrors each bean's checked
 * flag. The adapter never changes that flag itself; it only reports row taps, together with the
 * bean, to mItemClickListener.
 */
package app.passport.adapter

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.cy.common.base.BaseRecycleAdapter
import com.cy.common.base.BaseVH
import com.pritalix.auto.R
import com.pritalix.auto.global.App
import com.pritalix.auto.model.todo.business.PreOrderInfo
import org.jetbrains.anko.dip

/**
 *Describe:优惠券选择适配器
 */
class CouponSelectorAdapter(mContext: Activity, listCouponAll: ArrayList<PreOrderInfo.CouponcardsBean>) :
    BaseRecycleAdapter<PreOrderInfo.CouponcardsBean>(mContext) {
    override fun getLayout(): Int =
        R.layout.item_selector_coupon

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val clItemBg = holder.getView(R.id.cl_content) as ConstraintLayout
        val bean = mList[position] ?: return
        val isSelected = (bean as PreOrderInfo.CouponcardsBean).getIsresuse()

        holder.setTextView(R.id.tv_vin, bean.getTitle())
        holder.setTextView(R.id.tv_car_type, bean.getGoodstype())
        holder.setTextView(R.id.tv_car_number, bean.getUsedes())

        val mCbSelector = holder.getView(R.id.cb_selector) as CheckBox
        // Set on every bind so a recycled checkbox never keeps another row's state.
        mCbSelector.isChecked = bean.isChecked()


        clItemBg.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSelect(
                        holder.getRootView(),
                        position,
                        mList[position]
                    )
                }
            }

        })

    }

    init {
        val ctx = App.getInstance()
        ctx.dip(10)
        // The adapter works on the same list object it was given, so flags the caller changes on
        // those beans show on the next refresh.
        mList = listCouponAll;
    }



}
