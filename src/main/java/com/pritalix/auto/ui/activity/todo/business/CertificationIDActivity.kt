/*
 * Lets a user certify a vehicle for a customer by matching the owner name on a driving licence
 * against the name on an ID card photo, or by asking for a manual review. The screen starts with
 * driving-licence data passed in the intent and then asks the server whether the customer already
 * has a certified vehicle. Camera picks return through onPickSucceed, where the request code
 * decides whether the photo goes to the ID-card upload or the driving-licence upload. Each upload
 * replaces idCardBean or vingetBean, and submitCarAuth and requestManualReview read those two
 * fields when they build their requests.
 */
package com.pritalix.auto.ui.activity.todo.business

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cy.common.base.EventMessage
import com.cy.common.http.ApiException
import com.cy.common.http.BaseResponse
import com.cy.common.http.ResponseCallback
import com.cy.common.http.rxjava.BaseSubscriber
import com.cy.common.ui.activity.TitleActivity
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.ArtificialCarBean
import com.pritalix.auto.model.todo.business.AuthCarBean
import com.pritalix.auto.model.todo.business.IdCardBean
import com.pritalix.auto.model.todo.business.QueryVehicleInfo
import com.pritalix.auto.model.todo.business.VingetBean
import app.api.ApiServices
import app.detect.model.UserInfoCache
import app.ui.ImageCompressor
import app.api2.ApiCalls
import app.util.DialogBuilder
import app.util.ImageLoader2
import app.util.Logger
import com.cy.common.utils.ToastUtils
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus

/**
 * Screen state lives in the fields below, and the network callbacks write to them, so which data
 * gets submitted depends on which uploads have finished.
 */
class CertificationIDActivity :TitleActivity(){

    /**
     * Read from the intent in initView2 and sent as the customer id in every request.
     */
    var customerId :String =""
    /**
     * Driving-licence data, first taken from the intent and later replaced by each successful
     * driving-licence upload response, even when that response has a non-zero status.
     */
    var vingetBean : VingetBean ? = null
    /**
     * Stays null until an ID-card upload succeeds, so submitting before an upload compares the
     * owner name against null.
     */
    var idCardBean: IdCardBean ?= null
    /**
     * Holds whichever dialog was created last; the button listeners dismiss whatever this field
     * points to when they are clicked.
     */
    var dialog: DialogBuilder ? = null
    /**
     * Set once in initView2 and used only by requestManualReview; a later driving-licence upload
     * changes vingetBean but not this field.
     */
    var vin : String = ""
    /**
     * Sent twice by submitCarAuth, once under "autostyleid" and once under "styleid".
     */
    var carStyleId : String?=""


    override fun setLayoutId2(): Int {
        return R.layout.activity_certification_id
    }

