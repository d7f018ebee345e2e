/*
 * Shows the appointment time sections for one date and lets the user pick another date or open a
 * section's records. load sends selectedDate and the current user's agent id, fills the adapter
 * from the response, and keeps the response's dealerId for item clicks that start
 * TimeRecordActivity. Each date picker selection, and each EventBus message with code 201, calls
 * load again. The EventBus registration made in initView2 is removed in onDestroy.
 */
package com.pritalix.auto.ui.activity.todo

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.todo.adapter.AppointmentAdapter
import app.api2.ApiCalls
import app.detect.model.UserInfoCache
import app.callback.ItemSelectCallback
import app.util.DateUtils
import app.util.RecyclerViewHelper
import com.cy.common.base.EventMessage
import com.cy.common.http.rxjava.BaseSubscriber
import com.cy.common.ui.activity.TitleActivity
import com.cy.common.ui.widget.PlaceHolderView
import com.cy.common.widget.EmptyDataView
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.AllAppointmentBean
import com.pritalix.auto.model.todo.business.TimeSection
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.JsonObject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

class AllAppointmentActivity : TitleActivity() {
    private var adapter: AppointmentAdapter? = null
    var pickerView: TimePickerView? = null
    /**
     * This is the date string sent as appointmentTime and shown in tv_date. initView2 sets it to
     * today's formatted date, and each picker selection replaces it.
     */
    private var selectedDate: String = ""
    /**
     * Set only by a successful response whose time section list is non-empty. An empty response
     * leaves the previous value in place.
     */
    private var dealerId: String? = ""
    override fun setLayoutId2(): Int {
        return R.layout.activity_all_appointment
    }

    override fun initData() {
        super.initData()
        initTimePicker()
    }

    override fun initView2() {
        setActivityTitle("预约记录")
        // This pairs with the unregister call in onDestroy. handleEvent receives messages only
        // between the two calls.
        EventBus.getDefault().register(this)
        adapter = AppointmentAdapter(mContext)
        RecyclerViewHelper.with(mContext, findViewById<RecyclerView>(R.id.rv_all_appointment))
                .linear()
                .setAdapter(adapter)
        adapter?.let {
            it.setOnItemClickListener(object : ItemSelectCallback<TimeSection?> {
                override fun onItemSelect(itemView: View, position: Int, data: TimeSection?) {
                    val intent = Intent(mContext, TimeRecordActivity::class.java)
                    // The date is read back from tv_date's text, which holds the same string as
                    // selectedDate after initView2 or a picker selection.
                    intent.putExtra("key_date", findViewById<TextView>(R.id.tv_date).text.toString())
                    intent.putExtra("key_time", data!!.timeSection)
                    // This is the dealerId from the latest non-empty response, not the user id
                    // sent in load. It stays "" until such a response arrives.
                    intent.putExtra("key_dealer_id", dealerId)
                    startActivity(intent)
                }

            })
        }
        findViewById<TextView>(R.id.tv_date).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_selector_date).setOnClickListener(this)
        selectedDate = DateUtils.formatDate(System.currentTimeMillis())
        findViewById<TextView>(R.id.tv_date).text = selectedDate
    }

    override fun load() {
        super.load()
        val param = JsonObject()
        param.addProperty("appointmentTime", selectedDate)
        // The request identifies the dealer by the cached current user's userAgentId.
        param.addProperty("dealerId", UserInfoCache.getInstance().currentUser.userAgentId)

        mRxManager.add(ApiCalls.wrapHttpM(param).subscribe(object : BaseSubscriber<AllAppointmentBean?>() {
            override fun onSuccess(bean: AllAppointmentBean?) {
                // COMPLETE is set before the content is checked, so an empty result still leaves
                // the complete state and shows EmptyDataView in place of the list.
                switchLayout(PlaceHolderView.State.COMPLETE)
                // A null bean, a null returnDataList, or a null or empty timeSectionList all take
                // the else branch. That branch swaps visibility only, so the adapter keeps
                // whatever list it had before.
                if (bean != null
                        && bean.returnDataList != null
                        && bean.returnDataList.timeSectionList != null
                        && bean.returnDataList.timeSectionList.size > 0) {
                    dealerId = bean.returnDataList.dealerId
                    val data: List<TimeSection> = bean.returnDataList.timeSectionList
                    findViewById<EmptyDataView>(R.id.iv_empty).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rv_all_appointment).visibility = View.VISIBLE
                    adapter!!.setList(data)
                } else {
                    findViewById<EmptyDataView>(R.id.iv_empty).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rv_all_appointment).visibility = View.GONE
                }
            }

            override fun onFailed(e: Throwable) {
                // Every failure reported to this subscriber shows the error placeholder with the
                // same fixed message.
                switchLayout(
                        PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试")
            }

        }))
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // The date text and the selector icon open the same picker. The safe call skips show()
            // while pickerView is still null.
            R.id.tv_date, R.id.iv_selector_date -> pickerView?.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: EventMessage?) {
        // Only code 201 triggers a reload, using the current selectedDate. A null event and other
        // codes are ignored. MAIN delivery lets load and its callbacks touch views.
        if (event != null && event.code == 201) {
            load()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun initTimePicker() {
        //时间选择器
        val selectedDate = Calendar.getInstance() //系统当前时间
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        // Calendar.set(year, month, day) uses zero-based months. Month 0 is January, so the range
        // starts on 1 Jan 2018, and month 11 makes it end on 31 Dec 2029.
        startDate[2018, 0] = 1
        endDate[2029, 11] = 31
        // Each confirmed date is formatted, written to tv_date and selectedDate, and then reloaded
        // right away.
        val builder = TimePickerBuilder(this, OnTimeSelectListener { date, v -> //选中事件回调
            val s = DateUtils.formatDate(date.time)
            findViewById<TextView>(R.id.tv_date).text = s
            this@AllAppointmentActivity.selectedDate = s
            load()
        })
        // The flags stand for year, month, day, hour, minute and second. Only the first three are
        // true, so the picker offers a date without a time, even though setLabel names all six
        // fields.
        builder.setType(booleanArrayOf(true, true, true, false, false, false))
        .setCancelText("取消") //取消按钮文字
        .setSubmitText("确定") //确认按钮文字
        .setTitleSize(20)
        .setTitleText("预约时间")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(resources.getColor(R.color.main_text_color_40))
                .setSubmitColor(resources.getColor(R.color.main_text_color_gold))
                .setCancelColor(resources.getColor(R.color.color_999))
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setBgColor(resources.getColor(R.color.white))
                .setDate(selectedDate) //默认选中当前时间
                .setRangDate(startDate, endDate) //起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
        // The picker is built once, and onClick calls show() on this same instance each time.
        pickerView = builder.build()
    }
}
