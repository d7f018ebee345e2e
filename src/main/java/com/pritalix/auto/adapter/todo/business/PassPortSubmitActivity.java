/*
 * Confirms and submits a passport rights record for a vehicle. start packs vehicle info, ids, a
 * service record and the service and rights lists into the Intent, and initView2 reads them, wires
 * the two recycler adapters and fills the views. The header, center and bottom views are built by
 * overridden factory methods, and initView2 and fillViews depend on the view fields those methods
 * set. Tapping the order action opens a confirmation dialog whose confirm button calls submit.
 * submit posts the record and, on a "0" result code, posts an EventBus event and closes the
 * screen.
 */
package com.pritalix.auto.adapter.todo.business;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.pritalix.auto.R;
import com.pritalix.auto.model.PassportServiceAndInterestBean;
import com.pritalix.auto.model.todo.PassportSubmitBean;
import com.pritalix.auto.model.todo.business.PassPortSubmitResultBean;
import com.pritalix.auto.ui.activity.todo.passport.PassPortBaseActivity;

import app.detect.model.UserInfoCache;
import app.api.ApiServices;
import app.passport.adapter.PassportRecordAdapter;
import app.passport.adapter.ServerRecordAdapter;
import app.util.DialogBuilder;
import app.util.RecyclerViewHelper;
import com.cy.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

//权益卡提交
public class PassPortSubmitActivity extends PassPortBaseActivity {
    public String carNumber; //车牌号
    public String carModel;  //车型
    public String carVin;
    public String passportId; //权益卡ID
    public String recordId;
    public String serviceId; //服务项目ID
    /**
     * Passed to the rights adapter as its receive rights type; it must be present in the Intent,
     * since initView2 dereferences it.
     */
    public PassportServiceAndInterestBean.ServiceRecordDto serviceRecordDto;
    public List<PassportServiceAndInterestBean.ServerBean> serviceItems; //服务项目
    public List<PassportServiceAndInterestBean.RightBean> interestRights;

    public TextView productNameView;
    public TextView productSpecsView;
    public TextView productCountView;
    public TextView serviceTitleView;
    public TextView interestsTitleView;
    public RecyclerView serviceRecycler;
    public RecyclerView rightsRecycler;
    public Group interestGroup;
    public PassportRecordAdapter rightsAdapter;
    public ServerRecordAdapter serviceAdapter;
    /**
     * Held so the dialog callbacks can dismiss it; replaced each time onOrderClick runs.
     */
    public DialogBuilder confirmDialog;

    public PassPortSubmitActivity() {
        new ArrayList<>();
    }

