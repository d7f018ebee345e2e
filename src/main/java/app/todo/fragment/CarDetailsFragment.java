/*
 * Shows one car's details for a customer: a header layout filled from separate customer and car
 * requests, a timeline list of car activity entries, and, for type 0 only, a footer with SMS and
 * call buttons. carId, customerId and type come from the constructor or, after the system
 * recreates the fragment, from the saved bundle. Each refresh start fires three independent
 * requests whose callbacks can arrive in any order. The customer request stores its result in
 * `customer`, which the SMS and call actions read, so those actions do nothing until that request
 * has returned a customer with a mobile number.
 */
package app.todo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.CarInfo;
import com.pritalix.auto.model.todo.CustomerInfo;
import com.pritalix.auto.model.todo.DynamicCarInfo;
import com.pritalix.auto.ui.widget.MaintainDetailsLayout;

import app.api.ApiServices;
import com.google.gson.JsonObject;
import app.todo.adapter.DynamicCarAdapter;
import app.ui.decoration2.TimelineDecoration;
import app.util.ClipboardUtil;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;

public class CarDetailsFragment extends RefreshFragment<DynamicCarInfo> implements View.OnClickListener {

    public String customerId;
    public String carId;
    public int type;
    /**
     * Set by loadCustomerInfo, including to null when the response carries no customer; a failed
     * request leaves the previous value.
     */
    public CustomerInfo customer;
    /**
     * Created in initData; both the car and customer callbacks call setData on it without a null
     * check, so it must exist before their responses arrive.
     */
    public MaintainDetailsLayout detailsLayout;

    /**
     * When the system recreates the fragment, it uses this empty constructor. carId, customerId
     * and type then come back from the saved state in onCreate.
     */
    public CarDetailsFragment() {
    }

    /**
     * Values set here survive recreation only through onSaveInstanceState, because the system
     * rebuilds the fragment with the empty constructor.
     */
    public CarDetailsFragment(String carId, String customerId, int type) {
        this.carId = carId;
        this.customerId = customerId;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A saved value wins over the field; the current field value is only the fallback when a
        // key is absent from the bundle.
        if (savedInstanceState != null) {
            carId = savedInstanceState.getString("carId", carId);
            customerId = savedInstanceState.getString("customerId", customerId);
            type = savedInstanceState.getInt("type", type);
        }
        // The ids are restored before the base class's onCreate runs, so they are already in place
        // for anything it does.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("carId", carId);
        outState.putString("customerId", customerId);
        outState.putInt("type", type);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The adapter wraps the same list that loadDynamicCars appends to, so new entries appear
        // once showCurrentData runs.
        return new DynamicCarAdapter(getData());
    }


    @Override
    public Call<BaseResponse<Page<DynamicCarInfo>>> createCall() {
        // The list is filled by loadDynamicCars from onRefreshStart rather than through a paged
        // call here.
        return null;
    }


    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // requireNonNull throws if the fragment is not attached to a context when the decoration
        // is created.
        return new TimelineDecoration(Objects.requireNonNull(getContext()));
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // The three requests run in parallel; customer and car results both go into
        // detailsLayout.setData, in whichever order they return.
        loadCustomerInfo();
        loadCarInfo();
        loadDynamicCars();
    }

    @Override
    public void initData() {
        super.initData();
        setRefreshMode(RefreshFragment.RefreshType.NONE);
        detailsLayout = new MaintainDetailsLayout(Objects.requireNonNull(mContext));
        // The header receives type and both ids before it is attached, so it holds them from the
        // start.
        detailsLayout.setType(type);
        detailsLayout.setIds(carId, customerId);
        addScrollHeaderView(detailsLayout);
        // Only type 0 gets the contact footer; any other type shows the details without send and
        // call buttons.
        if (type == 0) {
            // Inflating with a null parent means layout params from the XML root are not applied
            // to the footer.
            View bottom = LayoutInflater.from(getContext()).inflate(R.layout.layout_maintain_bottom,
                    null);
            bottom.findViewById(R.id.tv_send).setOnClickListener(this);
            bottom.findViewById(R.id.tv_call).setOnClickListener(this);
            addFooterView(bottom);
        }
    }

    @Override
    public void onClick(View v) {
        // Any view id other than the two footer buttons is ignored.
        switch (v.getId()) {
            case R.id.tv_send:
                sendSms();
                break;
            case R.id.tv_call:
                callCustomer();
                break;
        }
    }

    public final void callCustomer() {
        // With no customer loaded yet or an empty mobile number, the tap does nothing and shows no
        // message.
        if (customer != null && !TextUtils.isEmpty(customer.getCustomerMobile())) {
            ClipboardUtil.callPhone(Objects.requireNonNull(getContext()), customer.getCustomerMobile());
        }
    }

    @Override
    public void onItemClick(int position, DynamicCarInfo value, View child) {

    }

    public final void loadCarInfo() {
        JsonObject params = new JsonObject();
        params.addProperty("carId", carId);
        params.addProperty("customerId", customerId);
        ApiServices.carApi.getCarDetail(params)
                .enqueue(new ResponseCallback<BaseResponse<CarInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<CarInfo> response) {
                        // Here getReturnDataList yields a single CarInfo; a null result leaves the
                        // header as it was.
                        CarInfo carInfo = response.getReturnDataList();
                        if (carInfo != null) {
                            detailsLayout.setData(carInfo);
                        }
                    }

                    // A failure is ignored, so the header keeps whatever data it already showed.
                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    public final void loadDynamicCars() {
        JsonObject params = new JsonObject();
        params.addProperty("carId", carId);
        params.addProperty("customerId", customerId);
        Call<BaseResponse<List<DynamicCarInfo>>> carCall = ApiServices.carApi.getDynamicCars(params);
        // Registered with the base class under the key "details"; the car detail request is not
        // registered this way.
        putCall("details", carCall);
        carCall.enqueue(new ResponseCallback<BaseResponse<List<DynamicCarInfo>>>() {
            @Override
            public void onSuccess(BaseResponse<List<DynamicCarInfo>> response) {
                // A null list adds nothing, but showCurrentData still runs so the view shows
                // whatever data the list holds.
                if (response.getReturnDataList() != null) {
                    getData().addAll(response.getReturnDataList());
                }
                showCurrentData();
            }

            @Override
            public void onFailure(ApiException e) {
                // On failure the placeholder switches to its COMPLETE state with empty text.
                showState(PlaceHolderView.State.COMPLETE, "");
            }
        });
    }

    public final void loadCustomerInfo() {
        JsonObject params = new JsonObject();
        // The customer lookup is keyed by "id", while the other two requests send "carId" and
        // "customerId".
        params.addProperty("id", customerId);
        Call<BaseResponse<CustomerInfo>> call = ApiServices.cartApi.getCustomerInfo(params);
        putCall("loadUserInfo", call);
        call.enqueue(new ResponseCallback<BaseResponse<CustomerInfo>>() {
            @Override
            public void onSuccess(BaseResponse<CustomerInfo> response) {
                // customer is replaced even when the response has no data, which turns the SMS and
                // call buttons back into no-ops.
                customer = response.getReturnDataList();
                if (customer != null) {
                    detailsLayout.setData(response.getReturnDataList());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });

    }

    /**
     * 发送短信
     */
    public final void sendSms() {
        // Same guard as callCustomer: no customer or no mobile number means no action.
        if (customer != null && !TextUtils.isEmpty(customer.getCustomerMobile())) {
            ClipboardUtil.sendSms(Objects.requireNonNull(getContext()), customer.getCustomerMobile(), "");
        }
    }


}
