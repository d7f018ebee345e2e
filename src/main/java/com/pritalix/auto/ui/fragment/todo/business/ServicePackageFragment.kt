/*
 * Shows service packages in a vertical list once setList supplies them, and switches to the empty
 * view when the list is empty. initView2 only looks up the views, so setList must run after it.
 * Each call builds a fresh adapter around the given list and attaches a new click listener. When
 * the host is a SelectorPackageActivity, add and delete taps pass the companion orderCount to its
 * second count and then ask it to recompute the total price.
 */
package com.pritalix.auto.ui.fragment.todo.business

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.cy.common.R
import app.callback.ItemChildCallback
import com.cy.common.ui.fragment.LoadingFragment
import com.cy.common.utils.RecycleUtil
import com.cy.common.widget.EmptyDataView
import com.pritalix.auto.adapter.todo.business.ServicePackageAdapter
import com.pritalix.auto.model.todo.business.Packages
import com.pritalix.auto.model.todo.business.ServicePackage
import com.pritalix.auto.ui.activity.todo.business.SelectorPackageActivity

class ServicePackageFragment : LoadingFragment() {
    private var iv_empty: EmptyDataView? = null
    private var rv_service_package: RecyclerView? = null
    private var servicePackageAdapter: ServicePackageAdapter? = null
    private var mServicePackages: ArrayList<ServicePackage> = ArrayList()

    override fun setLayoutId(): Int = com.pritalix.auto.R.layout.fragment_service_item

    override fun initView2(rootView: View?) {
        showLoading(false)
        rv_service_package = rootView?.findViewById(com.pritalix.auto.R.id.rv_service_package)
        iv_empty = rootView?.findViewById(R.id.iv_empty)

    }
    fun setList(list: ArrayList<ServicePackage>) {
        // The field holds the caller's list itself, and no copy is made here.
        mServicePackages = list
        LogUtils.e("获取服务套餐的集合：" + mServicePackages.toString())
        if (mServicePackages != null && mServicePackages.size>0) {
            iv_empty?.visibility = View.GONE
            rv_service_package?.visibility = View.VISIBLE
            // Every non-empty call replaces any earlier adapter with a new one, which is why the
            // listener below is set again each time.
            servicePackageAdapter = ServicePackageAdapter(
                mServicePackages
            )
            RecycleUtil.getInstance(mContext, rv_service_package).setVertical()
                .setAdapter(servicePackageAdapter)
            servicePackageAdapter?.setOnChildClickListener(object : ItemChildCallback<ServicePackage> {
                override fun onItemLongClick(view: View?, position: Int, sp: ServicePackage?) {
                    when (view?.id) {
                        com.pritalix.auto.R.id.iv_buy_add -> {
                            if (activity is SelectorPackageActivity) {
                                (activity as SelectorPackageActivity).also {
                                    it.updateSecondCount(orderCount)
                                    it.updateTotalPrice()
                                }
                            }
                        }
                        com.pritalix.auto.R.id.iv_buy_delete -> {
                            if (activity is SelectorPackageActivity) {
                                (activity as SelectorPackageActivity).also {
                                    it.updateSecondCount(orderCount)
                                    it.updateTotalPrice()
                                }
                            }
                        }
                    }
                }
            })


        }else{
            // An empty list leaves any earlier adapter attached but hidden.
            iv_empty?.visibility = View.VISIBLE
            rv_service_package?.visibility = View.GONE
        }


    }

    companion object {
        var orderCount = 0
        /**
         * Companion fields are shared by every instance, and orderCount is what each tap reports
         * to the host.
         */
        val mListData = HashMap<String,Packages>()
    }



}
