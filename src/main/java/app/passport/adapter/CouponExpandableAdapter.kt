/*
 * Shows coupons and cards as an expandable list. Each CustomerCardCoupon is a group, and its
 * customerCouponList supplies the child rows. setData swaps in the groups and triggers a redraw,
 * and every group and child view is inflated fresh on each call. A child row shows the coupon's
 * title, its product line, its validity time, a non-stackable label and a check mark taken from
 * isCheck. Tapping a row only forwards the view, both positions and the bean to the registered
 * CouponCheckListener. The adapter itself never changes isCheck, so the listener must update the
 * bean and call setData or notify for the mark to change.
 */
package app.passport.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckedTextView
import android.widget.TextView
import app.util.Logger
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.CustomerCardCoupon
import com.pritalix.auto.model.todo.business.CustomerCouponBean
import com.pritalix.auto.ui.widget.RoundRectImageView

/**
 * Description:  选择优惠券/卡销的adapter
 *
 */
class CouponExpandableAdapter(context: Activity) : BaseExpandableListAdapter() {
    /**
     * Groups in display order. While this is null, getGroupCount returns 0 and the list is empty.
     */
    private var coupons: List<CustomerCardCoupon>? = null
    private var clickListener: CouponCheckListener? = null
    private var context: Context? = context

    /**
     * Keeps the caller's list reference. Later changes to that list show only after another
     * notify.
     */
    fun setData(list: List<CustomerCardCoupon>?) {
        this.coupons = list
        notifyDataSetChanged()
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return coupons!![groupPosition].customerCouponList[childPosition]
    }

    /**
     * The id is only the child position, so ids repeat across groups. hasStableIds returns false
     * to match.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {

        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // convertView is not reused, so each call inflates and binds a new row.
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.item_service_top_data_adapter_layout, parent, false)
        val bean = coupons?.get(groupPosition)?.customerCouponList?.get(childPosition)
        //icon
        val icon = itemView.findViewById<RoundRectImageView>(R.id.iv_write_off)
        //卡名称
        val title = itemView.findViewById<TextView>(R.id.tv_cs_title)
        title.text = bean?.title
        //中层
        val middle = itemView.findViewById<TextView>(R.id.tv_middle)
        // A group counts as a membership card when its name contains the text_membership_card
        // string. Such a row gets the membership icon and a formatted product name plus use count
        // (bean.times). Any other group shows productname only and keeps the layout's default
        // icon.
        val text = if (coupons?.get(groupPosition)?.name?.contains(context?.resources?.getString(R.string.text_membership_card)!!) == true){
            icon.setImageResource(R.drawable.icon_membership_card)
            String.format(context?.resources?.getString(R.string.text_membership_card_name_and_use_number)!!,bean?.productname,bean?.times)
        }else{
            bean?.productname
        }
        middle.text = text
        //底部（时间）
        val bottom = itemView.findViewById<TextView>(R.id.tv_bottom)
        bottom.text = bean?.validityTime

        val unSuperposition = itemView.findViewById<TextView>(R.id.tv_un_superposition)
        unSuperposition.text = context?.resources?.getString(R.string.return_order_tv_un_superposition)
        // The non-stackable label shows only when isreuse is exactly 0. A missing bean or any
        // other value hides it.
        unSuperposition.visibility = if (bean == null || bean.isreuse != 0) {
            View.GONE
        }else{
            View.VISIBLE
        }

        //选择
        val check = itemView.findViewById<CheckedTextView>(R.id.iv_choose)
        check.isChecked = bean?.isCheck!!

        // The listener is read at click time, so one set after binding still receives clicks.
        itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (clickListener != null) {
                    clickListener?.onCheckBoxClick(itemView,groupPosition,childPosition,bean)
                }
            }
        })

        return itemView
    }

    /**
     * The child count is the size of that group's customerCouponList, and an empty list gives 0.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        Logger.log("getChildrenCount--->" + coupons!![groupPosition].customerCouponList.size)
        return if (coupons != null && coupons!![groupPosition].customerCouponList.isNotEmpty()) {
            coupons!![groupPosition].customerCouponList.size
        } else 0
    }

    override fun getGroup(groupPosition: Int): Any {
       return if (coupons != null && coupons!!.isNotEmpty()) {
           coupons!![groupPosition]
       }else 0
    }

    override fun getGroupCount(): Int {
        return if (coupons != null && coupons!!.isNotEmpty()) coupons!!.size else 0
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // The header is inflated fresh and disabled. Its type text is set only when the group name
        // is non-empty.
        val view = LayoutInflater.from(context).inflate(R.layout.item_service_item_data_title, parent,false)
        view.isEnabled = false
        //分组名
        val type = view.findViewById<TextView>(R.id.tv_type)

        if (!TextUtils.isEmpty(coupons?.get(groupPosition)?.name))
            type.text = coupons?.get(groupPosition)?.name

        //添加“无相关数据”
        val noData = view.findViewById<TextView>(R.id.tv_empty_text)
        val childCount = coupons?.get(groupPosition)?.customerCouponList
        if (childCount == null || childCount.size == 0) {
            // The empty text depends on position: group 0 gets the coupon message and every later
            // group gets the card message. Callers must therefore put the coupon group first.
            val textId = if (groupPosition == 0) R.string.return_order_empty_coupon else R.string.return_order_empty_card
            noData.text = context?.resources?.getString(textId)
            noData.visibility = View.VISIBLE
        }
        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every child row reports itself selectable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Only one listener is held, and a new call replaces the previous one.
     */
    fun setOnCheckBoxClickListener(onChildClickListener: CouponCheckListener){
        this.clickListener = onChildClickListener
    }

    interface CouponCheckListener{
        fun onCheckBoxClick(v: View, groupPosition: Int, childPosition: Int, bean: CustomerCouponBean?)
    }
}
