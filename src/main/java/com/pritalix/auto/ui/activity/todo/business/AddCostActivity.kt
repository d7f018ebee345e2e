/*
 * Collects a cost name and an amount from two text fields. The values are checked on save, and
 * only if both pass are they handed back to the launching screen as result extras, after which
 * this screen closes.
 */
package com.pritalix.auto.ui.activity.todo.business

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cy.common.utils.ToastUtils
import com.cy.common.ui.activity.TitleActivity
import com.pritalix.auto.R

/**
 * 添加费用
 */
class AddCostActivity : TitleActivity() {
    override fun setLayoutId2(): Int = R.layout.activity_add_cost

    override fun initView2() {
        showLoading(false)
        setActivityTitle("添加费用")
        // The save button sends its clicks to onClick through this activity as listener.
        findViewById<TextView>(R.id.tv_save).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_save -> {
                val costName = findViewById<EditText>(R.id.et_cost_name).text.toString()
                val costAmont = findViewById<EditText>(R.id.et_cost_amount).text.toString()
                // Only empty text is rejected for the name, so a name made only of spaces
                // passes; the amount must also read as a number.
                if (TextUtils.isEmpty(costName)) {
                    ToastUtils.show("请输入费用名称")
                    return
                }
                val costAmount = costAmont.toDoubleOrNull()
                if (TextUtils.isEmpty(costAmont) || costAmount == null) {
                    ToastUtils.show("请输入费用金额")
                    return
                }
                // The amount is stored as a Double under key_card_id, so the receiver must read it
                // as a double; the caller recognises this outcome by result code 102.
                intent.putExtra("key_custom_name", costName)
                intent.putExtra("key_card_id", costAmount)
                setResult(102, intent)
                finish()
            }
        }
    }
}
