/*
 * Address book list. It loads the staff member's customers through the grouped, indexed list of
 * the base class, filtered by name or, when the keyword is a valid phone number, by mobile.
 * Tapping a row registers the customer as a chat user, in memory and in a local table, and opens
 * the chat. The remove button asks for confirmation, deletes the customer on the server and, on
 * success, drops it from the local list and rebuilds the groups.
 */
package app.mellelor.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.pritalix.auto.R;
import com.pritalix.auto.hx.ChatActivity;
import com.pritalix.auto.model.mellelor.MailListInfo;
import com.hyphenate.easeui.utils.MyUserProvider;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.mellelor.MailListAdapter;
import app.api.ApiServices;
import app.callback.ItemClickCallback;
import app.list.fragment.CharacterListFragment;
import app.util.DialogBuilder;
import app.util.Logger;
import com.cy.common.utils.ToastUtils;
import app.util.db.TableQuery;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import com.blankj.utilcode.util.SPUtils;

/**
 * 通讯录
 */
public class MailListFragment extends CharacterListFragment<MailListInfo> implements ItemClickCallback<MailListInfo> {

    /**
     * Holds the most recent confirmation dialog so the button callbacks can dismiss it.
     */
    public DialogBuilder dialog;

    @Override
    public RecyclerView.Adapter createAdapter() {
        BaseRecyclerAdapter<MailListInfo> adapter = new MailListAdapter(getData());
        // Child-view clicks in each row arrive at the three-argument onItemClick below.
        adapter.setViewHolderClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(int position, MailListInfo data, View itemView) {
    }

    @Override
    public void onItemClick(View v, int position, MailListInfo data) {
        // Clicks from views other than the row and the remove button are ignored.
        switch (v.getId()) {
            case R.id.rl_item:
                openChat(data);
                break;
            case R.id.tv_remove:
                showRemoveDialog(data);
                break;
        }
    }

    public final void showRemoveDialog(MailListInfo data) {
        dialog = DialogBuilder.create(mContext)
                .setLayout(R.layout.common_dialog_left_right)
                .setMessage("移除用户后不可恢复，是否继续？")
                .setLeftButton("放弃", this::cancelDialog)
                .setRightButton("继续", () -> confirmRemove(data))
                .show();
    }

    private void cancelDialog() {
        dialog.dismiss();
    }

    private void confirmRemove(MailListInfo data) {
        dialog.dismiss();
        removeCustomer(data);
    }

    public final void removeCustomer(MailListInfo data) {
        JsonObject requestParams = new JsonObject();
        // The server identifies the entry by the customer service code together with the customer
        // code.
        requestParams.addProperty("customerServiceCode", data.getCustomerServiceCode());
        requestParams.addProperty("customerCode", data.getCustomerCode());
        ApiServices.addressBookApi.deleteAddressBookCustomer(requestParams).enqueue(new ResponseCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // The item is removed locally only after the server succeeds, then regrouped so
                // the index and headers drop a group that became empty.
                getDataList(MailListFragment.this).remove(data);
                refreshList(MailListFragment.this);
            }

            @Override
            public void onFailure(ApiException error) {
                ToastUtils.show("移除失败");
            }
        });
    }

    public final void openChat(MailListInfo data) {
        Logger.log("data---->" + data.toString());
        // Registers the nick and avatar under the chat id before the chat opens. It also stores
        // them, with the customer account id, in table_im_user_info, inserting or updating the row
        // keyed by im_user_id.
        MyUserProvider.getInstance().setUser(data.getCustomerHxName(), data.getName(), data.getCustomerImg());
        Logger.log("数据库插入：" + TableQuery.open(mContext, "table_im_user_info").insertOrUpdate(new String[]{"im_user_id", "im_user_nick", "im_user_head", "im_customer_accountid"}, new String[]{data.getCustomerHxName(), data.getName(), data.getCustomerImg(), data.getCustomerId()}, "im_user_id", data.getCustomerHxName()));
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("userId", data.getCustomerHxName());
        startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        placeHolder.setNoDataPrompt1Text("暂无数据～");
        placeHolder.setNoDataPrompt2Text("");
    }

    @Override
    public Call<BaseResponse<List<MailListInfo>>> createListCall() {
        mParameters = new HashMap<>();
        // staffAccountId comes from the stored user_id preference.
        String ownAccountId = SPUtils.getInstance().getString("user_id");
        mParameters.put("staffAccountId", ownAccountId);
        JsonObject pageParamsNeedPager = buildParamsNeedPager(mParameters, false);
        if (!TextUtils.isEmpty(keyword)) {
            // isValid is set by searchByKeyword: a phone-number keyword is sent as mobile, any
            // other keyword as name.
            if (isValid) {
                mParameters.put("mobile", keyword);
                pageParamsNeedPager.remove("name");
            } else {
                mParameters.put("name", keyword);
                mParameters.remove("mobile");
            }
        }

        if (TextUtils.isEmpty(keyword)) {
            pageParamsNeedPager.remove("name");
            pageParamsNeedPager.remove("mobile");
        }

        // The request is built from mParameters after the keyword was added. Because the map is
        // new on each call, name or mobile is sent only when a keyword is set.
        return ApiServices.addressBookApi.getAddressBookMobile(buildParamsNeedPager(mParameters, false));
    }

    /**
     * Static accessors used by the remove callback to reach this instance's data and regroup it.
     */
    public static List getDataList(MailListFragment tag) {
        return tag.getData();
    }

    public static void refreshList(MailListFragment tag) {
        tag.refreshGroups();
    }


}
