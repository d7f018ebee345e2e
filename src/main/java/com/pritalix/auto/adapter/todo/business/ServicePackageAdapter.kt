/*
 * Binds each service package to a selection row and turns plus and minus taps into changes of
 * shared static state. That state is the per-package quantity map ServicePackageFragment.mListData
 * keyed by package id, the order counter ServicePackageFragment.orderCount and the running
 * SelectorPackageActivity.totalPrice. On each tap the handler reads the current quantity from the
 * row's count label, changes it by one, and writes it to the bound ServicePackage and to the map.
 * It then moves the total price according to servicepricetype and reports the tap through
 * childClickListener.onItemLongClick so the host can refresh. Taps do nothing while
 * childClickListener is null.
 */
package com.pritalix.auto.adapter.todo.business

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter.BaseRecyclerAdapter
import app.util.Logger
import com.cy.common.utils.NumberUtil
import com.cy.common.utils.ToastUtils
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.Packages
import com.pritalix.auto.model.todo.business.ServicePackage
import com.pritalix.auto.ui.activity.todo.business.SelectorPackageActivity
import com.pritalix.auto.ui.fragment.todo.business.ServiceItemFragment
import com.pritalix.auto.ui.fragment.todo.business.ServicePackageFragment

class ServicePackageAdapter(listData: List<ServicePackage?>?) : BaseRecyclerAdapter<ServicePackage>(listData) {
    override fun createViewHolder(root_view: View, viewType: Int): ViewHolder<ServicePackage> {
        return VH(root_view)
    }

    /**
     * Every row uses the same layout, whatever the position or data.
     */
    override fun getLayoutId(position: Int, data: ServicePackage?): Int {
        return R.layout.item_selector_coupon
    }

