/*
 * Shows the car of a customer after authentication. initView2 reads customerId and vin from the
 * launching intent, and load() sends both to the staff API. A successful reply fills four text
 * views and stores carInfo, while a failure switches to an error placeholder. The two buttons open
 * either the main screen or the business processing screen, and the latter is gated on customerId
 * and carInfo.
 */
package com.pritalix.auto.ui.activity.todo.business

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.api.ApiServices
import com.cy.common.utils.ToastUtils
import com.cy.common.http.ApiException
import com.cy.common.http.BaseResponse
import com.cy.common.http.ResponseCallback
import com.cy.common.ui.activity.TitleActivity
import com.cy.common.ui.widget.PlaceHolderView
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.CustomerCarInfo
import com.pritalix.auto.ui.activity.common.MainActivity
import com.google.gson.JsonObject

/**
 * 认证成功
 */
class AuthenticationSuccessActivity : TitleActivity() {
    /**
     * Starts empty, then initView2 overwrites it and vin with the intent extras, which are null
     * when an extra is absent.
     */
    private var customerId: String? = ""
    private var vin: String? = ""
    /**
     * Stays null until a successful response reaches showCarInfo, and onClick relies on that when
     * deciding whether to continue.
     */
    private var carInfo: CustomerCarInfo? = null
    override fun setLayoutId2(): Int {
        return R.layout.activity_authentication_success
    }

    override fun initView2() {
        showLoading(false)
        setActivityTitle("认证车辆")
        customerId = intent.getStringExtra("customerId")
        vin = intent.getStringExtra("vin")
        findViewById<TextView>(R.id.tv_back_home).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_continue).setOnClickListener(this)
    }

    override fun load() {
        super.load()
        // The dialog opened here is closed on both the success path and the failure path.
        showProgressDialog()
        val params = JsonObject()
        params.addProperty("customerId", customerId)
        params.addProperty("vin", vin)
        ApiServices.staffApi.getCustomerCarInfo(params).enqueue(object :
            ResponseCallback<BaseResponse<CustomerCarInfo>>() {
            override fun onSuccess(data: BaseResponse<CustomerCarInfo>?) {
                dismissProgressDialog()
                // A null body or a null returnDataList both lead to the toast; the error layout is
                // shown only by onFailure.
                val datas = data?.returnDataList
                datas?.let {
                    showCarInfo(it)
                } ?: run {
                    ToastUtils.show("数据为空")
                }
            }

            override fun onFailure(e: ApiException?) {
                dismissProgressDialog()
                switchLayout(PlaceHolderView.State.ERROR, "加载错误,请重试")
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        var intent: Intent? = null
        when (v?.id) {
            //返回首页
            R.id.tv_back_home -> {
                intent = Intent(mContext, MainActivity::class.java)
            }

            //继续办单
            R.id.tv_continue -> {
                // Stops only when both values are null, so a known customerId alone is enough to
                // go on even if no car info has loaded.
                if (customerId == null && carInfo == null) {
                    ToastUtils.show("信息错误，请返回重试")
                    return
                }
                // Starts the processing screen with no extras attached.
                intent = Intent(mContext, BusinessProcessingManagerActivity::class.java)
            }

            else -> return
        }
        // Every other id returns early above, so intent is set by the time this line runs.
        startActivity(intent)
    }

    /**
     * Saves the response for the continue check, then copies vin, carStyle, carNumber and authTime
     * into their labels.
     */
    private fun showCarInfo(info: CustomerCarInfo) {
        carInfo = info
        //vin码
        findViewById<TextView>(R.id.tv_value_vin).text = info.vin
        //车型
        findViewById<TextView>(R.id.tv_value_card_type).text = info.carStyle
        //车牌号
        findViewById<TextView>(R.id.tv_value_card_number).text = info.carNumber
        //认证成功
        findViewById<TextView>(R.id.tv_value_card_certification_success).text = info.authTime
    }

}
