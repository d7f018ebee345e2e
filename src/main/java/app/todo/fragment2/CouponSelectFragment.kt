/*
 * Lets the user pick customer coupons and applies each one to a matching service package or single
 * product on the host selector screen. A left RecyclerView of ServiceSingle titles chooses what
 * the right ExpandableListView shows: item 0 shows coupon groups through couponAdapter, and any
 * other item shows that entry's product categories through singleAdapter. Checking a coupon runs
 * selectCoupon, which marks it, raises counts, records the use in couponCards or
 * ServicePackageFragment.packageMap and adds to SelectorPackageActivity.totalPrice according to
 * the fee type. Unchecking runs deselectCoupon, which undoes the same steps in reverse. All
 * selection state lives in members reached through the SelectorPackageActivity,
 * ServicePackageFragment and companion classes, so it outlives a single view; changes are pushed
 * to the host activity and, for packages, broadcast as EventBus code 121.
 */
package app.todo.fragment2

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.callback.ItemChildCallback
import app.callback.ItemSelectCallback
import app.passport.adapter.CouponExpandableAdapter
import app.passport.adapter.ProductExpandableAdapter
import app.passport.adapter.ServiceTitleAdapter
import app.ui.FastClickGuard
import app.ui.fragment.BaseLoadingFragment
import app.util.Logger
import app.util.RecyclerViewHelper
import com.cy.common.utils.ToastUtils
import com.cy.common.base.EventMessage
import com.cy.common.widget.EmptyDataView
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.Couponcard
import com.pritalix.auto.model.todo.business.CustomerCouponBean
import com.pritalix.auto.model.todo.business.Good
import com.pritalix.auto.model.todo.business.GoodSingleProduct
import com.pritalix.auto.model.todo.business.Packages
import com.pritalix.auto.model.todo.business.ServicePackage
import com.pritalix.auto.model.todo.business.ServiceSingle
import com.pritalix.auto.model.todo.business.SingleProduct
import com.pritalix.auto.ui.activity.todo.business.SelectorPackageActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reads and writes shared selection state through the SelectorPackageActivity and
 * ServicePackageFragment classes rather than keeping it per instance, so every method here mutates
 * data that other screens also see.
 */
class CouponSelectFragment : BaseLoadingFragment() {

    /**
     * Lists the ServiceSingle entries on the left; its item clicks decide which adapter the shared
     * right-hand list uses.
     */
    private var leftAdapter: ServiceTitleAdapter? = null
    /**
     * Shows the categories and goods of the ServiceSingle picked on the left; it is refreshed by
     * coupon selection even while the coupon tab is on screen.
     */
    var singleAdapter: ProductExpandableAdapter? = null
    /**
     * Shows SelectorPackageActivity.customerCardCoupons; every check or uncheck re-sends that
     * whole list to it.
     */
    var couponAdapter: CouponExpandableAdapter? = null
    /**
     * Made visible whenever the right-hand list has nothing to show, and hidden together with
     * showing the list.
     */
    private var emptyView: EmptyDataView? = null
    /**
     * A single list view whose adapter is swapped with setAdapter between couponAdapter and
     * singleAdapter.
     */
    var groupListView: ExpandableListView? = null


    override fun getContentLayoutId(): Int {
        return R.layout.fragment_service_item
    }

    /**
     * Wires views, adapters and listeners, then shows any ServiceSingle data that was already
     * loaded before the view existed.
     */
    override fun onViewReady(rootView: View?) {
        // Registration happens per view, but unregistration only happens in onDestroy, so the
        // check prevents a second registration when the view is rebuilt for the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this) // 注册事件总线
        }

        setDataReady(false)
        arguments?.let {
            val cardId = it.getString("key_card_id").toString()
        }

        // Any lookup can yield null when rootView is null, which is why later uses of these views
        // go through ?. calls.
        val servicerecyclerView: RecyclerView? = rootView?.findViewById(R.id.rv_list_left)
        groupListView = rootView?.findViewById<ExpandableListView>(R.id.rl_right_list)
        emptyView = rootView?.findViewById<EmptyDataView>(com.cy.common.R.id.iv_empty)

        leftAdapter = ServiceTitleAdapter(mContext)
        RecyclerViewHelper.with(mContext, servicerecyclerView).linear().setAdapter(leftAdapter)
        Logger.log("---->:mAdapterTitle")

