/*
 * Shows one vehicle's electronic passport. The screen reads a VIN and a customer id from its
 * launch intent and requests the passport detail with them and the current user's agent id. It
 * fills a header card, the issuer fields, a rights list and a service-type list from the reply.
 * Tapping a service record opens the read screen or the write screen, depending on the record's
 * status. While alive, the screen is registered on the EventBus and reloads on any event with code
 * 125, the same code that closes the write screen.
 */
package com.pritalix.auto.ui.activity.todo.passport;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.PassPortModelBean;
import com.pritalix.auto.ui.activity.todo.business.AllInterestActivity;

import app.api.ApiServices;
import app.detect.model.UserInfoCache;
import app.passport.adapter.InterestsAdapter;
import app.passport.adapter.PassportServiceAdapter;
import app.util.RecyclerViewHelper;
import com.cy.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElectronicPassportActivity extends TitleActivity {

    public TextView plateNumberView;
    public TextView carModelTitleView;
    public TextView carModelView;
    public TextView vinView;
    public TextView agencyView;
    public TextView issueDateView;
    public View moreInterestsView;
    public RecyclerView interestsList;
    public RecyclerView serviceList;

    public String vin;
    public String customerId;

    /**
     * Last non-null passport returned by load. openRecord reads the car data and the passport id
     * from it, so records can only be opened after a successful load.
     */
    public PassPortModelBean passport;
    public InterestsAdapter interestAdapter;
    /**
     * Rights of the last filled passport, possibly null or empty. onClick opens the full list only
     * when it holds at least one entry.
     */
    public ArrayList<PassPortModelBean.RightBean> rights;

    public PassportServiceAdapter serviceAdapter;
    /**
     * Replaced only by a non-empty list, so the positions passed to openRecord index the same list
     * the service adapter was last given.
     */
    public List<PassPortModelBean.servicetypeBean> serviceTypes;

    /**
     * The extra keys written here must match the ones initView2 reads back.
     */
    public static void launch(Context context, String vin, String customerId) {
        Intent intent = new Intent(context, ElectronicPassportActivity.class);
        intent.putExtra("key_car_vin_passport", vin);
        intent.putExtra("customId", customerId);
        context.startActivity(intent);
    }

    /**
     * Delivered on the main thread. A message with code 125 starts a fresh load; other codes and
     * null messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage message) {
        if (message != null) {
            if (125 == message.getCode()) {
                load();
            }
        }
    }

    @Override
    public int setLayoutId2() {
        return R.layout.activity_electronic_passport;
    }

    @Override
    public void initData() {
        super.initData();
        //设置标题
        setActivityTitle("车辆信息");
        // The adapters are attached to the list views that initView2 looks up.
        interestAdapter = new InterestsAdapter(mContext, 1);
        RecyclerViewHelper.with(mContext, interestsList).linear()
                .setAdapter(interestAdapter);

        serviceAdapter = new PassportServiceAdapter(mContext);
        RecyclerViewHelper.with(mContext, serviceList).linear()
                .setAdapter(serviceAdapter);
        // Service rows report a service-type position and a record position back to openRecord.
        serviceAdapter.setCallback(this::openRecord);
    }

    @Override
    public void initView2() {
        // The check stops a second register call if initView2 runs again; onDestroy undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        vin = getIntent().getStringExtra("key_car_vin_passport");
        customerId = getIntent().getStringExtra("customId");
        //设置头部数据
        final ImageView ivProduct = findViewById(R.id.iv_product);
        ivProduct.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivProduct.setImageResource(R.drawable.icon_common_card);
        plateNumberView = findViewById(R.id.tv_product_name);
        carModelTitleView = findViewById(R.id.tv_product_specifications);
        carModelView = findViewById(R.id.tv_product_content);
        vinView = findViewById(R.id.tv_product_count);
        //填充通用信息
        agencyView = findViewById(R.id.tv_issuing_agency_content);
        issueDateView = findViewById(R.id.tv_Issuing_date_content);
        //权益更多
        moreInterestsView = findViewById(R.id.tv_sterests_more);
        moreInterestsView.setOnClickListener(this);
        interestsList = findViewById(R.id.rv_interests);
        serviceList = findViewById(R.id.rv_service);
    }

    /**
     * Picks the record at recordPosition within the service type at serviceTypePosition, so (0, 2)
     * is the third record of the first type. The long position is narrowed to int before indexing.
     * Status 1 marks a filled-in record and opens the read screen. Any other status opens the
     * write screen, which also receives the record's service id.
     */
    private void openRecord(int serviceTypePosition, long recordPosition) {
        PassPortModelBean.ServiceRecord record = serviceTypes.get(serviceTypePosition)
                .getServiceRecords()
                .get((int) recordPosition);
        //判断是否填写
        if (1 == record.getStatus()) {
            //已填写
            PassPortReadRecordsActivity.launch(this, serviceTypes.get(serviceTypePosition).getServiceName(),
                    passport.getCarNumber(), passport.getCarModel(), passport.getVin(), passport.getPassportId(), record.getId());
        } else {
            //未填写
            PassPortWriteRecordsActivity.launch(this, serviceTypes.get(serviceTypePosition).getServiceName(), record.getServiceId(),
                    passport.getCarNumber(), passport.getCarModel(), passport.getVin(), passport.getPassportId(), record.getId());
        }
    }

    @Override
    public void load() {
        super.load();
        // A fresh map on every call, so no key from an earlier request carries over.
        mParameters = new HashMap<>();
        mParameters.put("customerId", customerId);
        mParameters.put("agentId", UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        mParameters.put("vin", vin);
        ApiServices.staffApi.getPassportDetail(mParameters)
                .enqueue(new ResponseCallback<BaseResponse<PassPortModelBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PassPortModelBean> model) {
                        showLoading(false);
                        // The passport field is only replaced by a non-null result. Otherwise
                        // the views are not touched and keep what the previous load showed.
                        PassPortModelBean result = model.getReturnDataList();
                        if (result != null) {
                            passport = result;
                            fillPassportViews(passport);
                        } else {
                            // No passport in the reply: only a toast is shown, and no field or
                            // view changes.
                            ToastUtils.show("暂无车辆护照");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showLoading(false);
                        // The failure message is shown as a toast, and the current passport and
                        // views are kept.
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_sterests_more) {
            // Guarded because rights stays null or empty until a passport with rights has been
            // filled.
            if (rights != null && rights.size() > 0) {
                AllInterestActivity.start(mContext, rights);
            }
        }
    }


    /**
     * Writes one passport into the views; load calls it only with a non-null passport.
     */
    public final void fillPassportViews(PassPortModelBean passport) {
        final String formatNumber = String.format(mContext.getResources().getString(R.string.text_plate_number), passport.getCarNumber());
        plateNumberView.setText(formatNumber);
        // The model title is formatted with an empty argument because the model text goes into
        // carModelView separately.
        final String formatModel = String.format(mContext.getResources().getString(R.string.text_car_model), "");
        carModelTitleView.setText(formatModel);
        carModelView.setText(passport.getCarModel());
        final String formatVin = String.format(mContext.getResources().getString(R.string.text_car_vin), passport.getVin());
        vinView.setText(formatVin);
        //执行单位
        agencyView.setText(passport.getAgentName());
        //发行日期
        issueDateView.setText(passport.getCreateTime());
        //权益
        rights = passport.getRights();
        // rights is overwritten even with null or empty data. The more view is only ever made
        // visible here and never hidden, so it keeps the visibility from an earlier non-empty
        // load.
        if (rights != null && rights.size() > 0) {
            moreInterestsView.setVisibility(View.VISIBLE);
            interestAdapter.setList(rights);
            interestAdapter.notifyDataSetChanged();
        }
        //服务列表
        List<PassPortModelBean.servicetypeBean> types = passport.getServiceTypes();
        // A null or empty list keeps the previous service types in both the field and the adapter.
        if (types != null && types.size() > 0) {
            serviceTypes = types;
            serviceAdapter.setList(serviceTypes);
            serviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in initView2.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