    /**
     * Views are looked up once when the holder is built, so a field stays null if the layout has
     * no matching id; every use below is guarded for that.
     */
    inner class VH(itemView: View) : ViewHolder<ServicePackage>(itemView) {
        var tv_cs_title: TextView? = getTextView(R.id.tv_cs_integral)
        var tv_univalence: TextView? = getTextView(R.id.tv_cs_coupon_value)
        var tv_time_price: TextView? = getTextView(R.id.tv_test)
        var tv_picer: TextView? = getTextView(R.id.tv_over_time_hint)
        var iv_buy_add: ImageView? = getImageView(R.id.iv_buy_add)
        var iv_buy_delete: ImageView? = getImageView(R.id.iv_buy_delete)
        var tv_buy_count: TextView? = getTextView(R.id.tv_bottom)

        override fun onBind(data: ServicePackage?) {
            if (data == null) {
                return
            }
            if (tv_cs_title != null) {
                tv_cs_title!!.setText(data.name)
            }
            if (tv_univalence != null) {
                // The headline price is the sum of price and serviceprice, for example 100 plus 20
                // shows as 120.
                tv_univalence!!.setText(NumberUtil.KeepDouble(data.price.toDouble()+data.serviceprice))
            }
            if (tv_time_price != null) {
                tv_time_price!!.setText("工时费：" + NumberUtil.FormatValue(2, data.serviceprice))
            }
            if (tv_picer != null) {
                tv_picer!!.setText("售价：" + NumberUtil.FormatValue(2, data.price) + "（不含工时费）")
            }
            if (iv_buy_add != null) {
                // The listener is set again on each bind, replacing the previous one, so a
                // recycled holder always acts on the item it currently shows.
                iv_buy_add!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (childClickListener != null) {
                            //修改集合值
                            val title = tv_cs_title?.text.toString()
                            // The quantity is read back from the label text rather than from
                            // data.count, so the label must hold a plain integer.
                            var currentCount = tv_buy_count?.text.toString().toInt()
                            currentCount++
                            tv_buy_count?.setText("" + currentCount)
                            (this@VH.data as ServicePackage).count = currentCount
                           //点击商家商品按钮 ，订单量+1
                            ServicePackageFragment.orderCount ++
                            ServicePackageFragment.orderCount

                            val id = (this@VH.data as ServicePackage).id

                            //添加单种商品的订单量
                            val packages = Packages(id, title, currentCount)
                            // Writing by id replaces any earlier entry, so each package has at
                            // most one Packages record holding its latest quantity.
                            ServicePackageFragment.mListData[id] = packages
                            Logger.logError("list:-->服务套餐的集合：" + ServicePackageFragment.mListData.toString())

                            val servicepricetype = data.servicepricetype
                            val serviceprice = data.serviceprice
                            val parseDouble = data.price.toDouble()

                            Logger.logError("工时费类型为： $servicepricetype")
                            // Type 0 adds only the unit price, and type 2 adds the price plus the
                            // labour fee on every tap. Type 1 adds the labour fee only on the
                            // first tap, using data.partners to remember that it was charged.
                            // Example with price 100 and fee 20 under type 1: the first tap adds
                            // 120, the second adds 100, giving 220.
                            when (servicepricetype) {
                                0 -> SelectorPackageActivity.totalPrice += parseDouble
                                1 -> if (!data.partners) {
                                    SelectorPackageActivity.totalPrice += parseDouble+serviceprice
                                    data.partners = true
                                } else {
                                    SelectorPackageActivity.totalPrice += parseDouble
                                }
                                2 -> SelectorPackageActivity.totalPrice += parseDouble+serviceprice
                            }
                            // The host is told through the long-click callback, with the add icon
                            // and the holder's current adapter position.
                            childClickListener!!.onItemLongClick(iv_buy_add, adapterPosition, null)
                        }
                    }
                })
            }
            if (iv_buy_delete != null) {
                iv_buy_delete!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (childClickListener != null) {
                            //订单数量
                            var TemporaryCount = tv_buy_count?.text.toString().toInt()
                            //该条商品的id
                            val id = (this@VH.data as ServicePackage).id

                            //当订单数量大于0时，代表有该条数据，商家商品总数量也大于0
                            if (TemporaryCount > 0) {
                                val title = tv_cs_title?.text.toString()
                                TemporaryCount--
                                tv_buy_count?.setText("" + TemporaryCount)
                                (this@VH.data as ServicePackage).count = TemporaryCount

                                //点击删除按钮 更新单种商品的订单量
                                val packages = Packages(id, title, TemporaryCount)
                                ServicePackageFragment.mListData[id] = packages

                                // The entry is written first and then removed when the quantity
                                // reaches zero, so the map keeps only packages with a positive
                                // quantity.
                                if (TemporaryCount==0){
                                    ServicePackageFragment.mListData.remove(id)
                                }
                                Logger.logError("list:-->服务套餐的集合：" + ServicePackageFragment.mListData.toString())

                                //点击商家商品按钮 ，订单量-1
                                ServicePackageFragment.orderCount--
                                ServicePackageFragment.orderCount

                                val servicepricetype = data.servicepricetype
                                val serviceprice = data.serviceprice
                                val parseDouble = data.price.toDouble()

                                Logger.logError("工时费类型为： $servicepricetype")
                                // This mirrors the add pricing. Under type 1 the labour fee comes
                                // off only when the quantity reaches zero, which also clears
                                // partners and drops the id from ServiceItemFragment.mListData.
                                // Continuing the example, going from 2 to 1 subtracts 100, leaving
                                // 120, and going from 1 to 0 subtracts 120, leaving 0.
                                when (servicepricetype) {
                                    0 -> SelectorPackageActivity.totalPrice -= parseDouble
                                    1 ->  if (TemporaryCount > 0) {
                                        SelectorPackageActivity.totalPrice -= parseDouble
                                    } else {
                                        data.partners = false
                                        SelectorPackageActivity.totalPrice -= parseDouble+serviceprice

                                        //工时费也不买了
                                        ServiceItemFragment.mListData!!.remove(id)
                                    }
                                    2 -> SelectorPackageActivity.totalPrice -= parseDouble+serviceprice
                                }

                                childClickListener!!.onItemLongClick(iv_buy_delete, adapterPosition, null)
                            } else {
                                ToastUtils.show("订单数量最少为1")
                                Logger.logError("list:-->服务套餐的集合：" + ServicePackageFragment.mListData.toString())
                            }
                        }
                    }
                })
            }
        }
    }
}
