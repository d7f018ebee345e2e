/*
 * Lets a customer certify a vehicle by photographing a driving licence: the image is compressed
 * and uploaded, the recognized VIN and plate fill the form, and a 17-character VIN (typed or
 * recognized) triggers a car-style lookup that feeds a single-column picker. Choosing a style
 * stores its id in carStyleId, which submitCertification sends with the VIN, plate and flag held
 * in vingetBean. The server's status string then posts an event and opens the success screen,
 * moves on to ID certification, or shows a dialog or toast. The lookup, the picker and the click
 * handler all share stylesLoaded, styles and brandSeries, and the last two must stay index-aligned
 * because the picker's chosen index reads both.
 */
package com.pritalix.auto.ui.activity.todo.business

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.ApiServices
import com.app.core.util.HiddenTransformationMethod
import app.ui.ImageCompressor
import app.util.CommonUtils
import app.util.DialogBuilder
import app.util.ImageLoader2
import app.util.Logger
import com.cy.common.utils.ToastUtils
import com.cy.common.base.EventMessage
import com.cy.common.http.ApiException
import com.cy.common.http.BaseResponse
import com.cy.common.http.ResponseCallback
import com.cy.common.ui.activity.TitleActivity
import com.pritalix.auto.R
import com.pritalix.auto.model.todo.business.AuthCarBean
import com.pritalix.auto.model.todo.business.CarStylesBean
import com.pritalix.auto.model.todo.business.Style
import com.pritalix.auto.model.todo.business.VingetBean
import com.pritalix.auto.ui.widget.TypeEditText
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener

/**
 * Name  CertificationVehicleActivity
 *       认证车辆
 *
 */
class CertificationVehicleActivity : TitleActivity() {

  /**
   * Set in initView2 from the launching intent with !!, so a launch without the "customerId" extra
   * throws there; every request reads it afterwards.
   */
  private lateinit var customerId: String

  /**
   * Only forwarded to CertificationIDActivity under "key_service_id"; it is null when the
   * launching intent lacks that extra.
   */
  private var  serviceId: String? = ""

  /**
   * Set by a picker choice or by fillVingetInfo's default style, and cleared whenever the VIN
   * field reaches 17 characters; sent as both autostyleid and styleid.
   */
  private var  carStyleId: String? = ""

  /**
   * Holds the last uploaded licence result; submitCertification creates an empty one with flag 1
   * when no upload has happened, and passes it to the ID screen.
   */
  var vingetBean: VingetBean? = null

  /**
   * True only after a lookup returned a non-empty list; it decides whether tapping the type row
   * opens the picker or repeats the lookup.
   */
  private var stylesLoaded = false

  //车型数据选择器
  private var optionsPicker: OptionsPickerView<String>? = null

  /**
   * Kept in a field so the button listener can dismiss the dialog it belongs to; each
   * showMessageDialog call replaces it.
   */
  private var dialog: DialogBuilder? = null

  /**
   * Entry i is styles[i].brand + styles[i].serie, because both lists are rebuilt from the same
   * response.
   */
  private val brandSeries: ArrayList<String> = ArrayList()
  private val styles: ArrayList<Style> = ArrayList()


  /**
   * Called once from initView2 while the picker is still empty; its items arrive later through
   * fillBrandSeries.
   */
  private fun initOptionsPicker() {
    val builder = OptionsPickerBuilder(mContext, object : OnOptionsSelectListener {
      override fun onOptionsSelect(
        options1: Int,
        option2: Int,
        options3: Int,
        v: View?
      ) {
        val textView = findViewById<TextView>(R.id.tv_card_type)
        // The picker reports a 0-based index into both lists, e.g. index 2 shows brandSeries[2]
        // and stores styles[2].id.
        textView.text = brandSeries[options1]
        carStyleId = styles[options1].id
      }
    })

    builder.setLayoutRes(R.layout.common_options_selector, object : CustomListener {
      override fun customLayout(v: View) {
        val tvCsTitle: TextView
        tvCsTitle = v.findViewById(R.id.tv_cs_title)
        tvCsTitle.text = "选择车型"

        v.findViewById<View>(R.id.tv_confirm).setOnClickListener {
          // returnData hands the current selection to the select listener above before the picker
          // closes, whereas cancel only closes it, so the earlier choice stands.
          optionsPicker?.returnData()
          optionsPicker?.dismiss()
        }

        v.findViewById<View>(R.id.tv_cancle).setOnClickListener {
          optionsPicker?.dismiss()
        }
      }
    })

    builder.setContentTextSize(21)
    builder.isDialog(false)
    builder.setCyclic(false, false, false)
    builder.setSelectOptions(0)
    builder.setOutSideCancelable(true)
    builder.isCenterLabel(false)
    builder.isRestoreItem(true)

    optionsPicker = builder.build()
  }



