/*
 * Shows the current service customer's profile from shared preferences, loads that customer's
 * vehicles, and lets the staff pick one before opening a follow-up screen chosen by the integer
 * type extra. initView2 reads the intent extras and wires the list adapter. initData fills the
 * header and calls RequestData, whose result goes through showVehicleInfo into the adapter. Item
 * clicks store the picked vehicle's id, style and auth flag in fields. The next button falls back
 * to the first vehicle when nothing was picked, binds the car to the service through bindVehicle,
 * starts the matching screen and then finishes.
 */
package com.pritalix.auto.ui.activity.todo.business

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cy.common.base.EventMessage
import com.cy.common.http.ApiException
import com.cy.common.http.BaseResponse
import com.cy.common.http.ResponseCallback
import com.cy.common.http.rxjava.BaseSubscriber
import com.cy.common.ui.activity.TitleActivity
import com.cy.common.ui.widget.PlaceHolderView
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.CarStyle
import com.pritalix.auto.model.todo.business.QueryVehicleInfo
import com.pritalix.auto.model.todo.business.ReturnDataQueryVehicleInfo
import com.pritalix.auto.ui.activity.todo.WriteOffCouponActivity
import com.pritalix.auto.ui.activity.todo.passport.ElectronicPassportActivity
import com.pritalix.auto.ui.widget.RoundRectImageView

import app.callback.ItemSelectCallback
import app.util.CommonUtils
import app.util.ImageLoader2
import app.util.Logger
import app.util.RecyclerViewHelper
import com.cy.common.utils.ToastUtils
import com.cy.common.ui.itemdecoration.CommonItemDecoration
import app.api.ApiServices
import app.api2.ApiCalls
import app.passport.adapter.ReturnedFactoryAdapter
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus

/**
 * 返厂下单
 */
class ReturnedFactoryActivity : TitleActivity() {


    /**
     * Selects both the title and the next screen: 0 order, 1 vehicle detection, 2 coupon
     * write-off, 3 electronic passport. It stays null when there is no intent, and onClick then
     * does nothing for the next button.
     */
    private var type: Int? = null
    /**
     * Customer id used for the vehicle query and forwarded to the next screen; onClick replaces it
     * with the chosen vehicle's owner when the two differ.
     */
    private var customId: String? = null
    private var serviceId: String? = null
    private var adapter: ReturnedFactoryAdapter? = null
    private var vehicleList: List<ReturnDataQueryVehicleInfo>? = null
    private var carId: String? = null
    private var carStyle: CarStyle? = null
    private var authState: Boolean? = null
    /**
     * Set by an item click, or by onClick to the first listed vehicle when no click happened.
     */
    private var selectedVehicle: ReturnDataQueryVehicleInfo? = null
    private var couponId: String? = null
    /**
     * True once the chosen vehicle belongs to a customer other than the one passed in; bindVehicle
     * then posts event 207 after a successful bind.
     */
    private var customerChanged = false
    /**
     * Created lazily by getCachedView and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun setLayoutId2(): Int {
        return R.layout.activity_returned_factory
    }

    /**
     * Shows the list only for a non-empty list with no error. Any other case shows the error
     * placeholder with the throwable's message, or a no-data text when there is no throwable,
     * hides the reload button and swaps the list for the empty image. As a result, vehicleList is
     * only ever assigned a non-empty list.
     */
    fun showVehicleInfo(queryVehicleInfo: QueryVehicleInfo?, throwAble: Throwable?) {
        val list = queryVehicleInfo?.returnDataList

        if (list != null && !list.isEmpty() && throwAble == null) {
            switchLayout(PlaceHolderView.State.COMPLETE)
            vehicleList = queryVehicleInfo?.returnDataList

            getCachedView(R.id.rv_card_list)!!.visibility = View.VISIBLE
            getCachedView(R.id.iv_empty)!!.visibility = View.GONE

            // The adapter is created in initView2, so this must not run before it.
            adapter!!.setList(vehicleList)
        } else {
            if (throwAble != null) {
                val message = throwAble.message
                switchLayout(PlaceHolderView.State.ERROR, message)
            } else {
                switchLayout(PlaceHolderView.State.ERROR, "暂无数据")
            }
            mPlaceHolderView?.setReloadBtnVisibility(View.GONE)
            getCachedView(R.id.iv_empty)!!.visibility = View.VISIBLE
            getCachedView(R.id.rv_card_list)!!.visibility = View.GONE
            Logger.log("车辆信息：" + throwAble?.message)
        }
    }

