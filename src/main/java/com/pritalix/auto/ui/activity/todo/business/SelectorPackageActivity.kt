/*
 * Drives a three-tab order screen: it loads service items, packages and the customer's card
 * coupons for a car, lets the user pick across the tabs, then submits the cart and a coupon
 * pre-check before opening the order confirmation screen. Selection state lives in
 * companion-object fields here and in static fields of the three fragments and BuyCardActivity, so
 * values are shared across screens until onDestroy resets them. load calls getServiceList, and
 * only its success builds the tabs and hands lists to the fragments. Placing an order chains
 * addShoppingCart then selectCouponCheck; the progress dialog shown before the first call is
 * dismissed by whichever callback ends the chain.
 */
package com.pritalix.auto.ui.activity.todo.business

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.adapter2.FragmentListPagerAdapter
import app.api.ApiServices
import com.google.gson.JsonObject
import app.todo.fragment2.CouponSelectFragment
import app.todo.fragment2.CustomFeeFragment
import app.todo.fragment2.ServicePackageFragment
import app.ui.TabIndicatorDrawable
import app.util.CommonUtils
import app.util.Logger
import com.cy.common.utils.NumberUtil
import com.cy.common.utils.ToastUtils
import com.cy.common.base.EventMessage
import com.cy.common.http.ApiException
import com.cy.common.http.BaseResponse
import com.cy.common.http.ResponseCallback
import com.cy.common.ui.activity.TitleActivity
import com.cy.common.ui.widget.PlaceHolderView
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.Additional
import com.pritalix.auto.model.todo.business.BuyInfo
import com.pritalix.auto.model.todo.business.CustomerCardCoupon
import com.pritalix.auto.model.todo.business.PreOrderInfo
import com.pritalix.auto.model.todo.business.RequestPlaceOrderBean
import com.pritalix.auto.model.todo.business.ReturnDataQueryVehicleInfo
import com.pritalix.auto.model.todo.business.SelectorCouponDetialBean
import com.pritalix.auto.model.todo.business.ServicePackage
import com.pritalix.auto.model.todo.business.ServiceSingle
import com.pritalix.auto.model.todo.business.ShoppingCartBean
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_selector_package.*
import org.greenrobot.eventbus.EventBus

/**
 * @desciption 返厂下单
 */
class SelectorPackageActivity : TitleActivity() {

    /**
     * Process-wide state shared with the fragments and other activities; because it is static, any
     * instance of this screen sees the same values, and only the fields cleared in onDestroy are
     * reset when the screen ends.
     */
    companion object {
        /**
         * Running sum of selected prices; onActivityResult adds each custom fee to it, and onClick
         * accepts an order when it is above zero even if every item counter is zero.
         */
        var totalPrice = 0.0
        var shoppingCartMap = HashMap<String, ShoppingCartBean>()
        var customerCardCoupons = ArrayList<CustomerCardCoupon>()
        var serviceSingles = ArrayList<ServiceSingle>()
        /**
         * Filled in load with each goods id mapped to its count; a repeated id keeps the last
         * count read.
         */
        var goodsCounts = HashMap<String, Int>()
        var servicePackages = ArrayList<ServicePackage>()
        /**
         * Ids that preOrder resolves against customerCardCoupons; an id with no matching coupon is
         * skipped without notice.
         */
        var checkedCouponIds = ArrayList<String>()
        /**
         * Changed only when selectCouponFromIntent matches a coupon, taking that coupon's isreuse
         * value; onDestroy does not reset it.
         */
        var couponReuseFlag = 1
        /**
         * Replaced in preOrder by the values of checkedCouponMap and sent as the coupons to use.
         */
        var selectedCoupons = ArrayList<SelectorCouponDetialBean>()
    }

    /**
     * Pager pages in tab order; each createAdapter call appends the three fragments again.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>()
    /**
     * Custom tab views inflated in initIndicators; the badge and indicator helpers reach them
     * through these fields, so they stay null until tabs are built and update*Count calls before
     * that do nothing.
     */
    private var firstIndicatorView: View? = null
    private var secondIndicatorView: View? = null
    private var thirdIndicatorView: View? = null
    private var firstCountView: TextView? = null
    private var secondCountView: TextView? = null
    private var thirdCountView: TextView? = null
    private var indicatorBackground: TabIndicatorDrawable? = null
    /**
     * Read from key_card_id and sent to the server as carId in load.
     */
    private var cardId: String? = null
    private var cardAuthState: Boolean? = null
    private var serviceId: String? = null
    private var customId: String? = null
    private var carInfo: ReturnDataQueryVehicleInfo? = null