  /**
   * 根据VIN码获取车型数据，用于展示在选择器
   */
  private fun loadCarStyles(vin: String, isShowLoading: Boolean) {
    // Upload callers pass false because the upload's own progress dialog has just been dismissed;
    // onSuccess and onFailure dismiss the progress dialog in either case.
    if (isShowLoading) showProgressDialog()
    val params = JsonObject()
    params.addProperty("customerId", customerId)
    params.addProperty("vin", vin)
    ApiServices.staffApi.getCarStyles(params)
        .enqueue(object : ResponseCallback<BaseResponse<CarStylesBean>>() {
          override fun onSuccess(response: BaseResponse<CarStylesBean>?) {
            dismissProgressDialog()
            val list: CarStylesBean? = response?.returnDataList
            // A missing or empty list only clears the flag, so styles and brandSeries keep their
            // older contents until a later successful lookup.
            if (list != null && list.styles.isNotEmpty()) {
              val data = list.styles
              styles.clear()
              styles.addAll(data)
              stylesLoaded = true
              fillBrandSeries(data)
            } else {
              stylesLoaded = false
              ToastUtils.show("没有获取到车型信息，请联系工作人员")
            }
          }

          override fun onFailure(e: ApiException?) {
            dismissProgressDialog()
            Logger.log("请求车型 =onFailure= $e")
            // Clearing the flag makes the next tap on the type row retry the lookup rather than
            // open a stale picker.
            stylesLoaded = false
            ToastUtils.show(e?.toString())
          }
        })
  }


  //填充车辆类型数据
  private fun fillBrandSeries(data: List<Style>) {
    // Cleared and rebuilt in the same order as styles so that picker indices still match style
    // ids.
    brandSeries.clear()
    for (i in data.indices) {
      brandSeries.add(data[i].brand + data[i].serie)
    }
    optionsPicker?.setPicker(brandSeries)
  }

  /**
   *填充行驶证信息
   */
  @SuppressLint("SetTextI18n")
  private fun fillVingetInfo(vinget: VingetBean) {
    //VIN码
    findViewById<TypeEditText>(R.id.et_vin).setText(vinget.vin)

    findViewById<EditText>(R.id.tv_card_number).setText(vinget.plate_num)

    //默认选择第一个车型名称
    val list = vinget.styles
    // This runs after the VIN is written, and a 17-character VIN fires the watcher from initView2,
    // which blanks the type field and carStyleId. Doing it afterwards keeps the first style as the
    // default. A null or empty nested list leaves both untouched.
    if (list != null) {
      val styles = list.styles
      if (styles != null && styles.size > 0) {
        val style = styles[0]
        findViewById<TextView>(R.id.tv_card_type).text =
          style?.brand + style?.serie
        carStyleId = style?.id
      }
    }
  }


  /**
   * A one-button message dialog: the left button and its divider are hidden, and the right button
   * only dismisses it.
   */
  private fun showMessageDialog(msg: String) {
    dialog = DialogBuilder.create(mContext).setLayout(R.layout.common_dialog_left_right)
      .setRightButton(
        "确定", object : DialogBuilder.OnRightItemClickListener {
          override fun onRightItemClick() {
            dialog!!.dismiss()
          }
        }
      )
    dialog!!.getContentView()!!.findViewById<TextView>(R.id.tv_msg).text = msg
    dialog!!.getContentView()!!.findViewById<TextView>(R.id.tv_qx).visibility = View.GONE
    dialog!!.getContentView()!!.findViewById<View>(R.id.view_line).visibility = View.GONE
    dialog!!.show()
  }

