/*
 * Fills a list with five index strings and shows it in a vertical RecyclerView whose rows hide
 * their content at even positions. It also builds a small JSON object only to log it. The adapter
 * receives the activity's shared items list before RecyclerViewHelper attaches it to rl_car.
 */
package com.pritalix.auto.test

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.Logger
import app.util.RecyclerViewHelper
import com.cy.common.base.BaseRecycleAdapter
import com.cy.common.base.BaseVH
import com.cy.common.ui.activity.TitleActivity
import com.pritalix.auto.R
import com.google.gson.JsonObject

class Main2Activity : TitleActivity() {
    val items: ArrayList<String> = ArrayList()
    override fun setLayoutId2(): Int {
        return R.layout.activity_main2
    }

    override fun initView2() {
        showLoading(false)
        val aa = JsonObject()
        aa.addProperty("aaa", "bbb")
        aa.addProperty("aaa1", "bbb1")

        Logger.log("sss:$aa")
        if (items != null) {
            var index = 0
            // The bound is inclusive, so index runs 0..4 and adds "0" through "4", which is five
            // entries.
            while (index <= 4) {
                items.add("$index")
                index++
            }
        }
        val adapter = ItemAdapter(mContext)
        adapter.list = items
        RecyclerViewHelper.with(mContext,
                findViewById<RecyclerView>(R.id.rl_car))
                .linear()
                .setAdapter(adapter)
    }

    class ItemAdapter(mContext: Activity) : BaseRecycleAdapter<String>(mContext) {
        override fun onBindViewHolder(holder: BaseVH, position: Int) {
            val ll = holder.getViewGrounp<LinearLayout>(R.id.ll_content)
            // Positions 0, 2 and 4 get GONE and positions 1 and 3 get VISIBLE, so two of the five
            // rows show ll_content.
            ll.visibility = if (position % 2 == 0) View.GONE else View.VISIBLE
        }

        override fun getLayout(): Int {
            return R.layout.test_main
        }
    }
}
