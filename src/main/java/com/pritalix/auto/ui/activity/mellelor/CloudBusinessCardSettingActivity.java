/*
 * Edits the current user's business card. loadBusinessCard fetches the card by the cached user id,
 * and bindBusinessCard copies its fields into the input rows. submitBusinessCard checks the rows,
 * writes them back onto the same bean and posts it, closing the screen on success. The
 * businessCard field is shared state: the picker, upload and switch handlers all change it in
 * place, so the guarded click actions do nothing until it has loaded. Region choice is a
 * three-column cascade in which loadProvinces fills the first column and each province or city
 * selection reloads the columns below it. Head images upload through OssUploader, whose callbacks
 * land in onStart2, onSuccess2 and onFailure2.
 */
package com.pritalix.auto.ui.activity.mellelor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.NewReleasesBean;
import com.pritalix.auto.model.mellelor.ProvinceBean;
import com.pritalix.auto.model.mellelor.UserBusinessCardBean;
import com.pritalix.auto.ui.activity.qrcode.QRCodeDetailsActivity;
import com.pritalix.auto.ui.widget.CountEditText;
import com.pritalix.auto.ui.widget.ParcelnputLayout;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import app.adapter.mellelor.RecommendGoodsAdapter;
import app.api.ApiServices;
import app.detect.model.OssUploader;
import app.detect.model.UserInfoCache;
import app.ui.OptionsPicker;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.RecyclerViewHelper;
import com.cy.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OssUploader.UploadCallback so the uploader created in initView2 can report head image
 * upload progress back to this screen.
 */
public class CloudBusinessCardSettingActivity extends TitleActivity implements OssUploader.UploadCallback {
    public OssUploader              presenter;
    public OptionsPicker            pickerView;
    public ImageView                headImageView;
    public TextView                 uploadHeadImageView;
    public ParcelnputLayout         nameLayout;
    public ParcelnputLayout         jobLayout;
    public ParcelnputLayout         phoneLayout;
    public ParcelnputLayout         wechatLayout;
    public ParcelnputLayout         fixedPhoneLayout;
    public ParcelnputLayout         emailLayout;
    public ParcelnputLayout         areaLayout;
    public ParcelnputLayout         addressLayout;
    public CountEditText            descEditText;
    public RoundRectImageView       dealerStoreImageView;
    public TextView                 dealerStoreNameView;
    public RecyclerView             recommendRecyclerView;
    public TextView                 switchView;
    public RecommendGoodsAdapter    goodsAdapter;
    /**
     * Null until loadBusinessCard succeeds; handlers edit it directly, and submitBusinessCard
     * sends this same object.
     */
    public UserBusinessCardBean     businessCard;
    /**
     * Starts true, but bindBusinessCard recomputes it from the loaded card; when false,
     * submitBusinessCard sends an empty goods list.
     */
    public boolean                  goodsEnabled   = true;
    /**
     * Replaced by the list returned in onActivityResult and shrunk in place by onGoodsClick.
     */
    public ArrayList<NewReleasesBean> selectedGoods = new ArrayList<>();

