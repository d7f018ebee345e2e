// Stand-in for the accessors that the kotlin-android-extensions compiler plugin generates for the
// layout activity_selector_package (kotlinx.android.synthetic.main.activity_selector_package): one
// property per view id the code uses, looking the view up in the activity.
@file:JvmName("ActivitySelectorPackageKt")

package kotlinx.android.synthetic.main.activity_selector_package

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pritalix.auto.R

val Activity.iv_shoping_icon: ImageView get() = findViewById(R.id.iv_shoping_icon)

val Activity.tl_indicator: TabLayout get() = findViewById(R.id.tl_indicator)

val Activity.tv_place_order: TextView get() = findViewById(R.id.tv_place_order)

val Activity.tv_total_price: TextView get() = findViewById(R.id.tv_total_price)

val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