    override fun initView2() {
        showLoading(false)
        setActivityTitle("认证车辆")
        // The customerId extra is required, because !! throws when it is missing.
        customerId = intent.getStringExtra("customerId")!!
        intent.getStringExtra("key_service_id")
        carStyleId = intent.getStringExtra("carStyleId")
        vingetBean = intent.getParcelableExtra("vingetBean")
        val tvName:TextView = findViewById(R.id.tv_name)
        // Before any upload, the owner and VIN labels show the values that came with the intent.
        tvName.text = String.format(resources.getString(R.string.text_driving_name),vingetBean?.owner)
        val tvVin:TextView = findViewById(R.id.tv_vin_text)
        tvVin.text = String.format(resources.getString(R.string.text_vin),vingetBean?.vin)
        // Calling toString on a nullable value gives the text "null" when vingetBean or its vin is
        // null.
        vin = vingetBean?.vin.toString()
        findViewById<ImageView>(R.id.iv_phone).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_upload_again).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_certification).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_human_review).setOnClickListener(this)

        // Runs once per view setup, so the manual-review button may be hidden shortly after the
        // screen appears.
        queryVehicleInfo()

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.iv_phone ->{
                // Request code 100 sends the picked image to uploadIdCardPhoto through
                // onPickSucceed.
                takePictureFromCamera(100,false)
            }
            R.id.tv_upload_again ->{
                // Request code 200 sends the picked image to uploadDrivingLicense.
                takePictureFromCamera(200,false)
            }
            R.id.tv_certification ->{
                val drivingMsg = vingetBean?.owner

                // Kotlin's nullable equals with ignoreCase false compares case-sensitively and
                // treats two nulls as equal. For example, owner "Li" against ID name "li" shows
                // the mismatch dialog.
                if (drivingMsg.equals(idCardBean?.name,false)){
                    submitCarAuth()
                }else{
                    showNameMismatchDialog()
                }
            }
            R.id.tv_human_review ->{
                requestManualReview()
            }
        }
    }

    /**
     * 提交车辆认证
     */
    fun submitCarAuth(){
        // The progress dialog is closed in both callbacks below, so every path of the request
        // hides it again.
        showProgressDialog()
        val params = JsonObject()
        params.addProperty("customerid", customerId)
        params.addProperty("autostyleid", carStyleId)
        params.addProperty("number", vingetBean?.plate_num)
        params.addProperty("needauthflag", vingetBean?.fengtianflag)
        params.addProperty("vin", vingetBean?.vin)
        params.addProperty("styleid", carStyleId)
        params.addProperty("idcardid", idCardBean?.idcardid)
        params.addProperty("drivingid", vingetBean?.drivingid)

        // The server answers with a status string inside returnDataList, and only "0" counts as
        // success.
        ApiServices.staffApi.getAuthCarBean(params).enqueue(object :ResponseCallback<BaseResponse<AuthCarBean>>() {
            override fun onSuccess(t: BaseResponse<AuthCarBean>?) {
                dismissProgressDialog()
                val autoCar = t?.returnDataList
                if ("0" == autoCar?.status ){
                    // Event 106 is posted before the success screen opens so that any subscribers
                    // can react to the certification; this screen then finishes.
                    val messages =EventMessage(106)
                    EventBus.getDefault().post(messages)
                    val intents = Intent(mContext, AuthenticationSuccessActivity::class.java);
                    intents.putExtra("customerId",customerId)
                    intents.putExtra("vin",vingetBean?.vin)
                    startActivity(intents)
                    finish()

                }else{
                    // Any other status, including a null body, shows the server message as a toast
                    // and leaves the screen open.
                    ToastUtils.show(autoCar?.msg)
                }
            }

            override fun onFailure(e: ApiException?) {
                dismissProgressDialog()
                ToastUtils.show(e?.message)
            }

        })

    }


    /**
     * 查询客户车辆，已有认证车辆时隐藏人工审核
     */
    fun queryVehicleInfo() {
        showProgressDialog()
        val params = JsonObject()
        params.addProperty("id", customerId)
        // The subscription is added to mRxManager, which ties its lifetime to whatever that
        // manager controls.
        mRxManager.add(ApiCalls.queryVehicleInfo(params).subscribe(object : BaseSubscriber<QueryVehicleInfo?>() {
            override fun onSuccess(queryVehicleInfo: QueryVehicleInfo?) {
                dismissProgressDialog()
                if (queryVehicleInfo != null) {
                    if (queryVehicleInfo.returnDataList != null) {
                        var needAuth = false
                        // Stops at the first vehicle whose isAuth is exactly true; a null isAuth
                        // counts as not certified.
                        for (n in queryVehicleInfo.returnDataList) {
                            if (n.isAuth == true) {
                                needAuth = true
                                break
                            }
                        }
                        // If one vehicle is already certified, the manual-review button is removed
                        // and the certify button gets the black rounded background.
                        if (needAuth){
                            val humanReview: TextView = findViewById(R.id.tv_human_review)
                            humanReview.visibility = View.GONE
                          val  certification: TextView = findViewById(R.id.tv_certification)
                            certification.setBackgroundResource(R.drawable.bg_radius_5dp_black)
                        }
                    }
                }
            }

            // A failed query is only logged, so both buttons stay visible.
            override fun onFailed(e: Throwable?) {
                dismissProgressDialog()
                Logger.log(e?.message)
            }
        }))
    }

    /**
     * 人工审核
     */
    fun requestManualReview (){
        showProgressDialog()
        val params = JsonObject()
        params.addProperty("idcardid", idCardBean?.idcardid)
        params.addProperty("drivingid", vingetBean?.drivingid)
        // The current cached user supplies the userId that is sent with the review request.
        val dbHelper = UserInfoCache.getInstance()
        val userData = dbHelper.currentUser
        val userId = userData.userId
        params.addProperty("userId", userId)
        params.addProperty("customerid", customerId)
        // Uses the vin field captured at start-up rather than the one in vingetBean.
        params.addProperty("vin", vin)

        ApiServices.staffApi.saveCheckCar(params).enqueue(object : ResponseCallback<BaseResponse<ArtificialCarBean>>(){
            override fun onSuccess(t: BaseResponse<ArtificialCarBean>?) {
                dismissProgressDialog()
                if (t != null&&t.returnDataList != null){
                    val bean = t.returnDataList
                    val msg : String
                    // A status of 200 means the review was submitted, and 2051 means a review for
                    // this vehicle is already pending. Both open showMessageDialog, which closes
                    // the screen when confirmed.
                    if (bean!!.status == 200){
                        msg="人工审核已提交，约1~3个工作日完成审核，请耐心等待"
                        showMessageDialog(msg)
                    }else if (bean!!.status == 2051){
                        msg="此车辆认证已提交人工审核，暂不可进行认证"
                        showMessageDialog(msg)
                    }else{
                        // Any other status shows the bean's message as a toast and keeps the
                        // screen open.
                        ToastUtils.show(bean?.msg)
                    }

                }else{
                    // A missing body or missing returnDataList gets a generic retry message.
                    ToastUtils.show("请求异常，请稍后重试")
                }
            }

            override fun onFailure(e: ApiException?) {
                dismissProgressDialog()
                ToastUtils.show(e?.message)
            }

        })
        
    }

    /**
     * 提示证件不相符
     */
    private fun showNameMismatchDialog() {
        // The shared two-button layout is reused here with the left button and its divider hidden,
        // so only the confirm button remains.
        dialog = DialogBuilder.create(mContext)
            .setLayout(R.layout.common_dialog_left_right)
            .setRightButton("确定", object :DialogBuilder.OnRightItemClickListener{
                override fun onRightItemClick() {
                    // Closes only the dialog, so the user stays on the screen and can upload a new
                    // photo.
                    dialog!!.dismiss()
                }

            })

        (dialog!!.contentView!!.findViewById(R.id.tv_msg) as TextView ).text = "行驶证姓名与身份证姓名不一致"
        (dialog!!.contentView!!.findViewById(R.id.tv_qx) as TextView ).visibility = View.GONE
        (dialog!!.contentView!!.findViewById(R.id.view_line)as View ).visibility = View.GONE
        dialog!!.show()
    }

    /**
     * 提示信息，确定后关闭页面
     */
    private fun showMessageDialog(msg:String) {
        // Same single-button layout as showNameMismatchDialog, but confirming also finishes the
        // activity.
        dialog = DialogBuilder.create(mContext)
            .setLayout(R.layout.common_dialog_left_right)
            .setRightButton("确定", object :DialogBuilder.OnRightItemClickListener{
                override fun onRightItemClick() {
                    dialog!!.dismiss()
                    finish()
                }

            })

        (dialog!!.contentView!!.findViewById(R.id.tv_msg) as TextView ).text = msg
        (dialog!!.contentView!!.findViewById(R.id.tv_qx) as TextView ).visibility = View.GONE
        (dialog!!.contentView!!.findViewById(R.id.view_line)as View ).visibility = View.GONE
        dialog!!.show()
    }


    /**
     * 上传身份证
     */
    private fun uploadIdCardPhoto (bitmap : Uri?){
        showProgressDialog()
        val params = JsonObject()
        // The photo at the URI is compressed into a string and sent inline in the JSON body.
        params.addProperty("idcardpic", ImageCompressor.compressImageToString(mContext,bitmap))
        params.addProperty("customerid", customerId)
        ApiServices.staffApi.getIdCardInfo(params).enqueue(object :ResponseCallback<BaseResponse<IdCardBean>>(){
            override fun onSuccess(t: BaseResponse<IdCardBean>?) {
                dismissProgressDialog()
                // The response replaces any earlier ID-card result, and this field is what the
                // name check and both submit requests read.
                idCardBean = t?.returnDataList
                findViewById<TextView>(R.id.tv_value_user_name).text = t?.returnDataList?.name
                // The picked image is shown in the phone slot only after the server accepts it; on
                // failure the old image stays.
                ImageLoader2.getInstance().loadImage(mContext,bitmap,findViewById(R.id.iv_phone),0)
            }

            override fun onFailure(e: ApiException?) {
                dismissProgressDialog()
                ToastUtils.show("上传服务器失败")
            }

        })

    }

    /**
     * 上传行驶证
     */
    private fun uploadDrivingLicense(bitmap : Uri?){
        showProgressDialog()
        val params = JsonObject()
        params.addProperty("drivingpic", ImageCompressor.compressImageToString(mContext,bitmap))
        params.addProperty("customerid", customerId)
        
        ApiServices.staffApi.getVinInfo(params).enqueue(object :ResponseCallback<BaseResponse<VingetBean>>(){
            override fun onSuccess(t: BaseResponse<VingetBean>?) {
                dismissProgressDialog()
                // The preview is loaded before the status is checked, so a rejected licence still
                // shows its photo.
                ImageLoader2.getInstance().loadImage(mContext,bitmap,findViewById(R.id.iv_driving_licence),0)
                vingetBean = t?.returnDataList
                vingetBean?.let {
                    val status = it.status
                    // A null or non-zero status shows the server message and leaves the name and
                    // VIN labels as they were, even though vingetBean now holds the rejected data.
                    if (status == null || status != 0){
                        ToastUtils.show(it.msg)
                    }else{
                        val tvName:TextView = findViewById(R.id.tv_name)
                        tvName.text = String.format(resources.getString(R.string.text_driving_name),it.owner)
                        val tvVin:TextView = findViewById(R.id.tv_vin_text)
                        tvVin.text = String.format(resources.getString(R.string.text_vin),it.vin)
                    }
                }

            }

            override fun onFailure(e: ApiException?) {
              dismissProgressDialog()
                ToastUtils.show("上传服务器失败")
            }

        })

    }

    /**
     * Routes camera results by the codes used in onClick: 100 goes to the ID card and 200 goes to
     * the driving licence. Any other code is ignored here.
     */
    override fun onPickSucceed(image: Uri?, requestCode: Int) {
        super.onPickSucceed(image, requestCode)
        when(requestCode){
            100 -> uploadIdCardPhoto(image)
            200 -> uploadDrivingLicense(image)
        }

    }
}
