/*
 * Shows the custom fee entries held in the shared companion list, and refreshes them only when an
 * EventBus message with code 123 arrives. The fragment registers with the default bus in onCreate
 * and unregisters in onDestroy, so events reach it only in that span. Add and delete taps on a row
 * go to the host when it is a SelectorPackageActivity. The host gets the companion orderCount as
 * its third count and then recomputes the total price.
 */
package com.pritalix.auto.ui.fragment.todo.business

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cy.common.base.EventMessage
import app.callback.ItemChildCallback
import com.cy.common.ui.fragment.LoadingFragment
import app.util.Logger
import com.cy.common.utils.RecycleUtil
import com.cy.common.widget.EmptyDataView
import com.pritalix.auto.R
import com.pritalix.auto.adapter.todo.business.CustomFeeAdapter
import com.pritalix.auto.model.todo.business.Additional
import com.pritalix.auto.ui.activity.todo.business.SelectorPackageActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomFeeFragment : LoadingFragment() {
    var iv_empty: EmptyDataView? = null
    var rvCustomFee: RecyclerView? = null
    var customFeeAdapter: CustomFeeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must happen before any code-123 message is posted, or that refresh is
        // missed; the unregister in onDestroy stops the bus from delivering to a destroyed
        // fragment.
        EventBus.getDefault().register(this);
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }


    override fun setLayoutId() = R.layout.fragment_cloud_shop

    override fun initView2(rootView: View?) {
        showLoading(false)
        rvCustomFee = rootView?.findViewById(R.id.rv_commodity_iofo)
        iv_empty = rootView?.findViewById(com.cy.common.R.id.iv_empty)
        customFeeAdapter = CustomFeeAdapter(mContext)
        // The adapter starts empty, and rows appear only after setData hands it the list.
        RecycleUtil.getInstance(mContext, rvCustomFee).setVertical()
                .setAdapter(customFeeAdapter)
        customFeeAdapter?.setOnChildClickListener(object : ItemChildCallback<Additional> {
            override fun onItemLongClick(view: View?, position: Int, t: Additional?) {
                when (view?.id) {
                    R.id.iv_buy_add -> {//自定义费用的添加
                        // Both branches do the same work and pass the shared orderCount rather
                        // than a value from the tapped item. Nothing happens when the fragment
                        // sits in any other activity.
                        if (activity is SelectorPackageActivity) {
                            (activity as SelectorPackageActivity).also {
                                it.updateThirdCount(orderCount)
                                it.updateTotalPrice()
                            }
                        }
                    }
                    R.id.iv_buy_delete -> { //自定义费用的删除
                        if (activity is SelectorPackageActivity) {
                            (activity as SelectorPackageActivity).also {
                                it.updateThirdCount(orderCount)
                                it.updateTotalPrice()
                            }
                        }
                    }
                }
            }
        })

    }

    companion object {
        /**
         * Companion state is shared by every instance and outlives the view, so a list filled
         * elsewhere is still there when this fragment is recreated.
         */
        var orderCount = 0
        val mListData = ArrayList<Additional>()
    }


    private fun setData() {
        // With an empty list the adapter keeps its previous rows, and only the empty view is
        // shown.
        if (mListData.size > 0) {
            iv_empty?.visibility = View.GONE
            rvCustomFee?.visibility = View.VISIBLE
            customFeeAdapter?.setList(mListData)
         }else{
            iv_empty?.visibility = View.VISIBLE
            rvCustomFee?.visibility = View.GONE
        }
        Logger.logError("list--->自定义费用："+ mListData.toString())
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventBusMessage(message: EventMessage?) {
        if (message != null && message.code == 123) {
            setData()
        }
    }
}