  /**
   * 提交行驶证认证信息
   */
  private fun submitCertification() {
    // Without an uploaded licence a fresh bean carries flag 1; a bean from an upload keeps the
    // flag the server returned.
    if (vingetBean == null) {
      vingetBean = VingetBean()
      vingetBean?.setFengtianflag(1)
    }
    //vin码
    val vin = findViewById<TypeEditText>(R.id.et_vin).text.toString().uppercase()
    // The VIN is upper-cased first and must be exactly 17 characters; for example, 16 characters
    // stops here with a toast.
    if (TextUtils.isEmpty(vin)) {
      ToastUtils.show("请拍照识别Vin码")
      return
    }
    if (vin.length != 17) {
      ToastUtils.show("无效Vin码，请重新认证")
      return
    }
    vingetBean?.setVin(vin)

    // Only the displayed type text is checked, not carStyleId.
    val carType = findViewById<TextView>(R.id.tv_card_type).text.toString()
    if (TextUtils.isEmpty(carType)) {
      ToastUtils.show("请选择车辆类型")
      return
    }

    //车牌号
    val carNumber = findViewById<EditText>(R.id.tv_card_number).text.toString().uppercase()

    // The plate is upper-cased but not validated, so an empty plate is sent as is.
    vingetBean?.setPlate_num(carNumber)

    showProgressDialog()
    val params = JsonObject()
    // The keys are lower-case here, unlike the "customerId" key that loadCarStyles sends.
    params.addProperty("customerid", customerId)
    params.addProperty("autostyleid", carStyleId)
    params.addProperty("number", vingetBean?.plate_num)
    params.addProperty("needauthflag", vingetBean?.fengtianflag)
    params.addProperty("vin", vingetBean?.vin)
    params.addProperty("styleid", carStyleId)
     ApiServices.staffApi.getAuthCarBean(params)
      .enqueue(object : ResponseCallback<BaseResponse<AuthCarBean>>() {
        override fun onSuccess(
          response: BaseResponse<AuthCarBean>?
        ) {
          dismissProgressDialog()
          val autoCarBean = response?.returnDataList
          when(autoCarBean?.status) {
            "0" -> {
              // Event 106 is posted on the default EventBus before the success screen opens, and
              // this activity stays on the back stack.
              val message = EventMessage(106)
              EventBus.getDefault().post(message)
              val intent = Intent(mContext, AuthenticationSuccessActivity::class.java)
              intent.putExtra("customerId" ,customerId)
              intent.putExtra("vin" , vingetBean?.vin)
              startActivity(intent)
            }
            "103" -> showMessageDialog("姓名信息不一致，请选择重新上传行驶证或联系购车经销店修改预留信息")
            "102" -> {
              // Status 102 goes on only if the bean has an owner; otherwise a dialog asks for a
              // licence photo. When it goes on, the ID screen receives the bean and this activity
              // finishes, so Back does not return here.
              if (TextUtils.isEmpty(vingetBean?.owner)) {
                showMessageDialog("手机号与TACT系统不匹配，请拍摄行驶证")
                return
              }
              val intent =
                Intent(mContext, CertificationIDActivity::class.java)
              intent.putExtra("customerId", customerId)
              intent.putExtra("key_service_id", serviceId)
              intent.putExtra("carStyleId" , carStyleId)
              intent.putExtra("vingetBean", vingetBean)
              startActivity(intent)
              finish()
            }
            "2051" -> showMessageDialog("此车辆认证已提交人工审核，暂不可进行认证,请耐心等待")//认证中
            "2033" -> showMessageDialog("很抱歉，您的车辆无法完成认证，请向您的购车经销店确认爱车信息是否录入示例车企系统，给您带来的不便深表歉意。")
            else -> {
              ToastUtils.show(autoCarBean?.msg)
            }
          }
        }

        override fun onFailure(e: ApiException?) {
          dismissProgressDialog()
          ToastUtils.show(e?.message.toString())
        }
      })
  }

  /**
   * The image is compressed on the caller's thread before the request is queued, and the result is
   * sent as drivingpic.
   */
  private fun uploadDrivingLicence(uri: Uri?) {
    showProgressDialog()
    val compressUri = ImageCompressor.compressImageToString(mContext, uri)
    //提交行驶证信息
    val params = JsonObject()
    params.addProperty("drivingpic", compressUri)
    params.addProperty("customerid", customerId)
     ApiServices.staffApi.getVinInfo(params)
      .enqueue(object : ResponseCallback<BaseResponse<VingetBean>>() {
        override fun onSuccess(response: BaseResponse<VingetBean>?) {
          dismissProgressDialog()
          // The preview is shown only after the server answers successfully, whatever status it
          // reports.
          val getExtension = ImageLoader2.getInstance()
          getExtension.loadImage(mContext, uri, findViewById<ImageView>(R.id.iv_driving_licence),0)
          val vingetBean = response?.returnDataList
          if (vingetBean != null) {
            //保存基本行驶证信息
            this@CertificationVehicleActivity.vingetBean = vingetBean
            // The bean is stored before its status is checked, so a later submit uses it even when
            // status is nonzero. Only status 0 starts the style lookup and fills the form.
            if (vingetBean.status == 0) {
              //根据VIN码获取车辆类型，用于车辆类型数据选择器
              loadCarStyles(vingetBean.vin, false)
              //填充到视图上
              fillVingetInfo(vingetBean)
            } else {
              ToastUtils.show(vingetBean.msg)
            }
          }
        }

        override fun onFailure(e: ApiException?) {
          dismissProgressDialog()
          ToastUtils.show("上传服务器失败")
        }
      })
  }

