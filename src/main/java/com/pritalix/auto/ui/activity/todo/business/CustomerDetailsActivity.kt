/*
 * Shows one customer's details screen: profile, certified vehicles, recent activity, labels, and
 * order, card and points counts, plus call, SMS, favourite and label actions. initView2 reads the
 * customer and service ids from the intent and wires the click listeners and the two lists.
 * initData then starts four requests in RequestData and a separate label request. Each of the four
 * result paths, success or failure, posts a numbered message to messageHandler. The handler sets a
 * loaded flag and, once the user, vehicle and activity flags are all set, fills the combined order
 * count and switches the placeholder to its complete state.
 */
package com.pritalix.auto.ui.activity.todo.business

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.api.ApiServices
import app.api2.ApiCalls
import app.callback.ItemSelectCallback
import app.detect.model.UserInfoCache
import app.model.value.TextValue
import app.passport.adapter.RecentDynamicAdapter
import app.passport.adapter.VehicleCertAdapter
import app.util.ClipboardUtil
import app.util.DialogBuilder
import app.util.ImageLoader2
import app.util.Logger
import app.util.RecyclerViewHelper
import com.cy.common.utils.ToastUtils

import com.cy.common.http.ApiException
import com.cy.common.http.BaseResponse
import com.cy.common.http.ResponseCallback
import com.cy.common.http.rxjava.BaseSubscriber
import com.cy.common.ui.activity.TitleActivity
import com.cy.common.ui.widget.PlaceHolderView
import com.cy.common.widget.EmptyDataView
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.CommonBaseBean
import com.pritalix.auto.model.todo.HomeItemCountBean
import com.pritalix.auto.model.todo.LabelBean
import com.pritalix.auto.model.todo.business.QueryUserInfoBean
import com.pritalix.auto.model.todo.business.QueryVehicleInfo
import com.pritalix.auto.model.todo.business.RecentDynamicBean
import com.pritalix.auto.model.todo.business.ReturnDataQueryVehicleInfo
import com.pritalix.auto.ui.activity.todo.LabelActivity
import com.pritalix.auto.ui.activity.todo.MaintainDetailsActivity
import com.pritalix.auto.ui.widget.RoundRectImageView

import com.google.gson.JsonObject

import org.greenrobot.eventbus.EventBus

class CustomerDetailsActivity : TitleActivity() {
    /**
     * Request code passed to LabelActivity.launch and matched in onActivityResult; only a result
     * with this code and RESULT_OK updates the labels.
     */
    private val labelRequestCode = 1
    /**
     * Set by messageHandler on message 2. Together with the user-info and activity flags it gates
     * the order-count display and the complete state. None of these flags is reset, so once all
     * three are set every later message repaints the count.
     */
    private var vehicleLoaded: Boolean = false

    /**
     * Set on message 3 after the recent-activity request ends, whether it succeeded or failed.
     */
    private var dynamicLoaded: Boolean = false

    /**
     * Set on message 1 after the user-info request ends, with or without data.
     */
    private var userInfoLoaded: Boolean = false

    /**
     * Set on message 4 when the order-count request ends, either way.
     */
    private var orderCountLoaded: Boolean = false

    /**
     * Holds whichever call or SMS dialog was built last; the button listeners dismiss through this
     * field rather than through a local.
     */
    private var dialog: DialogBuilder? = null
    private var customerId: String? = null
    private var serviceId: String? = null
    /**
     * Last car id picked in the vehicle list; it is read only right after it is set in the item
     * click handler.
     */
    private var selectedCarId: String? = null
    /**
     * Order count from the count request. It stays 0 if that request fails or returns no data, and
     * is added to orderNumber when the handler fills the order count.
     */
    private var ydOrderNum: Int = 0
    /**
     * Order count taken from the user-info response and summed with ydOrderNum; for example, 6
     * here and 4 there shows "10".
     */
    private var orderNumber: Int = 0
    private var dynamicAdapter: RecentDynamicAdapter? = null
    private var vehicleAdapter: VehicleCertAdapter? = null
    /**
     * Replaced, not merged, by loadLabels and by the list returned from LabelActivity; showLabels
     * redraws it in full each time.
     */
    private var labelList = ArrayList<LabelBean>()
    /**
     * Both requests read customerId, which initView2 fills from the intent, so it must already be
     * set here. loadLabels starts right after RequestData, so it uses the intent's id, not the one
     * the user-info response may set later.
     */
    override fun initData() {
        super.initData()
        setActivityTitle("客户详情")
        RequestData()
        loadLabels()
    }

