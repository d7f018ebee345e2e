/*
 * Shows an already filled passport service record as read-only. The car card comes from the launch
 * extras. The finish time, service items and rights come from a record request made with the
 * passport id and the record id. The base class builds the header, center and bottom views first;
 * initView2 then reads the extras, attaches adapters and starts the request, so every bound view
 * exists when the reply arrives. The single button, labelled 返回, closes the screen.
 */
package com.pritalix.auto.ui.activity.todo.passport;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.pritalix.auto.R;
import com.pritalix.auto.model.PassportServiceAndInterestBean;

import app.api.ApiServices;
import app.passport.adapter.PassportRecordAdapter;
import app.passport.adapter.ServerRecordAdapter;
import app.util.Logger;
import app.util.RecyclerViewHelper;

import java.util.List;

public class PassPortReadRecordsActivity extends PassPortBaseActivity {

    /**
     * Service items and rights of the loaded record; only a reply that carries data replaces them.
     */
    public List<PassportServiceAndInterestBean.ServerBean> services;
    public List<PassportServiceAndInterestBean.RightBean> rights;
    //卡片
    public TextView plateNumberView;
    public TextView carModelView;
    public TextView vinView;
    //完成时间
    public TextView finishTimeView;
    //薄记录内容
    public RecyclerView servicesList;
    public ServerRecordAdapter servicesAdapter;
    public RecyclerView rightsList;
    public PassportRecordAdapter rightsAdapter;

    public String carNumber;
    public String carModel;
    public String carVin;
    public String passportId;
    public String recordId;

    public PassportServiceAndInterestBean.ServiceRecordDto serviceRecord;

    /**
     * The passport id arrives as a long and is stored as its decimal string, so 42 becomes "42",
     * because initView2 reads it back with getStringExtra and passes it to the request as a
     * string.
     */
    public static void launch(Context context,
                              String title,
                              String carNumber,
                              String carModel,
                              String carVin,
                              long passportId,
                              String recordId) {
        Intent intent = new Intent(context, PassPortReadRecordsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("carNumber", carNumber);
        intent.putExtra("carModel", carModel);
        intent.putExtra("carVin", carVin);
        intent.putExtra("passportId", String.valueOf(passportId));
        intent.putExtra("recordId", recordId);
        context.startActivity(intent);
    }

    @Override
    public void initView2() {
        // Must run first: it builds the three sections, which sets the view fields used below.
        super.initView2();
        showLoading(false);
        setActivityTitle(getIntent().getStringExtra("title"));
        carNumber = getIntent().getStringExtra("carNumber");
        carModel = getIntent().getStringExtra("carModel");
        carVin = getIntent().getStringExtra("carVin");
        passportId = getIntent().getStringExtra("passportId");
        recordId = getIntent().getStringExtra("recordId");
        servicesAdapter = new ServerRecordAdapter(mContext);
        RecyclerViewHelper.with(mContext, servicesList).linear().divider()
                .setAdapter(servicesAdapter);
        rightsAdapter = new PassportRecordAdapter(mContext, 1);
        RecyclerViewHelper.with(mContext, rightsList).linear().divider()
                .setAdapter(rightsAdapter);
        // The request starts only after both adapters exist, because its success path hands lists
        // to them.
        loadRecord();

    }

    public final void loadRecord() {
        showProgressDialog();
        Logger.log("passportId==" + passportId + "///////recordId" + recordId);
        ApiServices.staffApi.getPassportRecord(passportId, recordId)
                .enqueue(new ResponseCallback<BaseResponse<PassportServiceAndInterestBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PassportServiceAndInterestBean> response) {
                        dismissProgressDialog();
                        // A reply without data leaves every view as inflated. A failure has the
                        // same result and is only logged.
                        if (response.getReturnDataList() == null) {
                            return;
                        }
                        serviceRecord = response.getReturnDataList().getServiceRecordDto();
                        services = response.getReturnDataList().getItems();
                        rights = response.getReturnDataList().getRights();
                        bindRecordViews();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissProgressDialog();
                        Logger.log(e.getMessage());
                    }
                });
    }

    /**
     * The car lines are formatted from the launch extras, not from the reply. The reply supplies
     * only the finish time and the two lists.
     */
    public final void bindRecordViews() {
        //车牌号
        final String formatNumber = String.format(mContext.getResources().getString(R.string.text_plate_number),
                carNumber);
        plateNumberView.setText(formatNumber);
        final String formatModel = String.format(mContext.getResources().getString(R.string.text_car_model), carModel);
        carModelView.setText(formatModel);
        final String formatVin = String.format(mContext.getResources().getString(R.string.text_car_vin), carVin);
        vinView.setText(formatVin);
        //完成时间
        finishTimeView.setText(serviceRecord.getFinishTime());
        servicesAdapter.setList(services);
        rightsAdapter.setList(rights);
    }

    @Override
    public View createHeaderView() {
        //拿到设置头步填充的视图
        final View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_layout, null);
        final ImageView ivProduct = headerView.findViewById(R.id.iv_product);
        ivProduct.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivProduct.setImageResource(R.drawable.icon_common_card);
        plateNumberView = headerView.findViewById(R.id.tv_product_name);
        carModelView = headerView.findViewById(R.id.tv_product_specifications);
        vinView = headerView.findViewById(R.id.tv_product_count);
        return headerView;
    }

    @Override
    public View createBottomView() {
        final View bottomView = LayoutInflater.from(mContext).inflate(R.layout.item_records_time_layout, null);
        finishTimeView = bottomView.findViewById(R.id.tv_finish_time);
        return bottomView;
    }


    @Override
    public View createCenterView() {
        // Both lists live in this one view. Their fields are set here, before initView2 attaches
        // the adapters.
        final View centerView = LayoutInflater.from(mContext).inflate(R.layout.item_passport_read_recyclerview_layout, null);
        final TextView serviceTitleView = centerView.findViewById(R.id.tv_service_project_title);
        final TextView rightsTitleView = centerView.findViewById(R.id.tv_interests_title);
        serviceTitleView.setText("服务项目");
        rightsTitleView.setText("权益项目");
        servicesList = centerView.findViewById(R.id.rv_service_view);
        rightsList = centerView.findViewById(R.id.rv_interests_view);
        return centerView;
    }

    @Override
    public void onOrderClick(View view) {
        // The order button only closes this screen and submits nothing.
        finish();
    }

    @Override
    public String getOrderLabel() {
        return "返回";
    }
}
