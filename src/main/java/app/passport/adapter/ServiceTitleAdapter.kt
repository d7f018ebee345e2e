/*
 * Shows ServiceSingle names as a single-choice title list. A map from position to the bound
 * CheckedTextView lets refreshCheckedState repaint every tracked view. The view at selectedIndex
 * is painted checked with a white background, and the others unchecked on black11. The selection
 * starts at 0 and moves only when a click reaches a set mItemClickListener.
 */
package app.passport.adapter

import android.app.Activity
import android.view.View
import android.widget.CheckedTextView
import com.cy.common.base.BaseRecycleAdapter
import com.cy.common.base.BaseVH
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.ServiceSingle

class ServiceTitleAdapter(mContext: Activity) : BaseRecycleAdapter<ServiceSingle>(mContext) {
    private var selectedIndex: Int = 0
    var checkedViews = HashMap<Int, CheckedTextView>()

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val itemView = holder.getView(R.id.cb_title) as CheckedTextView
        val type = mList[position]
        if (type != null) {
            itemView.text = type.name
        }
        // A recycled view is first removed from the map. Otherwise it would stay filed under its
        // old position too and be repainted by that stale entry.
        checkedViews.values.remove(itemView)
        checkedViews[position] = itemView
        refreshCheckedState()
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mItemClickListener != null) {
                    // The listener is called before selectedIndex changes, so it runs while the
                    // old item still shows as checked.
                    mItemClickListener!!.onItemSelect(itemView, position, mList[position])
                    setSelectedIndex(position)
                    refreshCheckedState()
                }
            }
        })
    }

    /**
     * This does not repaint anything; callers run refreshCheckedState afterwards.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    fun refreshCheckedState() {
        for (beanEntrySet in checkedViews.entries) {
            val index = beanEntrySet.key
            val checkedTextView = beanEntrySet.value
            checkedTextView.isChecked = index == selectedIndex
            checkedTextView.setBackgroundColor(if (index != selectedIndex) mContext!!.resources.getColor(R.color.black11) else mContext.resources.getColor(R.color.white))
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_service_item_title
    }
}
