/*
 * Shows the custom fees held in the shared selectedAdditionals list and forwards add and delete
 * taps to the hosting SelectorPackageActivity. An EventBus message with code 123 makes refreshList
 * redraw from that shared list, which other code fills. Each add or delete tap updates the host's
 * third count for selectedId, then its total price.
 */
package app.todo.fragment2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callback.ItemChildCallback
import app.passport.adapter.CustomFeeAdapter
import app.ui.fragment.BaseLoadingFragment
import app.util.Logger
import app.util.RecyclerViewHelper
import com.cy.common.base.EventMessage
import com.cy.common.widget.EmptyDataView
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.Additional
import com.pritalix.auto.ui.activity.todo.business.SelectorPackageActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 自定义费用
 */
class CustomFeeFragment : BaseLoadingFragment() {

    var recyclerView: RecyclerView? = null                                           //recyclerview
    var emptyView: EmptyDataView? = null                                            //空视图
    private var adapter: CustomFeeAdapter? = null                                           //自定义费用列表适配器

    companion object {
        /**
         * Shared by every instance; refreshList hands this same list to the adapter, and an empty
         * list switches to the empty view.
         */
        val selectedAdditionals: ArrayList<Additional> = arrayListOf()
        /**
         * Passed unchanged to updateThirdCount on each add or delete tap; nothing in this class
         * assigns it.
         */
        var selectedId: Int = 0
    }

    /**
     * Runs on the main thread because it touches views; a null event or any code other than 123 is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventBusMessage(event: EventMessage?) {
        if (null != event) {
            val what = event.code
            when (what) {
                123 -> refreshList()
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_custom_fee
    }

    override fun onViewReady(view: View?) {
        setDataReady(false)
        recyclerView = view?.findViewById(R.id.rv_custom_fee)
        emptyView = view?.findViewById(com.cy.common.R.id.iv_empty)


        adapter = CustomFeeAdapter(mContext)
        RecyclerViewHelper.with(mContext, recyclerView)
            .linear()
            .setAdapter(adapter)

        // Child-view events arrive through onItemLongClick and the child's id picks the branch;
        // both branches make the same two calls, and nothing happens unless the host is a
        // SelectorPackageActivity.
        adapter?.setOnChildClickListener(object : ItemChildCallback<Additional> {
            override fun onItemLongClick(view: View?, position: Int, data: Additional?) {
                when (view?.id) {
                    R.id.iv_buy_add -> {
                        if (activity is SelectorPackageActivity) {
                            val ev = (activity as SelectorPackageActivity)
                            ev.updateThirdCount(selectedId)
                            ev.updateTotalPrice()
                        }
                    }
                    R.id.iv_buy_delete -> {
                        if (activity is SelectorPackageActivity) {
                            val ev = (activity as SelectorPackageActivity)
                            ev.updateThirdCount(selectedId)
                            ev.updateTotalPrice()
                        }
                    }
                }
            }
        })

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate means code 123 can arrive before onViewReady or after
        // onDestroyView; refreshList then meets null views and a null adapter, so its safe calls
        // only log.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Example: with two selected fees the empty view is hidden, the list shown and the adapter
     * given both; with none, the list is hidden but the adapter keeps its previous items.
     */
    fun refreshList() {
        if (selectedAdditionals.size > 0) {
            emptyView?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            adapter?.setList(selectedAdditionals)
        } else {
            emptyView?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        }
        Logger.log("list--->自定义费用：${selectedAdditionals.toString()}")
    }
}
