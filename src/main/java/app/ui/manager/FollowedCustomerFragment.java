/*
 * Shows the signed-in user's followed customers in the character-indexed list inherited from
 * CharacterListFragment. createListCall loads them with the stored user id and an optional
 * keyword. Tapping a row opens that customer's details. A TextValue event on the EventBus removes
 * the customer with that id from the loaded list and regroups it. The subscription is registered
 * in onCreate and removed in onDestroy.
 */
package app.ui.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.ui.widget.CharacterView;
import com.pritalix.auto.model.manager.CustomerInfo;
import com.pritalix.auto.ui.activity.todo.business.CustomerDetailsActivity;

import app.adapter.manager.CustomerAdapter;
import app.api.ApiServices;
import app.model.value.TextValue;
import app.list.fragment.CharacterListFragment;
import app.util.CommonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import org.greenrobot.eventbus.EventBus;

public class FollowedCustomerFragment extends CharacterListFragment<CustomerInfo>
        implements CharacterView.OnCharacterClickListener {

    @Override
    public void onItemClick(int position, CustomerInfo item, View view) {
        Intent intent = new Intent(mContext, CustomerDetailsActivity.class);
        intent.putExtra("customerId", item.getCustomerid());
        // An empty service id is passed along with the customer id.
        intent.putExtra("key_service_id", "");
        startActivity(intent);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Built on getData(), the same list that handleEvent edits before it calls refreshGroups.
        return new CustomerAdapter(getData(), true);
    }

    // Removes the customer whose id the event carries from the list
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(TextValue textValue) {
        List<CustomerInfo> data2 = getData();
        // The event text is compared with each customer id, and rows with a null item or an empty
        // id are skipped.
        for (int i = 0; i < data2.size(); i++) {
            CustomerInfo adapterValue = data2.get(i);
            if (adapterValue != null && !TextUtils.isEmpty(adapterValue.getCustomerid())) {
                if (textValue.text.equals(adapterValue.getCustomerid())) {
                    data2.remove(adapterValue);
                    // Stepping i back rechecks the slot the next element shifted into, so repeated
                    // matches are all removed. For [A, B, B, C] and text B, the first B goes at
                    // i=1, i drops to 0 and then rises to 1, and the second B goes too.
                    i--;
                }
            }
        }
        refreshGroups();
    }

    @Override
    public void initData() {
        super.initData();
        // Sets the list container's left and right margins to 10dp each.
        ViewGroup.MarginLayoutParams vlp = (ViewGroup.MarginLayoutParams) recyclerViewParent.getLayoutParams();
        vlp.leftMargin = CommonUtils.dpToPx(10);
        vlp.rightMargin = CommonUtils.dpToPx(10);
        recyclerViewParent.setLayoutParams(vlp);

        // Empty-state prompts say there are no followed users yet and hint that the star in
        // customer details adds one.
        placeHolder.setNoDataPrompt1Text("您还没有关注的用户");
        placeHolder.setNoDataPrompt2Text("请点击客户详情中的星号添加");
        placeHolder.setShowPrompt2(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Call<BaseResponse<List<CustomerInfo>>> createListCall() {
        mParameters = new HashMap<>();
        mParameters.put("userId", SPUtils.getInstance().getString("user_id"));
        JsonObject req = buildParamsNeedPager(mParameters,false);
        // With a keyword, isValid picks the field: mobile when it is true, name otherwise.
        if (!TextUtils.isEmpty(keyword)) {
            if (isValid) {
                mParameters.put("mobile", keyword);
                req.remove("name");
            } else {
                mParameters.put("name", keyword);
                req.remove("mobile");
            }
        }

        if (TextUtils.isEmpty(keyword)) {
            req.remove("name");
            req.remove("mobile");
        }
        // The request body is built again from mParameters, so it carries userId plus whichever
        // keyword key was put above.
        return ApiServices.customerApi.getCollectCustomers(buildParamsNeedPager(mParameters,false));
    }
}