    /**
     * Queries vehicles by customId, which initView2 reads from the intent. Both outcomes end in
     * showVehicleInfo, with success passing a null throwable.
     */
    override fun RequestData() {
        super.RequestData()
        val params = JsonObject()
        params.addProperty("id", customId)
        mRxManager.add(ApiCalls.queryVehicleInfo(params).subscribe(object : BaseSubscriber<QueryVehicleInfo?>() {
            override fun onSuccess(queryVehicleInfo: QueryVehicleInfo?) {
                showVehicleInfo(queryVehicleInfo, null)
            }

            override fun onFailed(throwable: Throwable?) {
                showVehicleInfo(null, throwable)
            }
        }))
    }

    override fun initData() {
        super.initData()
        val tvUsername = getCachedView(R.id.tv_name) as TextView?
        if (tvUsername != null) {
            tvUsername.text=SPUtils.getInstance().getString(
                    "key_service_customer_name")
        }

        (getCachedView(R.id.tv_phone) as TextView).text=SPUtils.getInstance().getString(
                "key_service_customer_mobile")

        val sAvatarFilePath =
                SPUtils.getInstance().getString("key_service_customer_head_path")
        ImageLoader2.getInstance().loadImage(mContext,
                sAvatarFilePath,
                (getCachedView(R.id.iv_avatar) as RoundRectImageView),
                0)


        val customerLevelName = SPUtils.getInstance().getString(
                "key_service_customer_level_name_string")

        // An empty level name hides the label instead of leaving it blank.
        if (!TextUtils.isEmpty(customerLevelName)) {
            (getCachedView(R.id.tv_level) as TextView).text=customerLevelName

        } else {
            (getCachedView(R.id.tv_level) as TextView).visibility=View.GONE
        }

        RequestData()
    }

