/*
 * Lets the user spend points against an order's cost and sends the choice to the server. initData
 * reads the point totals, the order request and a service id from the launching intent, shows the
 * smaller total as the cap, and wires the coupon button. That button builds a ZipOrderInfoBean
 * with the entered points and posts it through selectCouponCheck. On success it stores the points
 * in PlaceOrderActivity and returns the breakdown with result code 102. initIntegralSwitch parses
 * the cap text as its limit, so it must run after that text is set.
 */
package com.pritalix.auto.ui.activity.todo.business

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.cy.common.http.ApiException
import com.cy.common.http.BaseResponse
import com.cy.common.http.ResponseCallback
import com.cy.common.ui.activity.TitleActivity
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.PreOrderInfo
import com.pritalix.auto.model.todo.business.RequestPlaceOrderBean

import app.api.ApiServices
import app.util.CommonUtils
import app.util.Logger
import com.cy.common.utils.NumberUtil
import com.cy.common.utils.ToastUtils

/**
 * <pre>
 * desc   : 积分抵现
 * </pre>
 */
class IntegralNowActivity : TitleActivity() {


    /**
     * Both point totals come from intent extras and stay 0 when an extra is absent.
     */
    private var totalIntegral = 0
    private var usableIntegral: Int = 0
    private var requestData: RequestPlaceOrderBean? = null
    /**
     * Set when the button is tapped and read again in the success callback, so the stored value
     * matches what was sent.
     */
    private var inputIntegral = 0
    /**
     * Snapshot of the field before each edit, used to restore the last accepted text when input
     * exceeds the cap.
     */
    var previousText: String = ""
    private var serviceId = ""

    override fun initData() {
        super.initData()
        if (intent != null) {
            totalIntegral = intent.getIntExtra("totalIntegral", 0)
            usableIntegral = intent.getIntExtra("usableIntegral", 0)
            requestData = intent.getParcelableExtra("key_request_data_parcelable")
            // The !! throws a NullPointerException if the launching intent lacks a service id.
            serviceId = intent.getStringExtra("key_service_id")!!
        }
        // The cap is the smaller of the two totals: total 500 and usable 300 shows 300.
        if (totalIntegral <= usableIntegral) {
            findViewById<TextView>(R.id.tv_value_cs_integral).text = "$totalIntegral"
        } else {
            findViewById<TextView>(R.id.tv_value_cs_integral).text = "$usableIntegral"
        }
        initIntegralSwitch()
        findViewById<TextView>(R.id.tv_selector_coupon).setOnClickListener {
            val et_cs_integral = findViewById<EditText>(R.id.et_cs_integral).text.toString()
            var bean = ZipOrderInfoBean()
            bean.setServiceId(serviceId)
            bean.setProducts(requestData?.products)
            bean.setPackages(requestData?.packages)
            bean.setAdditionals(requestData?.additionals)
            bean.setUsecouponcards(PlaceOrderActivity.getUseCouponCards())
            if (!TextUtils.isEmpty(et_cs_integral)) {
                inputIntegral = et_cs_integral.toInt()
            } else {
                inputIntegral = 0
            }
            // An empty field or 0 sends flag 0 with value 0; any positive count sends flag 1 with
            // that count.
            if (inputIntegral > 0) {
                bean.setUsepointsflag(1)
                bean.setUsepointsvalue(inputIntegral)
            } else {
                bean.setUsepointsflag(0)
                bean.setUsepointsvalue(0)
            }
            showProgressDialog()
            ApiServices.staffApi.selectCouponCheck(bean).enqueue(object :
                ResponseCallback<BaseResponse<PreOrderInfo?>?>() {
                override fun onSuccess(data: BaseResponse<PreOrderInfo?>?) {
                    dismissProgressDialog()
                    Logger.log("onSuccess:积分抵现：$data")
                    val breakdown = data?.returnDataList
                    // Stores the points before finishing so PlaceOrderActivity sees them, then
                    // puts the server's breakdown into this activity's own intent and returns it
                    // with result code 102.
                    PlaceOrderActivity.setUsePointsValue(inputIntegral)
                    intent.putExtra("key_common_parcelable", breakdown)
                    setResult(102, intent)
                    finish()
                }

                // On failure the screen stays open and the stored points are left unchanged.
                override fun onFailure(e: ApiException?) {
                    Logger.log("onFailure:积分抵现：${e?.message}")
                    ToastUtils.show(e?.message)
                    dismissProgressDialog()
                }
            })

        }
    }

