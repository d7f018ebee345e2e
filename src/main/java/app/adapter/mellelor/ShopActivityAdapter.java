/*
 * Shows store activities as cards with an image, a title, a status badge and a share button. The
 * badge maps show status 1, 0 and -1 to ongoing, ended and not-started labels on gold or gray
 * backgrounds. Tapping share requests a WeChat mini program code for the activity from the staff
 * API. On success it opens the activity share screen with the code stored on the item.
 */
package app.adapter.mellelor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.StoreActivityBean;
import com.pritalix.auto.ui.activity.mellelor.CloudActivityShareActivity;

import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoader2;
import com.cy.common.utils.ToastUtils;
import app.api.ApiServices;
import app.ui.pager.UrlParamEncoder;
import app.detect.model.UserInfoCache;

import java.util.HashMap;
import java.util.List;

public class ShopActivityAdapter extends BaseRecyclerAdapter<StoreActivityBean> {

    public ShopActivityAdapter(List<StoreActivityBean> data) {
        super(data);
    }

    @Override
    public ViewHolder<StoreActivityBean> createViewHolder(View itemView, int type) {
        return new ActivityViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int itemViewType, StoreActivityBean storeActivityBean) {
        return R.layout.item_shop_activity;
    }

    public static class ActivityViewHolder extends ViewHolder<StoreActivityBean> {

        public ImageView activityImage;
        public ImageView shareButton;
        public TextView titleText;
        public TextView statusText;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            activityImage = itemView.findViewById(R.id.iv_activity);
            shareButton = itemView.findViewById(R.id.iv_share);
            titleText = itemView.findViewById(R.id.tv_activity_title);
            statusText = itemView.findViewById(R.id.tv_status);
            RecyclerView tagList = itemView.findViewById(R.id.rv_tag);
        }

        @Override
        public void onBind(StoreActivityBean item) {
            // The image is loaded with the item view's own context.
            ImageLoader2.getInstance().loadImage(itemView.getContext(), item.getImg(), activityImage);
            // Codes other than 1, 0 and -1 match no case, so the badge keeps the visibility, text
            // and background from whatever was last bound to this view.
            switch (item.getShowStatus()) {
                case 1:
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(R.string.shop_activity_status_ongoing);
                    statusText.setBackgroundResource(R.drawable.bg_radius_left_50dp_gold);
                    break;
                case 0:
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(R.string.shop_activity_status_end);
                    statusText.setBackgroundResource(R.drawable.bg_radius_left_50dp_gray);
                    break;
                case -1:
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(R.string.shop_activity_status_not_start);
                    statusText.setBackgroundResource(R.drawable.bg_radius_left_50dp_gold);
                    break;
            }
            titleText.setText(item.getName());
            // A new listener is set on each bind so the tap always shares the item currently
            // bound.
            shareButton.setOnClickListener(v -> onShareClick(item, v));
        }

        private void onShareClick(StoreActivityBean item, View v) {
            shareActivity(item);
        }

        public final void shareActivity(StoreActivityBean activityModel) {
            // Request fields: type activity, pid as the activity id, source appQr, a url encoded
            // from the id and content type, and the current user id.
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "activity");
            params.put("pid", activityModel.getId());
            params.put("from", "appQr");
            params.put("url", UrlParamEncoder.encodeTarget(activityModel.getId(), activityModel.getContentType()));
            params.put("uid", UserInfoCache.getInstance().getCurrentUser().getUserId());
            // Asynchronous: on success with a null payload nothing happens, and on failure the
            // error message is shown in a toast.
            ApiServices.staffApi.getWeChatProgramCode(params).enqueue(new ResponseCallback<BaseResponse<String>>() {
                @Override
                public void onSuccess(BaseResponse<String> data) {
                    if (data != null && data.getReturnDataList() != null) {
                        activityModel.setWechatCode(data.getReturnDataList());
                        // The code is saved onto the activity before the share screen starts, so
                        // the item passed to it already holds the code.
                        CloudActivityShareActivity.start(ActivityViewHolder.this.context, activityModel);
                    }
                }

                @Override
                public void onFailure(ApiException e) {
                    ToastUtils.show(e.getMessage());
                }
            });
        }
    }
}
