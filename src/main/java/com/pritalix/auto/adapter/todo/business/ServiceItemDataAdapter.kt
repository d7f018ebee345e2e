/*
 * Shows an expandable list where each SingleProduct is a group and its goods are the child rows.
 * Each child row shows the sale price, the labor fee, their sum and a quantity with add and delete
 * buttons. A button press edits state held on other classes: the quantity in
 * SelectorPackageActivity.goodsCounts, the running SelectorPackageActivity.totalPrice, and
 * ServiceItemFragment.orderCount and mListData. It then calls the listener. The buttons only work
 * after setOnChildClickListener has been called, and setList supplies the rows.
 */
package com.pritalix.auto.adapter.todo.business

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import app.callback.ItemChildCallback
import app.util.Logger
import com.cy.common.utils.NumberUtil
import com.cy.common.utils.ToastUtils
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.Couponcard
import com.pritalix.auto.model.todo.business.Good
import com.pritalix.auto.model.todo.business.GoodSingleProduct
import com.pritalix.auto.model.todo.business.SingleProduct
import com.pritalix.auto.ui.activity.todo.business.SelectorPackageActivity
import com.pritalix.auto.ui.fragment.todo.business.ServiceItemFragment

/**
 * The Activity passed in is kept only as a Context for inflating rows.
 */
class ServiceItemDataAdapter(context: Activity) : BaseExpandableListAdapter() {

    private val mContext: Context = context
    /**
     * The groups to show, where each group's goods are its children; null means the list has no
     * rows.
     */
    private var mList: List<SingleProduct>? = null
    /**
     * The labor fee of the item last added, set by the add handler and used by the type 1 and type
     * 2 branches of that same click.
     */
    private var partnersPrice:Double=0.0
    /**
     * Until this is set, neither quantity button does anything.
     */
    private var mOnChildClickListener: ItemChildCallback<Good>? = null
    /**
     * Replaces the data and redraws the list; the shared counts and totals are left as they are.
     */
    fun setList(list: List<SingleProduct>?) {
        mList = list
        notifyDataSetChanged()
    }

