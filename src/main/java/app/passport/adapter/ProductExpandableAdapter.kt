/*
 * Drives an expandable list in which each SingleProduct is a group and its goods are the children,
 * with plus and minus buttons that change a good's quantity. Each quantity change is written into
 * shared static state: SelectorPackageActivity.goodsCounts and totalPrice, and
 * CouponSelectFragment.couponCards and singleProductCount. The change is then reported through
 * childClickListener.onItemLongClick. The click handlers do nothing until setOnChildClickListener
 * has been called. setProducts supplies the data; until then the group count is zero.
 */
package app.passport.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.cy.common.base.EventMessage
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.Couponcard
import com.pritalix.auto.model.todo.business.Good
import com.pritalix.auto.model.todo.business.GoodSingleProduct
import com.pritalix.auto.model.todo.business.SingleProduct
import com.pritalix.auto.ui.activity.todo.business.SelectorPackageActivity
import app.callback.ItemChildCallback
import app.todo.fragment2.CouponSelectFragment
import app.ui.FastClickGuard
import app.util.Logger
import com.cy.common.utils.NumberUtil
import com.cy.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class ProductExpandableAdapter(context: Activity) : BaseExpandableListAdapter() {

    private var context: Context = context
    // 产品
    private var products: List<SingleProduct>? = null
    // 当前单品的工时费
    private var  totalPrice =0.0
    private var childClickListener: ItemChildCallback<Good>? = null

    /**
     * A null list makes getGroupCount return 0. Passing a list also redraws the rows through
     * notifyDataSetChanged.
     */
    fun setProducts(products: List<SingleProduct>?) {
        this.products = products
        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // This uses the non-null assertion on products, so calling it before setProducts throws.
        return products!![groupPosition].goods[childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on every call. The convertView parameter is shadowed and never
        // reused, so the texts and listeners are always set fresh.
        val convertView = LayoutInflater.from(context).inflate(R.layout.item_service_item_data, parent, false)
        convertView.isEnabled = false
        val good = products?.get(groupPosition)?.goods?.get(childPosition)
        if(null!=good) {
            val tv_cs_title = convertView.findViewById<TextView>(R.id.tv_cs_title)
            tv_cs_title.text = good.name

            val tv_picer = convertView.findViewById<TextView>(R.id.tv_picer)
            // The price is formatted with two decimals through NumberUtil.FormatValue, and an
            // empty price shows 0.00.
            tv_picer.text = if (!TextUtils.isEmpty(good.price)) "售价：¥" + NumberUtil.FormatValue(2, good.price) else "售价：¥0.00"

            val tv_time_price = convertView.findViewById<TextView>(R.id.tv_time_price)
            tv_time_price.text = if (TextUtils.isEmpty(good.serviceprice)) "工时费：¥ 0.00" else "工时费：¥" + NumberUtil.FormatValue(2, good.serviceprice)

            val tv_univalence = convertView.findViewById<TextView>(R.id.tv_univalence)
            var price = 0.0
            if (!TextUtils.isEmpty(good.price)) {
                price += good.price.toDouble()
            }
            if (!TextUtils.isEmpty(good.serviceprice)) {
                price += good.serviceprice.toDouble()
            }
            tv_univalence.text = NumberUtil.KeepDouble(price)

            val iv_buy_add = convertView.findViewById<ImageView>(R.id.iv_buy_add)
            val iv_buy_delete = convertView.findViewById<ImageView>(R.id.iv_buy_delete)
            val tv_buy_count = convertView.findViewById<TextView>(R.id.tv_buy_count)
            // The count comes from the activity-wide goodsCounts map keyed by good id, so it
            // survives re-inflation. Both click handlers parse this text back as the current
            // count.
            tv_buy_count.text = SelectorPackageActivity.goodsCounts.get(good.id).toString()
            iv_buy_add.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Taps that follow within 300 ms of the last one are dropped.
                    if (FastClickGuard.isFastClick(300)) return
                    val productId = products?.get(groupPosition)?.goods?.get(childPosition)?.id
                    // 增加订单某项的数量
                    if (null != childClickListener) {
                        var productTitle = tv_cs_title.text.toString()
                        var tag = (tv_buy_count.text.toString()).toInt()
                        ++tag
                        tv_buy_count.text = tag.toString()
                        // The new count is written to the good, to goodsCounts and to the card for
                        // productId in couponCards, replacing any earlier card. singleProductCount
                        // rises by one for each unit.
                        products!![groupPosition].goods[childPosition].count = tag
                        SelectorPackageActivity.goodsCounts.put(good.id, tag)
                        CouponSelectFragment.singleProductCount++
                        val couponCard = Couponcard(productId!!, productTitle, tag)
                        CouponSelectFragment.couponCards[productId] = couponCard

                        val servicepricetype = good.servicepricetype
                        val serviceprice = good.serviceprice
                        val price = if (!TextUtils.isEmpty(good.price)) good.price.toDouble() else 0.0
                        if (!TextUtils.isEmpty(serviceprice)) {
                            totalPrice = serviceprice.toDouble()
                        } else {
                            totalPrice = 0.0
                        }
                        Logger.log("工时费类型为： " + servicepricetype)
                        // The running total grows by the labor fee type. Type 0 adds only the
                        // price. Type 1 adds the fee once per good, guarded by the partners flag,
                        // and then the price for each unit. Type 2 adds price plus fee for each
                        // unit. Any other type leaves the total unchanged. For example, with price
                        // 50 and fee 20, type 1 adds 70 and then 50, while type 2 adds 70 both
                        // times.
                        when (servicepricetype) {
                            0 -> run {
                                SelectorPackageActivity.totalPrice += price
                            }
                            1 -> run {
                                if (!products!![groupPosition].goods[childPosition].partners) {
                                    SelectorPackageActivity.totalPrice += totalPrice
                                    products!![groupPosition].goods[childPosition].partners = true
                                }
                                SelectorPackageActivity.totalPrice += price
                            }
                            2 -> run {
                                SelectorPackageActivity.totalPrice += (price + totalPrice)
                            }
                            else -> {
                            }
                        }

                        // Notifies the callback with the add button and the child position; the
                        // data argument is null.
                        childClickListener!!.onItemLongClick(iv_buy_add, childPosition, null)

                        Logger.log("服务单品的list：" + CouponSelectFragment.couponCards.toString())
                    }
                }
            })

            iv_buy_delete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v1: View?) {
                    // 减少订单某项的数量
                    if (FastClickGuard.isFastClick(300)) return
                    if (null != childClickListener) {
                        var tag = tv_buy_count.text.toString().toInt()
                        val productId = products?.get(groupPosition)?.goods?.get(childPosition)?.id
                        // At a count of 0 nothing changes and a toast is shown instead.
                        if (tag > 0) {
                            --tag
                            val productTitle = tv_cs_title.text.toString()
                            tv_buy_count.text = tag.toString()
                            products!![groupPosition].goods[childPosition].count = tag
                            SelectorPackageActivity.goodsCounts.put(good.id, tag)
                            val couponCard = Couponcard(productId!!, productTitle, tag)

                            // singleProductCount drops by one, and the card is replaced with the
                            // lowered count.
                            CouponSelectFragment.singleProductCount--
                            CouponSelectFragment.couponCards[productId] = couponCard

                            // 卡券数量为0，删除订单的Couponcard
                            if (tag == 0) {
                                CouponSelectFragment.couponCards.remove(productId)
                                // 卡券数量为0，清除订单中的优惠券
                                if (good.hasCarpon) {
                                    good.hasCarpon = false
                                    val data = Bundle()
                                    data.putString("productId", good.id)
                                    data.putInt("productType", 1)
                                    val event =  EventMessage(122, data)
                                    EventBus.getDefault().post(event)
                                }
                            }

                            var sprice = "0"
                            var price = "0"
                            val servicepricetype = good.servicepricetype
                            if (!TextUtils.isEmpty(good.serviceprice)) {
                                sprice = good.serviceprice
                            }

                            if (!TextUtils.isEmpty(good.price)) {
                                price = good.price
                            }

                            val serviceprice = sprice.toDouble()
                            val price2 = price.toDouble()
                            Logger.log("工时费类型为： " + servicepricetype)
                            // This mirrors the add handler. Type 0 subtracts the price. Type 1
                            // subtracts only the price until the count hits 0; then it subtracts
                            // price plus fee and resets partners so the fee can be charged again.
                            // Type 2 subtracts both for each unit. For example, type 1 at price
                            // 50, fee 20 and count 2 (total 120) drops by 50 and then by 70, back
                            // to 0.
                            when (servicepricetype) {
                                0 -> run {
                                    SelectorPackageActivity.totalPrice -= price2
                                }
                                1 -> run {
                                    if (tag <= 0) {
                                        products!![groupPosition].goods[childPosition].partners = false
                                        SelectorPackageActivity.totalPrice -= (price2 + serviceprice)
                                        CouponSelectFragment.couponCards.remove(productId)
                                    } else {
                                        SelectorPackageActivity.totalPrice -= price2
                                    }
                                }
                                2 -> run {
                                    SelectorPackageActivity.totalPrice -= (price2 + serviceprice)
                                }
                                else -> {
                                }
                            }
                            // Notifies the callback with the delete button and the child position
                            // once a unit has been removed.
                            childClickListener!!.onItemLongClick(iv_buy_delete, childPosition, null)
                        } else {
                            ToastUtils.show("订单数量最少为1")
                        }

                        Logger.log("服务单品的list：" + CouponSelectFragment.couponCards.toString())
                    }
                }
            })
        }
        return convertView
    }


    override fun getChildrenCount(groupPosition: Int): Int {
        // Returns 0 when products is null or the group has no goods. The group index itself is not
        // range-checked.
        if(products!=null&&!products!![groupPosition].goods.isEmpty()) {
            return products!![groupPosition].goods.size
        }
        return 0
    }

    override fun getGroup(groupPosition: Int): Any {
        // When there are no products, the Int 0 is returned in place of a group object.
        return if(products!=null&&!products!!.isEmpty()){
            products!![groupPosition]
        } else 0
    }

    override fun getGroupCount(): Int {
        return if(products!=null&&!products!!.isEmpty()){
            products!!.size
        } else 0
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val convertView = LayoutInflater.from(context).inflate(R.layout.item_service_item_data_title, parent, false)
        convertView.isEnabled = false
        val title = convertView.findViewById<TextView>(R.id.tv_type)
        var typeName = products?.get(groupPosition)?.name
        // The title is only set when the group name is non-empty; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(typeName)) {
            title.text = products?.get(groupPosition)?.name
        }
        return convertView
    }

    /**
     * Ids are plain positions, so they are not reported as stable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Until this is set, both quantity buttons ignore clicks.
     */
    fun setOnChildClickListener(onChildClickListener: ItemChildCallback<Good>) {
        this.childClickListener = onChildClickListener
    }
}
