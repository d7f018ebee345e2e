/*
 * Lists StoreActivityBean entries as rows with an image, a title, a status tag and a share button.
 * Tapping share builds a request for a WeChat program code from the activity's id and content
 * type. When the server returns the code, the code is stored on the bean and CloudShareActivity
 * opens with that same bean. The holder is static, and each row captures its own bean in the click
 * lambda.
 */
package com.pritalix.auto.adapter.mellelor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import app.adapter.BaseRecyclerAdapter;
import com.cy.common.utils.GlideUtil;
import com.cy.common.utils.ToastUtils;
import com.pritalix.auto.R;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.model.mellelor.StoreActivityBean;
import com.pritalix.auto.ui.activity.mellelor.CloudShareActivity;
import com.pritalix.auto.ui.widget.URLEncoderUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺活动列表数据
 */
public class ShopActivityAdapter extends BaseRecyclerAdapter<StoreActivityBean> {

    public ShopActivityAdapter(List<StoreActivityBean> data) {
        super(data);
    }

    @Override
    public ViewHolder<StoreActivityBean> createViewHolder(View view, int viewType) {
        return new ActivityViewHolder(view);
    }

    @Override
    public int getLayoutId(int position, StoreActivityBean item) {
        return R.layout.item_share_dialog;
    }

    static class ActivityViewHolder extends ViewHolder<StoreActivityBean> {

        private ImageView iv_activity;
        private ImageView iv_share;

        private TextView tv_activity_title;
        private TextView tv_status;

        private RecyclerView rv_tag;

        ActivityViewHolder(View view) {
            super(view);
            iv_activity = view.findViewById(R.id.iv_activity);
            iv_share = view.findViewById(R.id.iv_share);
            tv_activity_title = view.findViewById(R.id.tv_activity);
            tv_status = view.findViewById(R.id.tv_shopping_cart_title);
            rv_tag = view.findViewById(R.id.rv_shopping_cart);
        }

        @Override
        public void onBind(StoreActivityBean data) {

            GlideUtil.getInstance().loadDefault(itemView.getContext(), data.getImg(), iv_activity);
            // Each of -1, 0 and 1 shows the tag with its own text and background: -1 and 1 are
            // gold, 0 is gray. Any other value leaves the tag's visibility, text and background as
            // they were.
            switch (data.getShowStatus()) {
                case -1:
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText(R.string.setting_nickname);
                    tv_status.setBackgroundResource(R.drawable.bg_radius_left_50dp_gold);
                    break;
                case 0:
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText(R.string.setting);
                    tv_status.setBackgroundResource(R.drawable.bg_radius_left_50dp_gray);
                    break;
                case 1:
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText(R.string.settings_about_app);
                    tv_status.setBackgroundResource(R.drawable.bg_radius_left_50dp_gold);
                    break;
            }
            tv_activity_title.setText(data.getName());
            // The listener is replaced on every bind, so a recycled row shares the bean it
            // currently shows, not the one it showed before.
            iv_share.setOnClickListener(view -> RequestWeChatProgramCode(data));
        }

        private void RequestWeChatProgramCode(StoreActivityBean ActivityBean) {
            // The request asks for a program code of type activity with from set to appQr,
            // identified by pid and carrying the encoded activity URL built from the id and
            // content type.
            Map<String, String> parameMap = new HashMap<>();
            parameMap.put("type", "activity");
            parameMap.put("pid", ActivityBean.getId());
            parameMap.put("from", "appQr");
            parameMap.put("url", URLEncoderUtils.getActivityEncoderUrl(ActivityBean.getId(), ActivityBean.getContentType()));
            ApiServices.todoService.getWeChatProgramCode(parameMap).enqueue(new ResponseCallback<BaseResponse<String>>() {
                @Override
                public void onSuccess(BaseResponse<String> result) {
                    // A null response or null payload does nothing: no toast and no screen. The
                    // bean is changed only when a code arrives, and that same bean object then
                    // goes to CloudShareActivity.
                    if (result != null && result.getReturnDataList() != null) {
                        ActivityBean.setWechatCode(result.getReturnDataList());
                        CloudShareActivity.launchActivity(mContext, ActivityBean);
                    }
                }

                @Override
                public void onFailure(ApiException e) {
                    // A failure only shows the exception message, and the bean keeps whatever
                    // WeChat code it already had.
                    ToastUtils.show(e.getMessage());
                }
            });
        }
    }
}
