/*
 * Reads the time, the integral-or-detection flag (default "1") and the customerId from the intent.
 * It shows the time as the title and passes all three values to VendorIntegralFragment. The
 * fragment gets whatever the fields hold when createRefreshFragment runs.
 */
package com.pritalix.auto.ui.activity.todo.business

import com.cy.common.ui.fragment.RefreshFragment
import com.pritalix.auto.bean.todo.VendorIntegralBean
import com.pritalix.auto.ui.activity.common.RefreshActivity
import app.todo.fragment2.VendorIntegralFragment

/**
 * 供应商的积分或者检测费
 */
class VendorIntegralActivity : RefreshActivity() {

    private lateinit var vendorIntegralFragment: VendorIntegralFragment
    private var integralOrDetection = "1"
    private var customerId = ""
    private var time = ""
    override fun initView2() {
        if (intent != null) {
            // A missing extra leaves the field at its default value.
            time = intent.getStringExtra("key_time") ?: time
            integralOrDetection = intent.getStringExtra("key_integral_or_detection") ?: integralOrDetection
            customerId = intent.getStringExtra("customerId") ?: customerId
        }
        setActivityTitle(time)
    }

    override fun createRefreshFragment(): RefreshFragment<VendorIntegralBean> {
        vendorIntegralFragment = VendorIntegralFragment(customerId, integralOrDetection, time)
        return vendorIntegralFragment
    }
}
