/*
 * Shows service items as a two-pane picker: a title list, plus an expandable list of the products
 * under the selected title, with every group opened. Item data is read from
 * SelectorPackageActivity.serviceSingles. setList only fills the title adapter and then reloads
 * the products for the current index. The selected position lives in the companion index, so it is
 * shared by all instances and survives recreation. Add and delete taps pass the companion
 * orderCount to the host's first count and then ask the host to recompute the total price.
 */
package com.pritalix.auto.ui.fragment.todo.business

import android.view.View
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import app.callback.ItemChildCallback
import app.callback.ItemSelectCallback
import com.cy.common.ui.fragment.LoadingFragment
import app.util.Logger
import com.cy.common.utils.RecycleUtil
import com.cy.common.widget.EmptyDataView
import com.pritalix.auto.R
import com.pritalix.auto.adapter.todo.business.ServiceItemDataAdapter
import com.pritalix.auto.adapter.todo.business.ServiceItemTitleAdapter
import com.pritalix.auto.model.todo.business.Couponcard
import com.pritalix.auto.model.todo.business.Good
import com.pritalix.auto.model.todo.business.ServiceSingle
import com.pritalix.auto.model.todo.business.SingleProduct
import com.pritalix.auto.ui.activity.todo.business.SelectorPackageActivity

class ServiceItemFragment : LoadingFragment() {
    var ivEmpty: EmptyDataView? = null
    var mAdapterTitle: ServiceItemTitleAdapter? = null
    var rlRightList: ExpandableListView? = null
    var mAdapterRightData: ServiceItemDataAdapter? = null
    var mCarId = ""


    override fun setLayoutId() = R.layout.fragment_refresh

    override fun initView2(rootView: View?) {
        showLoading(false)
        if (arguments != null) {
            // getString returns null for a missing key, and toString turns that into the text
            // "null", so mCarId itself is never null.
            mCarId = requireArguments().getString("key_card_id").toString()
        }
        val rv_integral = rootView?.findViewById<RecyclerView>(R.id.rv_integral)
        rlRightList = rootView?.findViewById<ExpandableListView>(R.id.rl_record)
        ivEmpty = rootView?.findViewById(com.cy.common.R.id.iv_empty)
        mAdapterTitle = ServiceItemTitleAdapter(
            mContext
        )
        RecycleUtil.getInstance(mContext, rv_integral).setVertical()
            .setAdapter(mAdapterTitle)
        Logger.logError("---->:mAdapterTitle")
        mAdapterTitle?.setOnItemClickListener(object : ItemSelectCallback<ServiceSingle> {
            override fun onItemSelect(view: View?, position: Int, entity: ServiceSingle?) {
                // Storing the position in the companion index lets a later setList reload the same
                // title.
                index = position
                getServiceSingleData(index)
            }
        })
        mAdapterRightData = ServiceItemDataAdapter(
            mContext
        )
        rlRightList?.setAdapter(mAdapterRightData)

        //单项列表的加减
        mAdapterRightData?.setOnChildClickListener(object : ItemChildCallback<Good> {
            override fun onItemLongClick(view: View?, position: Int, g: Good?) {
                // Here view is asserted non-null, unlike the safe call used in the other
                // fragments.
                when (view!!.id) {
                    R.id.iv_buy_add -> {
                        if (activity is SelectorPackageActivity) {
                            (activity as SelectorPackageActivity).also {
                                it.updateFirstCount(orderCount)
                                it.updateTotalPrice()
                            }
                        }
                    }
                    R.id.iv_buy_delete -> {
                        if (activity is SelectorPackageActivity) {
                            (activity as SelectorPackageActivity).also {
                                it.updateFirstCount(orderCount)
                                it.updateTotalPrice()
                            }
                        }
                    }
                }
            }
        })


    }

    fun setList(list: ArrayList<ServiceSingle>) {
        Logger.logError("---->:setList")
        mAdapterTitle?.setList(list)
        // Products come from SelectorPackageActivity.serviceSingles, not from list, so both must
        // describe the same items for index to point at the right entry.
        getServiceSingleData(index)
    }

    private fun getServiceSingleData(position: Int) {
        // This local shadows the companion mListData map.
        val mListData = SelectorPackageActivity.serviceSingles
        if (mListData != null && mListData.size > 0) {
            // A position past the end, such as 4 when there are 3 items, changes nothing, so the
            // previous products stay on screen.
            if (position < mListData.size) {
                val serviceSingle = mListData[position]
                if (serviceSingle != null && serviceSingle.singleProductList != null) {
                    ivEmpty?.visibility = View.GONE
                    rlRightList?.visibility = View.VISIBLE
                    val singleProductList: List<SingleProduct> = serviceSingle.singleProductList
                    mAdapterRightData?.setList(singleProductList)
                    // Expansion runs after the adapter gets its new list so that groupCount
                    // reflects the new products.
                    showAllGrounp()
                } else {
                    ivEmpty?.visibility = View.VISIBLE
                    rlRightList?.visibility = View.GONE
                }
            }
        } else {
            ivEmpty?.visibility = View.VISIBLE
            rlRightList?.visibility = View.GONE
        }
    }

    /**
     * 默认显示所有的组
     */
    private fun showAllGrounp() {
        if (rlRightList != null) {
            rlRightList!!.setGroupIndicator(null) //去掉指示器
            // With a groupCount of 3 the loop expands groups 0, 1 and 2.
            val groups: Int = mAdapterRightData!!.groupCount
            for (i in 0 until groups) {
                rlRightList!!.expandGroup(i)
            }
            setNoClickItem()
        }
    }
    /**
     * 禁用点击事件
     */
    private fun setNoClickItem() {
        // Returning true consumes every group click, so groups stay expanded and tapping cannot
        // collapse them.
        rlRightList?.setOnGroupClickListener { _: ExpandableListView?, _: View?, _: Int, _: Long -> true }
    }

    companion object {
        var index = 0
        var orderCount = 0
        val mListData = HashMap<String,Couponcard>()
    }
}
