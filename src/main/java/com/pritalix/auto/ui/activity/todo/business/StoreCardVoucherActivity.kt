/*
 * Lists the coupons and cards held by one customer and routes each choice onward. initView2 reads
 * customerId and serviceId from the intent and wires the adapter, and onResume reloads the list
 * each time the screen comes back, so changes made on later screens show up. Tapping a row opens
 * its detail screen. Choosing a coupon from the adapter first fetches the service details, then,
 * by the bound car and the coupon type, opens the package selector, the write-off screen, the
 * returned-factory screen or vehicle certification.
 */
package com.pritalix.auto.ui.activity.todo.business

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiServices
import app.callback.ItemSelectCallback
import app.passport.adapter.StoreCardVoucherAdapter
import app.ui.FastClickGuard
import app.util.Logger
import app.util.RecyclerViewHelper
import com.cy.common.utils.ToastUtils
import com.cy.common.http.ApiException
import com.cy.common.http.BaseResponse
import com.cy.common.http.ResponseCallback
import com.cy.common.ui.activity.TitleActivity
import com.cy.common.ui.widget.PlaceHolderView
import com.cy.common.widget.EmptyDataView
import com.pritalix.auto.R
import com.pritalix.auto.adapter.todo.business.CardVoucherDetailActivity
import com.pritalix.auto.model.todo.business.CheckBindCarBean
import com.pritalix.auto.model.todo.business.ReturnDataQueryVehicleInfo
import com.pritalix.auto.model.todo.business.StoreCardVoucherBean
import com.pritalix.auto.ui.activity.todo.WriteOffCouponActivity
import com.google.gson.JsonObject

/**
 * 指定客户的卡卷页面
 */
class StoreCardVoucherActivity : TitleActivity() {


    var adapter: StoreCardVoucherAdapter? = null
    var customerId: String = ""
    var serviceId: String = ""
    /**
     * Replaced on each successful load; row taps read it by position, so it has to be the list the
     * adapter shows.
     */
    var voucherList = ArrayList<StoreCardVoucherBean>()
    private var carId: String? = null
    private var customerCar: ReturnDataQueryVehicleInfo? = null


    override fun initView2() {
        setActivityTitle(getString(R.string.store_cardvoucher))
        customerId = intent.getStringExtra("customerId") ?: customerId
        serviceId = intent.getStringExtra("serviceId") ?: serviceId
        adapter = StoreCardVoucherAdapter(mContext, serviceId)
        RecyclerViewHelper.with(mContext, findViewById(R.id.rv_car_list))
                .linear()
                .setAdapter(adapter)
        adapter!!.setOnItemCallBack(object : StoreCardVoucherAdapter.VoucherSelectListener {
            override fun onCouponSelected(type: Int?, couponId: String?) {
                // When FastClickGuard reports a click inside the 1000 ms window, the choice is
                // dropped with a toast, so a double tap does not start two lookups and two
                // screens.
                if (FastClickGuard.isFastClick(1000)) {
                    ToastUtils.show("禁止双击")
                    return
                }
                checkCarBinding(type, couponId)
            }
        })
        adapter!!.setOnItemClickListener(object : ItemSelectCallback<StoreCardVoucherBean> {
            override fun onItemSelect(view: View?, position: Int, bean: StoreCardVoucherBean?) {
                // Type 1 rows are cards and use cardId; any other type, null included, uses
                // couponId.
                val cardType = voucherList[position].type  //  列表的代金券数据结构 cardId 卡券 1 ，couponId 代金券 2
                val couponIdC = if (cardType != null && cardType == 1) {
                    voucherList[position].cardId
                } else {
                    voucherList[position].couponId
                }
                if (!TextUtils.isEmpty(couponIdC)) {
                    // Rows with no usable id do not open the detail screen; a row with no type
                    // opens as a voucher (2), as its id is read.
                    CardVoucherDetailActivity.start(mContext, couponIdC!!, cardType ?: 2, 2, customerId)
                }
            }
        })
    }

    override fun setLayoutId2(): Int {
        return R.layout.activity_store_card_voucher
    }

    /**
     * Reloads on every resume, not only on creation, so the list reflects write-offs or selections
     * done on screens opened from here.
     */
    override fun onResume() {
        super.onResume()
        loadVouchers()
    }

