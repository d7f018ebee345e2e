/*
 * Search screen for orders; the order-type extra picks the title, the search conditions and the
 * type handed to the list fragment. Return orders are the default.
 */
package com.pritalix.auto.ui.activity.manager;

import android.content.Context;
import android.content.Intent;

import com.pritalix.auto.R;
import com.pritalix.auto.base.BaseSearchActivity;

import app.list.fragment.SearchListFragment;
import app.ui.manager.ReturnOrderListFragment;

public class MyOrderActivity extends BaseSearchActivity {

    public OrderType orderType = OrderType.RETURN_ORDER;

    public static void startMyOrder(Context context, OrderType orderType,
                                    SearchType searchType) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("order_type", orderType);
        intent.putExtra("search_type", searchType);
        context.startActivity(intent);
    }

    @Override
    public void onAfterInitView() {
        super.onAfterInitView();
        if (getIntent() != null) {
            // A missing extra gives null, which is not RETURN_ORDER, so that case takes the
            // sale-order branch.
            orderType = (OrderType) getIntent().getSerializableExtra("order_type");
            if (orderType == OrderType.RETURN_ORDER) {
                setActivityTitle(R.string.return_order);
                setConditions(getResources().getStringArray(R.array.input_input_return_conditions));
            } else {
                setActivityTitle(R.string.sale_order);
                setConditions(getResources().getStringArray(R.array.input_input_sale_conditions));
            }
        }


    }

    @Override
    public SearchListFragment createListFragment() {
        // Uses orderType as it is when called; before onAfterInitView reads the extra, it still
        // holds the RETURN_ORDER default.
        return new ReturnOrderListFragment(orderType);
    }

    @Override
    public String getSearchHint() {
        return mContext.getResources().getString(R.string.search_select_keyword);
    }

    public enum OrderType {
        RETURN_ORDER,//退货订单
        SALE_ORDER //销售单
    }

}
