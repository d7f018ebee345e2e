// Stand-in for the accessors that the kotlin-android-extensions compiler plugin generates for the
// layout activity_returned_factory_order_detial
// (kotlinx.android.synthetic.main.activity_returned_factory_order_detial): one property per view id
// the code uses, looking the view up in the activity.
@file:JvmName("ActivityReturnedFactoryOrderDetialKt")

package kotlinx.android.synthetic.main.activity_returned_factory_order_detial

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.pritalix.auto.R

/**
 * Each read of these properties runs findViewById again. The accessors generated by the
 * kotlin-android-extensions plugin cache found views per activity, so they look each id up only
 * once.
 */
val Activity.gp_complete_time: Group get() = findViewById(R.id.gp_complete_time)

val Activity.iv_avatar: ImageView get() = findViewById(R.id.iv_avatar)

val Activity.iv_right_card_voucher: ImageView get() = findViewById(R.id.iv_right_card_voucher)

val Activity.ll_coupon: LinearLayout get() = findViewById(R.id.ll_coupon)

val Activity.rv_package_info: RecyclerView get() = findViewById(R.id.rv_package_info)

val Activity.tv_card_voucher: TextView get() = findViewById(R.id.tv_card_voucher)

val Activity.tv_cancle_order: TextView get() = findViewById(R.id.tv_cancle_order)

val Activity.tv_completed_tieme: TextView get() = findViewById(R.id.tv_completed_tieme)

val Activity.tv_continue: TextView get() = findViewById(R.id.tv_continue)

val Activity.tv_home: TextView get() = findViewById(R.id.tv_home)

val Activity.tv_level: TextView get() = findViewById(R.id.tv_level)

val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)

val Activity.tv_order_note: TextView get() = findViewById(R.id.tv_order_note)

val Activity.tv_order_number: TextView get() = findViewById(R.id.tv_order_number)

val Activity.tv_order_tieme: TextView get() = findViewById(R.id.tv_order_tieme)

val Activity.tv_order_time: TextView get() = findViewById(R.id.tv_order_time)

val Activity.tv_order_title: TextView get() = findViewById(R.id.tv_order_title)

val Activity.tv_phone: TextView get() = findViewById(R.id.tv_phone)

val Activity.tv_status: TextView get() = findViewById(R.id.tv_status)

val Activity.tv_status_desc: TextView get() = findViewById(R.id.tv_status_desc)

val Activity.tv_title_completed_tieme: TextView get() = findViewById(R.id.tv_title_completed_tieme)

val Activity.tv_to_time: TextView get() = findViewById(R.id.tv_to_time)

val Activity.tv_tv_for_now: TextView get() = findViewById(R.id.tv_tv_for_now)
