/*
 * Shows new products as grid cards with an image, name, price and share button, and sets each
 * card's margins by whether its position is even or odd. Tapping share calls shareGoods, which
 * asks the staff API for a WeChat program code. The request carries the goods code, an encoded
 * goods/shop URL and the current user's ids. On success the code is stored on the item and the
 * share screen opens. On failure the error message is shown as a toast.
 */
package app.adapter.mellelor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.NewReleasesBean;
import com.pritalix.auto.ui.activity.mellelor.CloudGoodsShareActivity;

import app.adapter.BaseRecyclerAdapter;
import app.api.ApiServices;
import app.detect.model.UserInfoCache;
import app.ui.pager.UrlParamEncoder;
import app.util.CommonUtils;
import app.util.ImageLoader2;
import com.cy.common.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewReleasesAdapter extends BaseRecyclerAdapter<NewReleasesBean> {
    public NewReleasesAdapter(List<NewReleasesBean> dataList) {
        super(dataList);
    }

    @Override
    public ViewHolder<NewReleasesBean> createViewHolder(View itemView, int viewType) {
        return new NewReleasesAdapter.NewReleaseHolder(itemView);
    }

    @Override
    public int getLayoutId(int position, NewReleasesBean bean) {
        return R.layout.item_shop_product_grid;
    }

    public static class NewReleaseHolder extends ViewHolder<NewReleasesBean> {

        public ImageView productImage;
        public ImageView shareButton;
        public TextView productName;
        public TextView productPrice;

        public NewReleaseHolder(@NonNull View itemView) {
            super(itemView);

            productImage = itemView.findViewById(R.id.iv_product);
            shareButton = itemView.findViewById(R.id.iv_share);
            productName = itemView.findViewById(R.id.tv_product_name);
            productPrice = itemView.findViewById(R.id.tv_product_price);
        }

        /**
         * The clicked view is not used; only the item is passed on.
         */
        private void onShareClick(NewReleasesBean item, View view) {
            shareGoods(item);
        }

        public final void shareGoods(NewReleasesBean item) {
            // pid comes from the goods code turned into a string, and url encodes the goods code,
            // shop code and the current user's agent id.
            Map<String, String> params = new HashMap<>();
            params.put("type", "goods");
            params.put("pid", item.getGoodsCode()+"");
            params.put("from", "appQr");
            params.put("url", UrlParamEncoder.encodeGoodsShop(String.valueOf(item.getGoodsCode()),
                    String.valueOf(item.getShopCode()),
                    UserInfoCache.getInstance().getCurrentUser().getUserAgentId()));
            params.put("uid", UserInfoCache.getInstance().getCurrentUser().getUserId());
            // The call is asynchronous, and the share screen opens later from the callback.
            ApiServices.staffApi.getWeChatProgramCode(params).enqueue(new ResponseCallback<BaseResponse<String>>() {
                @Override
                public void onSuccess(BaseResponse<String> data) {
                    // The share screen opens only when the response and its return value are both
                    // non-null. Otherwise nothing happens and no message is shown.
                    if (data != null && data.getReturnDataList() != null){
                        // This sets the code on the bean itself, so the item in the adapter's list
                        // keeps it.
                        item.setWechatCode(data.getReturnDataList());
                        CloudGoodsShareActivity.start(context, item);
                    }
                }

                @Override
                public void onFailure(ApiException e) {
                    ToastUtils.show(e.getMessage());
                }
            });
        }

        @Override
        public void onBind(NewReleasesBean item) {
            // The cast needs the parent to give margin-capable layout params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // Even positions get a 10dp left and 5dp right margin, and odd positions get 5dp left
            // and 10dp right. With two cards per row, position 0 beside position 1 leaves 10dp at
            // both outer edges and 5+5=10dp between the cards.
            params.leftMargin = getAdapterPosition() % 2 == 0 ? CommonUtils.dpToPx(10F) : CommonUtils.dpToPx(5F);
            params.rightMargin = getAdapterPosition() % 2 == 0 ? CommonUtils.dpToPx(5F) : CommonUtils.dpToPx(10F);
            params.topMargin = CommonUtils.dpToPx(10f);
            params.bottomMargin = CommonUtils.dpToPx(3f);
            itemView.setLayoutParams(params);

            ImageLoader2.getInstance().loadImage(context, item.getHeaderImg(), productImage);

            productName.setText(item.getGoodsName());
            // The promotional price is used only when isProSales equals "1". Writing the literal
            // first means a null flag falls back to the normal price.
            productPrice.setText(String.valueOf("1".equals(item.getIsProSales()) ?
                    item.getProSalesPrice() : item.getGoodsPrice()));

            // The listener is replaced on each bind, so a recycled holder shares the item it
            // currently shows.
            shareButton.setOnClickListener(v -> NewReleasesAdapter.NewReleaseHolder.this.onShareClick(item, v));
        }

    }
}