    override fun initView2() {
        // The ids stay null when the activity is started without these extras; Gson's addProperty
        // then stores a JSON null in the request bodies.
        if (intent != null) {
            serviceId = intent.getStringExtra("key_service_id")
            customerId = intent.getStringExtra("customerId")
        }

        // All of these views route to onClick, which tells them apart by id.
        findViewById<TextView>(R.id.tv_send_sms).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_call_phone).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_our_store_order).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_our_store_order_count).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_our_store_card).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_our_store_card_count).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_vendor_integral).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_vendor_integral_count).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_vehicle_detection).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_vehicle_detection_count).setOnClickListener(this)
        findViewById<CheckedTextView>(R.id.iv_collection).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_icon_right)
            .setOnClickListener(this)
        // The adapter receives customerId as read from the intent; a later reassignment of the
        // field in showUserInfo does not change the string it was given.
        vehicleAdapter = VehicleCertAdapter(mContext, customerId)
        vehicleAdapter?.let {
            RecyclerViewHelper.with(mContext, findViewById<RecyclerView>(R.id.rv_certification_vehicle))
                .linear()
                .setAdapter(it)
            it.setOnItemClickListener(object : ItemSelectCallback<ReturnDataQueryVehicleInfo> {
                override fun onItemSelect(
                    view: View,
                    position: Int,
                    data: ReturnDataQueryVehicleInfo?
                ) {
                    data?.let {
                        // A null or empty carId is caught by the emptiness check below.
                        selectedCarId = data.carId
                        if (TextUtils.isEmpty(selectedCarId)) {
                            ToastUtils.show("车辆id不能为空")
                        } else {
                            // Opens the maintenance details for the picked car, passing both the
                            // car id and the customer id.
                            MaintainDetailsActivity.launch(mContext, selectedCarId, customerId, 1)
                        }
                    }
                }

            }
            )
        }
        // Recent-activity list; it is filled or hidden by showRecentDynamic.
        dynamicAdapter = RecentDynamicAdapter(mContext)
        dynamicAdapter?.let {
            RecyclerViewHelper.with(mContext, findViewById<RecyclerView>(R.id.rv_recent_dynamic))
                .linear()
                .setAdapter(it)
        }
    }

    private fun loadLabels() {
        val userId = UserInfoCache.getInstance().currentUser.userAgentId
        // Labels are fetched for this customer together with the current agent's userAgentId from
        // the cached user. A failure only logs, leaving the label area as laid out.
        ApiServices.staffApi.getCustomerLabels(customerId, userId)
            .enqueue(object : ResponseCallback<BaseResponse<MutableList<LabelBean>>>() {
                override fun onSuccess(response: BaseResponse<MutableList<LabelBean>>?) {
                    if (response != null) {
                        if (response.returnDataList != null) {
                            // The cast assumes the returned list is an ArrayList. A response with
                            // a null list leaves the previous labels and views unchanged.
                            labelList = response.returnDataList as ArrayList<LabelBean>
                            showLabels()
                        }
                    }
                }

                override fun onFailure(e: ApiException?) {
                    Logger.log("label===onFailure:${e?.message}")
                }

            })
    }

    @SuppressLint("InflateParams")
    private fun showLabels() {
        // Clearing first keeps repeated calls, such as after returning from LabelActivity, from
        // stacking duplicate label views.
        findViewById<LinearLayout>(R.id.ll_label_layout).removeAllViews()
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // One params object with a 20-pixel right margin is shared by every label text view to
        // space them horizontally.
        params.setMargins(0, 0, 20, 0)
        // The add-label hint shows only while the list is empty; three labels, for example, hide
        // it and add three views.
        findViewById<TextView>(R.id.tv_add_label).visibility = View.VISIBLE
        if (labelList.size > 0) {
            findViewById<TextView>(R.id.tv_add_label).visibility = View.GONE
        }
        for (element in labelList) {
            // Inflated without a parent; the text view inside gets the shared params before the
            // whole item is added to the row.
            val labelView = LayoutInflater.from(mContext).inflate(R.layout.item_label_layout, null)
            val tvLabelText = labelView.findViewById<TextView>(R.id.tv_label)
            tvLabelText.layoutParams = params
            tvLabelText.text = element.name
            findViewById<LinearLayout>(R.id.ll_label_layout).addView(labelView)
        }
    }

    /**
     * Starts four independent requests whose completion order is not fixed, so completion is
     * tracked by flags in messageHandler rather than by chaining. The first three bodies each
     * carry the customer id under "id".
     */
    override fun RequestData() {
        super.RequestData()
        /*获取用户信息*/
        JsonObject().run {
            addProperty("id", customerId)
            // mRxManager.add registers the subscription with the activity's manager. Both
            // callbacks go to showUserInfo, which posts message 1 either way.
            mRxManager.add(ApiCalls.queryUserInfo(this)
                .subscribe(object : BaseSubscriber<QueryUserInfoBean>() {
                    override fun onSuccess(bean: QueryUserInfoBean?) {
                        showUserInfo(bean, null)
                    }

                    override fun onFailed(e: Throwable?) {
                        showUserInfo(null, e)
                    }

                })
            )
        }
        /*获取车辆信息*/
        JsonObject().run {
            addProperty("id", customerId)
            // Success and failure both go to showVehicleInfo, which posts message 2.
            mRxManager.add(ApiCalls.queryVehicleInfo(this)
                .subscribe(object : BaseSubscriber<QueryVehicleInfo>() {
                    override fun onSuccess(bean: QueryVehicleInfo?) {
                        showVehicleInfo(bean, null)
                    }

                    override fun onFailed(e: Throwable?) {
                        showVehicleInfo(null, e)

                    }

                })
            )
        }
        /*获取近期动态*/
        JsonObject().run {
            addProperty("id", customerId)
            // Success and failure both go to showRecentDynamic, which posts message 3.
            mRxManager.add(ApiCalls.queryRecentDynamic(this)
                .subscribe(object : BaseSubscriber<RecentDynamicBean>() {
                    override fun onSuccess(bean: RecentDynamicBean?) {
                        showRecentDynamic(bean, null)
                    }

                    override fun onFailed(e: Throwable?) {
                        showRecentDynamic(null, e)

                    }

                })
            )
        }
        /*云店订单数量*/
        val userId = UserInfoCache.getInstance().currentUser.userAgentId
        val params = JsonObject()
        params.addProperty("userId", userId)
        params.addProperty("customerId", customerId)
        // This count uses the enqueue callback API instead of mRxManager and sends both the agent
        // id and the customer id. Both outcomes post message 4.
        ApiServices.staffApi.countYdOrder(params)
            .enqueue(object : ResponseCallback<BaseResponse<HomeItemCountBean>>() {

                override fun onSuccess(response: BaseResponse<HomeItemCountBean>?) {
                    /*更新数据*/
                    messageHandler.run {
                        messageHandler?.obtainMessage()?.let {
                            it.what = 4
                            messageHandler?.sendMessage(it)
                        }
                    }
                    response?.let {

                        it.returnDataList?.let {
                            // Here returnDataList is a single HomeItemCountBean, not a list.
                            ydOrderNum = it.ydOrderNum
                            Logger.log("获取云店订单数量：$ydOrderNum")
                        }
                    }

                }

                override fun onFailure(error: ApiException) {
                    // Message 4 is still posted, so the count flag is set even though ydOrderNum
                    // stays at its previous value.
                    messageHandler?.obtainMessage()?.let {
                        it.what = 4
                        messageHandler?.sendMessage(it)
                        Logger.log("获取云店订单：Error：${error.message}")
                    }
                }
            })
    }

    /*显示用户信息*/
    @SuppressLint("SetTextI18n")
    private fun showUserInfo(queryUserInfoBean: QueryUserInfoBean?, throwAble: Throwable?) {
        // Message 1 is posted before any null check, so a failed or empty response still counts as
        // loaded.
        messageHandler.run {
            messageHandler?.obtainMessage()?.let {
                it.what = 1
                messageHandler?.sendMessage(it)
            }
        }
        if (queryUserInfoBean != null) {
            Logger.log("用户信息：$queryUserInfoBean")
            val returnDataList = queryUserInfoBean.returnDataList
            // Replaces the id from the intent with the server's id. A response with no data or no
            // customer id keeps the current id.
            customerId = returnDataList?.customerId ?: customerId
            returnDataList?.let {
                val customerName = it.customerName
                findViewById<TextView>(R.id.tv_name)
                    .text = customerName
                findViewById<TextView>(R.id.tv_pick_time)
                    .text = it.customerMobile
                findViewById<TextView>(R.id.tv_record)
                    .text = "用户名：$customerName"
                ImageLoader2.getInstance()
                    .loadImage(mContext, it.customerHeading, findViewById<RoundRectImageView>(R.id.iv_head))
                val customerLeaveName = it.customerLeaveName
                findViewById<TextView>(R.id.tv_level)
                    .text = customerLeaveName

                /*收藏*/
                val collect = it.isCollect
                // The favourite box starts from the server's flag; toggleCollection and onDestroy
                // both read it later.
                findViewById<CheckedTextView>(R.id.iv_collection)
                    .isChecked = collect
                /*我的订单*/
                orderNumber = it.orderNumber
                /*本地店卡券*/
                findViewById<TextView>(R.id.tv_our_store_card_count)
                    .text = (it.customerCardNumber + it.customerCouponNumber).toString()
                /*厂商积分*/
                findViewById<TextView>(R.id.tv_vendor_integral_count)
                    .text = it.integralFirms.toString()
                /*本店积分*/
                val integralDealer = it.integralDealer
                // A null or empty dealer-points value shows "0"; otherwise the value is shown as
                // text.
                if (TextUtils.isEmpty(integralDealer)) {
                    findViewById<TextView>(R.id.tv_vehicle_detection_count)
                        .text = "0"
                } else {
                    findViewById<TextView>(R.id.tv_vehicle_detection_count)
                        .text = "$integralDealer"
                }
            }

        } else {
            Logger.log("用户信息：${throwAble?.message}")
        }
    }

    /*显示近期动态*/
    private fun showRecentDynamic(recentDynamicBean: RecentDynamicBean?, throwAble: Throwable?) {
        messageHandler.run {
            messageHandler?.obtainMessage()?.let {
                it.what = 3
                messageHandler?.sendMessage(it)
            }
        }
        // The ?. chain yields null when the bean, its returnDataList or data is null. Null, empty
        // or an error all show the empty view instead of the list.
        val data = recentDynamicBean?.returnDataList?.data
        if (data != null && data.isNotEmpty() && throwAble == null) {
            Logger.log("近期动态：$recentDynamicBean")
            dynamicAdapter?.setList(data)
            findViewById<EmptyDataView>(R.id.iv_empty2).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_recent_dynamic).visibility = View.VISIBLE
        } else {
            findViewById<EmptyDataView>(R.id.iv_empty2).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_recent_dynamic).visibility = View.GONE
            Logger.log("近期动态：${throwAble?.message}")
        }
    }

    /*显示车辆信息*/
    private fun showVehicleInfo(queryVehicleInfo: QueryVehicleInfo?, throwAble: Throwable?) {
        messageHandler.run {
            messageHandler?.obtainMessage()?.let {
                it.what = 2
                messageHandler?.sendMessage(it)
            }
        }
        val returnDataList = queryVehicleInfo?.returnDataList
        // Same rule as for recent activity: the list shows only for a non-empty result with no
        // error.
        if (returnDataList != null && returnDataList.isNotEmpty() && throwAble == null) {
            findViewById<RecyclerView>(R.id.rv_certification_vehicle).visibility = View.VISIBLE
            findViewById<EmptyDataView>(R.id.iv_empty1).visibility = View.GONE
            // The !! relies on initView2 having created vehicleAdapter before any result arrives.
            vehicleAdapter!!.setList(returnDataList)
        } else {
            findViewById<EmptyDataView>(R.id.iv_empty1).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_certification_vehicle).visibility = View.GONE
            Logger.log("车辆信息：${throwAble?.message}")
        }
    }

    /**
     * Created with the no-argument constructor, so it delivers on the looper of the thread that
     * constructs the activity; all flag updates and view changes happen there. Message codes are 1
     * for user info, 2 for vehicles, 3 for recent activity and 4 for the order count.
     */
    private val messageHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    userInfoLoaded = true
                }

                2 -> {
                    vehicleLoaded = true
                }
                3 -> {
                    dynamicLoaded = true
                }
                4 -> {
                    orderCountLoaded = true
                }
            }
            // Only these three flags gate the block, and it runs again on every later message. A
            // message 4 handled after the other three therefore repaints the sum with the current
            // ydOrderNum.
            if (userInfoLoaded && vehicleLoaded && dynamicLoaded) {
                /*更新我的订单数量*/
                findViewById<TextView>(R.id.tv_our_store_order_count)
                    .text = (ydOrderNum + orderNumber).toString()
                // Switches the base activity's placeholder to its complete state once the three
                // main sections have answered.
                switchLayout(PlaceHolderView.State.COMPLETE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == labelRequestCode && Activity.RESULT_OK == resultCode) {
            // The label screen returns the edited list under "labelList_code".
            val labelList = data?.getParcelableArrayListExtra<LabelBean>("labelList_code")
            // An OK result without that list throws NullPointerException instead of being ignored.
            labelList?.let {
                this.labelList = labelList
                showLabels()
            } ?: throw NullPointerException()
        }
    }

    /**
     * The four actions that open dialogs or toggle state return early. The four navigation pairs,
     * where a label and its count view share a target, fill the intent and fall through to
     * startActivity. Any other id returns without starting anything.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        val intent = Intent()
        val viewId = v.id
        when (viewId) {
            /*拨打电话*/
            R.id.tv_call_phone -> {
                showCallDialog()
                return
            }
            /*标签*/
            R.id.ll_icon_right -> {
                LabelActivity.launch(this, customerId, labelList, labelRequestCode)
                return
            }
            /*发送短信*/
            R.id.tv_send_sms -> {
                showSmsDialog()
                return
            }
            /*收藏*/
            R.id.iv_collection -> {
                toggleCollection()
                return
            }
            /*我的订单*/
            R.id.tv_our_store_order, R.id.tv_our_store_order_count -> {
                intent.setClass(mContext, OurStoreOrderActivity::class.java)
                intent.putExtra("customerId", customerId)
            }
            /*本地店卡券*/
            R.id.tv_our_store_card, R.id.tv_our_store_card_count -> {
                intent.setClass(mContext, StoreCardVoucherActivity::class.java)
                intent.putExtra("customerId", customerId)
                Logger.log("serviceId--->$serviceId")
                // A null or empty service id is sent as an empty string, so this extra is never
                // null.
                intent.putExtra("serviceId", if (TextUtils.isEmpty(serviceId)) "" else serviceId)
            }
            /*厂商积分*/
            R.id.tv_vendor_integral, R.id.tv_vendor_integral_count -> {
                intent.setClass(mContext, VendorIntegralActivity::class.java)
                intent.putExtra("customerId", customerId)
                intent.putExtra("key_time", "厂商积分")
                // Both points entries open VendorIntegralActivity; this "1" versus "2", along with
                // the key_time title, are the only differences between them.
                intent.putExtra("key_integral_or_detection", "1")
            }
            /*本店积分*/
            R.id.tv_vehicle_detection, R.id.tv_vehicle_detection_count -> {
                intent.setClass(mContext, VendorIntegralActivity::class.java)
                intent.putExtra("customerId", customerId)
                intent.putExtra("key_time", "本店积分")
                intent.putExtra("key_integral_or_detection", "2")
            }
            else -> return
        }
        startActivity(intent)
    }

    /**
     * The number comes from the tv_pick_time text, which showUserInfo fills with the customer's
     * mobile. Confirming passes that text to ClipboardUtil.callPhone; either button dismisses the
     * dialog.
     */
    private fun showCallDialog() {
        dialog = DialogBuilder.create(mContext)
            .setLayout(R.layout.common_dialog_left_right)
            .setLeftButton("取消", object : DialogBuilder.OnLeftItemClickListener {
                override fun onLeftItemClick() {
                    dialog!!.dismiss()
                }

            })
            .setRightButton("确定", object : DialogBuilder.OnRightItemClickListener {
                override fun onRightItemClick() {
                    ClipboardUtil.callPhone(mContext, findViewById<TextView>(R.id.tv_pick_time).text.toString())
                    dialog!!.dismiss()
                }
            })
        // msg must begin with the same prefix and number passed below, since the span offsets are
        // computed from their lengths.
        val msg = "是否给 ${findViewById<TextView>(R.id.tv_pick_time).text}" +
                "\r\n 拨打电话？"

        val builder = buildHighlightedText(
            msg,
            "是否给 ",
            findViewById<TextView>(R.id.tv_pick_time).text.toString(),
            "\r\n 拨打电话？"
        )
        // The !! calls assume the builder produced a dialog whose content view in this layout
        // contains tv_msg.
        dialog!!.contentView!!.findViewById<TextView>(R.id.tv_msg).text = builder
        dialog!!.show()
    }

    /**
     * Built the same way as showCallDialog. Confirming passes the tv_pick_time number and an empty
     * string to ClipboardUtil.sendSms, and the highlighted text is written into tv_msg after the
     * builder chain.
     */
    private fun showSmsDialog() {
        dialog = DialogBuilder.create(mContext)
            .setLayout(R.layout.common_dialog_left_right)
            .setMessage("是否给 ${findViewById<TextView>(R.id.tv_pick_time).text}" +
                    "\r\n 发送短信？")
            .setLeftButton("取消", object : DialogBuilder.OnLeftItemClickListener {
                override fun onLeftItemClick() {
                    dialog!!.dismiss()
                }

            })
            .setRightButton("确定", object : DialogBuilder.OnRightItemClickListener {
                override fun onRightItemClick() {
                    ClipboardUtil.sendSms(mContext, findViewById<TextView>(R.id.tv_pick_time).text.toString(), "")
                    dialog!!.dismiss()
                }
            })
        val msg = "是否给 ${findViewById<TextView>(R.id.tv_pick_time).text}" +
                "\r\n 发送短信？"

        val builder = buildHighlightedText(
            msg,
            "是否给 ",
            findViewById<TextView>(R.id.tv_pick_time).text.toString(),
            "\r\n 发送短信？"
        )
        dialog!!.contentView!!.findViewById<TextView>(R.id.tv_msg).setText(builder)
        dialog!!.show()
    }


    /**
     * The current checked state picks the request: checked sends type "0" and unchecked sends type
     * "1". On success the box flips; on failure it is set back to the state it had, and a toast
     * reports the outcome either way.
     */
    private fun toggleCollection() {
        if (findViewById<CheckedTextView>(R.id.iv_collection).isChecked) {
            JsonObject().let {
                it.addProperty("customerId", customerId)
                it.addProperty("type", "0")
                mRxManager.add(ApiCalls.updateCollection(it)
                    .subscribe(object : BaseSubscriber<CommonBaseBean>() {
                        override fun onSuccess(bean: CommonBaseBean?) {
                            findViewById<CheckedTextView>(R.id.iv_collection).isChecked = false
                            ToastUtils.show("取消收藏成功")
                        }

                        override fun onFailed(e: Throwable?) {
                            findViewById<CheckedTextView>(R.id.iv_collection).isChecked = true
                            ToastUtils.show("取消收藏失败")
                        }
                    })
                )
            }
        } else {
            JsonObject().let {
                it.addProperty("customerId", customerId)
                it.addProperty("type", "1")
                mRxManager.add(ApiCalls.updateCollection(it)
                    .subscribe(object : BaseSubscriber<CommonBaseBean>() {
                        override fun onSuccess(bean: CommonBaseBean?) {
                            findViewById<CheckedTextView>(R.id.iv_collection).isChecked = true
                            ToastUtils.show("收藏成功")
                        }

                        override fun onFailed(e: Throwable?) {
                            findViewById<CheckedTextView>(R.id.iv_collection).isChecked = false
                            ToastUtils.show("收藏失败")
                        }
                    })
                )
            }
        }
    }


    /**
     * Colors three ranges of content: the prefix and the tail in color_333, and the number between
     * them in yellow2. With one = "是否给 " (4 chars), an 11-digit number and the 8-char call suffix,
     * the ranges are 0–4, 4–15 and 15–23. Offsets come from one and number, so content must begin
     * with exactly those two strings.
     */
    private fun buildHighlightedText(
        content: String,
        one: String,
        number: String,
        third: String
    ): SpannableString {
        return SpannableString(content).apply {
            setSpan(
                ForegroundColorSpan(mContext.resources.getColor(R.color.color_333)), 0
                , one.length
                , Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            setSpan(
                ForegroundColorSpan(mContext.resources.getColor(R.color.yellow2)),
                one.length,
                one.length + number.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(mContext.resources.getColor(R.color.color_333)),
                one.length + number.length,
                content.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the customer ends up not favourited, a TextValue carrying customerId is posted on
        // the default EventBus for any subscriber.
        if (!findViewById<CheckedTextView>(R.id.iv_collection).isChecked) {
            EventBus.getDefault().post(TextValue(customerId))
        }
    }

    /**
     * Supplies the layout resource used for this screen.
     */
    override fun setLayoutId2(): Int {
        return R.layout.activity_customer_details
    }

}