    /**
     * Each picker column index maps to the same index in these lists, so every load call must
     * replace a list and refill its names column together.
     */
    public List<ProvinceBean> provinces        = new ArrayList<>();
    public List<ProvinceBean> cities           = new ArrayList<>();
    public List<ProvinceBean> areas            = new ArrayList<>();
    public List<String>       provinceNames    = new ArrayList<>();
    public List<String>       cityNames        = new ArrayList<>();
    public List<String>       areaNames        = new ArrayList<>();
    /**
     * Current region choice; a city or area id and name become empty strings when that picker
     * column has no selection.
     */
    public String             provinceId;
    public String             provinceName;
    public String             cityId;
    public String             cityName;
    public String             areaId;
    public String             areaName;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, CloudBusinessCardSettingActivity.class));
    }

    @Override
    public void load() {
        super.load();
        // The card is fetched every time load runs, so fields typed before a reload are
        // overwritten by server values.
        loadBusinessCard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one passed in onFooterClick; the returned "goodsList"
        // replaces the whole selection rather than merging with it.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            selectedGoods = data.getParcelableArrayListExtra("goodsList");
            goodsAdapter.setList(selectedGoods);
        }
    }

    @Override
    public int setLayoutId2() {
        return R.layout.activity_cloud_business_card_setting;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // These five actions read or write businessCard, so they are ignored until the card has
        // loaded.
        if (businessCard == null && (v.getId() == R.id.iv_header || v.getId() == R.id.tv_switch || v.getId() == R.id.tv_save_info
                || v.getId() == R.id.tv_uplaod_headimage || v.getId() == R.id.pl_area)) {
            return;
        }
        switch (v.getId()) {
            default:
                break;
            case R.id.tv_uplaod_headimage:
                // The picked image arrives in onPickSucceed, which starts the upload.
                takePicture(1, true, 2, 3);
                break;
            case R.id.iv_header:
                Intent intent = new Intent(this, QRCodeDetailsActivity.class);
                // getLeft and getTop give the view's position inside its parent, not on the
                // screen.
                int left = headImageView.getLeft();
                int top = headImageView.getTop();
                intent.putExtra("left", left);
                intent.putExtra("top", top);
                intent.putExtra("imageUrl",businessCard.getHeadImg());
                startActivity(intent);
                break;
            case R.id.pl_area:
                // Until loadProvinces has filled the first column, tapping the area row does
                // nothing.
                if (pickerView != null && provinces != null && provinces.size() > 0) {
                    pickerView.show();
                }
                break;
            case R.id.tv_switch:
                // Toggling is allowed only when the store flag is 1; goodFlag is kept as the
                // string "1" or "0", which is the form bindBusinessCard reads back.
                if (1 == businessCard.getYdShopFlag()) {
                    goodsEnabled = !goodsEnabled;
                    switchView.setBackgroundResource(goodsEnabled ? R.drawable.icon_switch_up : R.drawable.icon_switch_down);
                    recommendRecyclerView.setVisibility(goodsEnabled ? View.VISIBLE : View.GONE);
                    businessCard.setGoodFlag(goodsEnabled ? "1" : "0");
                } else {
                    ToastUtils.show("本店未开通云店商城功能");
                }
                break;
            case R.id.tv_save_info:
                submitBusinessCard();
                break;
        }
    }

    @Override
    public void onPickSucceed(Uri uri, int requestCode) {
        super.onPickSucceed(uri, requestCode);
        if (uri != null) {
            // Only the path part of the uri is passed; the uploaded result comes back in
            // onSuccess2.
            presenter.uploadImage(uri.getPath());
        }
    }

    @Override
    public void onStart2() {
        // Each end callback dismisses this dialog, whether the upload succeeds or fails.
        showProgressDialog();
    }

    @Override
    public void onSuccess2(String result) {
        dismissProgressDialog();
        // The value returned by the uploader becomes headImg, which submitBusinessCard requires to
        // be non-empty.
        businessCard.setHeadImg(result);
        ImageLoader2.getInstance().loadImage(mContext, businessCard.getHeadImg(), headImageView, R.drawable.icon_header_white_bg);
    }

    @Override
    public void onFailure2(Throwable error) {
        dismissProgressDialog();
        ToastUtils.show("修改失败" + error.getMessage());
    }

    @Override
    public void initView2() {
        presenter = new OssUploader(this);
        headImageView = (ImageView) findViewById(R.id.iv_header);
        headImageView.setOnClickListener(this);
        uploadHeadImageView = (TextView) findViewById(R.id.tv_uplaod_headimage);
        uploadHeadImageView.setOnClickListener(this);
        nameLayout = (ParcelnputLayout) findViewById(R.id.pl_name);
        // Name cannot be edited here, and submitBusinessCard never reads this row, so the loaded
        // name is sent unchanged.
        nameLayout.setEdittextFocusable(false);
        jobLayout = (ParcelnputLayout) findViewById(R.id.pl_job);
        // Length limits passed to the rows: 10 for the job and 11 for the mobile number.
        jobLayout.setEditLength(10);
        phoneLayout = (ParcelnputLayout) findViewById(R.id.pl_phone);
        phoneLayout.setEditLength(11);
        wechatLayout = (ParcelnputLayout) findViewById(R.id.pl_wechat);
        fixedPhoneLayout = (ParcelnputLayout) findViewById(R.id.pl_fixed_telephone);
        // Character sets passed to setEditLimit: digits and hyphen for the fixed phone, and
        // digits, lowercase letters, '.', '@' and '_' for email.
        fixedPhoneLayout.setEditLimit("1234567890-");
        emailLayout = (ParcelnputLayout) findViewById(R.id.pl_email);
        String str = "1234567890qwertyuiopasdfghjklzxcvbnm.@_";
        emailLayout.setEditLimit(str);
        areaLayout = (ParcelnputLayout) findViewById(R.id.pl_area);
        // The area row takes no typing; its click opens the region picker in onClick.
        areaLayout.setEdittextFocusable(false);
        areaLayout.setOnClickListener(this);
        addressLayout = (ParcelnputLayout) findViewById(R.id.pl_address);
        descEditText = (CountEditText) findViewById(R.id.cet_desc);
        dealerStoreImageView = (RoundRectImageView) findViewById(R.id.iv_dealer_store_image);
        dealerStoreNameView = (TextView) findViewById(R.id.tv_dealer_store_name);
        recommendRecyclerView = (RecyclerView) findViewById(R.id.rv_recommend);
        switchView = (TextView) findViewById(R.id.tv_switch);
        switchView.setOnClickListener(this);
        findViewById(R.id.tv_save_info).setOnClickListener(this);
        goodsAdapter = new RecommendGoodsAdapter(mContext);
        ((SimpleItemAnimator) recommendRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Goods are laid out in a three-column grid.
        RecyclerViewHelper.with(mContext, recommendRecyclerView).spanCount(3).setAdapter(goodsAdapter);
        // Must run after goodsAdapter is created, because addFooterView sets the footer on that
        // adapter.
        addFooterView(recommendRecyclerView);
        goodsAdapter.setListener(new RecommendGoodsAdapter.OnGoodsActionListener() {
            @Override
            public void onGoodsClick(int position) {
                // Example: with 5 goods, removing position 1 leaves 4, so the range changed is 1
                // to 4 (4 + 1 - 1 = 4 items); the +1 reaches one past the last remaining goods
                // item.
                selectedGoods.remove(position);
                goodsAdapter.notifyItemRemoved(position);
                goodsAdapter.notifyItemRangeChanged(position, selectedGoods.size() + 1 - position);
            }

            @Override
            public void onFooterClick() {
                // Sends the current selection with request code 1, which onActivityResult matches.
                MelleLorGoodsActivity.startForResult(mContext, selectedGoods, 1);
            }
        });
        // The picker must exist before loadProvinces, because its success callback calls
        // pickerView.setOptions1.
        initPicker();
        loadProvinces();
    }

    public final void initPicker() {
        //条件选择器
        pickerView = OptionsPicker.getInstance(mContext);
        pickerView.setOnOptionsSelectListener(new OptionsPicker.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // A negative options2 or options3 means that column had no entry, so the id and
                // name fall back to "". For example, a province with no cities leaves cityId as
                // "".
                provinceId = provinces.get(options1).getId();
                provinceName = provinces.get(options1).getName();
                cityId = options2 >= 0 ? cities.get(options2).getId() : "";
                cityName = options2 >= 0 ? cities.get(options2).getName() : "";
                areaId = options3 >= 0 ? areas.get(options3).getId() : "";
                areaName = options3 >= 0 ? areas.get(options3).getName() : "";
                // The city name is blanked when it equals the province name, so province "X", city
                // "X", area "Y" formats as ("X", "", "Y") and shows the name once.
                areaLayout.setRightText(String.format(mContext.getResources().getString(R.string.text_province_city_area), provinceName, !cityName.equals(provinceName) ? cityName : "", areaName));

                // The choice is written straight into businessCard but reaches the server only
                // through submitBusinessCard.
                businessCard.setProvince(provinceId);
                businessCard.setProvincename(provinceName);
                businessCard.setCity(cityId);
                businessCard.setCityname(cityName);
                businessCard.setArea(areaId);
                businessCard.setAreaname(areaName);
            }

            @Override
            public void onOption2Select(int index) {
                // Choosing a province reloads its cities, which then reloads the first city's
                // areas; choosing a city reloads only its areas.
                loadAreas(cities.get(index).getId());
            }

            @Override
            public void onOption1Select(int index) {
                loadCities(provinces.get(index).getId());
            }
        });
    }

    public void loadProvinces() {
        ApiServices.staffApi.getProvinces().enqueue(new ResponseCallback<BaseResponse<List<ProvinceBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<ProvinceBean>> result) {
                // A null or empty response leaves the previous provinces and first column
                // unchanged.
                if (result != null && result.getReturnDataList() != null && result.getReturnDataList().size() > 0) {
                    // The list reference is replaced, so picker indices from now on refer to this
                    // list.
                    provinces = result.getReturnDataList();
                    provinceNames.clear();
                    for (int i = 0; i < provinces.size(); i++) {
                        provinceNames.add(provinces.get(i).getName());
                    }
                    pickerView.setOptions1(provinceNames);
                    // Fills the lower columns for the first province, the picker's default
                    // position.
                    loadCities(provinces.get(0).getId());
                }
            }

            @Override
            public void onFailure(ApiException error) {
                ToastUtils.show(error.getMessage());
            }
        });
    }

    public void loadCities(String provinceId) {
        ApiServices.staffApi.getCities(provinceId).enqueue(new ResponseCallback<BaseResponse<List<ProvinceBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ProvinceBean>> result) {

                // Names are cleared before the check, so an empty result shows an empty second
                // column.
                cityNames.clear();

                if (result != null && result.getReturnDataList() != null && result.getReturnDataList().size() > 0) {
                    cities = result.getReturnDataList();

                    for (int i = 0; i < cities.size(); i++) {
                        cityNames.add(cities.get(i).getName());
                    }
                    pickerView.setOptions2(cityNames);
                    loadAreas(cities.get(0).getId());
                } else {
                    // With no cities, the third column is also emptied so areas from the previous
                    // province do not remain.
                    pickerView.setOptions2(cityNames);
                    areaNames.clear();
                    pickerView.setOptions3(areaNames);
                }
            }

            @Override
            public void onFailure(ApiException error) {
                ToastUtils.show(error.getMessage());
                if (pickerView != null) {
                    // On failure the picker is closed rather than left open with the previous
                    // province's cities.
                    pickerView.dismiss();
                }
            }
        });
    }

    public void loadAreas(String cityId) {
        ApiServices.staffApi.getCounties(cityId).enqueue(new ResponseCallback<BaseResponse<List<ProvinceBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<ProvinceBean>> result) {

                // The third column is always reset, so an empty or null result shows no areas.
                areaNames.clear();

                if (result != null && result.getReturnDataList() != null && result.getReturnDataList().size() > 0) {
                    areas = result.getReturnDataList();

                    for (int i = 0; i < areas.size(); i++) {
                        areaNames.add(areas.get(i).getName());
                    }
                }
                // Runs in both branches, so the area column is refreshed even when the result is
                // empty.
                pickerView.setOptions3(areaNames);
            }

            @Override
            public void onFailure(ApiException error) {
                ToastUtils.show(error.getMessage());
            }
        });
    }

    public final void addFooterView(RecyclerView view) {
        // Inflated with the RecyclerView as parent and attachToRoot false, so the layout params
        // apply while the adapter decides where the view goes.
        View footView = LayoutInflater.from(mContext).inflate(R.layout.item_cloud_recommend_goods_adapter_layout, view, false);
        goodsAdapter.setFooterView(footView);
    }

    public final void loadBusinessCard() {
        // The card is looked up by the user id held in UserInfoCache.
        String id = UserInfoCache.getInstance().getCurrentUser().getUserId();
        ApiServices.staffApi.getBusinessCardByUserId(id)
                .enqueue(new ResponseCallback<BaseResponse<UserBusinessCardBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserBusinessCardBean> result) {
                        // Only a non-null card is bound; the loading indicator is hidden on every
                        // path, including failure.
                        if (result != null && result.getReturnDataList() != null) {
                            businessCard = result.getReturnDataList();
                            bindBusinessCard();
                        } else {
                            ToastUtils.show("网络异常，获取数据失败");
                        }
                        showLoading(false);
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        showLoading(false);
                        ToastUtils.show(error.getMessage());
                        Logger.log("error" + error.getMessage());
                    }
                });

    }

    public final void bindBusinessCard() {
        ImageLoader2.getInstance().loadImage(mContext, businessCard.getHeadImg(), headImageView, R.drawable.icon_header_white_bg);
        nameLayout.setRightText(businessCard.getName());
        jobLayout.setRightText(businessCard.getPosition());
        phoneLayout.setRightText(businessCard.getMobile());
        wechatLayout.setRightText(businessCard.getWechatNumber());
        fixedPhoneLayout.setRightText(businessCard.getFixedPhone());
        emailLayout.setRightText(businessCard.getEmail());
        provinceName = businessCard.getProvincename();
        // Null city and area names become "", so the equals check and the format call below never
        // get null for them.
        cityName = businessCard.getCityname()==null ?"":businessCard.getCityname() ;
        areaName = businessCard.getAreaname() ==null? "":businessCard.getAreaname();
        areaLayout.setRightText(String.format(mContext.getResources().getString(R.string.text_province_city_area), provinceName, !cityName.equals(provinceName) ? cityName : "", areaName));
        addressLayout.setRightText(businessCard.getAddress());
        descEditText.setEditTextStr(businessCard.getPersonalProfile());
        // The store image URL is a base read from a system property, with a fallback default, plus
        // a fixed path; 0 is passed as the placeholder resource.
        ImageLoader2.getInstance().loadImage(mContext, System.getProperty("pritalix.static.url", "https://static.example") + "/auth/org.jpg", dealerStoreImageView, 0);
        dealerStoreNameView.setText(businessCard.getAgentName());
        // Goods are on only when the store flag is 1 and goodFlag is "1". For example, flag 1 with
        // goodFlag "0" turns the switch off and hides the grid.
        goodsEnabled = 1 == businessCard.getYdShopFlag() && "1".equals(businessCard.getGoodFlag());
        switchView.setBackgroundResource(goodsEnabled ? R.drawable.icon_switch_up : R.drawable.icon_switch_down);
        recommendRecyclerView.setVisibility(goodsEnabled ? View.VISIBLE : View.GONE);
        List<NewReleasesBean> list = businessCard.getGoodsInfos();
        if (list != null && list.size() > 0) {
            // Server goods are marked selected and copied into selectedGoods; if the server list
            // is empty, the current selection is kept.
            selectedGoods.clear();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(true);
                selectedGoods.add(list.get(i));
            }
            goodsAdapter.setList(selectedGoods);
        }
    }

    public final void submitBusinessCard() {
        // Checks run in order: head image, job, phone, area, address. The first failure shows a
        // toast and returns, though the job is already written to the card before the phone check.
        if(TextUtils.isEmpty(businessCard.getHeadImg())){
            ToastUtils.show("请上传证件照");
            return;
        }
        String jobStr = jobLayout.getRightTtext();
        if(TextUtils.isEmpty(jobStr)){
            ToastUtils.show("请输入职务");
            return;
        }
        businessCard.setPosition(jobStr);
        String phoneStr = phoneLayout.getRightTtext();
        if(TextUtils.isEmpty(phoneStr)){
            ToastUtils.show("请输入手机号");
            return;
        }
        // The area is checked through the row's displayed text, not through the stored ids.
        if(TextUtils.isEmpty(areaLayout.getRightTtext())){
            ToastUtils.show("请选择地区");
            return;
        }
        if(TextUtils.isEmpty(addressLayout.getRightTtext())){
            ToastUtils.show("请输入详细地址");
            return;
        }
        businessCard.setMobile(phoneStr);
        String wechatStr = wechatLayout.getRightTtext();
        businessCard.setWechatNumber(wechatStr);
        businessCard.setFixedPhone(fixedPhoneLayout.getRightTtext());
        businessCard.setEmail(emailLayout.getRightTtext());
        businessCard.setAddress(addressLayout.getRightTtext());
        businessCard.setPersonalProfile(descEditText.getEditTextStr());
        // Goods codes are joined with commas: codes A, B, C give "A,B,C". With the switch off or
        // nothing selected, the result is "".
        String goodsStr = "";
        StringBuffer goodsJsonBuffer = new StringBuffer();
        if(goodsEnabled){
            for(int i = 0;i<selectedGoods.size();i++){
                goodsJsonBuffer.append(selectedGoods.get(i).getGoodsCode());
                if(i!=selectedGoods.size()-1){
                    goodsJsonBuffer.append(",");
                }
            }
        }
        goodsStr = String.valueOf(goodsJsonBuffer);
        businessCard.setGoodList(goodsStr);
        // Clearing goodsInfos leaves goodList as the only carrier of the selection in the request;
        // selectedGoods is a separate list, so the grid keeps its items.
        if(businessCard.getGoodsInfos()!=null && businessCard.getGoodsInfos().size()>0){
            businessCard.getGoodsInfos().clear();
        }
        // Logs the whole bean before sending it.
        String msg = businessCard.toString();
        Logger.log(msg);

        showProgressDialog();
        ApiServices.staffApi.saveBusinessCard(businessCard)
                .enqueue(new ResponseCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        dismissProgressDialog();
                        // Any success callback closes the screen without looking at the response
                        // body.
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException error) {
                        // On failure the screen stays open with its edits, so the user can retry
                        // the save.
                        dismissProgressDialog();
                        ToastUtils.show(error.getMessage());
                    }
                });
    }
}