    override fun getGroup(groupPosition: Int): Any? {
        // With no data this returns the Int 0 instead of a group, while getGroupCount reports 0
        // groups.
        return if (mList == null || mList!!.isEmpty()) {
            0
        } else {
            mList!![groupPosition]
        }
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return mList!![groupPosition].goods!![childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Ids come from the child position alone, so rows in different groups share ids, and
     * hasStableIds returns false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupCount(): Int {
        return if (mList == null || mList!!.isEmpty()) 0 else mList!!.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A null list gives 0 children, but each group's goods list is expected to be non-null.
        return if (mList == null || mList!![groupPosition].goods!!.isEmpty()) 0 else mList!![groupPosition].goods!!.size
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View? {
        val inflater = LayoutInflater.from(mContext)
        // A new row is inflated on every call and convertView is not reused, so each redraw
        // re-reads its values from the data and shared tables.
        val view = inflater.inflate(R.layout.item_service_item_data, parent, false)

        view.isEnabled = false

        val tv_totle_price_title = view.findViewById<TextView>(R.id.tv_totle_price_title)

        // The title is set only for a non-empty name; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(mList?.get(groupPosition)?.name)) {
            tv_totle_price_title.text = mList?.get(groupPosition)?.name
        }

        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View? {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.item_selector_coupon, parent, false)

        view.isEnabled = false

        // The chained ?. calls give null for a missing list or goods, and then the row is returned
        // unfilled.
        val itemData = mList?.get(groupPosition)?.goods?.get(childPosition)

        if(itemData!=null){
            val tv_cs_integral = view.findViewById<TextView>(R.id.tv_cs_integral)
            tv_cs_integral.text = itemData.name
            val tv_over_time_hint = view.findViewById<TextView>(R.id.tv_over_time_hint)
            if (!TextUtils.isEmpty(itemData.price)) {
                // Sale price with two decimals; an empty price shows 0.00.
                tv_over_time_hint.text = "售价：¥" + NumberUtil.FormatValue(2, itemData.price)
            } else {
                tv_over_time_hint.text = "售价：¥0.00"
            }

            val tv_test = view.findViewById<TextView>(R.id.tv_test)
            if(TextUtils.isEmpty(itemData.serviceprice)){
                tv_test.text = "工时费：¥ 0.00"
            }else{
                tv_test.text = "工时费：¥" + NumberUtil.FormatValue(2, itemData.serviceprice)
            }
            val tv_equal = view.findViewById<TextView>(R.id.tv_equal)
            // Row total is the sale price plus the labor fee, each counted only when non-empty;
            // price "100" and fee "20" show 120.
            var result=0.0
            if(!TextUtils.isEmpty(itemData.price)){
               result+=itemData.price.toDouble()
            }
            if (!TextUtils.isEmpty(itemData.serviceprice)){
                result+=itemData.serviceprice.toDouble()
            }
            tv_equal.text =NumberUtil.KeepDouble(result)
            val iv_buy_add = view.findViewById<ImageView>(R.id.iv_buy_add)
            val iv_buy_delete = view.findViewById<ImageView>(R.id.iv_buy_delete)
            val tv_bottom = view.findViewById<TextView>(R.id.tv_bottom)

            // The quantity label is filled from the shared count table by item id, and both click
            // handlers parse it back with toInt as the current count, so it must hold an integer.
            tv_bottom.text = SelectorPackageActivity.goodsCounts[itemData.id].toString()
            iv_buy_add.setOnClickListener {

                if (mOnChildClickListener != null) {
                    val key = mList?.get(groupPosition)?.goods?.get(childPosition)?.id
                    val name = tv_cs_integral.text.toString()
                    // The handlers take the current quantity from the label, not from goodsCounts.
                    var count = tv_bottom.text.toString().toInt()

                    count += 1
                    tv_bottom.text = count.toString()
                    //回调数量
                    SelectorPackageActivity.goodsCounts[itemData.id] = count

                    //记录添加的商品详情
                    ServiceItemFragment.orderCount=ServiceItemFragment.orderCount+1

                    if(key==null){
                        throw NullPointerException()
                    }

                    // mListData keeps one Couponcard per item id, replaced with the latest count
                    // on each click.
                    val couponcard= Couponcard(key,name,count)

                    ServiceItemFragment.mListData[key]=couponcard


                    //累计购物车的商品
                    val servicepricetype=itemData.servicepricetype
                    val servicepriceLp=itemData.serviceprice
                    // An empty price counts as 0.
                    val priceLp=(if (!TextUtils.isEmpty(itemData.price)) itemData.price else "0").toDouble()

                    partnersPrice = if(!TextUtils.isEmpty(servicepriceLp)) servicepriceLp.toDouble() else 0.0



                    Logger.logError("工时费类型为： $servicepricetype")

                    // Decides how the labor fee enters totalPrice. Type 0 adds only the price;
                    // type 1 adds the fee once per item and the price per unit; type 2 adds both
                    // per unit. Any other value leaves the total unchanged. With price 100 and fee
                    // 20, two adds raise the total by 200 for type 0, 220 for type 1 and 240 for
                    // type 2.
                    when(servicepricetype){
                      0->{
                          //真实价格=零售价

                          SelectorPackageActivity.totalPrice+=priceLp
                      }
                    //合伙人工时费
                    1->{

                        if(mList==null){
                            throw NullPointerException()
                        }
                        // partners marks that this item's one-time fee is already in the total;
                        // the delete handler clears it when the count drops back to 0.
                        if(!mList!![groupPosition].goods[childPosition].partners){
                            SelectorPackageActivity.totalPrice+=partnersPrice
                            if(mList==null){
                                throw NullPointerException()
                            }
                            mList!![groupPosition].goods[childPosition].partners=true
                            SelectorPackageActivity.totalPrice+=priceLp

                        }else{
                            SelectorPackageActivity.totalPrice+=priceLp
                        }

                    }
                        //平台工时费
                    2->{
                         SelectorPackageActivity.totalPrice+=(priceLp+partnersPrice)
                    }
                    }

                    if(mOnChildClickListener==null){
                        throw NullPointerException()
                    }
                    // The listener is called through onItemLongClick with the pressed button, the
                    // child position and no item, after all shared state has been updated.
                    mOnChildClickListener!!.onItemLongClick(iv_buy_add,childPosition,null)

                    Logger.logError("服务单品的list："+ServiceItemFragment.mListData.toString())
                }
            }

            iv_buy_delete.setOnClickListener {

                if (mOnChildClickListener != null) {

                    var count = tv_bottom.text.toString().toInt()
                    val key = mList?.get(groupPosition)?.goods?.get(childPosition)?.id

                    // Only a positive count is lowered, so the quantity stops at 0.
                    if (count>0) {
                        count -= 1
                        val name = tv_cs_integral.text.toString()
                        tv_bottom.text = count.toString()

                        //回调数量
                        SelectorPackageActivity.goodsCounts[itemData.id] = count
                        if(key==null){
                            throw NullPointerException()
                        }
                        val couponcard= Couponcard(key,name,count)
                        // orderCount goes down by one for each unit removed, matching the
                        // increment on add.
                        ServiceItemFragment.orderCount=ServiceItemFragment.orderCount-1
                        ServiceItemFragment.mListData[key]=couponcard
                        //删除单个
                        if(count==0){
                            // An item whose count reaches 0 is dropped from the order map.
                            ServiceItemFragment.mListData.remove(key)

                        }
                        //减少购物车的商品
                        val servicepricetype=itemData.servicepricetype
                        // An empty fee counts as 0; unlike the add path, this fee comes from the
                        // item itself rather than from partnersPrice.
                        val servicepriceLp=if (TextUtils.isEmpty(itemData.serviceprice)) "0" else itemData.serviceprice
                        val priceLp=(if (!TextUtils.isEmpty(itemData.price)) itemData.price else "0").toDouble()
                        val servicePrice=servicepriceLp.toDouble()

                        Logger.logError("工时费类型为： $servicepricetype")

                        when(servicepricetype){
                            0->{
                                //真实价格=零售价

                                SelectorPackageActivity.totalPrice-=priceLp
                            }
                            //合伙人工时费
                            1->{
                                // The last unit also takes back the one-time fee. For type 1 with
                                // price 100 and fee 20, two adds give 220; one delete leaves 120,
                                // and a second delete subtracts 120 to reach 0 and resets
                                // partners.
                                if(count<=0){
                                    //清零时候使用
                                    if(mList==null){
                                        throw NullPointerException()
                                    }
                                    mList!![groupPosition].goods[childPosition].partners=false
                                    SelectorPackageActivity.totalPrice-=(priceLp+servicePrice)

                                    ServiceItemFragment.mListData.remove(key)


                                }else{
                                    SelectorPackageActivity.totalPrice-=priceLp
                                }
                            }
                            //平台工时费
                            2->{
                                // Removes a full unit of price plus fee, the reverse of the type 2
                                // add.
                                SelectorPackageActivity.totalPrice-=(priceLp+servicePrice)
                            }
                        }

                        //回调数量

                        if(mOnChildClickListener==null){
                            throw NullPointerException()
                        }
                        mOnChildClickListener!!.onItemLongClick(iv_buy_delete,childPosition,null)

                    }else{
                        // Reached only when the count is already 0.
                        ToastUtils.show("订单数量最少为1")
                    }
                    Logger.logError("服务单品的list："+ServiceItemFragment.mListData.toString())
                }
            }

        }

        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    fun setOnChildClickListener(onChildClickListener: ItemChildCallback<Good>) {
        mOnChildClickListener = onChildClickListener
    }
}
