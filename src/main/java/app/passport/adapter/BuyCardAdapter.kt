/*
 * Binds each purchasable coupon card row and lets the user raise or lower how many of that card to
 * buy. Each row shows the title, price, rights text and a gift list joined by newlines. The add
 * and delete buttons read the row's displayed count and price. They then update the static
 * selectedCount, totalPrice and selectedCards of BuyCardActivity before notifying
 * mItemBundleClickListener. selectedCards is keyed by card title, so the count shown for a row
 * survives rebinding and recycling.
 */
package app.passport.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cy.common.base.BaseRecycleAdapter
import com.cy.common.base.BaseVH
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.CouponCardsBean
import com.pritalix.auto.model.todo.business.OrdergiftBean
import com.pritalix.auto.ui.activity.todo.business.BuyCardActivity

/**
 *Describe: 购买卡券库存适配器
 */
class BuyCardAdapter(mContext: Activity) : BaseRecycleAdapter<CouponCardsBean>(mContext) {
    /**
     * Every bind reuses this one buffer and clears it before building a gift list, so a single
     * builder serves all rows.
     */
    private var giftBuilder: StringBuilder = StringBuilder()
    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val addCount = holder.getImageView(R.id.iv_buy_add)//增加数量
        val tvCount = holder.getTextView(R.id.tv_buy_count)//数量
        val delCount = holder.getImageView(R.id.iv_buy_delete)//减少数量
        val price: TextView = holder.getTextView(R.id.tv_value_price)//价格
        val title = holder.getTextView(R.id.tv_buy_voucher_title)//标题
        val remark: TextView = holder.getTextView(R.id.tv_inventory_count)//权益也就是备注
        val tvGift = holder.getTextView(R.id.tv_gifts)//赠品
        val tvGiftMsg = holder.getTextView(R.id.tv_gift_msg)//赠品信息
        val mClItemBg = holder.getView(R.id.cl_buycard_layout) as ConstraintLayout




        // Tapping the row background reports only the position to mItemClickListener; quantity
        // changes go through the separate add and delete handlers.
        mClItemBg.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSelect(mClItemBg, position, null)
                }
            }

        })


        // The count display is restored from the selected cards on every bind, and the add and
        // delete handlers take the next value from this text.
        //设置优惠券数据...
        holder.setTextView(R.id.tv_buy_voucher_title, mList[position].title)//标题
        // Reads the title view set on the line above, so it must come after that line; a title
        // with no entry in selectedCards shows 0.
        tvCount.text = "${BuyCardActivity.selectedCards[title.text.toString()]?.ordernumber ?: 0}"
        price.text = mList[position].realmoney.toString()//价格
        remark.text = "权益 ：" + mList[position].usedes //权益
        val giftBeans = mList[position].ordergift
        // Rows without gifts clear both texts, because a recycled view could still hold the
        // previous row's gifts.
        if (giftBeans != null && giftBeans.isNotEmpty()){
            tvGift.text = "赠品:"
            giftBuilder.clear()
            //添加赠品数据
            for (i in 0 until(mList[position].ordergift?.size?:0)){
                giftBuilder.append((mList[position].ordergift[i] as OrdergiftBean).name)
                // No separator follows the last name, so gifts A and B give A, a newline, then B,
                // with no trailing newline.
                if (i == mList[position].ordergift.size -1){
                }else{
                    giftBuilder.append("\n")
                }
            }
            tvGiftMsg.text = giftBuilder.toString()
        } else {
            tvGift.text = ""
            tvGiftMsg.text = ""
        }


        addCount.setOnClickListener {

            //增加数量
            if (mItemBundleClickListener != null) {
                //本条数据价格
                val priceStr = price.text.toString().toDouble()
                // The new count comes from the displayed text, not from the bean. For example, a
                // row showing 2 with price 30.0 shows 3 after a tap, adds 1 to selectedCount and
                // adds 30.0 to totalPrice.
                val count = Integer.parseInt(tvCount.text.toString()) + 1
                tvCount.text = "$count"
                // 增加总数量
                BuyCardActivity.selectedCount++
                // 增加总金额
                BuyCardActivity.totalPrice += priceStr
                // 以标题作为键
                val id = title.text.toString()
                val cardsBean = mList [position]
                // The list's own bean is stored with its ordernumber set, so selectedCards and
                // mList hold the same object.
                cardsBean.ordernumber = count
                BuyCardActivity.selectedCards[id] = cardsBean

                mItemBundleClickListener.onBundleClick(holder.getRootView(), position, null)

            }
        }
        delCount.setOnClickListener {

            if (mItemBundleClickListener != null) {
                //本条数据价格
                val priceStr = price.text.toString().toDouble()
                var count = Integer.parseInt(tvCount.text.toString())
                // At 0 nothing changes, so the count and totals do not go below zero here; the
                // listener at the end is still called.
                if (count > 0) {
                    tvCount.text = "${--count}"
                    //减少总数量
                    BuyCardActivity.selectedCount--
                    //减少总金额
                    BuyCardActivity.totalPrice -= priceStr

                    // 以标题作为键
                    val id = title.text.toString()
                    val couponCardsBean = mList[position]
                    // Dropping to 0 removes the title key, so going from 1 to 0 leaves no entry
                    // and selectedCards keeps only cards with a positive count.
                    if(count > 0){
                        couponCardsBean.ordernumber = count
                        BuyCardActivity.selectedCards[id] = couponCardsBean
                    }else{
                        BuyCardActivity.selectedCards.remove(id)
                    }

                }
                mItemBundleClickListener.onBundleClick(holder.getRootView(), position, null)
            }
        }
    }

    override fun getLayout(): Int =
        R.layout.item_buy_voucher
}
