/*
 * Lets the user fill in a passport service record. It loads the record, its service items and its
 * rights using the passport id and the record id. The user ticks service items, singly or all at
 * once, and picks amounts of rights, and a count is kept beside each list. The 下一步 button gathers
 * the ticked services and the rights that the record's receive-rights type allows, then passes
 * them with the car and record data to PassPortSubmitActivity. At least one service must be ticked
 * to go on. While alive, the screen listens on the EventBus and finishes on an event with code
 * 125.
 */
package com.pritalix.auto.ui.activity.todo.passport;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.pritalix.auto.R;
import com.pritalix.auto.adapter.todo.business.PassPortSubmitActivity;
import com.pritalix.auto.model.PassportServiceAndInterestBean;

import app.api.ApiServices;
import app.passport.adapter.PassportRightAdapter;
import app.passport.adapter.PassportServerAdapter;
import app.util.Logger;
import app.util.RecyclerViewHelper;
import com.cy.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PassPortWriteRecordsActivity extends PassPortBaseActivity {

    //薄记录名
    public TextView recordNameView;
    //薄记录内容
    public TextView serviceTitleView;
    public CheckedTextView selectAllCheckBox;
    public RecyclerView servicesList;
    public TextView serviceSelectNumView;
    public PassportServerAdapter serviceAdapter;
    public View selectSectionView;
    public RecyclerView rightsList;
    public PassportRightAdapter rightsAdapter;
    public TextView rightsTitleView;
    public TextView rightsSelectNumView;

    public List<PassportServiceAndInterestBean.ServerBean> services;
    public List<PassportServiceAndInterestBean.RightBean> rights;
    /**
     * Number of ticked services as tracked by the toggle and select-all handlers. It starts at 0
     * and is never recomputed from the loaded items.
     */
    public int selectedCount = 0;

    /**
     * Created once in the constructor and cleared on every next click, so repeated clicks do not
     * pile up entries.
     */
    public ArrayList<PassportServiceAndInterestBean.ServerBean> selectedServices;
    public ArrayList<PassportServiceAndInterestBean.RightBean> selectedRights;

    public String title;
    public String carNumber;
    public String carModel;
    public String carVin;
    public String serviceId;
    public String passportId;
    public String recordId;

    /**
     * The loaded record. Its receive-rights type decides how rights are counted, shown and passed
     * on.
     */
    public PassportServiceAndInterestBean.ServiceRecordDto record;

    public PassPortWriteRecordsActivity() {
        this.selectedServices = new ArrayList<>();
        this.selectedRights = new ArrayList<>();
    }

    public static void launch(Context context,
                              String title,
                              String serviceId,
                              String carNumber,
                              String carModel,
                              String carVin,
                              long passportId,
                              String recordId) {
        Intent intent = new Intent(context, PassPortWriteRecordsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("carNumber", carNumber);
        intent.putExtra("carModel", carModel);
        intent.putExtra("carVin", carVin);
        intent.putExtra("passportId", String.valueOf(passportId));
        intent.putExtra("recordId", recordId);
        context.startActivity(intent);
    }

    /**
     * Code 125 closes this screen; other codes and null messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage message) {
        if (message != null) {
            if (125 == message.getCode()) {
                finish();
            }
        }
    }

    @Override
    public void initView2() {
        super.initView2();
        showLoading(false);
        // Guarded so that a repeated initView2 does not register twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        title = getIntent().getStringExtra("title");
        setActivityTitle(title);
        carNumber = getIntent().getStringExtra("carNumber");
        serviceId = getIntent().getStringExtra("serviceId");
        carModel = getIntent().getStringExtra("carModel");
        carVin = getIntent().getStringExtra("carVin");
        passportId = getIntent().getStringExtra("passportId");
        recordId = getIntent().getStringExtra("recordId");
        serviceAdapter = new PassportServerAdapter(mContext);
        RecyclerViewHelper.with(mContext, servicesList).linear().divider()
                .setAdapter(serviceAdapter);
        rightsAdapter = new PassportRightAdapter(mContext);
        RecyclerViewHelper.with(mContext, rightsList).linear().divider()
                .setAdapter(rightsAdapter);
        loadRecord();
        //设置服务项目选择回调
        serviceAdapter.setCallback(this::onServiceToggled);
        //全选
        selectAllCheckBox.setOnClickListener(this::onSelectAllClicked);
        //设置权益选择回调
        rightsAdapter.setCallback(this::onRightSelectNumChanged);
    }

    /**
     * isSelected is the item's state before the tap, and the item is set to the opposite. Example:
     * with 2 ticked, tapping an unticked item ticks it and the count becomes 3. Tapping a ticked
     * item unticks it, lowers the count by one and clears select-all, because not every item is
     * ticked any more.
     */
    private void onServiceToggled(int position, boolean isSelected) {
        services.get(position).setSelected(!isSelected);
        serviceAdapter.notifyItemChanged(position);
        if (isSelected) {
            //取消选择时 全选的按钮也应该被撤销勾选
            if (selectAllCheckBox.isChecked()) {
                selectAllCheckBox.setChecked(false);
            }
        }
        selectedCount = services.get(position).isSelected() ? selectedCount + 1 : selectedCount - 1;
        serviceSelectNumView.setText(String.format(mContext.getResources().getString(R.string.text_select_num), selectedCount));
    }

    /**
     * A CheckedTextView does not flip itself on click, so the handler flips it, applies the new
     * state to every service and sets the count to the list size or to 0. Ignored until services
     * are loaded.
     */
    private void onSelectAllClicked(View view) {
        if (services == null) {
            return;
        }
        selectAllCheckBox.setChecked(!selectAllCheckBox.isChecked());
        setAllServicesSelected(selectAllCheckBox.isChecked());
        if (selectAllCheckBox.isChecked()) {
            selectedCount = services.size();
        } else {
            selectedCount = 0;
        }
        serviceSelectNumView.setText(String.format(mContext.getResources().getString(R.string.text_select_num), selectedCount));
    }

    /**
     * Stores the new amount for one right, then counts the rights with an amount above zero
     * instead of summing the amounts. Amounts 2, 0 and 1 give a count of 2.
     */
    private void onRightSelectNumChanged(int position, int selectNum) {
        //设置选择权益数量
        rights.get(position).setSelectNum(selectNum);
        int selectCount = 0;
        for (int index = 0; index < rights.size(); index++) {
            if (rights.get(index).getSelectNum() > 0) {
                selectCount++;
            }
        }
        rightsSelectNumView.setText(String.format(mContext.getResources().getString(R.string.text_select_num), selectCount));
    }

    /**
     * Same request as the read screen. A reply without data, or a failure, leaves the views
     * untouched and the lists null.
     */
    public final void loadRecord() {
        showProgressDialog();
        Logger.log("passportId==" + passportId + "///////recordId" + recordId);
        ApiServices.staffApi.getPassportRecord(passportId, recordId)
                .enqueue(new ResponseCallback<BaseResponse<PassportServiceAndInterestBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PassportServiceAndInterestBean> response) {
                        dismissProgressDialog();
                        if (response.getReturnDataList() == null) {
                            return;
                        }
                        record = response.getReturnDataList().getServiceRecordDto();
                        services = response.getReturnDataList().getItems();
                        rights = response.getReturnDataList().getRights();
                        refreshViews();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        dismissProgressDialog();
                        Logger.log(e.getMessage());
                    }
                });
    }

    /**
     * Fills the views from the loaded record. For receive-rights type 1, the rights count shows
     * every right, since all of them are passed on. For any other type the count starts at 0 until
     * the user picks amounts.
     */
    public final void refreshViews() {
        //标签名
        recordNameView.setText(record.getName());
        //服务选择数量
        serviceSelectNumView.setText(String.format(mContext.getResources().getString(R.string.text_select_num), selectedCount));
        //权益数量
        rightsSelectNumView.setText(String.format(mContext.getResources().getString(R.string.text_select_num),
                1 == record.getReceiveRightsType() && rights != null ? rights.size() : 0));
        //服务
        serviceAdapter.setList(services);
        serviceAdapter.notifyDataSetChanged();
        //权益
        if (rights != null && rights.size() > 0) {
            rightsAdapter.setList(rights);
            rightsAdapter.setType(record.getReceiveRightsType());
            rightsAdapter.notifyDataSetChanged();
        } else {
            // With no rights, the whole bottom rights section is hidden.
            selectSectionView.setVisibility(View.GONE);
        }
    }

    /**
     * The caller must make sure services is non-null; onSelectAllClicked checks this before
     * calling.
     */
    public final void setAllServicesSelected(boolean selected) {
        for (PassportServiceAndInterestBean.ServerBean service : services) {
            service.setSelected(selected);
        }
        serviceAdapter.notifyDataSetChanged();
    }


    @Override
    public View createHeaderView() {
        //拿到设置头步填充的视图
        final View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_write_records_top_layout, null);
        recordNameView = headerView.findViewById(R.id.tv_record_name);
        return headerView;
    }

    @Override
    public View createBottomView() {
        // Reuses the center section's layout for the rights. Its ll_select_layout block is hidden
        // here and left shown in the center section.
        selectSectionView = LayoutInflater.from(mContext).inflate(R.layout.item_passport_write_recyclerview_layout, null);
        rightsTitleView = selectSectionView.findViewById(R.id.tv_service_project_title);
        rightsTitleView.setText("权益项目");
        rightsList = selectSectionView.findViewById(R.id.rv_service_view);
        rightsSelectNumView = selectSectionView.findViewById(R.id.tv_select_num);
        LinearLayout selectLayout = selectSectionView.findViewById(R.id.ll_select_layout);
        selectLayout.setVisibility(View.GONE);
        return selectSectionView;
    }


    @Override
    public View createCenterView() {
        //设置中步填充的视图
        final View centerView = LayoutInflater.from(mContext).inflate(R.layout.item_passport_write_recyclerview_layout, null);
        serviceTitleView = centerView.findViewById(R.id.tv_service_project_title);
        serviceTitleView.setText("服务项目");
        servicesList = centerView.findViewById(R.id.rv_service_view);
        serviceSelectNumView = centerView.findViewById(R.id.tv_select_num);
        // Only the center section binds the select-all box.
        selectAllCheckBox = centerView.findViewById(R.id.ct_checkbox);
        return centerView;
    }

    /**
     * Does nothing until both services and record are loaded. Ticked services are gathered in list
     * order. Type 2 passes only rights with an amount above zero, type 1 passes all rights, and
     * any other type passes none. If no service is ticked, a toast is shown and nothing is
     * started.
     */
    @Override
    public void onOrderClick(View view) {
        if (services == null || record == null) {
            return;
        }
        selectedServices.clear();
        for (int j = 0; j < services.size(); j++) {
            if (services.get(j).isSelected()) {
                selectedServices.add(services.get(j));
            }
        }
        selectedRights.clear();
        if (2 == record.getReceiveRightsType() && rights != null) {
            for (int j = 0; j < rights.size(); j++) {
                if (rights.get(j).getSelectNum() > 0) {
                    selectedRights.add(rights.get(j));
                }
            }
        } else if (1 == record.getReceiveRightsType() && rights != null) {
            selectedRights.addAll(rights);
        }
        if (selectedServices.size() == 0) {
            ToastUtils.show("请选择服务项目");
            return;
        }

        // The car fields, the ids, the record and both selection lists are handed to the submit
        // screen.
        PassPortSubmitActivity.start(mContext, title, carNumber,
                carModel, carVin, String.valueOf(passportId),
                recordId, serviceId, record,
                selectedServices, selectedRights);
    }

    @Override
    public String getOrderLabel() {
        return "下一步";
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