        // Left clicks always swap the right-hand adapter before filling it, so the list never
        // shows coupon data through singleAdapter or the reverse.
        leftAdapter?.setOnItemClickListener(object : ItemSelectCallback<ServiceSingle> {
            override fun onItemSelect(v: View?, position: Int, obj: ServiceSingle?) {
                // Stored in the companion, so the last chosen left position stays available after
                // this listener returns.
                packageCount = position

                // Position 0 is the coupon tab; any other position is passed straight to
                // showServiceSingle as an index into serviceSingles, e.g. tapping position 2 shows
                // serviceSingles[2].
                if (position == 0) {
                    // 第一项使用二级列表展示优惠券数据
                    groupListView?.setAdapter(couponAdapter)
                    refreshView()
                } else {
                    // 其他项展示对应的服务单品数据
                    groupListView?.setAdapter(singleAdapter)
                    showServiceSingle(packageCount)
                }
            }
        })
        // Both adapters are created here, before setList at the end of this method attaches
        // couponAdapter to the list.
        singleAdapter = ProductExpandableAdapter(mContext)
        couponAdapter = CouponExpandableAdapter(mContext)

        // Fires for the add and delete buttons of a good; it only forwards the current
        // singleProductCount and asks the host to recompute its total.
        singleAdapter?.setOnChildClickListener(object : ItemChildCallback<Good> {
            override fun onItemLongClick(v: View?, position: Int, obj: Good?) {
                // Clicks from views with any other id are ignored.
                when (v!!.id) {
                    R.id.iv_buy_add, R.id.iv_buy_delete -> {
                        val activity: FragmentActivity?
                        activity = getActivity()
                        // When the host is not a SelectorPackageActivity, the click changes
                        // nothing on screen.
                        if (activity is SelectorPackageActivity) {
                            activity.updateFirstCount(
                                singleProductCount
                            )
                            activity.updateTotalPrice()
                        }
                    }
                }
            }
        })
        // Toggles one coupon: a checked coupon is released, and an unchecked one may first clear
        // other selections depending on its isreuse value.
        couponAdapter?.setOnCheckBoxClickListener(object : CouponExpandableAdapter.CouponCheckListener {
            override fun onCheckBoxClick(
                view: View,
                groupPosition: Int,
                childPosition: Int,
                childObject: CustomerCouponBean?
            ) {
                // When FastClickGuard reports a repeated tap within 300 ms, the tap returns here
                // with no state changed.
                if (FastClickGuard.isFastClick(300)) {
                    return
                }
                // Deselecting passes true so that counts and totals are reduced, not only the
                // check mark.
                if (childObject!!.isCheck) {
                    deselectCoupon(groupPosition, childPosition, true)
                    // Setting the flag to 1 means a following coupon whose isreuse is not 0 will
                    // not clear the remaining selections.
                    SelectorPackageActivity.couponReuseFlag = 1
                } else {
                    // Uses the same test as selectCoupon: a coupon with an empty name is a package
                    // coupon and needs a packageId, otherwise it needs a productId; an unusable
                    // coupon neither clears others nor changes the reuse flag.
                    val usable = if (childObject.name.isNullOrEmpty()) !TextUtils.isEmpty(childObject.packageId) else !childObject.productId.isNullOrEmpty()
                    // isreuse 为 0 时，若已有选中的优惠券则先全部清空
                    if (childObject.isreuse == 0) {
                        // A coupon with isreuse 0 must be the only one checked, so any earlier
                        // selection is released first, reversing its price effects.
                        if (usable && !SelectorPackageActivity.checkedCouponIds.isNullOrEmpty()) {
                            run { clearAllSelections() }
                        }
                    } else {
                        // 否则若之前选中的优惠券标记为 0，也先全部清空
                        if (usable && SelectorPackageActivity.couponReuseFlag == 0) {
                            // Example: select A with isreuse 0 (flag becomes 0), then B with
                            // isreuse 1: A is cleared and the flag becomes 1; then C with isreuse
                            // 1: nothing is cleared, so B and C stay checked together.
                            clearAllSelections()
                        }
                    }
                    selectCoupon(groupPosition, childPosition, true)
                    // The flag remembers the isreuse value of the last usable coupon selected,
                    // which the branch above consults on the next tap.
                    if (usable) SelectorPackageActivity.couponReuseFlag = childObject.isreuse
                }
                // Pushes the final coupon state to the adapter after all clearing and selecting is
                // finished.
                couponAdapter?.setData(SelectorPackageActivity.customerCardCoupons)
            }
        })
        // Items that arrived before this view are shown now.
        if (SelectorPackageActivity.serviceSingles.isNotEmpty()) setList(SelectorPackageActivity.serviceSingles)
    }


    /**
     * 选择优惠券方法
     *
     * @param groupPosition 二级列表中的组的位置（Position），对应mCustomerCouponList列表中的项目。
     * @param childPosition 三级列表中的子项位置（Position），对应每个组中的CustomerCouponBean项。
     * @param isSelectFlag  用于标记是否应该选中产品，如果为true则表示选中，否则表示未选中。
     */
    fun selectCoupon(groupPosition: Int, childPosition: Int, isSelectFlag: Boolean) {

        // Starts true and is set to false after the first matching good, so later matches in the
        // same call do not add price or usage counts a second time.
        var isSelect = isSelectFlag //记录选择状态

        // 获取优惠券组和优惠券项
        val couponGroup = SelectorPackageActivity.customerCardCoupons[groupPosition]
        // Both positions must be valid indexes into customerCardCoupons and its
        // customerCouponList; indexing throws otherwise.
        val couponBean = couponGroup.customerCouponList[childPosition]
        // 判断优惠券项的名字是否为空，如果为空则表示选择了套餐优惠券
        if (couponBean.name.isNullOrEmpty()) {
            // 游客选择了套餐优惠券
            if (!TextUtils.isEmpty(couponBean.packageId)) {

                // The coupon is marked and its id recorded before any package is looked for, so it
                // stays checked even if no package id matches.
                markCouponChecked(groupPosition, childPosition, couponBean, 2)

                // 遍历服务套餐列表
                val items = SelectorPackageActivity.servicePackages
                // Every package whose id equals the coupon's packageId is processed, so duplicate
                // ids each receive a count and a price.
                for (servicepackage in items) {
                    // 如果服务套餐的ID与优惠券的packageId匹配
                    if (couponBean.packageId == servicepackage.id) {
                        // 对应套餐的数量加1
                        val gCount = servicepackage.count //获取项目数量
                        var controName = servicepackage.name
                        // gCount keeps the count from before the increment; it decides below
                        // whether the package already had a selection.
                        servicepackage.count = gCount + 1 // item 项数量加1

                        // 将套餐保存到 map 集合中
                        ServicePackageFragment.selectedId++
                        val packages = Packages(
                            servicepackage.id,
                            servicepackage.name,
                            servicepackage.count
                        )
                        // The map entry is replaced with the new count; e.g. going from 1 to 2
                        // stores Packages(id, name, 2).
                        ServicePackageFragment.packageMap[servicepackage.id] = packages
                        // A package that already had a count is marked partners, which stops fee
                        // type 1 below from adding the work price again.
                        if (isSelect) {
                            if (gCount > 0) {
                                servicepackage.partners = true
                            }
                        }
                        // 获取服务包属性
                        val feeType = servicepackage.servicepricetype
                        val workPrice = servicepackage.serviceprice
                        val ss = servicepackage.price
                        // The price is a string here. An empty value counts as "0", as in
                        // deselectSingleProduct.
                        val price = (if (TextUtils.isEmpty(ss)) "0" else ss).toDouble()
                        Logger.log("工时费类型为： $feeType")

                        // Type 0 adds only the price, type 1 adds the work price once per package
                        // (tracked by partners) plus the price, type 2 adds both every time, and
                        // any other value adds nothing. Example for type 1 with price "50" and
                        // work price 20: first selection adds 70, a second adds 50.
                        when (feeType) {
                            0 -> {
                                SelectorPackageActivity.totalPrice += price
                            }

                            1 -> {
                                if (!servicepackage.partners) {
                                    SelectorPackageActivity.totalPrice += workPrice + price
                                    servicepackage.partners = true
                                } else {
                                    SelectorPackageActivity.totalPrice += price
                                }
                            }

                            2 -> SelectorPackageActivity.totalPrice += price + workPrice
                        }
                        // 标记该套餐已使用优惠券
                        servicepackage.hasCarpon = true
                        // 打印重新赋值之后的即将保存到服务选择的数据
                        Logger.log("list:-->服务套餐的集合：" + ServicePackageFragment.packageMap.toString())
                        // The host's package count and total are refreshed once for each matching
                        // package.
                        val activity = activity
                        if (activity is SelectorPackageActivity) {
                            // 更新第二级数量
                            activity.updateSecondCount(ServicePackageFragment.selectedId)
                            activity.updateTotalPrice()
                        }
                        // 通知服务套餐列表更新
                        val bundle = Bundle()
                        bundle.putParcelableArrayList(
                            "mListDataServicePackage",
                            items
                        )
                        // Broadcasts the whole package list under code 121; this fragment's own
                        // handleEvent ignores that code.
                        val event = EventMessage(121, bundle)
                        EventBus.getDefault().post(event)
                    }
                }
            } else {
                // Reached when a package coupon has no packageId; the coupon is not checked and no
                // totals change.
                ToastUtils.show("该套餐卡券暂时无法使用，请联系工作人员")
            }
        } else {
            /**
             * 选择单个产品的逻辑
             */
            val productId = couponBean.productId
            // A named coupon is a product coupon and is usable only with a productId.
            if (!productId.isNullOrEmpty()) {
                // 游客选择了单个产品优惠券
                markCouponChecked(groupPosition, childPosition, couponBean, 1)
                // 遍历服务单品
                for (lineBeanLinkedList in SelectorPackageActivity.serviceSingles.indices) {
                    // 获取循环商品信息
                    val worksheetListDTO: ServiceSingle =
                        SelectorPackageActivity.serviceSingles[lineBeanLinkedList]
                    // 获取每个项目类型下的产品类目
                    val service: List<SingleProduct>? = worksheetListDTO.singleProductList
                    // 遍历每个产品类目
                    service?.let {
                        for (worksheetItemListBean: SingleProduct in it.toList()) {
                            // 获取每个产品列表
                            val items: List<GoodSingleProduct>? = worksheetItemListBean.goods
                            // 遍历每个产品
                            items?.let {
                                // A good matches only when the coupon name equals its category
                                // name and the coupon productId equals the good's id; both must
                                // hold.
                                for (singleBean: GoodSingleProduct in items.toList()) {
                                    // 优惠券的名称与产品类目名称一致
                                    if (couponBean.name == worksheetItemListBean.name) {
                                        // 优惠券的产品ID与单品ID一致
                                        if (couponBean.productId == singleBean.id) {
                                            val productId = singleBean.id
                                            val productName = singleBean.name
                                            // 判断产品是否已在 couponCards 中
                                            val isExist: Boolean = couponCards.containsKey(productId)
                                            // goodsCounts 记录每个产品使用优惠券的次数
                                            val count = SelectorPackageActivity.goodsCounts[productId]
                                            // First use: the usage count starts at 1 and the
                                            // overall product count grows by one.
                                            if (!isExist) {
                                                // 不存在第一次赋值，如果存在就累加
                                                SelectorPackageActivity.goodsCounts[productId] = 1
                                                singleProductCount++
                                            } else {
                                                // 已存在但尚未标记使用优惠券时，先标记
                                                if (!singleBean.hasCarpon) {
                                                    singleBean.hasCarpon = true
                                                    singleBean.partners = true
                                                }

                                                // 再次选中时累加使用次数
                                                if (singleBean.hasCarpon && isSelect) {
                                                    // Relies on goodsCounts holding an entry for every
                                                    // product in couponCards; these methods keep the two
                                                    // in step, and count!! throws if they drift.
                                                    SelectorPackageActivity.goodsCounts[productId] = count!! + 1
                                                    singleProductCount++
                                                }
                                            }
                                            Logger.log("--->>>${SelectorPackageActivity.goodsCounts[productId]}//===>$singleProductCount")
                                            Logger.log("--count-->${SelectorPackageActivity.goodsCounts[productId]!!}")
                                            // The Couponcard for the product is rewritten with the
                                            // current usage count on every match.
                                            val couponCard = Couponcard(
                                                productId,
                                                productName,
                                                SelectorPackageActivity.goodsCounts[productId]!!
                                            )
                                            couponCards[productId] = couponCard
                                            // 获取单品的工时收费方式
                                            val servicePriceType = singleBean.servicepricetype
                                            // 获取工时费
                                            val workPrice = singleBean.serviceprice
                                            // 单品的原价
                                            val price = singleBean.price

                                            val primitive_price = (if (TextUtils.isEmpty(price)) "0" else price).toDouble()
                                            val service_price = (if (TextUtils.isEmpty(workPrice)) "0" else workPrice).toDouble()
                                            Logger.log("工时费类型为： $servicePriceType")
                                            // Read before partners is set true further down, so it
                                            // reflects whether the good was already counted before
                                            // this selection.
                                            val isSelected = singleBean.partners
                                            // Price changes only for the first matching good of
                                            // this call; later matches update flags and counts
                                            // only.
                                            if (isSelect) {
                                                when (servicePriceType) {
                                                    0 -> //计算总金额的时候，只需要叠加每一个产品的原价
                                                        SelectorPackageActivity.totalPrice += primitive_price

                                                    // Example with price "30" and work price "10": the
                                                    // first selection of a good adds 40 and sets
                                                    // partners, and a later coupon on the same good adds
                                                    // 30.
                                                    1 -> {
                                                        //计算总金额时，如果选择的是工时费计价方式，叠加一项产品工时费

                                                        SelectorPackageActivity.totalPrice = if (!isSelected) {
                                                            // 如果产品没有被选中，则将产品的工时费叠加
                                                            SelectorPackageActivity.totalPrice + service_price
                                                        } else {
                                                            SelectorPackageActivity.totalPrice
                                                        }
                                                        SelectorPackageActivity.totalPrice += primitive_price
                                                    }

                                                    2 -> {
                                                        //计算总金额时，如果选择的是(工时费 + 原价)，每个产品的叠加
                                                        SelectorPackageActivity.totalPrice += primitive_price + service_price

                                                    }
                                                }
                                            }
                                            // Set after pricing, so a later fee type 1 selection
                                            // of this good skips the work price.
                                            singleBean.partners = true
                                            val activity = activity
                                            if (activity is SelectorPackageActivity) {

                                                activity.updateFirstCount(singleProductCount)
                                                activity.updateTotalPrice()
                                            }
                                            singleBean.hasCarpon = true
                                            // The good's own count grows for every match,
                                            // including matches after the first.
                                            singleBean.count = singleBean.count + 1
                                            Logger.log("服务单品的list：" + couponCards.toString())
                                            // Refreshes the product adapter with the categories of
                                            // the ServiceSingle holding this good.
                                            singleAdapter?.setProducts(service)
                                            singleAdapter?.notifyDataSetChanged()
                                            isSelect = false
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            } else {
                // Reached when a named coupon has no productId; nothing is checked or priced.
                ToastUtils.show("该单品卡券暂时无法使用，请联系工作人员")
            }
        }
    }

    /**
     * 标记优惠券为选中
     */
    private fun markCouponChecked(groupPosition: Int, childPosition: Int, couponBean: CustomerCouponBean, flag: Int) {
        // Marks the coupon checked and records its id as a string in checkedCouponIds, which
        // onCheckBoxClick later tests for emptiness.
        val couponGroup = SelectorPackageActivity.customerCardCoupons[groupPosition]
        couponGroup.customerCouponList[childPosition].isCheck = true
        couponAdapter?.setData(SelectorPackageActivity.customerCardCoupons)
        couponAdapter?.notifyDataSetChanged()
        // 当优惠券被选中时，将其ID添加到已选择的优惠券ID集合中
        SelectorPackageActivity.checkedCouponIds.add(couponBean.id.toString())
    }


    /**
     * 清空所有已选择的优惠券
     */
    private fun clearAllSelections() {
        // Each checked coupon is released through deselectCoupon, so its prices and counts are
        // subtracted before its check mark is cleared.
        SelectorPackageActivity.customerCardCoupons.forEachIndexed { groupIndex, couponGroup ->
            couponGroup.customerCouponList.forEachIndexed { childIndex, couponBean ->
                if (couponBean.isCheck) {
                    deselectCoupon(groupIndex, childIndex, true) // 调用取消选中的方法
                }
                // Every coupon ends unchecked, whether or not it had been checked.
                couponBean.isCheck = false // 清空
            }
        }
        // 更新适配器数据
        couponAdapter?.setData(SelectorPackageActivity.customerCardCoupons)
        couponAdapter?.notifyDataSetChanged()
        // The id set is emptied after the loop, whatever deselectCoupon left in it.
        SelectorPackageActivity.checkedCouponIds.clear()


    }

    /**
     * 显示服务单品
     */
    private fun showServiceSingle(position: Int) {
        // Fills the right list with the product categories of serviceSingles[position], or shows
        // the empty view.
        if (SelectorPackageActivity.serviceSingles != null && SelectorPackageActivity.serviceSingles.isNotEmpty()) {
            // An out-of-range position returns without touching visibility; e.g. with 3 entries,
            // position 3 leaves the previous state on screen.
            if (position >= SelectorPackageActivity.serviceSingles.size) {
                return
            }
            var items: List<SingleProduct>? = null
            val worksheetListData: ServiceSingle? =
                SelectorPackageActivity.serviceSingles[position]
            if (worksheetListData != null && worksheetListData.singleProductList != null) {
                emptyView?.visibility = View.GONE
                groupListView?.visibility = View.VISIBLE
                items = worksheetListData.singleProductList
                singleAdapter?.setProducts(items)
                // Groups are expanded after setProducts so the adapter's groupCount reflects the
                // new data.
                expandSingleGroups()
                // Returning here keeps the list visible; the fall-through paths below hide it.
                return
            } else {
                //没有数据显示空视图
                emptyView?.visibility = View.VISIBLE
            }
        } else {
            //没有数据显示空视图
            emptyView?.visibility = View.VISIBLE
        }
        // 隐藏列表显示空视图
        groupListView?.visibility = View.GONE
    }

    /**
     * 显示优惠券信息
     */
    private fun refreshView() {
        // Shows the coupon groups fully expanded, or the empty view when there are none.
        if (SelectorPackageActivity.customerCardCoupons != null && SelectorPackageActivity.customerCardCoupons.isNotEmpty()) {
            emptyView?.visibility = View.GONE
            groupListView?.visibility = View.VISIBLE
            couponAdapter?.setData(SelectorPackageActivity.customerCardCoupons)
            expandCouponGroups()
        } else {
            //没有数据显示空视图
            emptyView?.visibility = View.VISIBLE
            groupListView?.visibility = View.GONE
        }
    }

    /**
     * 取消选择优惠券的方法
     *
     * @param groupPosition 二级列表中的组的位置（Position）
     * @param childPosition 三级列表中的子项位置（Position）
     * @param isSelectFlag  用于标记是否应该选中产品，如果为true则表示选中，否则表示未选中
     */
    private fun deselectCoupon(
        groupPosition: Int,
        childPosition: Int,
        isSelectFlag: Boolean
    ) {
        // Only the first matching good gets true, so one coupon releases one use of price and
        // count even when several goods match.
        var isSelect = isSelectFlag //记录选择状态
        val couponGroup = SelectorPackageActivity.customerCardCoupons[groupPosition]
        val couponBean = couponGroup.customerCouponList[childPosition]

        // 判断优惠券项的名字是否为空，如果为空则表示选择了套餐优惠券
        if (couponBean.name.isNullOrEmpty()) {
            // 游客选择了套餐优惠券
            uncheckCoupon(groupPosition, childPosition, couponBean, 2)
            // 遍历服务套餐列表
            val items: ArrayList<ServicePackage>? =
                ServicePackageFragment.Companion.servicePackages
            // Packages are looked up in ServicePackageFragment's list; when it is null the coupon
            // is still unchecked above but nothing is deducted.
            if (items != null) {
                for (servicepackage in items) {
                    if (couponBean.packageId == servicepackage.id) {
                        // Every package with the coupon's packageId is deducted once.
                        deductPackage(servicepackage, items)
                    }
                }
            }
        } else {
            // 游客选择了单个产品优惠券
            uncheckCoupon(groupPosition, childPosition, couponBean, 1)
            // 遍历服务单品
            for (worksheetListData: ServiceSingle in SelectorPackageActivity.serviceSingles) {
                // 获取每个项目类目
                val worksheetItemListData: List<SingleProduct>? = worksheetListData.singleProductList
                // 循环遍历
                worksheetItemListData?.let {
                    for (worksheetItemListBean: SingleProduct in it.toList()) {
                        // 获取用户优惠券的项目项
                        val items: List<GoodSingleProduct>? = worksheetItemListBean.goods
                        // 遍历每个产品
                        items?.let {
                            for (singleBean: GoodSingleProduct in items.toList()) {
                                // 判断优惠券的名称与产品类目名称一致
                                if (couponBean.name == worksheetItemListBean.name) {
                                    // 判断优惠券中的单品和选中的单品ID相等
                                    if (couponBean.productId == singleBean.id) {
                                        // The category list holding this good is passed so the
                                        // product adapter can be refreshed with it.
                                        deselectSingleProduct(
                                            singleBean,
                                            worksheetItemListData,
                                            isSelect
                                        )
                                        // 第一次取消的时候，我们只需要执行第一个方法
                                        isSelect = false
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * 取消选择单个产品优惠券的方法
     *
     * @param singleBean          单个产品的信息
     * @param leftObjectList      当前项目的产品列表
     * @param selectFlag          标记是否应该选中产品
     */
    private fun deselectSingleProduct(
        singleBean: GoodSingleProduct, leftObjectList: List<SingleProduct>,
        selectFlag: Boolean
    ) {
        // The coupon mark and the good's count are reduced on every call; usage counts,
        // couponCards and totals change only when selectFlag is true.
        singleBean.hasCarpon = false
        // 获取单品ID
        val goodsId = singleBean.id
        // 获取对应产品被优惠券使用的次数
        val goodsCount = SelectorPackageActivity.goodsCounts[goodsId]
        // 单品的次数个数减1
        singleBean.count = singleBean.count - 1
        if (selectFlag) {
            // 每次次数累减
            SelectorPackageActivity.goodsCounts[goodsId] = goodsCount!! - 1
            // 单品总数减1，最小为0
            singleProductCount = if (singleProductCount - 1 >= 0) singleProductCount - 1 else 0
            // 把集合中对应产品的此数减1
            var couponcard = couponCards[singleBean.id]
            // Holds the usage count from before this release; fee type 1 below uses it to tell
            // whether this was the last use.
            val couponcardOrderNum = couponcard?.ordernumber

            // 考虑到优惠券集合中没有，但是用户点击了的情况。看一下集合中的产品
            // 优惠次数可能为null
            if (couponcardOrderNum != null && couponcardOrderNum > 0) {
                // 使用次数减1
                couponcard = Couponcard(
                    singleBean.id,
                    singleBean.name, if (couponcardOrderNum - 1 > 0) couponcardOrderNum - 1 else 0
                )
                couponCards[singleBean.id] = couponcard
            }
            couponcard = couponCards[singleBean.id]
            if (null != couponcard && couponcard.ordernumber == 0) {
                couponCards.remove(singleBean.id)
            }
            // 获取单品的信息
            // 当前单品的工时费方式
            val servicePriceType = singleBean.servicepricetype
            // 当前单品的工时费为空，则赋值为0
            val stringWorkPrice =
                if (TextUtils.isEmpty(singleBean.serviceprice)) "0" else singleBean.serviceprice
            val primitivePrice =
                if (TextUtils.isEmpty(singleBean.price)) "0" else singleBean.price
            val pPrice = primitivePrice.toDouble()
            val worksPrice = stringWorkPrice.toDouble()
            Logger.log("工时费类型为： $servicePriceType")
            // Mirrors selectCoupon: type 0 removes the price, type 2 removes price plus work
            // price, and type 1 removes the work price only when the last use is released. Example
            // with price "30" and work "10": releasing with ordernumber 2 subtracts 30, and with
            // ordernumber 1 subtracts 40.
            when (servicePriceType) {
                0 -> SelectorPackageActivity.totalPrice -= pPrice

                1 ->
                    // 当该产品被取消后次数为0的时候再算工时费，没有削减的时候不算
                    if (couponcardOrderNum != null && couponcardOrderNum == 1) {
                        SelectorPackageActivity.totalPrice -= pPrice + worksPrice
                        // Clearing partners lets the next selection of this good add the work
                        // price again.
                        singleBean.partners = false

                    } else {
                        SelectorPackageActivity.totalPrice -= pPrice
                    }

                2 -> SelectorPackageActivity.totalPrice -= pPrice + worksPrice
            }
        }
        // The host is refreshed even when selectFlag is false, so its product count always matches
        // singleProductCount.
        val activity = activity
        if (activity is SelectorPackageActivity) {
            activity.updateFirstCount(singleProductCount)
            activity.updateTotalPrice()
        }
        Logger.log("服务单品的list：" + couponCards.toString())
        singleAdapter?.setProducts(leftObjectList)
        singleAdapter?.notifyDataSetChanged()
    }

    /**
     * 取消优惠券的选中状态。
     *
     * @param groupPosition 优惠券列表中的组Position。
     * @param childPosition 优惠券列表中的子项Position。
     */
    private fun uncheckCoupon(
        groupPosition: Int,
        childPosition: Int,
        couponBean: CustomerCouponBean, flag: Int
    ) {
        // Clears the check mark and removes the coupon from checkedCouponIds; counts and prices
        // are handled by the caller.
        val couponGroup = SelectorPackageActivity.customerCardCoupons[groupPosition]
        couponGroup.customerCouponList[childPosition].isCheck = false
        couponAdapter?.setData(SelectorPackageActivity.customerCardCoupons)
        couponAdapter?.notifyDataSetChanged()
        SelectorPackageActivity.checkedCouponIds.remove(couponBean.id)
    }

    /**
     * 扣除服务套餐的方法
     *
     * @param servicepackage          单个服务套餐的信息
     * @param mListDataServicePackage 服务套餐列表数据
     */
    private fun deductPackage(
        servicepackage: ServicePackage,
        mListDataServicePackage: ArrayList<ServicePackage>
    ) {
        // Reverses one selectCoupon application for a package: the count drops, the map entry is
        // updated or removed, and price is subtracted by fee type.
        servicepackage.hasCarpon = false
        // 获取项目的数量
        val gCount = servicepackage.count
        // 套餐数量减1
        servicepackage.count = gCount - 1

        // 原数量大于0时更新 map 中的数量
        if (gCount > 0) {
            // Only a package that had a count gets a map entry; e.g. 2 going to 1 stores 1, and 1
            // going to 0 stores 0, which is removed just below.
            val packages = Packages(
                servicepackage.id,
                servicepackage.name,
                servicepackage.count
            )
            ServicePackageFragment.Companion.packageMap[servicepackage.id] = packages
        }
        // 获取服务套餐的详细信息
        val packages: Packages? =
            ServicePackageFragment.Companion.packageMap.get(servicepackage.id)
        // Entries that reach 0 are removed so the map holds only packages still in use.
        if (packages != null && packages.ordernumber == 0) {
            ServicePackageFragment.Companion.packageMap.remove(servicepackage.id)
        }
        // 打印取消之后的数据
        Logger.log("list:-->服务套餐的集合：" + ServicePackageFragment.Companion.packageMap.toString())
        // 重置服务选择条目
        ServicePackageFragment.Companion.selectedId =
            if (ServicePackageFragment.Companion.selectedId - 1 >= 0) ServicePackageFragment.Companion.selectedId - 1 else 0

        // 获取工时费方式
        val feeType = servicepackage.servicepricetype
        // 获取工时费价格
        val workPrice = servicepackage.serviceprice
        // 获取产品原价
        val ss = servicepackage.price
        // 转换为浮点值
        val price = (if (TextUtils.isEmpty(ss)) "0" else ss).toDouble()
        Logger.log("工时费类型为： $feeType")
        // 根据工时费方式进行相应的处理
        if (gCount > 0) {
            when (feeType) {
                0 -> SelectorPackageActivity.totalPrice -= price
                1 -> {
                    // When the count goes from 1 to 0 the work price leaves with the last use and
                    // partners resets, matching how selectCoupon adds it once.
                    if (gCount == 1) {
                        servicepackage.partners = false
                        // 在项目数量为1的情况下应用工时费和原价
                        SelectorPackageActivity.totalPrice -= price + workPrice
                    } else {

                        // 在其他情况下只应用原价
                        SelectorPackageActivity.totalPrice -= price
                    }
                }

                2 ->                     // 总金额为原价和工时费的总和
                    SelectorPackageActivity.totalPrice -= price + workPrice

            }
        }
        // 更新界面上的显示
        val activity = activity
        // The host's package count and total are refreshed after every deduction.
        if (activity is SelectorPackageActivity) {
            // 更新项目数量和总金额的显示
            activity.updateSecondCount(ServicePackageFragment.Companion.selectedId)
            activity.updateTotalPrice()
        }
        // 发送事件消息
        val bundle = Bundle()
        // Broadcasts the updated package list under code 121, the same message selectCoupon posts.
        bundle.putParcelableArrayList(
            "mListDataServicePackage",
            mListDataServicePackage
        )
        val event = EventMessage(121, bundle)
        EventBus.getDefault().post(event)
    }

    /**
     * Fills the left list and always switches the right side to the coupon tab, whatever tab was
     * showing before.
     */
    fun setList(list: ArrayList<ServiceSingle>) {
        Logger.log("---->:setList")
        leftAdapter?.setList(list)
        groupListView?.setAdapter(couponAdapter)
        refreshView()
    }

    /**
     * Installs a handler that consumes group clicks, so the fully expanded groups cannot be
     * collapsed by tapping.
     */
    private fun applyNoopGroupClick() {
        groupListView?.setOnGroupClickListener(NoopGroupClickListener)
    }

    /**
     * Expands every product group; returns early when the list view is missing, and needs
     * singleAdapter to exist.
     */
    fun expandSingleGroups() {//单品
        val g = groupListView ?: return
        // A null indicator hides the expand arrow, since groups are kept open anyway.
        g.setGroupIndicator(null)
        val groupCount = singleAdapter!!.groupCount
        for (i in 0 until groupCount) {
            g.expandGroup(i)
        }
        applyNoopGroupClick()
    }

    /**
     * Same as expandSingleGroups but counts groups from couponAdapter.
     */
    fun expandCouponGroups() {//优惠券
        val g = groupListView ?: return
        g.setGroupIndicator(null)
        val groupCount = couponAdapter!!.groupCount
        for (i in 0 until groupCount) {
            g.expandGroup(i)
        }
        applyNoopGroupClick()
    }

    /**
     * Pairs with the registration in onViewReady; it runs only when the fragment itself is
     * destroyed, not when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this) // 取消注册事件总线
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * MAIN delivery means adapter updates in this handler run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(eventMessage: EventMessage) {
        when (eventMessage.code) {
            // Code 122 unchecks every coupon tied to a product (productType 1) or package
            // (productType 2); counts and totals are left unchanged here.
            122 -> {
                val args = eventMessage.bundle
                // 获取Bundle中的数据
                val productId = args.getString("productId")
                val productType = args.getInt("productType")

                // 遍历你的优惠券列表
                for (couponGroup in SelectorPackageActivity.customerCardCoupons) {
                    // All coupons are scanned, so every coupon with a matching id is unchecked,
                    // not just the first.
                    for (couponBean in couponGroup.customerCouponList) {
                        // 如果产品ID或套餐ID匹配
                        if (productType == 1 && couponBean.productId == productId ||
                            productType == 2 && couponBean.packageId == productId
                        ) {
                            // 取消勾选优惠券
                            couponBean.isCheck = false
                            couponAdapter?.setData(SelectorPackageActivity.customerCardCoupons)
                            couponAdapter?.notifyDataSetChanged()
                            // 处理选中的优惠券ID集合
                            SelectorPackageActivity.checkedCouponIds.remove(couponBean.id)
                        }
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * 将优惠的产品信息存入map
     */
    companion object {
        /**
         * Maps product id to its current coupon usage; an entry exists only while its count is
         * above 0 after deselection.
         */
        val couponCards = HashMap<String, Couponcard>()
        /**
         * Last position clicked in the left list.
         */
        var packageCount = 0
        /**
         * Total number of product coupon uses across all goods; deselection keeps it at 0 or more.
         */
        var singleProductCount = 0 //商品数量
    }

    /**
     * One shared object serves as the group click handler for both adapters.
     */
    private object NoopGroupClickListener : ExpandableListView.OnGroupClickListener {
        override fun onGroupClick(
            parent: ExpandableListView?,
            v: View?,
            groupPosition: Int,
            id: Long
        ): Boolean {
            // Returning true marks the click as handled, so ExpandableListView skips its default
            // expand or collapse.
            return true
        }
    }
}
