/*
 * Shows the staff member's contact list with the letter index from CharacterSearchFragment. The
 * request sends the staff account id and, when a keyword is set, a mobile or a name filter chosen
 * by mIsPhone. Row taps arrive through the adapter's ItemClickCallback. The row body opens a chat,
 * while the tv_register_count view asks for confirmation and then removes the contact on the
 * server. A successful removal drops the row locally and reruns handleData, so the index bar and
 * group headers match the remaining rows.
 */
package com.pritalix.auto.ui.fragment.mellelor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import app.callback.ItemClickCallback;
import app.util.DialogBuilder;
import app.util.Logger;
import com.cy.common.utils.ToastUtils;
import app.util.db.TableQuery;
import com.pritalix.auto.R;
import com.pritalix.auto.adapter.mellelor.MailListAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.hx.ChatActivity;
import com.pritalix.auto.model.mellelor.MailListInfo;
import com.pritalix.auto.ui.fragment.CharacterSearchFragment;
import com.google.gson.JsonObject;
import com.hyphenate.easeui.utils.MyUserProvider;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class MailListFragment extends CharacterSearchFragment<MailListInfo> implements ItemClickCallback<MailListInfo> {
    @Override
    public void initData() {
        super.initData();
        placeHolder.setNoDataPrompt1Text("暂无数据～");
        placeHolder.setNoDataPrompt2Text("");
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        MailListAdapter mailListAdapter = new MailListAdapter(getData());
        mailListAdapter.setViewHolderClickListener(this);
        return mailListAdapter;
    }

    @Override
    protected Call<BaseResponse<List<MailListInfo>>> createCharacterSearchCall() {
        mParameters = new HashMap<>();
        // The staff account id is read from the stored "user_id" preference.
        mParameters.put("staffAccountId", SPUtils.getInstance().getString("user_id"));
        JsonObject body = buildParamsNeedPager(mParameters,false);
        if (!TextUtils.isEmpty(mKeyword)) {
            if (mIsPhone) {
                mParameters.put("mobile", mKeyword);
                body.remove("name");
            } else {
                mParameters.put("name", mKeyword);
                mParameters.remove("mobile");

            }
        }

        if (TextUtils.isEmpty(mKeyword)) {
            body.remove("name");
            body.remove("mobile");
        }
        // The sent body is built again from mParameters. It carries staffAccountId plus either
        // mobile or name as set above; with an empty keyword it carries only staffAccountId.
        return ApiServices.imServices.getMailList(buildParamsNeedPager(mParameters,false));
    }

    /**
     * Left empty, because row clicks are handled by the ItemClickCallback overload below, which
     * createAdapter registers.
     */
    @Override
    public void onItemClick(int position, MailListInfo mailListInfo, View view) {

    }


    /**
     * Kept in a field so the button callbacks can dismiss the dialog they belong to.
     */
    private DialogBuilder dialogUtil;
    @Override
    public void onItemClick(View view, int position, MailListInfo data) {
        // Dispatches on the id of the tapped view; any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_item:
                toChat(data);
                break;
            case R.id.tv_register_count:
                showRemoveDialog(data);
                break;
            default:
                break;
        }
    }


    private void showRemoveDialog(MailListInfo info) {
        dialogUtil = DialogBuilder.create(mContext)
                .setLayout(R.layout.banner)
                .setMessage("移除用户后不可恢复，是否继续？")
                .setLeftButton("放弃", () -> dialogUtil.dismiss())
                .setRightButton("继续", () -> {
                    // The dialog closes before the removal request is sent.
                    dialogUtil.dismiss();
                    remove(info);
                })
                .show();
    }

    private void toChat(MailListInfo data) {
        Logger.logError("data---->" + data.toString());
        // Registers the contact's chat name, display name and avatar with MyUserProvider before
        // the chat screen opens. It also upserts the same data, plus the customer id, into the
        // local table keyed by im_user_id.
        MyUserProvider.getInstance().setUser(data.getCustomerHxName(), data.getName(), data.getCustomerImg());

        boolean result = TableQuery.open(mContext, "table_im_user_info").insertOrUpdate(
                new String[]{"im_user_id", "im_user_nick", "im_user_head","im_customer_accountid"},
                new String[]{data.getCustomerHxName(), data.getName(), data.getCustomerImg(),data.getCustomerId()},
                "im_user_id", data.getCustomerHxName());
        Logger.logError("数据库插入：" + result);
        Intent intent = new Intent(mContext, ChatActivity.class);
        // The chat screen is addressed by the contact's chat account name, not by the customer id.
        intent.putExtra("userId", data.getCustomerHxName());
        startActivity(intent);
    }

    private void remove(MailListInfo data) {
        JsonObject object = new JsonObject();
        object.addProperty("customerServiceCode", data.getCustomerServiceCode());
        object.addProperty("customerCode",data.getCustomerCode());
        ApiServices.imServices.removeFromMail(object).enqueue(new ResponseCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                // The row is removed by equality with the list entry. handleData then sorts again
                // and rebuilds the index and headers without sending a new request.
                getData().remove(data);
                handleData();
            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtils.show("移除失败");
            }
        });


    }
}