    /**
     * services and interestRights are cast to ArrayList, so they must be ArrayList instances of
     * Parcelable elements; any other List type throws ClassCastException here.
     */
    public static void start(Context context, String title, String carNumber, String carModel, String carVin, String passportCode, String recordId,
                             String serviceId, PassportServiceAndInterestBean.ServiceRecordDto serviceRecordDto, List<PassportServiceAndInterestBean.ServerBean> services,
                             List<PassportServiceAndInterestBean.RightBean> interestRights) {
        Intent intent = new Intent(context, PassPortSubmitActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("carNumber", carNumber);
        intent.putExtra("carModel", carModel);
        intent.putExtra("carVin", carVin);
        // String.valueOf turns a null passportCode into the text "null" rather than a null extra.
        intent.putExtra("passportId", String.valueOf(passportCode));
        intent.putExtra("recordId", recordId);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("serviceRecordDto", serviceRecordDto);
        // The key "ServiceItems" is capitalized and must match the key read in initView2.
        intent.putParcelableArrayListExtra("ServiceItems", (ArrayList<? extends Parcelable>) services);
        intent.putParcelableArrayListExtra("interestRights", (ArrayList<? extends Parcelable>) interestRights);
        context.startActivity(intent);
    }

    @Override
    public void initView2() {
        // super.initView2 runs first; serviceRecycler, rightsRecycler and the header text views,
        // set in createCenterView and createHeaderView, must already be assigned before the
        // adapters and fillViews use them.
        super.initView2();
        showLoading(false);
        setActivityTitle(getIntent().getStringExtra("title"));
        carNumber = getIntent().getStringExtra("carNumber");
        carModel = getIntent().getStringExtra("carModel");
        carVin = getIntent().getStringExtra("carVin");
        passportId = getIntent().getStringExtra("passportId");
        recordId = getIntent().getStringExtra("recordId");
        serviceId = getIntent().getStringExtra("serviceId");
        serviceRecordDto = getIntent().getParcelableExtra("serviceRecordDto");
        serviceItems = getIntent().getParcelableArrayListExtra("ServiceItems");
        interestRights = getIntent().getParcelableArrayListExtra("interestRights");

        serviceAdapter = new ServerRecordAdapter(mContext);
        RecyclerViewHelper.with(mContext, serviceRecycler)
                .linear().noScroll().setAdapter(serviceAdapter);
        // The rights adapter gets the receive rights type from the service record when it is
        // built, so that type stays fixed for this screen.
        rightsAdapter = new PassportRecordAdapter(mContext, serviceRecordDto.getReceiveRightsType());
        RecyclerViewHelper.with(mContext, rightsRecycler)
                .linear().noScroll().setAdapter(rightsAdapter);
        // fillViews runs only after both adapters exist, since it hands the lists to them.
        fillViews();
    }

    @Override
    public View createHeaderView() {
        // Reuses a goods item layout as the header: the image shows a fixed card icon, and the
        // three text slots later hold plate number, model and VIN.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_layout, null);
        ImageView avatarView = (ImageView) view.findViewById(R.id.iv_product);
        avatarView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        avatarView.setImageResource(R.drawable.icon_common_card);
        productNameView = (TextView) view.findViewById(R.id.tv_product_name);
        productSpecsView = (TextView) view.findViewById(R.id.tv_product_specifications);
        productCountView = (TextView) view.findViewById(R.id.tv_product_count);
        return view;
    }

    @Override
    public View createBottomView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_records_time_layout, null);
        // The bottom view is created but hidden, so nothing shows below the center content.
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public View createCenterView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_passport_read_recyclerview_layout, null);
        serviceTitleView = (TextView) view.findViewById(R.id.tv_service_project_title);
        interestsTitleView = (TextView) view.findViewById(R.id.tv_interests_title);
        interestGroup = (Group) view.findViewById(R.id.interest_group);
        serviceTitleView.setText("服务项目");
        interestsTitleView.setText("权益项目");
        serviceRecycler = view.findViewById(R.id.rv_service_view);
        rightsRecycler = view.findViewById(R.id.rv_interests_view);
        return view;
    }

    @Override
    public void onOrderClick(View view) {
        // Submission waits for the user: cancel only closes the dialog, while confirm calls submit
        // and then closes it.
        confirmDialog = DialogBuilder.create(mContext).setLayout(R.layout.common_dialog_left_right)
                .setMessage("提交后权益将发放至客户账户，是否确认提交？")
                .setLeftButton("取消", this::onCancel)
                .setRightButton("确定", this::onConfirm).show();
    }

    @Override
    public String getOrderLabel() {
        return "提交";
    }

    private void onConfirm() {
        // submit only enqueues the request, so the dialog is dismissed before the response
        // arrives.
        submit();
        confirmDialog.dismiss();
    }

    private void onCancel() {
        confirmDialog.dismiss();
    }

    public final void submit() {
        showProgressDialog();
        PassportSubmitBean passBean = new PassportSubmitBean();
        // The agent id comes from the cached current user.
        passBean.setAgentId(UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        passBean.setPassportId(passportId);
        passBean.setRecordId(recordId);
        passBean.setServiceId(serviceId);
        passBean.setRights(interestRights);

        // Only the ids of the service items are sent; serviceItems must be non-null, and an empty
        // list sends an empty id list.
        List<Long> serviceCodeList = new ArrayList<>();
        for (int i = 0; i < serviceItems.size(); i++) {
            serviceCodeList.add(serviceItems.get(i).getId());
        }
        passBean.setItemIds(serviceCodeList);

        ApiServices.staffApi.submitPassportRecord(passBean).enqueue(new ResponseCallback<BaseResponse<PassPortSubmitResultBean>>() {
            @Override
            public void onSuccess(BaseResponse<PassPortSubmitResultBean> response) {
                dismissProgressDialog();
                PassPortSubmitResultBean resultBean = response.getReturnDataList();
                // A result code of "0" counts as success: an EventMessage with code 125 is posted
                // on the default EventBus and the activity finishes. The server message is shown
                // as a toast on every success callback, whatever the code.
                if ("0".equals(resultBean.getCode())) {
                    EventMessage message = new EventMessage(125);
                    EventBus.getDefault().post(message);
                    finish();
                }
                ToastUtils.show(resultBean.getMsg());
            }

            @Override
            public void onFailure(ApiException e) {
                // The progress dialog is closed on both paths before any toast.
                dismissProgressDialog();
                ToastUtils.show(e.getMessage());
            }
        });
    }

    public final void fillViews() {
        // Each header slot is filled by formatting a string resource with one value, e.g. the
        // plate number into text_plate_number.
        productNameView.setText(String.format(mContext.getResources().getString(R.string.text_plate_number), carNumber));
        productSpecsView.setText(String.format(mContext.getResources().getString(R.string.text_car_model), carModel));
        productCountView.setText(String.format(mContext.getResources().getString(R.string.text_car_vin), carVin));

        serviceAdapter.setList(serviceItems);
        // With no rights, the whole interest group is hidden and the rights adapter stays empty;
        // the service list is set regardless.
        if (interestRights == null || interestRights.size() <= 0) {
            interestGroup.setVisibility(View.GONE);
        } else {
            rightsAdapter.setList(interestRights);
        }
    }
}