  override fun setLayoutId2(): Int {
    return R.layout.activity_certification_vehicle
  }

  override fun initView2() {
    setActivityTitle("认证车辆")
    showLoading(false)
    // customerId is read before any request can run, which keeps the lateinit field initialized
    // before use.
    customerId = intent.getStringExtra("customerId")!!
    serviceId = intent.getStringExtra("key_service_id")
    // The activity itself is the listener for these three views, and onClick routes by view id.
    findViewById<ImageView>(R.id.iv_driving_licence).setOnClickListener(this)
    findViewById<ConstraintLayout>(R.id.cl_vehicle_type).setOnClickListener(this)
    findViewById<TextView>(R.id.tv_certification).setOnClickListener(this)

    // 设置VIN码标题的文字颜色
    val tvVin = findViewById<TextView>(R.id.tv_vin)
    // The "*" marker and the "VIN码" label get separate colors; the same call colors the car-type
    // title below.
    val tvVinStr = CommonUtils.buildColoredText(
      tvVin.text.toString(),
      arrayOf("*", "VIN码"),
      intArrayOf(R.color.yellow1, R.color.black2)
    )
    tvVin.text = tvVinStr

    // 设置车型标题的文字颜色
    val tvCarTypeTitle = findViewById<TextView>(R.id.tv_carType_title)
    val tvCarTypeTitleStr = CommonUtils.buildColoredText(
      tvCarTypeTitle.text.toString(),
      arrayOf("*", "车型"),
      intArrayOf(R.color.yellow1, R.color.black2)
    )
    tvCarTypeTitle.text = tvCarTypeTitleStr

    initOptionsPicker()

    //VIN码与车牌号输入框的显示转换
    findViewById<TypeEditText>(R.id.et_vin).transformationMethod = HiddenTransformationMethod()
    findViewById<EditText>(R.id.tv_card_number).transformationMethod = HiddenTransformationMethod()

    findViewById<TypeEditText>(R.id.et_vin).addTextChangedListener(object :
      TextWatcher {

      override fun beforeTextChanged(
        charSequence: CharSequence,
        i: Int,
        i1: Int,
        i2: Int
      ) {
      }

      override fun onTextChanged(
        charSequence: CharSequence,
        i: Int,
        i1: Int,
        i2: Int
      ) {
      }

      // This fires on every edit. Only a length of exactly 17 starts a lookup and clears the old
      // style, since that style may not fit the new VIN. It also fires when fillVingetInfo writes
      // the recognized VIN.
      override fun afterTextChanged(editable: Editable) {
        //VIN码满17位后请求车辆列表
        if (editable.toString().length == 17) {
          val vin = editable.toString().uppercase()
          //根据VIN码获取车辆
          loadCarStyles(vin, true)
          findViewById<TextView>(R.id.tv_card_type).text = ""
          carStyleId = ""
        }
      }
    })
  }

  override fun onClick(v: View?) {
    super.onClick(v)
    when (v?.id) {
      // Request code 100 is matched again in onPickSucceed to route the photo to the upload.
      R.id.iv_driving_licence -> takePictureFromCamera(100,false)
      R.id.cl_vehicle_type -> { // 点击CL_VEHICLE_TYPE，弹出view选择器
        // When no styles are loaded, the tap retries the lookup with whatever VIN is typed, even
        // if it is not 17 characters; the picker opens only on a later tap.
        if (stylesLoaded) {
          optionsPicker?.show()
        } else {
          val vin = findViewById<TypeEditText>(R.id.et_vin).text.toString().uppercase()
          loadCarStyles(vin, true)
        }
      }
      R.id.tv_certification -> {
        submitCertification()
      }
    }
  }

  override fun onPickSucceed(uri: Uri?, code: Int) {
    super.onPickSucceed(uri, code)
    // Other request codes are ignored here after the base class handles them.
    if (code == 100) {
      uploadDrivingLicence(uri)
    }
  }
}
