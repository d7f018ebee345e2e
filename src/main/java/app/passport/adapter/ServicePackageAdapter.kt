/*
 * Lists service packages with add and remove buttons. Each press changes the row's count and
 * data.count. It also mirrors the selection into the shared static
 * ServicePackageFragment.packageMap and selectedId, and adjusts the static
 * SelectorPackageActivity.totalPrice according to servicepricetype. Because these totals live in
 * static fields, this adapter and those screens must reset them together, or the totals carry
 * over. After each change, the host is notified through childClickListener.onItemLongClick with
 * null data. Presses are ignored when no childClickListener is set or when FastClickGuard rejects
 * them at a 300 ms interval.
 */
package app.passport.adapter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter.BaseRecyclerAdapter
import app.todo.fragment2.ServicePackageFragment
import app.ui.FastClickGuard
import app.util.Logger
import com.cy.common.utils.NumberUtil
import com.cy.common.utils.ToastUtils
import com.cy.common.base.EventMessage
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.Packages
import com.pritalix.auto.model.todo.business.ServicePackage
import com.pritalix.auto.ui.activity.todo.business.SelectorPackageActivity
import org.greenrobot.eventbus.EventBus

class ServicePackageAdapter(listData: List<ServicePackage>?) :
    BaseRecyclerAdapter<ServicePackage>(listData) {

    override fun createViewHolder(rootView: View?, type: Int): ViewHolder<ServicePackage> {
        return ServicePackageViewHolder(rootView)
    }

    override fun getLayoutId(position: Int, data: ServicePackage?): Int {
        return R.layout.item_service_item_data
    }


    inner class ServicePackageViewHolder(view: View?) : ViewHolder<ServicePackage>(view!!),
        View.OnClickListener {
        /**
         * Set in onBind. The buttons get their listener only in onBind with a non-null package, so
         * onClick always sees this set.
         */
        var data: ServicePackage? = null
        val name: TextView? = getTextView(R.id.tv_cs_title)
        val price: TextView? = getTextView(R.id.tv_univalence)
        val laborCost: TextView? = getTextView(R.id.tv_time_price)
        val storePrice: TextView? = getTextView(R.id.tv_picer)
        val add: ImageView? = getImageView(R.id.iv_buy_add)
        val subtract: ImageView? = getImageView(R.id.iv_buy_delete)
        val count: TextView? = getTextView(R.id.tv_buy_count)
        override fun onBind(b: ServicePackage?) {
            b?.let {
                data = b
                name?.text = b.name
                // The shown unit price includes labor. For example, price 100 and serviceprice 30
                // display KeepDouble(130.0).
                price?.text = NumberUtil.KeepDouble(it.price.toDouble() + b.serviceprice)
                laborCost?.text = "工时费：" + NumberUtil.FormatValue(2, b.serviceprice)
                storePrice?.text = "售价：" + NumberUtil.FormatValue(2, b.price) + "（不含工时费）"
                count?.text = b.count.toString()
                add?.setOnClickListener(this)
                subtract?.setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            // The package price is read once and reused by both branches below.
            val price = data!!.price.toDouble()
            if (!FastClickGuard.isFastClick(300)) {
                childClickListener?.let {
                    when (v?.id) {
                        R.id.iv_buy_add -> {
                            // The current count is read back from the TextView text rather than
                            // from data.count, so that text must always hold a plain integer.
                            var countText = count?.text.toString().toInt()
                            //商品名称
                            val title = name?.text.toString()
                            countText += 1
                            count?.text = countText.toString()
                            data!!.count = countText
                            // selectedId counts units added across all packages, not distinct
                            // packages.
                            ++ServicePackageFragment.selectedId
                            val packages = Packages(data!!.id, title, countText)
                            // The map is keyed by package id, and each press overwrites the entry
                            // with the latest count.
                            ServicePackageFragment.packageMap[data!!.id] = packages
                            Logger.log("list:-->服务套餐的集合：${ServicePackageFragment.packageMap}")
                            val laborCostType = data!!.servicepricetype
                            val laborCost = data!!.serviceprice
                            Logger.log("工时费类型为： $laborCostType")
                            // Type 0 never adds labor. Type 1 adds labor with the first unit only,
                            // tracked by partners. Type 2 adds labor with every unit. Example with
                            // price 100 and serviceprice 30 under type 1: the first add gives +130
                            // and the second add gives +100.
                            when (laborCostType) {
                                0 -> {
                                    SelectorPackageActivity.totalPrice = SelectorPackageActivity.totalPrice + price
                                }
                                1 -> {
                                    //工时费只在首次添加时计入
                                    if (!data!!.partners) {
                                        SelectorPackageActivity.totalPrice = SelectorPackageActivity.totalPrice + (laborCost + price)
                                        data!!.partners = true
                                    } else {
                                        SelectorPackageActivity.totalPrice = SelectorPackageActivity.totalPrice + price
                                    }
                                }
                                2 -> {
                                    //每件都计入工时费
                                    SelectorPackageActivity.totalPrice = SelectorPackageActivity.totalPrice + (laborCost+price)
                                }
                            }
                            // onItemLongClick is used here as a change notice, and it passes null
                            // data.
                            childClickListener?.onItemLongClick(v, adapterPosition, null)
                        }
                        R.id.iv_buy_delete -> {
                            var countText = count?.text.toString().toInt()
                            val productId = data!!.id
                            // When the count is already 0, nothing changes and a toast is shown.
                            if (countText > 0) {
                                countText --
                                val title = name?.text.toString()
                                count?.text = countText.toString()
                                data!!.count = countText
                                val packages = Packages(productId, title, countText)
                                ServicePackageFragment.packageMap[productId] = packages
                                // When the last unit is removed, the package leaves the map. If
                                // hasCarpon was set, it is cleared and EventMessage 122 is posted
                                // once with productId and productType 2, so subscribers can drop
                                // the coupon tied to this package.
                                if (countText == 0) {
                                    ServicePackageFragment.packageMap.remove(productId)
                                    if (data!!.hasCarpon) {
                                        data!!.hasCarpon = false
                                        val bundle = Bundle()
                                        bundle.putString("productId", data!!.id)
                                        bundle.putInt("productType", 2)
                                        val message =
                                            EventMessage(122, bundle)
                                        EventBus.getDefault().post(message)
                                    }
                                }
                                Logger.log("list:-->服务套餐的集合：${ServicePackageFragment.packageMap}")
                                --ServicePackageFragment.selectedId
                                val laborCostType = data!!.servicepricetype
                                val laborCost = data!!.serviceprice
                                Logger.log("工时费类型为： $laborCostType")
                                when (laborCostType) {
                                    0 -> {
                                        SelectorPackageActivity.totalPrice = SelectorPackageActivity.totalPrice - price
                                    }
                                    1 -> {
                                        // After the decrement, this is true only when the count
                                        // reached 0. The labor cost then leaves together with the
                                        // last unit, mirroring the first add. Under the same
                                        // example, going from 2 to 1 gives −100 and from 1 to 0
                                        // gives −130.
                                        if (countText <= 0) {
                                            data!!.partners = false
                                            SelectorPackageActivity.totalPrice = SelectorPackageActivity.totalPrice - (laborCost+price)
                                            ServicePackageFragment.packageMap.remove(productId)
                                        } else {
                                            SelectorPackageActivity.totalPrice = SelectorPackageActivity.totalPrice - price
                                        }
                                    }
                                    2 -> {
                                        // Type 2 takes labor off with every unit, matching the add
                                        // branch.
                                        SelectorPackageActivity.totalPrice = SelectorPackageActivity.totalPrice - (price + laborCost)
                                    }
                                }
                                childClickListener?.onItemLongClick(v, adapterPosition, null)
                            } else {
                                ToastUtils.show("订单数量最少为1")
                                Logger.log("list:-->服务套餐的集合：${ServicePackageFragment.packageMap}")
                            }
                        }
                    }
                }
            }
        }
    }
}
