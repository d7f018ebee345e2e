/*
 * Lets the user pick coupon cards from the shared couponList for an order and, on confirm, asks
 * the server to re-price the order with them. initView2 reads the order request and service id
 * from the intent and rebuilds checkedMap from items already flagged isChecked. initListener wires
 * the list taps, which keep checkedMap and the isChecked flags in step, and the confirm button,
 * which sends the order, the checked cards and the points from PlaceOrderActivity. A successful
 * check hands the priced order back to the caller with result code 102 and closes the screen.
 */
package com.pritalix.auto.ui.activity.todo.business

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.api.ApiServices
import app.callback.ItemSelectCallback
import app.passport.adapter.CouponSelectorAdapter
import app.util.CommonUtils
import app.util.Logger
import app.util.RecyclerViewHelper
import com.cy.common.utils.ToastUtils
import com.cy.common.http.ApiException
import com.cy.common.http.BaseResponse
import com.cy.common.http.ResponseCallback
import com.cy.common.ui.activity.TitleActivity
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.PreOrderInfo
import com.pritalix.auto.model.todo.business.RequestPlaceOrderBean
import com.pritalix.auto.model.todo.business.SelectorCouponDetialBean

class SelectorCouponActivity : TitleActivity() {
    private var requestData: RequestPlaceOrderBean? = null
    private var reuseType: Int = 0

    private var serviceId: String = ""
    /**
     * Selected cards keyed by card id, so a card can be held at most once; its values become the
     * usecouponcards sent on confirm.
     */
    private val checkedMap = HashMap<String, SelectorCouponDetialBean>()

    companion object {

        // Lives in the companion, so it outlives this activity and must already hold the cards
        // before initView2 runs; the isChecked flags on its items carry the selection into and out
        // of the screen.
        var couponList = ArrayList<PreOrderInfo.CouponcardsBean>()
    }

    /**
     * Clears both the map and every isChecked flag so the two records of the selection stay equal;
     * it does not refresh the adapter, so callers notify it afterwards.
     */
    private fun uncheckAll() {
        checkedMap.clear()
        for (bean in couponList) {
            bean.isChecked = false
        }
    }

