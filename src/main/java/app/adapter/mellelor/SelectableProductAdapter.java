/*
 * Shows products in cards that run in one of two modes, fixed by the column count given to the
 * constructor: 0 shows a share button, and any other value shows a check box. In share mode a tap
 * asks the staff API for a WeChat mini program code and opens the share screen with it. In choose
 * mode a tap is reported to the adapter's OnSelectListener. Holders are static, so the adapter
 * hands itself to each new holder to reach its listener, and markSelected flags items that were
 * already chosen.
 */
package app.adapter.mellelor;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.NewReleasesBean;
import com.pritalix.auto.ui.activity.mellelor.CloudGoodsShareActivity;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoader2;
import com.cy.common.utils.ToastUtils;
import app.api.ApiServices;
import app.ui.pager.UrlParamEncoder;
import app.detect.model.UserInfoCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SelectableProductAdapter extends BaseRecyclerAdapter<NewReleasesBean> {

    /**
     * Passed unchanged to each holder as its mode, where 0 means share mode.
     */
    public int columnCount;
    /**
     * Held per adapter instance. Calling setSelectListener replaces it for this adapter only.
     */
    public OnSelectListener selectListener;

    public SelectableProductAdapter(List<NewReleasesBean> data, int columnCount) {
        super(data);
        this.columnCount = columnCount;
    }

    @Override
    public ViewHolder<NewReleasesBean> createViewHolder(View itemView, int type) {
        SelectableViewHolder holder = new SelectableViewHolder(itemView, this.columnCount);
        // A static holder has no outer reference, so this link is how it reaches selectListener;
        // it is set once per holder, right after creation.
        holder.adapter = this;
        return holder;
    }

    @Override
    public int getLayoutId(int itemViewType, NewReleasesBean newReleasesBean) {
        return R.layout.item_cloud_shop_product;
    }

    public interface OnSelectListener {
        void onSelectChanged(int position, boolean selected);
    }

    public void setSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Matches by id in a nested loop over both lists, so every data item that shares an id with
     * any given model is marked. It only sets flags to true and never clears them, and a null or
     * empty list skips the refresh entirely.
     */
    public void markSelected(ArrayList<NewReleasesBean> models) {
        if (models != null && models.size() > 0) {
            for (int i = 0; i < models.size(); i++) {
                for (int j = 0; j < data.size(); j++) {
                    if (models.get(i).getId() == data.get(j).getId()) {
                        data.get(j).setSelected(true);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    public static class SelectableViewHolder extends ViewHolder<NewReleasesBean> {

        public RoundRectImageView productImage;
        public TextView goodsNameText;
        public TextView priceText;
        public TextView buyCountText;

        public ImageView shareButton;
        public CheckedTextView chooseBox;
        public int mode;
        private SelectableProductAdapter adapter;

        public SelectableViewHolder(@NonNull View itemView, int mode) {
            super(itemView);
            this.mode = mode;
            productImage = itemView.findViewById(R.id.iv_product);
            goodsNameText = itemView.findViewById(R.id.tv_product_name);
            priceText = itemView.findViewById(R.id.tv_price);
            buyCountText = itemView.findViewById(R.id.tv_buy_people);
            shareButton = itemView.findViewById(R.id.iv_share);
            chooseBox = itemView.findViewById(R.id.iv_choose);
        }

        @Override
        public void onBind(NewReleasesBean item) {
            ImageLoader2.getInstance().loadImage(context, item.getHeaderImg(), productImage);
            goodsNameText.setText(item.getGoodsName());
            // A pro-sales flag of "1" shows the promotion price and anything else the regular
            // price, both formatted as whole numbers with %d.
            priceText.setText("1".equals(item.getIsProSales()) ? String.format(Locale.CHINA, "%d", item.getProSalesPrice()) : String.format(Locale.CHINA, "%d", item.getGoodsPrice()));
            buyCountText.setText(String.format(Locale.CHINA, "%d人购买", item.getGoodsSales()));
            if (mode == 0) {
                shareButton.setVisibility(View.VISIBLE);
                chooseBox.setVisibility(View.GONE);
                shareButton.setOnClickListener(v -> onShareClick(item, v));
            } else {
                shareButton.setVisibility(View.GONE);
                chooseBox.setVisibility(View.VISIBLE);
                // The check state is reapplied on every bind so a recycled card shows this item's
                // flag.
                chooseBox.setChecked(item.isSelected());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapter != null && adapter.selectListener != null) {
                            // Sends the item's current flag, as it was before any change, because
                            // this adapter never flips it; the listener decides the new state.
                            adapter.selectListener.onSelectChanged(getAdapterPosition(), item.isSelected());
                        }
                    }
                });
            }
        }

        private void onShareClick(NewReleasesBean item, View v) {
            shareGoods(item);
        }

        public final void shareGoods(NewReleasesBean product) {
            // Builds the code request: type goods, pid as the goods code, source appQr, a url
            // encoded from the goods code, the shop code and the user's agent id, and the current
            // user id.
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "goods");
            params.put("pid", product.getGoodsCode() + "");
            params.put("from", "appQr");
            params.put("url", UrlParamEncoder.encodeGoodsShop(String.valueOf(product.getGoodsCode()),
                    String.valueOf(product.getShopCode()), UserInfoCache.getInstance().getCurrentUser().getUserAgentId()));
            params.put("uid", UserInfoCache.getInstance().getCurrentUser().getUserId());
            // Runs asynchronously: a success with a null payload does nothing, and a failure only
            // shows the error message in a toast.
            ApiServices.staffApi.getWeChatProgramCode(params).enqueue(new ResponseCallback<BaseResponse<String>>() {
                @Override
                public void onSuccess(BaseResponse<String> data) {
                    if (data != null && data.getReturnDataList() != null) {
                        // The code is stored on the product before the share screen starts, so the
                        // product passed to it already carries the code.
                        product.setWechatCode(data.getReturnDataList());
                        CloudGoodsShareActivity.start(SelectableViewHolder.this.context, product);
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