    override fun initView2() {
        if (intent == null) {
            setActivityTitle("返厂下单")
        } else {
            // A missing type extra defaults to 0, which selects the order flow.
            type = intent.getIntExtra("key_type", 0)
            customId = intent.getStringExtra("key_custom_id")
            serviceId = intent.getStringExtra("key_service_id")
            couponId = intent.getStringExtra("key_coupon_id")
            if (type == 0) {
                setActivityTitle("返厂下单")
            } else if (type == 1) {
                setActivityTitle("车辆检测")
            } else if (type == 2) {
                setActivityTitle("核销卡券")
            } else if (type == 3) {
                setActivityTitle("电子护照")
            }
        }
        // Recolours the "*" marker and the prompt inside the existing title text with two
        // different colours.
        val buildColoredText = CommonUtils.buildColoredText(
                (getCachedView(R.id.tv_item_title) as TextView).text.toString(),
                arrayOf("*", "选择下单车辆"),
                intArrayOf(R.color.yellow1, R.color.black2))
        (getCachedView(R.id.tv_item_title) as TextView)
                .text=buildColoredText
        adapter = ReturnedFactoryAdapter(mContext ,customId)
        val thickness = CommonUtils.dpToPxSystem(1f).toInt()
        val padding = CommonUtils.dpToPxSystem(17f).toInt()
        val dividerItemDecoration = CommonItemDecoration(padding, padding, thickness,
                resources.getColor(R.color.line1))
        (getCachedView(R.id.rv_card_list) as RecyclerView).addItemDecoration(dividerItemDecoration)
        RecyclerViewHelper.with(mContext,
                getCachedView(R.id.rv_card_list) as RecyclerView)
                .linear()
                .setAdapter(adapter)
        // Item clicks require a non-null item with a non-null carId, and they overwrite all four
        // selection fields together.
        adapter?.setOnItemClickListener(object : ItemSelectCallback<ReturnDataQueryVehicleInfo?> {
            override fun onItemSelect(view: View, position: Int, data: ReturnDataQueryVehicleInfo?) {
                selectedVehicle = data
                carId = data!!.carId!!
                carStyle = data.carStyle
                authState = data.isAuth
            }
        })
        (getCachedView(R.id.tv_next) as TextView)
                .setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_next -> {
                if (selectedVehicle == null) {
                    // Falls back to the first vehicle when nothing was clicked. This stays null
                    // when no list has loaded yet or the query failed.
                    selectedVehicle = vehicleList?.get(0)
                }
                // When the chosen vehicle has a different owner, that owner is what the next
                // screen receives and what event 207 announces.
                if (selectedVehicle != null && selectedVehicle?.customerId != customId) {
                    customId = selectedVehicle?.customerId
                    customerChanged = true
                }
                // carId is empty only when no item was clicked. In that case the id and auth flag
                // come from the first vehicle, matching the selectedVehicle fallback above, and
                // isAuth must then be non-null.
                if (TextUtils.isEmpty(carId)) {
                    val vehicle = vehicleList?.get(0)
                    if (vehicle != null) {
                        carId = vehicle.carId!!
                        authState = vehicle.isAuth!!
                    }
                    if (vehicle != null && vehicle.carStyle != null) {
                        carStyle = vehicle.carStyle
                    }

                }
                // A still-empty carId is only logged; the flow continues and sends the empty id
                // on.
                if (TextUtils.isEmpty(carId)) {
                    Logger.log("获取车辆id为空！")
                }
                when (type) {
                    0 -> {
                        //返厂下单
                        val intent = Intent(mContext,
                                SelectorPackageActivity::class.java)
                        intent.putExtra("key_card_id", carId)
                        intent.putExtra("key_card_auth_state", authState)
                        intent.putExtra("key_service_id", serviceId)
                        intent.putExtra("key_custom_id", customId)
                        if (!couponId.isNullOrEmpty()) {
                            intent.putExtra("key_coupon_id", couponId)
                        }
                        intent.putExtra("key_parcelable_car_info", selectedVehicle)
                        bindVehicle()
                        startActivity(intent)
                    }
                    1 -> {
                        //车辆检测
                        val intent = Intent(mContext,
                                VehicleDetectionActivity::class.java)
                        intent.putExtra("key_custom_id", customId)
                        intent.putExtra("key_service_id", serviceId)
                        // Joins brand, series and name with single spaces, using "" for empty
                        // parts. For example, B, S and N give "B S N", while an empty series gives
                        // "B  N" with two spaces. A null style sends "".
                        val carType = if (carStyle == null) {
                            ""
                        } else {
                            String.format("%s %s %s",
                                    if (TextUtils.isEmpty(carStyle!!.brand)) "" else carStyle!!.brand,
                                    if (TextUtils.isEmpty(carStyle!!.serie)) "" else carStyle!!.serie,
                                    if (TextUtils.isEmpty(carStyle!!.name)) "" else carStyle!!.name)
                        }
                        intent.putExtra("carStyle", carType)
                        intent.putExtra("key_card_auth_state", authState)
                        bindVehicle()
                        startActivity(intent)
                    }
                    2 -> {
                        //核销卡券
                        val intent = Intent(mContext,
                                WriteOffCouponActivity::class.java)
                        intent.putExtra("key_custom_id", customId)
                        intent.putExtra("key_service_id", serviceId)
                        if (!couponId.isNullOrEmpty()) {
                            intent.putExtra("key_coupon_id", couponId)
                        }
                        bindVehicle()
                        startActivity(intent)
                    }
                    3 -> {
                        //电子护照
                        if (authState != true) {
                            ToastUtils.show("暂无车辆护照")
                            return
                        }
                        ElectronicPassportActivity
                                .launch(mContext, selectedVehicle?.vin, customId)
                        bindVehicle()
                    }
                    else -> return
                }
                // Reached only for types 0 to 3 after the next screen has been started; any other
                // type returned earlier.
                finish()
            }
        }
    }

    /**
     * Sends serviceId and carId to updateService with an enqueued callback, so the bind runs while
     * the next screen opens. On success it posts EventMessage 207 with the selected vehicle's
     * customer id if the customer changed. On failure it only logs.
     */
    fun bindVehicle(): Boolean {
        var bindSuccess = false
        val params = JsonObject()
        params.addProperty("id", serviceId)
        params.addProperty("carId", carId)
        ApiServices
                .staffApi
                .updateService(params)
                .enqueue(object : ResponseCallback<BaseResponse<String>>() {
                    override fun onSuccess(stringBaseResponse: BaseResponse<String>?) {
                        Logger.log("onSuccess:绑定车辆成功$stringBaseResponse")
                        bindSuccess = true
                        if (customerChanged) {
                            EventBus.getDefault().post(EventMessage(
                                    207, selectedVehicle?.customerId))
                        }
                    }

                    override fun onFailure(e: ApiException?) {
                        Logger.log("onFailure:绑定车辆失败" + e?.message)
                        bindSuccess = false
                    }
                })
        return bindSuccess
    }

    /**
     * Looks up a view once and reuses it afterwards. A lookup that found nothing is stored as
     * null, but a null entry triggers findViewById again, so ids that are missing are searched on
     * every call.
     */
    fun getCachedView(viewId: Int): View? {
        if (viewCache == null) {
            // 如果缓存为空则为其创建实例
            viewCache = HashMap<Int, View?>()
        }
        // 尝试从hashmap中获取相关联的view实例
        var view = viewCache!![viewId]
        if (view == null) {
            // 如果没有找到，则取layout里面找
            view = findViewById<View>(viewId)
            viewCache!![viewId] = view
        }
        return view
    }
}