    override fun initView2() {
        setActivityTitle("积分抵现")
        showLoading(false)
        val tv_key_vendor_deduction = findViewById<TextView>(R.id.tv_key_vendor_deduction)
        val content = tv_key_vendor_deduction.text.toString()
        // Passes the label substrings and their colour resources in matching order.
        val spannableString = CommonUtils.buildColoredText(
            content,
            arrayOf("抵扣金额：", "¥"),
            intArrayOf(R.color.black2, R.color.yellow1)
        )
        findViewById<TextView>(R.id.tv_key_vendor_deduction).text = spannableString
    }

    override fun onClickFinish() {
        super.onClickFinish()
        Logger.log("onClickFinish")
        val keyword = findViewById<EditText>(R.id.et_cs_integral).text.toString()
        // Resets the stored points only for an empty field or exactly "0"; any other text keeps
        // whatever value was stored earlier.
        if (TextUtils.isEmpty(keyword) || TextUtils.equals(keyword, "0")) {
            PlaceOrderActivity.setUsePointsValue(0)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.log("onKeyDown")
            // The back key runs the same reset before the default handling.
            onClickFinish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun setLayoutId2(): Int = R.layout.activity_integral_now


    /**
     * 初始化积分Switch & et_cs_integral监听
     */
    private fun initIntegralSwitch() {
        findViewById<Switch>(R.id.switch1).apply {
            // The switch starts on, so the input group is visible from the start.
            isChecked = true
        }
        findViewById<Group>(R.id.gp1).visibility = View.VISIBLE
        findViewById<Switch>(R.id.switch1).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<Group>(R.id.gp1).visibility = View.VISIBLE
            } else {
                findViewById<Group>(R.id.gp1).visibility = View.GONE
                // Clearing the text fires the watcher's empty branch, which sets the preview to
                // "0".
                findViewById<EditText>(R.id.et_cs_integral).setText("")
                findViewById<EditText>(R.id.et_cs_integral).hint = "请输入使用积分数量"
            }
        }
        // Reads the cap from the text initData set, so this call depends on running after it.
        val maxValue = findViewById<TextView>(R.id.tv_value_cs_integral).text.toString()
            .toDouble() // 获取最大值
        findViewById<EditText>(R.id.et_cs_integral).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousText = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val inputValueStr = s.toString()
                if (!TextUtils.isEmpty(inputValueStr)) {
                    try {
                        val inputValue = inputValueStr.toLong()
                        // Each 10 points preview as 1 unit: with cap 300, typing 250 gives 250 /
                        // 10f = 25.0 before formatting.
                        if (inputValue <= maxValue) { // 当输入的值小于或等于maxValue时，更新预览文本
                            val num = inputValue / 10f
                            findViewById<TextView>(R.id.tv_value_vendor_deduction).text =
                                NumberUtil.FormatFloat(num)
                        } else { // 当输入的值大于maxValue时，弹出Toast提示，并恢复为修改前的文本
                            ToastUtils.show("积分抵现金额不可超出订单金额")
                            findViewById<TextView>(R.id.tv_value_vendor_deduction).text = "0"
                            // Calling setText here re-enters this watcher, but the restored text
                            // was already within the cap, so it takes the preview branch and
                            // stops. Example: cap 300 and field "300", typing "0" gives "3000",
                            // which is over the cap, so the field returns to "300".
                            findViewById<EditText>(R.id.et_cs_integral).setText(previousText)
                            // setText resets the cursor, so it is moved back to the end of the
                            // text.
                            findViewById<EditText>(R.id.et_cs_integral).setSelection(
                                findViewById<EditText>(
                                    R.id.et_cs_integral).length())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.log("error:" + e.message)
                    }
                } else {
                    findViewById<TextView>(R.id.tv_value_vendor_deduction).text = "0"
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
}