    override fun initListener() {
        super.initListener()
        val adapter = CouponSelectorAdapter(mContext, couponList)
        RecyclerViewHelper.with(mContext, findViewById(R.id.rv_selector_coupon))
                .linear()
                .setAdapter(adapter)

        adapter.setOnItemClickListener(object : ItemSelectCallback<PreOrderInfo.CouponcardsBean> {
            override fun onItemSelect(view: View?, position: Int, bean: PreOrderInfo.CouponcardsBean?) {
                val reuse = bean!!.isresuse // 重复使用 当前选中的卡卷是否可以重复使用 0不可以，1可以
                // Tapping a checked card only unchecks it, whatever its reuse flag.
                if (bean.isChecked) {
                    checkedMap.remove(bean.id)
                    couponList[position].isChecked = false
                    adapter.notifyDataSetChanged()
                } else {
                    // A card with isresuse 0 is exclusive, so every other card is dropped first. A
                    // reusable card (1) can join other reusable ones, but any checked exclusive
                    // card is cleared first. Example: tapping reusable A and B checks both;
                    // tapping exclusive C leaves only C; tapping A again clears C and checks A.
                    // Values other than 0 and 1 leave the selection as it was.
                    if (reuse == 0) {
                        // 不能重复使用
                        uncheckAll()
                        val detailBean = SelectorCouponDetialBean()
                        detailBean.customerCardId = bean.id
                        detailBean.kindnum = bean.kindnum
                        checkedMap[bean.id!!] = detailBean
                        couponList[position].isChecked = true
                        adapter.notifyDataSetChanged()

                    } else if (reuse == 1) {
                        // 可以重复使用
                        if (couponList.any { it.isChecked && it.isresuse == 0 }) uncheckAll()
                        couponList[position].isChecked = true
                        adapter.notifyDataSetChanged()
                        val detailBean = SelectorCouponDetialBean()
                        detailBean.customerCardId = bean.id
                        detailBean.kindnum = bean.kindnum
                        checkedMap[bean.id!!] = detailBean
                        couponList[position].isChecked = true
                    }
                }
                // Records the reuse flag of the last tapped card, even when the tap unchecked it.
                reuseType = reuse!!
                Logger.log("选中的集合的size为：${checkedMap.size}")
            }
        })

        // 确认选择卡券
        val selectorCoupon = findViewById<TextView>(R.id.tv_selector_coupon)
        selectorCoupon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 组装成一个请求下单的参数ZipOrderInfoBean，调用下单预览接口，将结果赋给PlaceOrderActivity
                Logger.log("选中的集合的size为：${checkedMap.size}")
                val zipOrderInfoBean = ZipOrderInfoBean()
                zipOrderInfoBean.setServiceId(serviceId)
                zipOrderInfoBean.setProducts(requestData?.products)
                zipOrderInfoBean.setPackages(requestData?.packages)
                zipOrderInfoBean.setAdditionals(requestData?.additionals)
                // This same list is what PlaceOrderActivity.selectedCoupons is set to on success,
                // so the request and the stored selection match.
                val couponcards = CommonUtils.mapValues(checkedMap)
                zipOrderInfoBean.setUsecouponcards(couponcards)
                // Example: pointsUsed 300 sends flag 1 with value 300; pointsUsed 0 sends flag 0
                // with value 0.
                zipOrderInfoBean.setUsepointsflag(if (PlaceOrderActivity.pointsUsed > 0)  // 积分使用标志 0不使用，1 使用
                    1
                else
                    0)
                zipOrderInfoBean.setUsepointsvalue(PlaceOrderActivity.pointsUsed) // 使用积分值
                showProgressDialog()
                val placeOrderCall = ApiServices.staffApi.selectCouponCheck(zipOrderInfoBean)
                placeOrderCall.enqueue(object : ResponseCallback<BaseResponse<PreOrderInfo>>() {
                    override fun onSuccess(response: BaseResponse<PreOrderInfo>?) {
                        dismissProgressDialog()
                        Logger.log("onSuccess:选择卡券：$response")
                        val orderInfo = response?.returnDataList
                        val result = orderInfo?.result
                        // A result of "error" shows the server message and keeps the screen open
                        // with the selection intact.
                        if (!TextUtils.isEmpty(result) and TextUtils.equals(result, "error")) {
                            ToastUtils.show(orderInfo?.msg)
                            return
                        }
                        val returnSet = checkedMap.entries

                        // Marks each returned card whose id is in checkedMap, so the priced order
                        // shows the same selection.
                        for (currentOrder in orderInfo?.couponcards!!) {
                            for (currentSet in returnSet) {
                                val id = currentSet.key
                                if (currentOrder.id == id) {
                                    currentOrder.isChecked = true
                                }
                            }
                        }
                        // The priced order goes back on this activity's own intent under
                        // key_common_parcelable, read by the caller with result code 102.
                        intent.putExtra("key_common_parcelable", orderInfo)
                        PlaceOrderActivity.selectedCoupons.clear()
                        PlaceOrderActivity.selectedCoupons.addAll(couponcards)
                        setResult(102, intent)
                        finish()
                    }

                    override fun onFailure(e: ApiException?) {
                        Logger.log("onFailure:选择卡券：${e?.message}")
                        ToastUtils.show(e?.message)
                        dismissProgressDialog()
                    }

                })
            }
        })

    }

    override fun initView2() {
        showLoading(false)
        setActivityTitle("选择卡券")
        if (intent != null) {
            requestData = intent.getParcelableExtra("key_request_data_parcelable")
            // A missing extra keeps the previous value, which starts empty.
            serviceId = intent.getStringExtra("key_service_id") ?: serviceId

        }
        // Rebuilds checkedMap from items still flagged from an earlier visit, so reopening shows
        // and sends the same cards.
        for (bean in couponList) {
            if (bean.isChecked) {
                // 要加入到选中的集合中
                val detailBean = SelectorCouponDetialBean()
                detailBean.customerCardId = bean.id
                detailBean.kindnum = bean.kindnum
                checkedMap[bean.id!!] = detailBean
                bean.iscanuse
            }
        }
    }

    override fun setLayoutId2(): Int {
        return R.layout.activity_selector_coupon
    }
}
