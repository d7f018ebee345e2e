/*
 * Lists the service packages kept in the shared servicePackages field and forwards add and delete
 * taps to the hosting SelectorPackageActivity. Packages arrive either through showServicePackages,
 * which stores them and builds a fresh adapter once the view exists, or through EventBus code 121,
 * which only replaces the stored list and redraws any current adapter. Registration starts in
 * onViewReady and ends in onDestroy. Each add or delete tap updates the host's second count for
 * selectedId, then its total price.
 */
package app.todo.fragment2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callback.ItemChildCallback
import app.passport.adapter.ServicePackageAdapter
import app.ui.fragment.BaseLoadingFragment
import app.util.Logger
import app.util.RecyclerViewHelper
import com.blankj.utilcode.util.LogUtils
import com.cy.common.base.EventMessage
import com.cy.common.widget.EmptyDataView
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.Packages
import com.pritalix.auto.model.todo.business.ServicePackage
import com.pritalix.auto.ui.activity.todo.business.SelectorPackageActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 服务套餐
 */
class ServicePackageFragment : BaseLoadingFragment() {

    private var emptyView: EmptyDataView? = null                                       //空视图
    private var recyclerView: RecyclerView? = null                                         //recyclerview
    var adapter: ServicePackageAdapter? = null                                          //适配器

    companion object {
        /**
         * Reassigned by both showServicePackages and the 121 handler, so it holds whichever list
         * arrived last, shared by every instance.
         */
        var servicePackages: ArrayList<ServicePackage> = arrayListOf()

        /**
         * Only read here, for logging; nothing in this class writes to it.
         */
        val packageMap: HashMap<String, Packages> = hashMapOf()

        var selectedId: Int = 0
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_service_package
    }

    override fun onViewReady(view: View?) {
        setDataReady(false)
        // EventBus rejects registering the same subscriber twice, and onViewReady can run again
        // for a new view while the registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        recyclerView = view?.findViewById(R.id.rv_service_package)
        emptyView = view?.findViewById(com.cy.common.R.id.iv_empty)
        // Packages that arrived before this view are shown now.
        if (servicePackages.size > 0) showServicePackages(servicePackages)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: EventMessage) {
        val what = event.code
        when (what) {
            121 -> {
                // The list must be in the bundle under this key; if it is absent, the !! on the
                // next line throws.
                val list = event.bundle.getParcelableArrayList<ServicePackage>("mListDataServicePackage")
                servicePackages = list!!
                Logger.log("--size-->${packageMap.size}")
                // No adapter is created here, so if showServicePackages never ran with a non-empty
                // list, adapter is null and nothing is redrawn.
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Each call with a non-empty list after the view exists builds a new adapter over that list
     * and attaches it with a new click listener; example: three packages give a visible list of
     * three rows, zero packages show the empty view.
     */
    fun showServicePackages(list: ArrayList<ServicePackage>) {
        servicePackages = list
        // Without a view yet, onViewReady shows them.
        if (recyclerView == null) return
        LogUtils.e("获取服务套餐的集合：${packageMap.toString()}")
        if (servicePackages.size > 0) {
            emptyView?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE

            adapter = ServicePackageAdapter(servicePackages)
            RecyclerViewHelper.with(mContext, recyclerView)
                .linear()
                .setAdapter(adapter)
            adapter?.setOnChildClickListener(object : ItemChildCallback<ServicePackage> {
                override fun onItemLongClick(view: View?, position: Int, data: ServicePackage?) {
                    when (view?.id) {
                        R.id.iv_buy_add -> {
                            if (activity is SelectorPackageActivity) {
                                val ev = (activity as SelectorPackageActivity)
                                // Both branches make the same two calls, and nothing happens
                                // unless the host is a SelectorPackageActivity.
                                ev.updateSecondCount(selectedId)
                                ev.updateTotalPrice()
                            }
                        }
                        R.id.iv_buy_delete -> {
                            if (activity is SelectorPackageActivity) {
                                val ev = (activity as SelectorPackageActivity)
                                ev.updateSecondCount(selectedId)
                                ev.updateTotalPrice()
                            }
                        }
                    }
                }
            })

        } else {
            emptyView?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        }
    }
}
