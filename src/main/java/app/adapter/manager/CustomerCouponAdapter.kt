/*
 * Shows a list of customer coupons as write-off rows built from item_write_off_coupon. Each row
 * gets a fixed voucher icon, the coupon name, the store name and a validity line chosen by the
 * coupon type. The list given to the constructor is handed to the base class's mList in init.
 */
package app.adapter.manager

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cy.common.base.BaseRecycleAdapter
import com.cy.common.base.BaseVH
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.CustomerCoupon

class CustomerCouponAdapter(mContext: Activity,
                            useList: ArrayList<CustomerCoupon>?) : BaseRecycleAdapter<CustomerCoupon>(mContext) {

    init {
        mList=useList
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val imageView=holder.getImageView(R.id.iv_write_off)
        val title=holder.getTextView(R.id.tv_name)
        val storeName=holder.getTextView(R.id.tv_middle)
        val expireDate=holder.getTextView(R.id.tv_bottom)
        val click=holder.getTextView(R.id.iv_choose)
        // The choose view is hidden on every bind, so these rows never show a selection control.
        click.visibility=View.GONE
        imageView.setImageResource(R.drawable.ic_svg_store_card_voucher)
        title.text=mList[position].name
        // The store name fills the placeholder in the return_order_storeName format string.
        storeName.text=String.format(mContext.resources.getString(R.string.return_order_storeName), mList[position].storename)
        // Type 0 shows the begin to end validity range and type 1 the unlimited text; a null or
        // any other type clears tv_bottom and returns before the validity text is set.
        val  expireDateStr= if(null!=mList[position].type&&0==mList[position].type){
            String.format(mContext.resources.getString(R.string.return_order_effective_data), mList[position].begindateString,mList[position].enddateString)
        }else if(null!=mList[position].type&&1== mList[position].type){
            mContext.getString(R.string.return_order_effective_data_unlimited)
        }else{
            // Clearing the text before returning matters because a recycled holder would otherwise
            // keep the previous row's validity line.
            expireDate.text=""
            return
        }
        expireDate.text=expireDateStr
    }

    override fun getLayout(): Int {
        return R.layout.item_write_off_coupon
    }
}