    /**
     * Created with the activity so load can pass lists to them directly; the same instances are
     * placed in the pager.
     */
    private var singleProductFragment = CouponSelectFragment()
    private var packageFragment = ServicePackageFragment()
    private var additionalFragment = CustomFeeFragment()
    /**
     * Keyed by coupon id, so an id listed twice in checkedCouponIds yields one entry; emptied
     * after every selectCouponCheck reply.
     */
    private var checkedCouponMap = HashMap<String, SelectorCouponDetialBean>()

    private fun clearCheckedMap() {
        checkedCouponMap.clear()
    }

    /**
     * createAdapter must run first because initIndicators walks tabTitles, which createAdapter
     * fills; with an empty list no custom tab views or badges would be created.
     */
    private fun setupTabs() {
        createAdapter()
        initIndicators(0)
    }

    private fun layoutThirdIndicator(position: Int) {
        // The view's width is 0 until it is laid out, so the measurement waits for a global layout
        // pass; the listener removes itself, so each call updates the indicator once. Example: a
        // view 360 px wide gives tabWidth 120.
        thirdIndicatorView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (thirdIndicatorView != null) {
                    val totalWidth = thirdIndicatorView!!.width
                    /**
                     * 每个tab所占的宽度
                     */
                    val tabWidth = totalWidth / 3
                    indicatorBackground?.updateIndicator(thirdIndicatorView!!.width, tabWidth, position)
                    thirdIndicatorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    override fun onRightClick() {
        super.onRightClick()
        // Request code 101 is matched in onActivityResult, which only acts when the result code is
        // 102.
        startActivityForResult(Intent(mContext, AddCostActivity::class.java), 101)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            if (resultCode == 102) {
                data?.let {
                    val customName = it.getStringExtra("key_custom_name")
                    // The amount is read as a double with a default of 0.0, so a missing extra
                    // adds nothing to totalPrice.
                    val price = it.getDoubleExtra("key_card_id", 0.0)
                    /**
                     * 自定义费用
                     */
                    val additional = Additional(customName, price)
                    // Each fee goes into the fragment's static list, and selectedId grows by one
                    // per fee and drives the third tab's badge. Example: fees of 30.0 and 20.5
                    // leave selectedId at 2 and add 50.5 to totalPrice.
                    CustomFeeFragment.selectedAdditionals.add(additional)
                    BuyCardActivity.selectedCount++
                    totalPrice += price
                    CustomFeeFragment.selectedId++
                    viewPager.currentItem = 3
                    // Selecting the third tab and forcing its title to black keeps the custom tab
                    // view in step with the colors the selection listener sets.
                    tl_indicator.getTabAt(2)?.select()
                    tl_indicator.getTabAt(2)?.customView?.findViewById<TextView>(R.id.tv_tab_title)
                        ?.setTextColor(
                            resources.getColor(
                                R.color.black2
                            )
                        )
                    updateThirdCount(CustomFeeFragment.selectedId)
                    updateTotalPrice()
                    // Notifies EventBus subscribers with event code 123 after the fee has been
                    // recorded.
                    EventBus.getDefault().post(EventMessage(123))
                }
            }
        }
    }

    private fun submitOrder() {
        showProgressDialog()
        // serviceId!! throws if the launching intent had no key_service_id; products and packages
        // come from the values of the fragments' static maps via CommonUtils.mapValues.
        val requestPlaceOrderBean = RequestPlaceOrderBean(
            serviceId!!,
            CommonUtils.mapValues(CouponSelectFragment.couponCards),
            CommonUtils.mapValues(ServicePackageFragment.packageMap),
            CustomFeeFragment.selectedAdditionals
        )
        ApiServices.staffApi.addShoppingCart(requestPlaceOrderBean)
            .enqueue(object : ResponseCallback<BaseResponse<String>>() {

                override fun onSuccess(response: BaseResponse<String>?) {
                    Logger.log("onSuccess:" + response)
                    // The dialog stays up on success; preOrder's callbacks dismiss it.
                    preOrder(requestPlaceOrderBean)
                }

                override fun onFailure(exception: ApiException?) {
                    Logger.log("onFailure:" + exception?.message)
                    ToastUtils.show(exception?.message)
                    dismissProgressDialog()
                }
            })
    }

    @SuppressLint("SetTextI18n")
    fun updateTotalPrice() {
        // Zero or negative totals show a fixed "¥ 0.00"; positive totals go through
        // NumberUtil.FormatValue with 2 as its first argument, and the let guards against the
        // synthetic view being null.
        if (totalPrice > 0) {
            val price = NumberUtil.FormatValue(2, totalPrice)
            tv_total_price?.let {
                tv_total_price.text = "¥ $price"
            }
        } else {
            tv_total_price?.let {
                tv_total_price.text = "¥ 0.00"
            }
        }
    }


    /**
     * Preselects the coupon whose id arrived in key_coupon_id by passing its card index and its
     * index within that card to the single-product fragment. Example: a match at the second coupon
     * of the first card calls selectCoupon(0, 1, true). The break ends only the current card's
     * scan, so later cards are still searched while cardPosition keeps counting. It reads
     * customerCardCoupons, so load calls it after storing that list.
     */
    private fun selectCouponFromIntent() {
        if (intent.hasExtra("key_coupon_id")) {
            val id = intent.getStringExtra("key_coupon_id")
            if (!id.isNullOrEmpty()) {
                var cardPosition = 0
                for (customerCardCoupon in customerCardCoupons) {
                    var couponPosition = 0
                    for (customerCouponBean in customerCardCoupon.customerCouponList) {
                        if (id == customerCouponBean.id) {
                            /**
                             * 默认选中该卡券
                             */
                            singleProductFragment.selectCoupon(
                                cardPosition,
                                couponPosition,
                                true
                            )
                            couponReuseFlag = customerCouponBean.isreuse
                            break
                        }
                        couponPosition++
                    }
                    cardPosition++
                }
            }
        }
    }

    private fun preOrder(requestPlaceOrderBean: RequestPlaceOrderBean) {
        // Each checked id is looked up in every card's coupon list; the break leaves only the
        // innermost loop, so remaining cards are still scanned for the same id. Matches are also
        // flagged isCheck on the shared model objects.
        for (id in checkedCouponIds) {
            for (customerCardCoupon in customerCardCoupons) {
                for (customerCouponBean in customerCardCoupon.customerCouponList) {
                    if (id == customerCouponBean.id) {
                        customerCouponBean.isCheck = true
                        val selectedCoupon = SelectorCouponDetialBean()
                        selectedCoupon.customerCardId = customerCouponBean.id
                        selectedCoupon.kindnum = customerCouponBean.type
                        checkedCouponMap[customerCouponBean.id] = selectedCoupon
                        break
                    }
                }
            }
        }
        Logger.log("选中卡券的集合的size为：${checkedCouponMap.size}")
        // The pre-check request reuses the products, packages and additionals of the cart request,
        // so both calls describe the same selection.
        val zipOrderInfoBean = ZipOrderInfoBean()
        zipOrderInfoBean.setServiceId(serviceId)
        zipOrderInfoBean.setProducts(requestPlaceOrderBean.products)
        zipOrderInfoBean.setPackages(requestPlaceOrderBean.packages)
        zipOrderInfoBean.setAdditionals(requestPlaceOrderBean.additionals)

        selectedCoupons = CommonUtils.mapValues(checkedCouponMap)
        zipOrderInfoBean.setUsecouponcards(selectedCoupons)
        // The flag is 1 only when PlaceOrderActivity.pointsUsed is positive; for example 0 points
        // sends flag 0 and value 0.
        zipOrderInfoBean.setUsepointsflag(if (PlaceOrderActivity.pointsUsed <= 0) 0 else 1)
        /**
         * 用户使用积分的数量
         */
        zipOrderInfoBean.setUsepointsvalue(PlaceOrderActivity.pointsUsed)
        ApiServices.staffApi.selectCouponCheck(zipOrderInfoBean)
            .enqueue(object : ResponseCallback<BaseResponse<PreOrderInfo>>() {

                override fun onSuccess(response: BaseResponse<PreOrderInfo>?) {
                    dismissProgressDialog()
                    response?.let { responseBean ->
                        val returnDataList = responseBean.returnDataList
                        returnDataList?.let {
                            val result = it.result
                            // A result equal to "error" shows the server message and stays on this
                            // screen; any other result, including an empty one, proceeds to the
                            // next screen.
                            if (!TextUtils.isEmpty(result)
                                && TextUtils.equals(
                                    result,
                                    "error"
                                )
                            ) {
                                ToastUtils.show(it.msg)
                            } else {
                                val set = checkedCouponMap.entries
                                // couponcards!! throws if the reply lacks that list. Each returned
                                // coupon whose id is a key of checkedCouponMap is marked checked
                                // so the next screen shows the selection; the map's values are not
                                // read here.
                                val couponcards = returnDataList.couponcards!!
                                for (couponcard in couponcards) {
                                    set.forEach { map ->
                                        val key =
                                            map.key
                                        val value = map.value
                                        if (couponcard.id == key) {
                                            couponcard.isChecked = true
                                        }
                                    }
                                }
                                // The next screen receives the reply itself along with the
                                // original cart request and the ids and car info this screen was
                                // started with.
                                startActivity(Intent(mContext, PlaceOrderActivity::class.java).apply {
                                    putExtra("key_card_auth_state", cardAuthState)
                                    putExtra("key_custom_id", customId)
                                    putExtra("key_common_parcelable", returnDataList)
                                    putExtra(
                                        "key_parcelable_car_info",
                                        carInfo
                                    )
                                    putExtra("key_request_data_parcelable", requestPlaceOrderBean)
                                    putExtra("key_service_id", serviceId)
                                })
                            }
                        } ?: ToastUtils.show("返回数据为空")
                    } ?: ToastUtils.show("返回数据为空")
                    // Cleared on both success and failure so the next submission rebuilds the map
                    // from checkedCouponIds alone.
                    clearCheckedMap()
                }

                override fun onFailure(exception: ApiException?) {
                    Logger.log("onFailure:选择卡券：" + exception?.message)
                    dismissProgressDialog()
                    ToastUtils.show(exception?.message)
                    clearCheckedMap()
                }

            })
    }

    /**
     * Shows the badge with the count when positive and hides it with GONE otherwise. The indicator
     * is re-laid out only when visibility actually changes, since only that alters layout; going
     * from 0 to 2 shows "2" and re-lays out, then 2 to 3 only changes the text.
     */
    fun updateThirdCount(count: Int) {
        if (thirdCountView != null) {
            if (count > 0) {
                if (thirdCountView?.visibility != View.VISIBLE) {
                    thirdCountView?.visibility = View.VISIBLE
                    layoutThirdIndicator(0)
                }
                thirdCountView?.text = count.toString()
            } else if (thirdCountView?.visibility != View.GONE) {
                thirdCountView?.visibility = View.GONE
                layoutThirdIndicator(0)
            }
        }
    }

    /**
     * Fragment order fixes the tab order: index 0 single items, 1 packages, 2 custom fees; an
     * offscreenPageLimit of 3 keeps all three pages alive while swiping.
     */
    private fun createAdapter() {
        fragments.add(singleProductFragment)
        fragments.add(packageFragment)
        fragments.add(additionalFragment)
        viewPager.adapter = FragmentListPagerAdapter(supportFragmentManager, fragments, tabTitles)
        viewPager.offscreenPageLimit = 3
        tl_indicator.setTabMode(TabLayout.MODE_FIXED)
        tl_indicator.setupWithViewPager(viewPager)
        tabTitles.add("服务单品")
        tabTitles.add("服务套餐")
        tabTitles.add("自定义费用")
        viewPager.currentItem = 1
        tl_indicator.getTabAt(0)?.select()
        tl_indicator.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tv_tab_title)
            ?.setTextColor(resources.getColor(R.color.black2))
        tl_indicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                /**选择时的Item项字体颜色黑色*/
                tab.customView?.findViewById<TextView>(R.id.tv_tab_title)
                    ?.setTextColor(resources.getColor(R.color.black2))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                /**未选择时的Item项字体颜色灰色*/
                tab.customView?.findViewById<TextView>(R.id.tv_tab_title)
                    ?.setTextColor(resources.getColor(R.color.color_999))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tv_tab_title)
                    ?.setTextColor(resources.getColor(R.color.black2))
            }
        })
    }

    @SuppressLint("InflateParams")
    private fun initIndicators(tabSpacing: Int) {
        // setupTabs passes a tabSpacing of 0; the converted value is handed to each layout helper
        // as its position argument.
        val offset = CommonUtils.dpToPx(tabSpacing.toFloat())
        // The TabLayout's first child is cast to LinearLayout and the custom indicator drawable
        // becomes its background.
        val layout = tl_indicator.getChildAt(0) as LinearLayout
        indicatorBackground = TabIndicatorDrawable(layout, mContext, R.color.yellow1)
        layout.background = indicatorBackground
        // Only indices 0 to 2 create views, so any title beyond the third would get no custom tab
        // view. Each tab inflates the same layout, and its badge starts empty.
        for ((index, _) in tabTitles.withIndex()) {
            when (index) {

                0 -> {
                    val tabView = tl_indicator.getTabAt(index)
                    firstIndicatorView =
                        this.layoutInflater.inflate(R.layout.custom_viewpager_indicator, null, false)
                    tabView?.customView = firstIndicatorView
                    tabView!!.customView!!.findViewById<TextView>(R.id.tv_tab_title).text =
                        tabTitles[index]
                    firstCountView = tabView.customView?.findViewById(R.id.tv_count)
                    firstCountView?.text = ""
                    layoutFirstIndicator(offset)
                }

                1 -> {
                    val tabView = tl_indicator.getTabAt(index)
                    secondIndicatorView =
                        this.layoutInflater.inflate(R.layout.custom_viewpager_indicator, null, false)
                    tabView?.customView = secondIndicatorView
                    tabView!!.customView!!.findViewById<TextView>(R.id.tv_tab_title).text =
                        tabTitles[index]
                    secondCountView = tabView.customView?.findViewById(R.id.tv_count)
                    secondCountView?.text = ""
                    layoutSecondIndicator(offset)
                }

                2 -> {
                    val tabView = tl_indicator.getTabAt(index)
                    thirdIndicatorView =
                        this.layoutInflater.inflate(R.layout.custom_viewpager_indicator, null, false)
                    tabView?.customView = thirdIndicatorView
                    tabView?.customView!!.findViewById<TextView>(R.id.tv_tab_title).text =
                        tabTitles[index]
                    thirdCountView = tabView?.customView?.findViewById(R.id.tv_count)
                    thirdCountView?.text = ""
                    layoutThirdIndicator(offset)
                }
            }
        }
    }

    /**
     * Same deferred measurement as layoutThirdIndicator, applied to the second tab's view.
     */
    private fun layoutSecondIndicator(position: Int) {
        secondIndicatorView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (secondIndicatorView != null) {
                    val totalWidth = secondIndicatorView!!.width
                    /**
                     * 每个tab所占的宽度
                     */
                    val tabWidth = totalWidth / 3
                    indicatorBackground?.updateIndicator(secondIndicatorView!!.width, tabWidth, position)
                    secondIndicatorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    override fun setLayoutId2(): Int {
        return R.layout.activity_selector_package
    }

    /**
     * Extras read here feed load and are forwarded to the order screen; cardAuthState defaults to
     * false when absent.
     */
    override fun initView2() {
        setActivityTitle("返厂下单")
        setTitleRight("添加费用")
        intent?.let {
            cardId = it.getStringExtra("key_card_id")
            cardAuthState = it.getBooleanExtra("key_card_auth_state", false)
            serviceId = it.getStringExtra("key_service_id")
            customId = it.getStringExtra("key_custom_id")
            carInfo = it.getParcelableExtra("key_parcelable_car_info")
        }
        showTvRight()
    }

    override fun initListener() {
        super.initListener()
        tv_place_order.setOnClickListener(this)
        iv_shoping_icon.setOnClickListener(this)
    }

    /**
     * Tabs are built on any successful reply, even when returnDataList is null and the fragments
     * receive no data.
     */
    override fun load() {
        val params = JsonObject()
        params.addProperty("carId", cardId)
        params.addProperty("customerId", customId)
        ApiServices.staffApi.getServiceList(params)
            .enqueue(object : ResponseCallback<BaseResponse<BuyInfo>>() {

                override fun onSuccess(response: BaseResponse<BuyInfo>?) {
                    switchLayout(PlaceHolderView.State.COMPLETE)
                    setupTabs()
                    response?.let {
                        if (it.returnDataList == null) {
                            return
                        }
                        val commonBuyInfo = it.returnDataList
                        customerCardCoupons = commonBuyInfo.customerCardCoupon
                        serviceSingles = commonBuyInfo.serviceSingle
                        // A header entry titled "可用卡券" with a null product list is inserted at
                        // index 0, so the single-product list starts with it; the goods loop skips
                        // it through the null check.
                        val serviceSingle = ServiceSingle("可用卡券", null)
                        serviceSingles.add(0, serviceSingle)
                        for (serviceSingle in serviceSingles) {
                            serviceSingle.singleProductList?.let { singleProducts ->
                                singleProducts.forEach { singleProduct ->
                                    singleProduct.goods?.let { goods ->
                                        goods.forEach {
                                            goodsCounts[it.id] = it.count
                                        }
                                    }
                                }
                            }
                        }
                        servicePackages = commonBuyInfo.servicePackage
                        singleProductFragment.setList(serviceSingles)
                        packageFragment.showServicePackages(servicePackages)
                        selectCouponFromIntent()
                    }
                }

                override fun onFailure(exception: ApiException?) {
                    switchLayout(PlaceHolderView.State.ERROR, exception?.message)
                }
            })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_place_order -> {
                Logger.log("购物车数量：${BuyCardActivity.selectedCount}")
                Logger.log("购物车价格：$totalPrice")
                Logger.log("购物车集合：$shoppingCartMap")
                // An order is allowed when the three counters sum above zero or totalPrice is
                // positive; for example, one custom fee of 0.0 still passes because
                // CustomFeeFragment.selectedId is 1.
                if (CouponSelectFragment.singleProductCount + ServicePackageFragment.selectedId + CustomFeeFragment.selectedId > 0 || totalPrice > 0) {
                    submitOrder()
                } else {
                    ToastUtils.show("请选择商品后再下单")
                }
            }
        }
    }

    /**
     * Resets shared counters and collections in this class, the three fragments and
     * BuyCardActivity so a new order screen starts empty; customerCardCoupons, goodsCounts and
     * couponReuseFlag keep their values.
     */
    override fun onDestroy() {
        super.onDestroy()
        BuyCardActivity.selectedCount = 0
        totalPrice = 0.0
        shoppingCartMap.clear()
        serviceSingles?.clear()
        servicePackages?.clear()
        checkedCouponIds?.clear()
        selectedCoupons?.clear()
        CouponSelectFragment.singleProductCount = 0
        CouponSelectFragment.couponCards.clear()
        ServicePackageFragment.selectedId = 0
        ServicePackageFragment.packageMap.clear()
        ServicePackageFragment.servicePackages.clear()
        CustomFeeFragment.selectedId = 0
        CustomFeeFragment.selectedAdditionals.clear()
    }

    /**
     * Same deferred measurement as layoutThirdIndicator, applied to the first tab's view.
     */
    private fun layoutFirstIndicator(position: Int) {
        firstIndicatorView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (firstIndicatorView != null) {
                    val totalWidth = firstIndicatorView!!.width
                    /**
                     * 每个tab所占的宽度
                     */
                    val tabWidth = totalWidth / 3
                    indicatorBackground?.updateIndicator(firstIndicatorView!!.width, tabWidth, position)
                    firstIndicatorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * Same badge rules as updateThirdCount, for the first tab.
     */
    fun updateFirstCount(count: Int) {
        if (firstCountView != null) {
            if (count > 0) {
                if (firstCountView?.visibility != View.VISIBLE) {
                    firstCountView?.visibility = View.VISIBLE
                    layoutFirstIndicator(0)
                }
                firstCountView?.text = count.toString()
            } else if (firstCountView?.visibility != View.GONE) {
                firstCountView?.visibility = View.GONE
                layoutFirstIndicator(0)
            }
        }
    }

    /**
     * Same badge rules as updateThirdCount, for the second tab.
     */
    fun updateSecondCount(count: Int) {
        if (secondCountView != null) {
            if (count > 0) {
                if (secondCountView?.visibility != View.VISIBLE) {
                    secondCountView?.visibility = View.VISIBLE
                    layoutSecondIndicator(0)
                }
                secondCountView?.text = count.toString()
            } else if (secondCountView?.visibility != View.GONE) {
                secondCountView?.visibility = View.GONE
                layoutSecondIndicator(0)
            }
        }
    }
}
