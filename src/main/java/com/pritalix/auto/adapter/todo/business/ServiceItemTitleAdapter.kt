/*
 * Binds ServiceSingle names to checkable title tabs in a recycler list, with a single selected tab
 * tracked by mIndex. Each bind records which CheckedTextView shows which position and then
 * repaints through toole. A click tells mItemClickListener, moves mIndex to that position and
 * repaints, so only one tab looks checked at a time.
 */
package com.pritalix.auto.adapter.todo.business

import android.app.Activity
import android.view.View
import android.widget.CheckedTextView

import com.cy.common.base.BaseRecycleAdapter
import com.cy.common.base.BaseVH
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.ServiceSingle

class ServiceItemTitleAdapter(mContext: Activity) : BaseRecycleAdapter<ServiceSingle>(mContext) {

    //单击事件的位置
    var mIndex = 0

    /**
     * Maps each adapter position to the CheckedTextView now bound there, so toole can repaint
     * every visible tab.
     */
    var mMapSelector = HashMap<Int, CheckedTextView>()


    override fun getLayout(): Int {
        return R.layout.item_service_item_data_title
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {

        val checkedTextView = holder.getView(R.id.cb_title) as CheckedTextView

        val itemData = mList[position]
        if (itemData != null) {
            checkedTextView.text = itemData.name
        }

        // A recycled view is first removed from the position it held before, so one view never
        // sits under two keys.
        mMapSelector.values.remove(checkedTextView)
        mMapSelector.put(position, checkedTextView)
        toole()

        checkedTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Without an item click listener, a click neither notifies anyone nor changes the
                // selection.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSelect(checkedTextView, position, mList[position])
                    mIndex = position
                    toole()
                }
            }
        })

    }

    /**
     * Checks only the tab whose position equals mIndex and gives it the v_line background; every
     * other mapped tab is unchecked and gets black11.
     */
    fun toole() {
        var mapSelector = mMapSelector

        for ((k, v) in mapSelector) {
            v.isChecked = (k != null && mIndex == k)
            if (k != null && k == mIndex) {
                v.setBackgroundColor(mContext.resources.getColor(R.color.v_line))
            } else {
                v.setBackgroundColor(mContext.resources.getColor(R.color.black11))
            }
        }
    }
}
