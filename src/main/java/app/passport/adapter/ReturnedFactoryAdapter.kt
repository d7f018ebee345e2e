/*
 * Lists a customer's vehicles as single-choice rows. Each bind shows the VIN with an unverified
 * marker, the brand and series, and the plate number, falling back to string resources when values
 * are empty. Vehicles not owned by customerId show the authorization icon. selectedPosition tracks
 * the chosen row: the first bind of position 0 checks it while nothing is chosen, and a click
 * moves the checked flag in mList and refreshes every row.
 */
package app.passport.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.cy.common.base.BaseRecycleAdapter
import com.cy.common.base.BaseVH
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.ReturnDataQueryVehicleInfo

/**
 *Describe:回厂车辆列表适配器
 */
class ReturnedFactoryAdapter(mContext: Activity, customerId: String?) :
    BaseRecycleAdapter<ReturnDataQueryVehicleInfo?>(mContext) {
    private val customerId: String?
    override fun getLayout(): Int =
        R.layout.item_returned_factory

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        val vehicleInfo = mList[position] ?: return

        val isAuth = vehicleInfo.isAuth;
        // Ownership is plain equality of customerId, so a null on both sides counts as the
        // customer's own vehicle and hides the icon.
        val isSelf = customerId == vehicleInfo.customerId
        // 当前回厂车辆不是自己名下，而是授权给自己的才展示出来
        val imgAuth = holder.getImageView(R.id.iv_accredit)
        imgAuth.visibility = if (isSelf) View.GONE else View.VISIBLE
        val mClItemBg = holder.getView(R.id.cl_item_bg) as ConstraintLayout
        // Re-enabled on every bind because a click disables the row; the refresh that follows the
        // click turns it back on.
        mClItemBg.isEnabled = true
        val mCbSelector = holder.getView(R.id.cb_selector) as CheckBox
        mCbSelector.isChecked = vehicleInfo.checked
        // Applies only while nothing is chosen yet: the first row shows checked and becomes
        // selectedPosition, so a later click has an old row to uncheck.
        if (position == 0 && selectedPosition == -1) {
            mCbSelector.isChecked = true
            selectedPosition = 0
        }


        // 认证状态展示
        val vin = vehicleInfo.vin
        // A null isAuth shows no marker; false appends (未认证) either to the VIN or, when the VIN is
        // empty, to the cardVin placeholder.
        if (isAuth != null) {
            if (!TextUtils.isEmpty(vin)) {
                if (isAuth) {
                    holder.setTextView(R.id.tv_vin, vin)
                } else {
                    holder.setTextView(R.id.tv_vin, "$vin(未认证)")
                }
            } else {
                val text =
                    if (!isAuth) mContext.getResources().getString(R.string.cardVin) + "(未认证)" else mContext.getResources()
                        .getString(R.string.cardVin)
                holder.setTextView(R.id.tv_vin, text)
            }
        } else {
            if (!TextUtils.isEmpty(vin)) {
                holder.setTextView(R.id.tv_vin, vin)
            } else {
                holder.setTextView(R.id.tv_vin, mContext.getResources().getString(R.string.cardVin))
            }
        }



        // 处理车辆品牌型号
        val carStyle = vehicleInfo.carStyle
        if (carStyle != null) {
            var type: String? = null
            val brand = carStyle.brand
            val serie = carStyle.serie
            // A missing half becomes empty text, so a set brand with a null serie shows the brand
            // alone; if both are empty, cardType is shown.
            if (!TextUtils.isEmpty(brand) || !TextUtils.isEmpty(serie)) {
                type = "${brand ?: ""}${serie ?: ""}"
            } else {
                type = mContext.getResources().getString(R.string.cardType)
            }
            holder.setTextView(R.id.tv_car_type, type)

            // 车牌号处理
            holder.setTextView(
                R.id.tv_car_number,
                if (TextUtils.isEmpty(vehicleInfo.number)) mContext.getResources().getString(R.string.cardNumber) else vehicleInfo.number
            )
        } else {
            // A row whose carStyle is null shows the cardType placeholder.
            holder.setTextView(R.id.tv_car_type, mContext.getResources().getString(R.string.cardType))
            holder.setTextView(
                R.id.tv_car_number,
                if (TextUtils.isEmpty(vehicleInfo.number)) mContext.getResources().getString(R.string.cardNumber) else vehicleInfo.number
            )
        }


        // 点击处理
        mClItemBg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSelect(
                        mClItemBg,
                        position,
                        mList[position]
                    )
                    // 禁用当前 ConstraintLayout,避免重复点击
                    mClItemBg.setEnabled(false)
                    // 取消旧选中项状态
                    mList[selectedPosition]!!.checked = false
                    // 设置新选中项
                    mList[position]!!.checked = true
                    // Recorded after the old row is unchecked and the new one checked, in that
                    // order, so clicking the already chosen row leaves it checked.
                    selectedPosition = position
                    // 刷新以更新UI
                    notifyDataSetChanged()
                }
            }
        })
    }

    private var selectedPosition = -1 // 记录当前选中项

    init {
        this.customerId = customerId
    }
}
