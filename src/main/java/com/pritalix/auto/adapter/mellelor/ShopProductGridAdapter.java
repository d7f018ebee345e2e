/*
 * Shows NewReleasesBean products in grid cells with an image, name, price and share button, and
 * fetches a WeChat program code when share is tapped. onBind sets each cell's margins from its
 * adapter position, so the grid must follow this two-column pattern. The share path sends the
 * goods code, the shop code and the current user's agent id. On success it stores the returned
 * code on the bean and opens CloudShareActivity's goods screen with it.
 */
package com.pritalix.auto.adapter.mellelor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import app.adapter.BaseRecyclerAdapter;
import app.util.CommonUtils;
import com.cy.common.utils.GlideUtil;
import com.cy.common.utils.ToastUtils;
import com.pritalix.auto.R;
import com.pritalix.auto.apiservices.ApiServices;
import app.detect.model.UserInfoCache;
import com.pritalix.auto.model.mellelor.NewReleasesBean;
import com.pritalix.auto.ui.activity.mellelor.CloudShareActivity;
import com.pritalix.auto.ui.widget.URLEncoderUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺展示商品
 */
public class ShopProductGridAdapter extends BaseRecyclerAdapter<NewReleasesBean> {

    public ShopProductGridAdapter(List<NewReleasesBean> data) {
        super(data);
    }

    @Override
    public ViewHolder<NewReleasesBean> createViewHolder(View view, int viewType) {
        return new ProductViewHolder(view);
    }

    @Override
    public int getLayoutId(int position, NewReleasesBean item) {
        return R.layout.item_shop_activity_tag;
    }

    static class ProductViewHolder extends ViewHolder<NewReleasesBean> {

        private ImageView iv_product;
        private ImageView iv_share;

        private TextView tv_product_name;
        private TextView tv_product_price;

        ProductViewHolder(View view) {
            super(view);
            iv_product = view.findViewById(R.id.iv_product);
            iv_share = view.findViewById(R.id.iv_share);
            tv_product_name = view.findViewById(R.id.tv_plate_number);
            tv_product_price = view.findViewById(R.id.tv_price);
        }

        @Override
        public void onBind(NewReleasesBean data) {
            // The cast needs margin-capable layout params, which RecyclerView provides because its
            // LayoutParams extend MarginLayoutParams.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // Even positions are treated as the left column and odd positions as the right.
            // Position 0 gets 10dp left and 5dp right, and position 1 gets 5dp left and 10dp
            // right, so the outer edges get 10dp and the two cells meet with a 10dp gap.
            lp.leftMargin = getAdapterPosition() % 2 == 0 ? CommonUtils.dpToPx(10f) : CommonUtils.dpToPx(5f);
            lp.rightMargin = getAdapterPosition() % 2 == 0 ? CommonUtils.dpToPx(5f) : CommonUtils.dpToPx(10f);
            lp.topMargin = CommonUtils.dpToPx(10f);
            lp.bottomMargin = CommonUtils.dpToPx(3f);
            itemView.setLayoutParams(lp);

            GlideUtil.getInstance().loadDefault(mContext, data.getHeaderImg(), iv_product);
            tv_product_name.setText(data.getGoodsName());
            // Only the string 1 selects the promotion price; null or any other value shows the
            // regular goods price.
            if ("1".equals(data.getIsProSales())) {
                tv_product_price.setText(String.valueOf(data.getProSalesPrice()));
            } else {
                tv_product_price.setText(String.valueOf(data.getGoodsPrice()));
            }

            // The listener is replaced on every bind, so a recycled cell shares the product it
            // currently shows.
            iv_share.setOnClickListener(view -> RequestWeChatProgramCode(data));
        }

        private void RequestWeChatProgramCode(NewReleasesBean productInfo) {
            Map<String, String> parameMap = new HashMap<>();
            parameMap.put("type", "goods");
            parameMap.put("pid", productInfo.getGoodsCode() + "");
            parameMap.put("from", "appQr");
            // getCurrentUser is used without a check, so a share tap needs UserInfoCache to hold a
            // current user.
            parameMap.put("url", URLEncoderUtils.getGoodsEncoderUrl(String.valueOf(productInfo.getGoodsCode()), String.valueOf(productInfo.getShopCode()), UserInfoCache.getInstance().getCurrentUser().getUserAgentId()));
            ApiServices.todoService.getWeChatProgramCode(parameMap).enqueue(new ResponseCallback<BaseResponse<String>>() {
                @Override
                public void onSuccess(BaseResponse<String> result) {
                    // Nothing happens when the response or its payload is null. Otherwise the code
                    // is written onto the bound bean before launching, so the share screen
                    // receives it.
                    if (result != null && result.getReturnDataList() != null) {
                        productInfo.setWechatCode(result.getReturnDataList());
                        CloudShareActivity.launchGoods(mContext, productInfo);
                    }
                }

                @Override
                public void onFailure(ApiException e) {
                    // The error message is shown as a toast and no screen opens.
                    ToastUtils.show(e.getMessage());
                }
            });
        }
    }
}
