/*
 * Shows one page-loaded list of orders of either the sale type or the return-to-factory type. The
 * type is fixed when the fragment is built. The type decides which keyword keys createCall sends
 * and which detail screen onItemClick opens. The type is also saved across recreation through the
 * instance-state bundle. An EventMessage with code 203 reloads the list.
 */
package com.pritalix.auto.ui.fragment.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cy.common.base.EventMessage;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.adapter.manager.MyOrderAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.model.manager.ReturnOrderInfo;
import com.pritalix.auto.ui.activity.manager.MyOrderActivity;
import com.pritalix.auto.ui.activity.todo.business.BuyCardvoucherDetailsActivity;
import com.pritalix.auto.ui.activity.todo.business.ReturnedFactoryOrderDetialActivity;
import com.pritalix.auto.ui.fragment.SearchFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MyOrderFragment extends SearchFragment<ReturnOrderInfo> {
    /**
     * Null when the no-argument constructor was used and no saved state holds a type. Both
     * createCall and onItemClick then take the return-order branch.
     */
    private MyOrderActivity.OrderType mOrderType;


    public MyOrderFragment(MyOrderActivity.OrderType orderType) {
        mOrderType = orderType;
    }

    public MyOrderFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved type is restored before super.onCreate, so it is already set when the base
        // class's onCreate runs. A type passed to the constructor takes priority over the saved
        // one.
        if (mOrderType == null && savedInstanceState != null) {
            mOrderType = (MyOrderActivity.OrderType) savedInstanceState.getSerializable("my_order_type");
        }
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads, so a fragment rebuilt with the
        // no-argument constructor gets its order type back.
        outState.putSerializable("my_order_type", mOrderType);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new MyOrderAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<ReturnOrderInfo>>> createCall() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("userId", SPUtils.getInstance().getString("user_id"));
        createParams().remove("name");
        createParams().remove("mobile");
        createParams().remove("vin");
        createParams().remove("number");
        // For sale orders, search types 1 and 2 send the keyword as name or mobile, and type "5"
        // is always added. Any other search type sends no keyword key.
        if (mOrderType == MyOrderActivity.OrderType.SALE_ORDER) {
            switch (returnSearchType) {
                case 1:
                    parameters.put("name", mKeyword);
                    break;
                case 2:
                    parameters.put("mobile", mKeyword);
                    break;
            }
            parameters.put("type", "5");
        } else {// 回厂订单
            // For return orders, search types 1 to 4 send the keyword as number, vin, name or
            // mobile. For example, search type 2 with keyword "ABC" sends {userId, vin: "ABC"}.
            // Other values send only userId.
            switch (returnSearchType) {
                case 1:
                    parameters.put("number", mKeyword);
                    break;
                case 2:
                    parameters.put("vin", mKeyword);
                    break;
                case 3:
                    parameters.put("name", mKeyword);
                    break;
                case 4:
                    parameters.put("mobile", mKeyword);
                    break;
            }
        }

        return ApiServices.managerServices.getReturnOrderList(createParamsWithMap(parameters));
    }

    @Override
    public void onItemClick(int position, ReturnOrderInfo returnOrderInfo, View v) {
        // The tapped order's customer avatar, name, mobile and level name are written to SPUtils
        // preferences under these keys before either detail screen opens.
        SPUtils.getInstance().put("key_service_customer_head_path", returnOrderInfo.getHeadimg());
        SPUtils.getInstance().put("key_service_customer_name", returnOrderInfo.getName());
        SPUtils.getInstance().put("key_service_customer_mobile", returnOrderInfo.getMobile());
        SPUtils.getInstance().put("key_service_customer_level_name_string", returnOrderInfo.getLevelname());
        if (mOrderType == MyOrderActivity.OrderType.SALE_ORDER) {
            // Sale orders open the card/voucher details screen with the order id and the title
            // 销售订单详情. The two flags and the trailing 1 are passed through as they stand.
            BuyCardvoucherDetailsActivity.start(mContext, returnOrderInfo.getId(), false, true, "销售订单详情", 1);
        } else {
            Intent intent = new Intent(mContext, ReturnedFactoryOrderDetialActivity.class);
            intent.putExtra("orderId", returnOrderInfo.getId());
            intent.putExtra("customerId", returnOrderInfo.getCustomerId());
            // 判断入口
            intent.putExtra("entranceType", 1);
            intent.putExtra("key_jump_home_type", 1);
            intent.putExtra("serviceId", returnOrderInfo.getServiceId());
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage event) {
        if (event != null) {
            if (event.getCode() == 203) {
                // Code 203 triggers the same reload the pull-to-refresh layout does.
                onRefresh(refreshLayout);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