    /**
     * 加载卡卷
     */
    private fun loadVouchers() {
        val requestParams = JsonObject()
        // The customer id is sent under the key "id".
        requestParams.addProperty("id", customerId)
        ApiServices.staffApi.getCardCoupons(requestParams).enqueue(object : ResponseCallback<BaseResponse<ArrayList<StoreCardVoucherBean>>>() {
            override fun onSuccess(response: BaseResponse<ArrayList<StoreCardVoucherBean>>?) {
                // The placeholder is set to COMPLETE on any success; an empty or missing list then
                // hides the list and shows the empty view instead.
                switchLayout(PlaceHolderView.State.COMPLETE)
                if (response != null && response.returnDataList != null && !response.returnDataList.isEmpty()) {
                    findViewById<RecyclerView>(R.id.rv_car_list).visibility = View.VISIBLE
                    findViewById<EmptyDataView>(R.id.iv_empty).visibility = View.GONE
                    // Assigns the new list rather than filling the old one, then hands the same
                    // reference to the adapter.
                    voucherList = response.returnDataList
                    adapter?.setList(voucherList)
                } else {
                    findViewById<RecyclerView>(R.id.rv_car_list).visibility = View.GONE
                    findViewById<EmptyDataView>(R.id.iv_empty).visibility = View.VISIBLE

                }
            }
            override fun onFailure(e: ApiException?) {
                // A failure leaves the earlier list untouched and shows the error state with the
                // message.
                switchLayout(PlaceHolderView.State.ERROR, e?.message)
            }
        })
    }

    /**
     * Sends the customer and service ids so certification works on the same service.
     */
    private fun openCertificationVehicle() {
        val intent1 = Intent(mContext, CertificationVehicleActivity::class.java)
        intent1.putExtra("customerId", customerId)
        intent1.putExtra("key_service_id", serviceId)
        startActivity(intent1)
    }

    /**
     * 检查车辆绑定, 1 核销代金券，2 选择优惠劵跳转到套餐列表
     */
    private fun checkCarBinding(type: Int?, couponId: String?) {
        // The lookup is by serviceId, not by the coupon; the car recorded on that service decides
        // where the user goes next.
        showProgressDialog()
        val requestParams = JsonObject()
        requestParams.addProperty("id", serviceId)
        ApiServices.staffApi.getServiceDetails(requestParams).enqueue(object : ResponseCallback<BaseResponse<CheckBindCarBean>>() {
            override fun onSuccess(response: BaseResponse<CheckBindCarBean>?) {
                dismissProgressDialog()
                val detail: CheckBindCarBean? = response?.returnDataList
                // A null response or body only closes the dialog; a body without a service shows a
                // toast.
                if (response != null && detail != null) {
                    if (detail.service != null) {
                        val serviceBean = detail.service
                        carId = serviceBean?.carId
                        // With a carId on the service, type 1 opens the write-off screen and any
                        // other type, null included, opens the package selector with the car, its
                        // info and an auth state of true.
                        if (!carId.isNullOrEmpty()) {
                            customerCar = detail.customerCar
                            val intent = Intent()
                            if (type != 1) {
                                intent.setClass(mContext, SelectorPackageActivity::class.java)
                                intent.putExtra("key_card_id", carId)
                                intent.putExtra("key_card_auth_state", true)
                                intent.putExtra("key_service_id", serviceId)
                                intent.putExtra("key_custom_id", customerId)
                                intent.putExtra("key_parcelable_car_info", customerCar)
                                // The coupon id is attached only when non-empty, so receivers see
                                // no key_coupon_id for a blank one.
                                if (!couponId.isNullOrEmpty()) {
                                    intent.putExtra("key_coupon_id", couponId)
                                }
                            } else {
                                intent.setClass(mContext, WriteOffCouponActivity::class.java)
                                intent.putExtra("key_custom_id", customerId)
                                intent.putExtra("key_service_id", serviceId)
                                if (!couponId.isNullOrEmpty()) {
                                    intent.putExtra("key_coupon_id", couponId)
                                }
                            }
                            startActivity(intent)
                        } else {
                            // With no carId but isCar set, the returned-factory screen opens with
                            // key_type 0 for type 2 and 2 for type 1; any other type sends no
                            // key_type. Example: type 1 with coupon "c1" sends key_type 2 and
                            // key_coupon_id "c1".
                            if (detail.isCar) {
                                val intent = Intent()
                                intent.setClass(mContext, ReturnedFactoryActivity::class.java)
                                intent.putExtra("key_custom_id", customerId)
                                intent.putExtra("key_service_id", serviceId)
                                when (type) {
                                    2 -> { // 选择卡券
                                        intent.putExtra("key_type", 0)
                                    }
                                    1 -> {  // 核销代金券
                                        intent.putExtra("key_type", 2)
                                    }
                                }
                                if (!couponId.isNullOrEmpty()) {
                                    intent.putExtra("key_coupon_id", couponId)
                                }
                                startActivity(intent)
                            } else { //  开启车辆认证
                                openCertificationVehicle()
                            }
                        }
                    } else {
                        ToastUtils.show("获取用户信息失败")
                    }
                }
            }

            // On failure no screen opens; the dialog closes and the message is logged and shown.
            override fun onFailure(e: ApiException?) {
                dismissProgressDialog()
                Logger.log("onFailure：车辆是否被绑定了：" + e?.message)
                ToastUtils.show(e?.message)
            }
        })
    }
}
