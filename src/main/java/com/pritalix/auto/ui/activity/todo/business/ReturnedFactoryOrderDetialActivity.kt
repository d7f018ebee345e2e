/*
 * Shows one order's details, lets staff cancel it and leads onward to the business processing
 * screen. The order and customer IDs come from the launching intent. The order is loaded through
 * ApiCalls and the customer through ApiServices, and each result is bound to the views separately.
 * The cancel flow fetches reasons into a list shared with the dialog's adapter, shows a bottom
 * dialog, posts the chosen reason and then reloads the order. When a reload finds a new status, an
 * EventMessage(203) is posted on EventBus. Leaving the screen with entranceType 0 opens the
 * business processing screen, using customer name and mobile that only the customer-info load
 * fills in.
 */
package com.pritalix.auto.ui.activity.todo.business

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cy.common.base.BaseRefreshActivity
import com.cy.common.base.EventMessage
import com.cy.common.http.ApiException
import com.cy.common.http.BaseResponse
import com.cy.common.http.ResponseCallback
import com.cy.common.http.rxjava.BaseSubscriber
import com.cy.common.ui.widget.PlaceHolderView
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.CustomerInfo
import com.pritalix.auto.model.todo.business.CustomerCoupon
import com.pritalix.auto.model.todo.business.GiveUpServiceBean
import com.pritalix.auto.model.todo.business.ReturnDataReturneFactoryOrderDetialBean
import com.pritalix.auto.model.todo.business.ReturneFactoryOrderDetialBean
import com.pritalix.auto.ui.activity.common.MainActivity
import com.pritalix.auto.ui.activity.manager.UsedCardVoucherActivity
import app.util.DialogBuilder
import app.util.ImageLoader2
import app.util.Logger
import com.cy.common.utils.NumberUtil
import app.util.RecyclerViewHelper
import com.cy.common.utils.ToastUtils
import com.cy.common.utils.TextViewUtil
import app.api.ApiServices
import app.api2.ApiCalls
import app.todo.adapter.CancelOrderAdapter
import app.passport.adapter.OrderPriceAdapter
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import kotlinx.android.synthetic.main.activity_returned_factory_order_detial.*

/**
 * 描述： 退单详情
 */
class ReturnedFactoryOrderDetialActivity : BaseRefreshActivity() {
    private var packageAdapter: OrderPriceAdapter? = null
    private var orderId: String? = null
    private var customerId: String? = null
    private var customerName: String? = null
    private var customerMobile: String? = null
    private var keyServiceId: String? = null
    var itemAdapter: CancelOrderAdapter? = null
    private var dialog: DialogBuilder? = null
    private var cancelReasons: ArrayList<String>? = null
    private var hasCardVoucher = false
    private var customerCoupons: ArrayList<CustomerCoupon>? = null
    private var selectedReason: String = ""
    // Read from the intent with default 0, and 0 is the value that sends finish and back
    // navigation on to the business processing screen.
    private var entranceType: Int? = 0
    // 101 marks "no status seen yet", so the first load only records ostatus and later loads can
    // tell whether it changed.
    private var lastOrderStatus = 101
    // Starts from the intent but is replaced by the order's own serviceId once details bind, and
    // cancelOrder sends whichever value is current.
    private var serviceId: String? = ""

    override fun setLayoutId3(): Int {
        return R.layout.activity_returned_factory_order_detial
    }

