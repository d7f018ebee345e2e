/*
 * Lists the signed-in user's orders, either sale orders or return orders as orderType chooses. A
 * search keyword is sent in a field picked by the search type. The order type comes in through the
 * constructor and survives recreation through the saved state. Tapping a row stores the customer's
 * head image, name, mobile and level name in SPUtils, then opens the matching detail screen. An
 * EventBus message with code 203 reloads the list.
 */
package app.ui.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.manager.ReturnOrderInfo;
import com.pritalix.auto.ui.activity.manager.MyOrderActivity;
import com.pritalix.auto.ui.activity.todo.business.BuyCardvoucherDetailsActivity;
import com.pritalix.auto.ui.activity.todo.business.ReturnedFactoryOrderDetialActivity;

import app.adapter.manager.ReturnOrderAdapter;
import app.api.ApiServices;
import app.list.fragment.SearchListFragment;
import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import org.greenrobot.eventbus.EventBus;

public class ReturnOrderListFragment extends SearchListFragment<ReturnOrderInfo> {


    public MyOrderActivity.OrderType orderType;

    /**
     * The no-argument constructor leaves orderType null, and onCreate then restores it from the
     * saved state.
     */
    public ReturnOrderListFragment() {
    }

    public ReturnOrderListFragment(MyOrderActivity.OrderType orderType) {
        this.orderType = orderType;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new ReturnOrderAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<ReturnOrderInfo>>> createCall() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SPUtils.getInstance().getString("user_id"));
        // Removes any earlier keyword keys from what createParams() returns before this call's map
        // is applied.
        createParams().remove("name");
        createParams().remove("mobile");
        createParams().remove("vin");
        createParams().remove("number");
        // For sale orders, search type 1 sends the keyword as name and type 2 as mobile, and type
        // "5" is always added. For other orders, 1 maps to number, 2 to vin, 3 to name and 4 to
        // mobile. Any other search type adds no keyword.
        if (orderType == MyOrderActivity.OrderType.SALE_ORDER) {
            switch (type) {
                case 1:
                    map.put("name", keyword);
                    break;
                case 2:
                    map.put("mobile", keyword);
                    break;
            }
            map.put("type", "5");
        } else {
            switch (type) {
                case 1:
                    map.put("number", keyword);
                    break;
                case 2:
                    map.put("vin", keyword);
                    break;
                case 3:
                    map.put("name", keyword);
                    break;
                case 4:
                    map.put("mobile", keyword);
                    break;
            }
        }
        return ApiServices.managerApi.getUserOrders(createParamsWithMap(map));
    }


    @Override
    public void onItemClick(int position, ReturnOrderInfo item, View view) {
        // These SPUtils entries are written before either detail screen opens.
        SPUtils.getInstance().put("key_service_customer_head_path",item.getHeadimg());
        SPUtils.getInstance().put("key_service_customer_name",item.getName());
        SPUtils.getInstance().put("key_service_customer_mobile",item.getMobile());
        SPUtils.getInstance().put("key_service_customer_level_name_string",item.getLevelname());
        if (orderType == MyOrderActivity.OrderType.SALE_ORDER) {
            // Sale orders open the card-voucher detail screen titled "sales order details".
            BuyCardvoucherDetailsActivity.start(mContext, item.getId(),
                    false, true, "销售订单详情",
                    1);
        } else {
            // Other orders open the returned-factory detail screen with the order, customer and
            // service ids; entranceType and key_jump_home_type are both 1.
            Intent intent = new Intent(mContext, ReturnedFactoryOrderDetialActivity.class);
            intent.putExtra("orderId", item.getId());
            intent.putExtra("customerId", item.getCustomerId());
            intent.putExtra("entranceType", 1);
            intent.putExtra("key_jump_home_type", 1);
            intent.putExtra("serviceId",item.getServiceId());
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate. A type already set through the constructor takes priority
        // over the saved one.
        if (orderType == null && savedInstanceState != null) {
            orderType = (MyOrderActivity.OrderType) savedInstanceState.getSerializable("orderType");
        }
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("orderType", orderType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage event) {
        if (event == null)
            return;
        switch (event.getCode()) {
            case 203:
                // Calls the inherited refresh handler with the fragment's refreshLayout.
                onRefresh(refreshLayout);
                break;
        }
    }
}
