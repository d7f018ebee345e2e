/*
 * Shows purchasable voucher cards with plus and minus buttons and keeps a cart in the static
 * fields of BuyCardActivity: the selectedCards map, selectedCount and totalPrice. Each bind reads
 * the card's current quantity back from selectedCards by card title. Each click changes the shown
 * number, the shared count and total, and the map entry, then calls the bundle-click listener so
 * the screen can react. The buffer field is shared by every row and is cleared before each use.
 */
package com.pritalix.auto.adapter.todo.business

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.cy.common.base.BaseRecycleAdapter
import com.cy.common.base.BaseVH
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.CouponCardsBean
import com.pritalix.auto.ui.activity.todo.business.BuyCardActivity

class BuyVoucherAdatper  (mContext: Activity) : BaseRecycleAdapter<CouponCardsBean>(mContext) {
    /**
     * Reused scratch space for the gift list; it is safe to share only because onBindViewHolder
     * runs on one thread and the buffer is cleared before each row writes to it.
     */
    private val buffer = StringBuilder()

    override fun getLayout(): Int {
        return R.layout.item_bottom_call_layout
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val addBtn: ImageView = holder.getImageView(R.id.iv_buy_add)
        val tvNumber: TextView = holder.getTextView(R.id.tv_bottom)
        val deleteBtn: ImageView = holder.getImageView(R.id.iv_buy_delete)
        val tv_package_price: TextView = holder.getTextView(R.id.tv_package_price) //金额
        val tv_buy_people: TextView = holder.getTextView(R.id.tv_buy_people) //卡名
        val tv_integral_type: TextView = holder.getTextView(R.id.tv_integral_type)
        val tv_get_code: TextView = holder.getTextView(R.id.tv_get_code)
        val tv_forget_pw: TextView = holder.getTextView(R.id.tv_forget_pw)
        holder.setTextView(R.id.tv_buy_people, mList[position].title)
        // The quantity shown on each bind is read back from the cart map, or 0 when the card is not
        // in it.
        tvNumber.text = "${BuyCardActivity.selectedCards[tv_buy_people.text.toString()]?.ordernumber ?: 0}"
        tv_package_price.text = mList[position].realmoney.toString()
        tv_integral_type.setText("权益 ："+mList[position].usedes)

        // Gift names are joined with newlines and no trailing newline. For example, gifts A and B
        // give "A\nB". Rows without gifts blank both views so a recycled row shows no stale gift
        // text.
        if (mList[position].ordergift != null && !mList[position].ordergift.isEmpty()) {
            tv_get_code.text = "赠品:"
            buffer.clear()
            for (i in 0 until mList[position].ordergift?.size!!) {
                buffer.append(mList[position].ordergift.get(i).name)
                if (i != (mList[position].ordergift.size - 1)) {
                    buffer.append("\n")
                }
            }
            tv_forget_pw.text = buffer.toString()
        } else {
            tv_get_code.text = ""
            tv_forget_pw.text = ""
        }



        // Nothing changes unless a bundle listener is set. The price and the count are parsed back
        // from the row's text views rather than read from the bean.
        addBtn.setOnClickListener {
            if (mItemBundleClickListener != null) {
                // If the price text is 99.5 and the count shows 2, one tap shows 3, adds 1 to
                // selectedCount and adds 99.5 to totalPrice.
                val sum = tv_package_price.text.toString().toDouble()
                var count = tvNumber.text.toString().toInt()
                ++count
                tvNumber.text = "$count"

                //mShoppingCartTotalPrice 原始价格
                ++BuyCardActivity.selectedCount
                BuyCardActivity.totalPrice += sum

                //放入到HashMap中
                val cardName = tv_buy_people.text.toString()
                val orderInfo = mList[position]
                orderInfo.ordernumber=count
                BuyCardActivity.selectedCards[cardName] = orderInfo
                mItemBundleClickListener.onBundleClick(holder.getRootView(), position, null)
            }
        }


        // Decrementing is skipped at 0, so the count and total never go below what was added, but
        // the listener is still notified.
        deleteBtn.setOnClickListener {
            if (mItemBundleClickListener != null) {
                //数量减少
                val sum = tv_package_price.text.toString().toDouble()
                var count = tvNumber.text.toString().toInt()
                if(count>0){
                    --count
                    tvNumber.text = "$count"

                    //mShoppingCartTotalPrice 原始价格
                    --BuyCardActivity.selectedCount
                    BuyCardActivity.totalPrice -= sum

                    //放入到HashMap中
                    val cardName = tv_buy_people.text.toString()
                    val orderInfo = mList[position]
                    // When the count reaches 0 the card leaves the map, so later binds fall back
                    // to 0 through the elvis default.
                    if (count > 0) {
                        orderInfo.ordernumber=count
                        BuyCardActivity.selectedCards[cardName] = orderInfo
                    } else {
                        BuyCardActivity.selectedCards.remove(cardName)
                    }
                }
                mItemBundleClickListener.onBundleClick(holder.getRootView(), position, null)
            }
        }

    }
}