    override fun onClickFinish() {
        // super runs first, so this screen is already finishing when the processing screen is
        // started on top of the stack.
        super.onClickFinish()
        if (entranceType != null && entranceType == 0) {
            openBusinessProcessing()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (entranceType != null && entranceType == 0) {
            openBusinessProcessing()
        }
    }

    override fun initView3() {
        showLoading(false)
        setActivityTitle("订单详情")
        orderId = intent.getStringExtra("orderId")
        customerId = intent.getStringExtra("customerId")
        packageAdapter = OrderPriceAdapter(mContext)
        keyServiceId = intent.getStringExtra("key_service_id")
        entranceType = intent.getIntExtra("entranceType", 0)
        serviceId = intent.getStringExtra("serviceId")
        // A key_jump_home_type of 1 hides both exit buttons, leaving back navigation as the only
        // way out.
        if (intent.getIntExtra("key_jump_home_type", 0) == 1) {
            tv_home.visibility = View.GONE
            tv_continue.visibility = View.GONE
        }
        RecyclerViewHelper.with(mContext, rv_package_info).linear().setAdapter(packageAdapter)
        // Must run before any click can reach loadCancelReasons, because that callback fills
        // cancelReasons and shows the dialog built here.
        initCancelDialog()
        tv_cancle_order.setOnClickListener(this)
        tv_home.setOnClickListener(this)
        tv_continue.setOnClickListener(this)
        ll_coupon.setOnClickListener(this)
        // The two requests run independently. Order views and customer views fill in whichever
        // order the responses arrive.
        RequestData2()
        loadCustomerInfo()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ll_coupon -> {
                // hasCardVoucher only becomes true when the order reports a coupon deduction above
                // zero, so orders without one leave this row inert.
                if (!hasCardVoucher) {
                    return
                }
                val intent = Intent(mContext, UsedCardVoucherActivity::class.java)
                // customerCoupons comes from the last bound order and may be null if details have
                // not loaded yet.
                intent.putParcelableArrayListExtra("useList", customerCoupons)
                startActivity(intent)
            }
            R.id.tv_cancle_order -> {
                loadCancelReasons()
            }
            R.id.tv_continue -> {
                openBusinessProcessing()
            }

            R.id.tv_home -> {
                val intent = Intent(mContext, MainActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * 打开业务处理界面
     */
    private fun openBusinessProcessing() {
        val intent = Intent(mContext, BusinessProcessingManagerActivity::class.java)
        // keyServiceId is sent under both "id" and "key_service_id". customerName and
        // customerMobile stay null until loadCustomerInfo has succeeded.
        intent.putExtra("id", keyServiceId)
        intent.putExtra("customerMobile", customerMobile)
        intent.putExtra("customerName", customerName)
        intent.putExtra("isRead", true)
        intent.putExtra("key_custom_id", customerId)
        intent.putExtra("key_service_id", keyServiceId)
        intent.putExtra("key_ismobile", 1)
        intent.putExtra("KEY_IS_CERTIFICATION", 1)
        intent.putExtra("key_isCar", 1)
        startActivity(intent)
    }

    /*获取订单详情*/
    override fun RequestData2() {
        // Also called again after a successful cancellation, so every refresh of the status runs
        // through here.
        showProgressDialog()
        val params = JsonObject()
        params.addProperty("id", orderId)
        mRxManager.add(ApiCalls.wrapHttpC(params).subscribe(object : BaseSubscriber<ReturneFactoryOrderDetialBean>() {
            override fun onSuccess(bean: ReturneFactoryOrderDetialBean?) {
                dismissProgressDialog()
                switchLayout(PlaceHolderView.State.COMPLETE)
                val bean = bean?.returnDataList
                // Only returnDataList is bound. A null response or payload leaves the current
                // views unchanged.
                bindOrderDetail(bean, null)
            }

            override fun onFailed(e: Throwable?) {
                dismissProgressDialog()
                this@ReturnedFactoryOrderDetialActivity.switchLayout(PlaceHolderView.State.ERROR, e?.message.toString())
                // Passing null makes bindOrderDetail return at once, so on failure only the error
                // placeholder is shown.
                bindOrderDetail(null, e)
            }
        }))
    }

    private fun loadCancelReasons() {
        val params = JsonObject()
        // The fixed keyword selects which reason list the server returns.
        params.addProperty("keyword", "endreason1")

        ApiServices.staffApi.getGiveUpReasons(params).enqueue(object : ResponseCallback<BaseResponse<ArrayList<GiveUpServiceBean>>>() {
            override fun onSuccess(response: BaseResponse<ArrayList<GiveUpServiceBean>>?) {
                val returnDataList = response?.returnDataList
                if (response != null && returnDataList != null && returnDataList.size > 0) {
                    // cancelReasons is the same list handed to itemAdapter in initCancelDialog.
                    // Clearing it before adding keeps repeated taps from piling up duplicates.
                    cancelReasons?.clear()
                    for (bean in returnDataList!!) {

                        // Takes the fourth component of each GiveUpServiceBean as the reason text
                        // shown in the dialog.
                        val ivalue = bean.component4()
                        cancelReasons?.add(ivalue)
                        itemAdapter?.notifyDataSetChanged()
                    }
                    // The dialog opens only with at least one reason, which the confirm button
                    // relies on for its first-item fallback.
                    dialog?.show()
                } else {
                    // An empty reason list gets the same network toast as a failed request, and no
                    // dialog is shown.
                    ToastUtils.show("网络开小差了，请检查网络设置或重试")
                }
            }

            override fun onFailure(error: ApiException) {
                ToastUtils.show("网络开小差了，请检查网络设置或重试")
            }
        })
    }

    private fun bindOrderDetail(bean: ReturnDataReturneFactoryOrderDetialBean?, e: Throwable?) {
        if (bean == null) {
            return
        }
        // These fields are stored before any view is touched because the coupon click and
        // cancelOrder read them later.
        customerCoupons = bean.customerCouponVOList
        serviceId = bean.serviceId
        showOrderStatus(bean)
        // An otype of 5 hides the whole car-info block, although the VIN and plate text are still
        // set below.
        if (bean.otype != null && bean.otype == 5) {
            findViewById<ConstraintLayout>(R.id.cl_car_inof).visibility = View.GONE
        }
        TextViewUtil.setTextView(tv_order_title, bean.vin, resources.getString(R.string.cardVin))
        // list is required non-null here. An empty list shows an empty car type, otherwise the
        // first item's brand and series joined.
        TextViewUtil.setTextView(tv_order_note, if (bean.list!!.isNotEmpty()) bean.list!![0].brand + bean.list!![0].serie else "", resources.getString(R.string.cardType))
        TextViewUtil.setTextView(tv_order_time, bean.number, resources.getString(R.string.cardNumber))
        if (!TextUtils.isEmpty(bean.useConponPrice)) {
            // The string is parsed as a double, so "12.5" gives 12.5, which is formatted and shown
            // as a deduction. "0" or a negative value falls to "未使用".
            val useConponPrice = java.lang.Double.valueOf(bean.useConponPrice!!)
            if (useConponPrice > 0) {
                val useCouponPricePrice = NumberUtil.FormatValue(2, useConponPrice.toDouble()).toString()
                TextViewUtil.setTextView(tv_card_voucher, "-￥ $useCouponPricePrice ")
                iv_right_card_voucher.visibility = View.VISIBLE
                // This flag is never reset, so once a reload shows a coupon deduction the coupon
                // row stays clickable.
                hasCardVoucher = true
            } else {
                TextViewUtil.setTextView(tv_card_voucher, "未使用")
            }
        } else {
            TextViewUtil.setTextView(tv_card_voucher, "未使用")
        }
        if (!TextUtils.isEmpty(bean.usePointPrice)) {
            // Follows the same rule as the coupon price, but no flag is set because the points row
            // has no click handler.
            val usePointPrice = java.lang.Double.valueOf(bean.usePointPrice)
            if (usePointPrice > 0) {
                val orderUsePrice = NumberUtil.FormatValue(2, usePointPrice).toString()
                TextViewUtil.setTextView(tv_tv_for_now, "-￥ $orderUsePrice")

            } else {
                TextViewUtil.setTextView(tv_tv_for_now, "未使用")
            }
        } else {
            TextViewUtil.setTextView(tv_tv_for_now, "未使用")
        }
        TextViewUtil.setTextView(tv_order_number, bean.wxtradeno)
        TextViewUtil.setTextView(tv_to_time, bean.arrShopTime)
        TextViewUtil.setTextView(tv_order_tieme, bean.placeOrderTime)
        if (bean.list!!.isNotEmpty()) {
            // An empty list leaves the adapter's earlier rows in place rather than clearing them.
            packageAdapter?.setListWithTotal(bean.list!!, bean.price)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showOrderStatus(bean: ReturnDataReturneFactoryOrderDetialBean) {
        if (lastOrderStatus != 101) {
            // Example: the first load gives 1, which is stored silently. After a cancel the reload
            // gives -1, which differs, so 203 is posted.
            if (bean.ostatus == null || lastOrderStatus != bean.ostatus) {
                val msg = EventMessage(203)
                EventBus.getDefault().post(msg)
            }
        }
        lastOrderStatus = bean.ostatus!!
        // Only -1, 1, 2 and -2 update the views. Any other status keeps lastOrderStatus but leaves
        // the previous labels showing.
        when (bean.ostatus) {
            -1 -> {//已取消
                tv_status.text = "订单已取消"
                if (!TextUtils.isEmpty(bean.cancelReason)) {
                    tv_status_desc.text = "取消原因：${bean.cancelReason}"
                } else {
                    tv_status_desc.text = "取消原因："
                }
                tv_cancle_order.visibility = View.GONE
                // A cancelled order shows the expected points, like a submitted one, while
                // completed and refunded orders show the points actually granted.
                showExpectedIntegral(bean)
                gp_complete_time.visibility = View.VISIBLE
                tv_title_completed_tieme.text = "取消时间"
                val cancleOrderTime = bean.cancleOrderTime
                if (!TextUtils.isEmpty(cancleOrderTime)) {
                    tv_completed_tieme.text = cancleOrderTime
                }
            }
            1 -> {//订单已提交
                tv_status.text = "订单已提交"
                tv_status_desc.text = "请提醒客户到财务处付款"
                // Submitted (1) is the only status that shows the cancel button.
                tv_cancle_order.visibility = View.VISIBLE
                showExpectedIntegral(bean)
                gp_complete_time.visibility = View.GONE
            }
            2 -> {//已完成
                tv_status.text = "订单已完成"
                tv_status_desc.text = "财务已确认收款"
                tv_cancle_order.visibility = View.GONE
                showActualIntegral(bean)
                gp_complete_time.visibility = View.VISIBLE
                tv_title_completed_tieme.text = "完成时间"
                val payTime = bean.payTime
                if (!TextUtils.isEmpty(payTime)) {
                    tv_completed_tieme.text = payTime
                }
            }
            -2 -> {//已退款
                tv_status.text = "订单已退款"
                tv_cancle_order.visibility = View.GONE
                gp_complete_time.visibility = View.VISIBLE
                tv_title_completed_tieme.text = "退款时间"
                val rcreatetime = bean.rcreatetime
                if (!TextUtils.isEmpty(rcreatetime)) {
                    tv_completed_tieme.text = rcreatetime
                }
                showActualIntegral(bean)
            }
        }
    }

    private fun showActualIntegral(bean: ReturnDataReturneFactoryOrderDetialBean) {
        findViewById<TextView>(R.id.tv_title_manufacturer_integral).text = resources.getString(R.string.return_order_manufacturer_integral)
        val manufacturerIntegral = bean.getfirmspoints!!
        // Points at or below zero show as 0, so -5 shows "0积分". A null getfirmspoints or
        // getdealerpoints throws on the !! here.
        TextViewUtil.setTextView(findViewById(R.id.tv_manufacturer_integral), "${if (manufacturerIntegral > 0) manufacturerIntegral else 0}积分")
        findViewById<TextView>(R.id.tv_title_store_integral).text = resources.getString(R.string.return_order_store_integral)
        val storeIntegral = bean.getdealerpoints!!
        TextViewUtil.setTextView(findViewById(R.id.tv_store_integral), "${if (storeIntegral > 0) storeIntegral else 0}积分")
    }

    private fun showExpectedIntegral(bean: ReturnDataReturneFactoryOrderDetialBean) {
        findViewById<TextView>(R.id.tv_title_manufacturer_integral).text = resources.getString(R.string.return_order_expect_manufacturer_integral)
        // Same clamping as showActualIntegral, but it reads the advance-gift fields and uses the
        // "expected" titles.
        val advanceGiftFirmsPoints = bean.advanceGiftFirmsPoints!!
        TextViewUtil.setTextView(findViewById(R.id.tv_manufacturer_integral), "${if (advanceGiftFirmsPoints > 0) advanceGiftFirmsPoints else 0}积分")
        findViewById<TextView>(R.id.tv_title_store_integral).text = resources.getString(R.string.return_order_expect_store_integral)
        val advanceGiftDealerPoints = bean.advanceGiftDealerPoints!!
        TextViewUtil.setTextView(findViewById(R.id.tv_store_integral), "${if (advanceGiftDealerPoints > 0) advanceGiftDealerPoints else 0}积分")
    }


    private fun initCancelDialog() {
        itemAdapter = CancelOrderAdapter(mContext)
        cancelReasons = ArrayList()
        // The adapter is given this list instance once, and loadCancelReasons later fills that
        // same instance, so no further setList call is needed.
        itemAdapter!!.setList(cancelReasons)
        dialog = DialogBuilder.create(mContext).setLayout(R.layout.dialog_cancle_order).setOnBindDataListener(object : DialogBuilder.OnBindDataListener {
            override fun onBindData(view: View) {
                val rv = view.findViewById<RecyclerView>(R.id.rv_cancle_list)
                // The dialog's RecyclerView is bound to the shared itemAdapter each time the
                // dialog binds its layout.
                RecyclerViewHelper.with(mContext, rv)
                        .linear()
                        .setAdapter(itemAdapter)
            }
        })
                .setGravity(Gravity.BOTTOM)
                .setCancelViewId(R.id.tv_cancle)
                .setRightButton("确定", object : DialogBuilder.OnRightItemClickListener {
                    override fun onRightItemClick() {
                        if (TextUtils.isEmpty(selectedReason)) {
                            // With no item tapped, the first reason is used. This is only
                            // reachable after loadCancelReasons has put at least one reason in the
                            // list.
                            selectedReason = cancelReasons!![0]
                        }
                        dialog?.dismiss()
                        // selectedReason is kept after confirming, so a later cancel attempt
                        // starts with the previous choice unless a new item is tapped.
                        cancelOrder(selectedReason)
                    }
                })
        itemAdapter?.setItemBundleClickListener { view, postion, bundel ->
            if (bundel != null) {
                // Reads the tapped item's text from its bundle. A null bundle keeps the earlier
                // selection.
                selectedReason = bundel.getString("key_item_content").toString()
            }
        }
    }

    private fun cancelOrder(mCancleContent: String?) {
        val params = JsonObject()
        params.addProperty("id", orderId)
        // This uses the serviceId from the latest bound order, or the intent value if details
        // never loaded.
        params.addProperty("serviceId", serviceId)
        params.addProperty("msg", mCancleContent)
        ApiServices.staffApi.cancelOrder(params).enqueue(object : ResponseCallback<BaseResponse<String>>() {
            override fun onSuccess(response: BaseResponse<String>?) {
                Logger.log("onSuccess:$response")
                ToastUtils.show("订单取消成功，若有订单抵扣的积分将于2个工作日后到账")
                // Reloading lets showOrderStatus see the new status, hide the cancel button and
                // post the 203 event.
                RequestData2()
            }

            override fun onFailure(t: ApiException?) {
                Logger.log("onFailure:" + t?.message)
                // The server's message is shown as-is, and the order is not reloaded.
                ToastUtils.show(t?.message)
            }
        })
    }

    /**
     * 根据客户ID加载客户信息
     */
    fun loadCustomerInfo() {
        val params = JsonObject()
        params.addProperty("id", customerId)
        val call = ApiServices.cartApi.getCustomerInfo(params)
        // The call is registered on the base activity under this key before it is enqueued.
        putCall("loadUserInfo", call)
        call.enqueue(object : ResponseCallback<BaseResponse<CustomerInfo>>() {
            override fun onSuccess(response: BaseResponse<CustomerInfo>) {
                if (response.returnDataList != null) {
                    showCustomerInfo(response.returnDataList)
                }
            }

            // Failure is ignored, so the customer header stays empty and openBusinessProcessing
            // sends null name and mobile.
            override fun onFailure(error: ApiException) {
            }
        })
    }

    private fun showCustomerInfo(customerInfo: CustomerInfo?) {
        // These two fields feed openBusinessProcessing, which is why they are cached here as well
        // as shown.
        customerName = customerInfo?.customerName
        customerMobile = customerInfo?.customerMobile
        tv_name?.text = customerInfo?.customerName
        tv_phone.text = customerInfo?.customerMobile
        val customerHeading = customerInfo?.customerHeading
        ImageLoader2.getInstance().loadImage(mContext, customerHeading, iv_avatar)
        val customerLeaveName = customerInfo?.customerLeaveName
        // An empty level name hides the level label instead of showing a blank one.
        if (!TextUtils.isEmpty(customerLeaveName)) {
            tv_level.text = customerLeaveName
        } else {
            tv_level.visibility = View.GONE
        }
    }

}
