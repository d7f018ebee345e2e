/*
 * Lists the coupon cards that can be bought, shows the running total of the chosen cards and
 * submits them as one purchase order. load fetches the cards into the adapter. The adapter's
 * bundle callback refreshes the total label. The order button checks totalPrice before
 * submitBuyCardOrder turns selectedCards into Details. The companion fields are shared by every
 * instance; this class only reads them, and resets them in onDestroy.
 */
package com.pritalix.auto.ui.activity.todo.business

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.cy.common.base.EventMessage
import app.callback.BundleCallback
import app.callback.ItemSelectCallback
import com.cy.common.http.ApiException
import com.cy.common.http.BaseResponse
import com.cy.common.http.ResponseCallback
import com.cy.common.ui.activity.TitleActivity
import com.cy.common.ui.widget.PlaceHolderView
import app.util.Logger
import app.util.RecyclerViewHelper
import com.cy.common.utils.ToastUtils
import com.pritalix.auto.R
import app.passport.adapter.BuyCardAdapter
import com.pritalix.auto.adapter.todo.business.CardVoucherDetailActivity
import app.api.ApiServices
import com.pritalix.auto.model.todo.business.CouponCardBean
import com.pritalix.auto.model.todo.business.CouponCardsBean
import com.pritalix.auto.model.todo.business.Details
import com.pritalix.auto.model.todo.business.OrderBuyCardBean
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus

/**
 * 购买卡券
 */
class BuyCardActivity : TitleActivity() {

    /**
     * These fields outlive the activity instance, which is why onDestroy resets them explicitly.
     */
    companion object {
        var selectedCount = 0
        var totalPrice = 0.0
        /**
         * Only the map's values are sent with the order, so their order follows HashMap iteration,
         * not the list on screen.
         */
        val selectedCards: HashMap<String, CouponCardsBean> = HashMap()//选择的卡券
    }

    private var adapter: BuyCardAdapter? = null
    private val cards = ArrayList<CouponCardsBean>()

    /**
     * Read from the launching intent in initView2 and sent as the order's service id.
     */
    private var serviceId: String = ""

    /**
     * Each selected card becomes one Details of id, kindnum and ordernumber, so two selected cards
     * give a two-entry list. Both callbacks dismiss the progress dialog.
     */
    private fun submitBuyCardOrder() {
        showProgressDialog()
        //提交购买订单
        val details = ArrayList<Details>()
        for ((_, value) in selectedCards) {
            val detail = Details(value.id, value.kindnum, value.ordernumber)
            details.add(detail)
        }
        val bean = CouponCardBean(serviceId, details)
        ApiServices.staffApi.buyCouponCard(bean)
            .enqueue(object : ResponseCallback<BaseResponse<OrderBuyCardBean>>() {
                override fun onSuccess(data: BaseResponse<OrderBuyCardBean>?) {
                    dismissProgressDialog()
                    val orderCreateInfo: OrderBuyCardBean? = data?.returnDataList
                    orderCreateInfo?.let {
                        // If the success flag is false or no order came back, the server message
                        // is shown and nothing else happens: no event is posted and no screen
                        // opens. A null body also ends silently once the dialog is dismissed.
                        if (!it.success || it.order == null) {
                            ToastUtils.show(orderCreateInfo.msg)
                            return
                        }
                        // Event 204 is posted to EventBus subscribers before the order details
                        // screen opens.
                        val eventMessage = EventMessage(204)
                        EventBus.getDefault().post(eventMessage)

                        // Opens the created order by its id, with the flags and title shown.
                        BuyCardvoucherDetailsActivity.start(
                            mContext,
                            orderCreateInfo.order.id,
                            true,
                            false,
                            "购买卡券",
                            0
                        )
                    }
                }

                override fun onFailure(e: ApiException?) {
                    dismissProgressDialog()
                    ToastUtils.show(e?.message.toString())
                }
            })
    }

    @SuppressLint("SetTextI18n")
    override fun initView2() {
        setActivityTitle("购买卡券")

        // The !! throws if the intent has no key_service_id, so every caller must supply it.
        serviceId = intent.getStringExtra("key_service_id")!!
        adapter = BuyCardAdapter(mContext)
        RecyclerViewHelper
            .with(mContext, findViewById<RecyclerView>(R.id.rv_card_voucher))
            .linear()
            .setAdapter(adapter)

        // The callback ignores its arguments and re-reads the shared totalPrice into the label; a
        // total of 25.5 shows as ¥25.5.
        adapter?.setItemBundleClickListener(object : BundleCallback {
            override fun onBundleClick(view: View?, position: Int, bundle: Bundle?) {
                //显示选中卡券的总价，并打印选中的卡券
                val tvTotalPrice = findViewById<TextView>(R.id.tv_total_price)
                tvTotalPrice.text = "¥${totalPrice}"
                LogUtils.e("集合：$selectedCards")
            }
        })
        adapter!!.setOnItemClickListener(object : ItemSelectCallback<CouponCardsBean> {
            override fun onItemSelect(view: View?, pos: Int, item: CouponCardsBean?) {
                // Reads cards[pos] instead of the passed item, so it relies on the adapter's list
                // keeping the same order as cards. A card with an empty id shows a toast instead
                // of opening details.
                if (!TextUtils.isEmpty(cards[pos].id))
                    CardVoucherDetailActivity.start(mContext, cards[pos].id, cards[pos].kindnum, 1, "")
                else
                    ToastUtils.show("该卡券无法查看详细信息，请联系管理员")
            }
        })
        val placeOrder = findViewById<TextView>(R.id.tv_place_order)
        placeOrder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The gate uses totalPrice, not selectedCount, so a selection that sums to zero is
                // refused.
                if (totalPrice <= 0) {
                    ToastUtils.show("请选择卡券后再下单")
                    return
                }
                submitBuyCardOrder()
            }
        })
    }

    override fun load() {
        super.load()
        showProgressDialog()
        // The content layout is shown first; the empty or error placeholder replaces it only when
        // the response calls for it.
        switchLayout(PlaceHolderView.State.COMPLETE, "")
        val params = JsonObject()
        ApiServices.staffApi.getCouponCards(params)
            .enqueue(object : ResponseCallback<BaseResponse<List<CouponCardsBean>>>() {
                override fun onSuccess(data: BaseResponse<List<CouponCardsBean>>?) {
                    dismissProgressDialog()
                    val returnDataList = data?.returnDataList
                    if (!returnDataList.isNullOrEmpty()) {
                        // cards is appended to, not replaced, and the adapter is handed that same
                        // list instance.
                        cards.addAll(returnDataList)
                        adapter!!.setList(cards)
                        adapter?.notifyDataSetChanged()
                    } else {
                        // A null or empty list shows the empty placeholder with its reload button
                        // hidden, while a failed request shows the error state instead.
                        switchLayout(PlaceHolderView.State.EMPTY, "暂无卡券")
                        mPlaceHolderView?.setReloadBtnVisibility(View.GONE)
                    }
                }

                override fun onFailure(e: ApiException?) {
                    dismissProgressDialog()
                    switchLayout(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试")
                }
            })
    }

    override fun setLayoutId2(): Int {
        return R.layout.activity_buy_card
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log("onDestroy")
        // Clears the shared selection so the next instance starts with no cards selected and a
        // zero total.
        selectedCount = 0
        totalPrice = 0.0
        selectedCards.clear()
    }

    override fun onStop() {
        super.onStop()
        Logger.log("onStop")
    }
}
