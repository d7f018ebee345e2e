/*
 * Collects a user name and an 11-character mobile number, then runs a two-step registration for
 * the customer passed in the intent. After local validation it fetches a source list, lets the
 * user pick sources in a multi-select dialog, and submits the comma-joined source ids as the
 * channel. The server status decides what happens next: it shows a send-message dialog, navigates
 * to vehicle certification, or shows the server's message. A matching EventBus push can also
 * finish the flow. The pendingNavigation flag, set after navigation, lets onStart repeat the
 * navigation once if the activity starts again.
 */
package com.pritalix.auto.ui.activity.todo.business

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.api.ApiServices
import app.ui.dialog2.MultiSelectDialog
import app.util.CommonUtils
import app.util.DialogBuilder
import app.util.Logger
import com.cy.common.utils.ToastUtils
import com.cy.common.base.EventMessage
import com.cy.common.http.ApiException
import com.cy.common.http.BaseResponse
import com.cy.common.http.ResponseCallback
import com.cy.common.ui.activity.TitleActivity
import com.pritalix.auto.R
import com.pritalix.auto.global.NotiEntity
import com.pritalix.auto.model.SourceBean
import com.pritalix.auto.model.todo.business.RegisterValidateBean
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegisteredMembersActivity : TitleActivity() {
    /**
     * Kept as a field so the EventBus handler can dismiss the send-message dialog when the push
     * arrives. It stays null until status 0 is returned.
     */
    var sendMsgDialog: DialogBuilder? = null
    lateinit var customerId: String
    lateinit var customerName: String
    /**
     * Set to true right after navigateToCertification runs. It is read and cleared in onStart.
     */
    private var pendingNavigation = false
    override fun setLayoutId2(): Int {
        return R.layout.activity_registered_members
    }

    override fun initView2() {
        // The check prevents a second registration if initView2 runs again. onDestroy performs the
        // matching unregister.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // The non-null assertions throw if the caller omits either extra. The extras may hold
        // empty strings, though.
        customerId = intent.getStringExtra("customerId")!!
        customerName = intent.getStringExtra("customerName")!!
        setActivityTitle("注册会员")
        showLoading(false)
        val des = CommonUtils.buildColoredText(
            findViewById<TextView>(R.id.tv_key_user_name).text.toString(),
            arrayOf("*", "用户名"),
            intArrayOf(R.color.yellow1, R.color.black2)
        )
        findViewById<TextView>(R.id.tv_key_user_name).text = des
        val des2 = CommonUtils.buildColoredText(
            findViewById<TextView>(R.id.tv_key_registered).text.toString(),
            arrayOf("*", "注册手机号"),
            intArrayOf(R.color.yellow1, R.color.black2)
        )
        findViewById<TextView>(R.id.tv_key_registered).text = des2
        // A non-empty customer name prefills the field. Otherwise the field only gets a hint, so
        // validation fails until the user types a name.
        if (!TextUtils.isEmpty(customerName)) {
            findViewById<EditText>(R.id.tv_user_name).setText(customerName)
        } else {
            findViewById<EditText>(R.id.tv_user_name).hint = "请输入用户名"
        }
        findViewById<TextView>(R.id.tv_registered).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_registered -> {
                validateAndSubmit()
            }
        }
    }

    /**
     * Only the first failing check is reported. For example, an empty name and an empty phone
     * produce only the name toast. When all checks pass, errorMsg stays null, no toast is shown,
     * and the flow continues in loadSourceList rather than submitting directly.
     */
    private fun validateAndSubmit() {
        var errorMsg: String? = null
        val userNameText = findViewById<EditText>(R.id.tv_user_name)
        val mobileText = findViewById<EditText>(R.id.tv_imput_phone).text.toString()
        when {
            TextUtils.isEmpty(userNameText.getText()) -> {
                errorMsg = "请输入用户名"
            }

            TextUtils.isEmpty(mobileText) -> {
                errorMsg = "请输入手机号码"
            }

            // Only the character count is checked. For example, a 10-character entry shows the
            // error toast, while any 11-character text passes.
            mobileText.length != 11 -> {
                errorMsg = "手机号错误，请重新输入"
            }

            else -> {
                loadSourceList()
            }
        }

        if (!TextUtils.isEmpty(errorMsg)) ToastUtils.show(errorMsg)
    }

    /**
     * The request body is an empty JSON object. A null or empty list is reported with a toast and
     * ends the flow, so the user must press register again.
     */
    private fun loadSourceList() {
        showProgressDialog()
        val requestParams = JsonObject()
        ApiServices.staffApi.getSourceList(requestParams).enqueue(object
            : ResponseCallback<BaseResponse<MutableList<SourceBean>>>() {
            override fun onSuccess(response: BaseResponse<MutableList<SourceBean>>?) {
                dismissProgressDialog()
                val sourceList = response?.returnDataList
                if (sourceList != null && sourceList.isNotEmpty()) {
                    showSourceSelector(sourceList)
                } else {
                    ToastUtils.show("网络异常，请重试")
                }
            }

            override fun onFailure(e: ApiException?) {
                dismissProgressDialog()
                ToastUtils.show("网络开小差了，请检查网络设置或重试")
            }

        })
    }


    /**
     * The name and mobile are read again at submit time, so any edits made while the source dialog
     * was open are sent.
     */
    private fun submitRegistration(registrationChannel: String) {
        showProgressDialog()
        val requestParams = JsonObject()
        requestParams.addProperty("customerId", customerId)
        requestParams.addProperty("mobile", findViewById<EditText>(R.id.tv_imput_phone).text.toString())
        requestParams.addProperty("name", findViewById<EditText>(R.id.tv_user_name).text.toString())
        requestParams.addProperty("channel", registrationChannel)
        ApiServices.staffApi.validateRegister(requestParams)
            .enqueue(object : ResponseCallback<RegisterValidateBean>() {

                override fun onSuccess(response: RegisterValidateBean?) {
                    dismissProgressDialog()
                    // A missing response or a missing returnDataList is treated as a failure. This
                    // also lets the when block below use returnDataList without null checks.
                    if (null == response?.returnDataList) {
                        ToastUtils.show("注册失败，请重试")
                        return
                    }
                    when (response.returnDataList.status) {
                        0 -> {
                            // The registration is not finished here. Completion comes through
                            // getEventBusData when the matching push event arrives.
                            showSendMsgDialog()
                        }

                        101 -> {
                            ToastUtils.show("注册成功")
                            EventBus.getDefault().post(EventMessage(107))
                            // The 1000 ms delay lets the success toast show before
                            // navigateToCertification finishes this activity.
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    navigateToCertification()
                                    pendingNavigation = true
                                }
                            }, 1000)
                        }

                        else -> {
                            ToastUtils.show(response.returnDataList.msg)
                        }
                    }

                }

                override fun onFailure(e: ApiException?) {
                    dismissProgressDialog()
                    ToastUtils.show("注册失败，请重试")
                }
            });
    }

    private fun showSendMsgDialog() {
        sendMsgDialog = DialogBuilder.create(mContext)
            .setLayout(R.layout.dialog_send_msg)
            .setCancelViewId(R.id.tv_close)
            .show()
    }

    private fun showSourceSelector(sources: MutableList<SourceBean>) {
        val selectorDialog = MultiSelectDialog(mContext)
        selectorDialog.setDialogTitle("选择入会来源(可多选)")
        selectorDialog.setSources(sources)
        selectorDialog.setButtonText("确定")
        selectorDialog.setCallback(object : MultiSelectDialog.SelectCallback {
            override fun onSelected(selectedSources: MutableMap<String, SourceBean>) {
                // Each selected id is followed by a comma, including the last one. For example,
                // ids 3 and 7 give "3,7,". The map keys are ignored and the order follows the
                // map's iteration order.
                var sourceIds =StringBuffer()
                for ((k, v) in selectedSources) {
                    sourceIds.append(v.id)
                    sourceIds.append(",")
                }
                Logger.log("--->${sourceIds.toString()}")
                submitRegistration(sourceIds.toString())
                // The registration request is started before the dialog is dismissed.
                selectorDialog.dismiss()
            }
        })
        selectorDialog.show()
    }

    /**
     * The activity finishes itself, so the user cannot go back to the registration form.
     */
    private fun navigateToCertification() {
        val certificationIntent = Intent(mContext, CertificationVehicleActivity::class.java)
        certificationIntent.putExtra("customerId", customerId)
        startActivity(certificationIntent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the handler can dismiss the dialog and start an activity. A
     * missing parcelable makes the type comparison false, and the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventBusData(msg: EventMessage) {
        if (msg.code == 103) {
            Logger.log("注册页面透传信息==" + msg.bundle.toString())
            var mNotiEntity = msg.bundle.getParcelable<NotiEntity>("key_getui_message")
            if (mNotiEntity?.type == 1) {
                // The dialog is dismissed before navigation, and the same event posted on the
                // status 101 path is posted here too.
                sendMsgDialog?.dismiss()
                var message = EventMessage(107)
                EventBus.getDefault().post(message)
                navigateToCertification()
                pendingNavigation = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // If the activity starts again while the flag is set, the navigation runs once more and
        // the flag is cleared, so it does not repeat on later starts.
        if (pendingNavigation) {
            navigateToCertification()
            pendingNavigation = false
        }
    }
}
