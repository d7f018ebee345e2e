/*
 * Fills a recommended-goods strip whose goods cells and trailing footer share one layout, told
 * apart by view type 2 for goods and 1 for the footer. Goods cells show an image and a name with a
 * cancel icon, and the footer shows a fixed image. Taps are forwarded to an OnGoodsActionListener
 * set on the adapter.
 */
package app.adapter.mellelor;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.NewReleasesBean;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import app.util.ImageLoader2;
import app.util.Logger;

public class RecommendGoodsAdapter extends BaseRecycleAdapter<NewReleasesBean> {

    public OnGoodsActionListener listener;

    public RecommendGoodsAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    public int getLayout() {
        return R.layout.item_cloud_recommend_goods_adapter_layout;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {

        // Logs the view type of every bound position; types other than 1 and 2 are bound to
        // nothing.
        Logger.log("getItemViewType--->" + getItemViewType(position));
        if (getItemViewType(position) == 2) {
            RoundRectImageView ivGoodsImage = (RoundRectImageView) holder.getView(R.id.iv_goods_image);
            ImageView ivCancel = holder.getImageView(R.id.iv_cancel);
            TextView mTvGoodsName = holder.getTextView(R.id.tv_goods_name);
            ImageLoader2.getInstance().loadImage(mContext, mList.get(position).getHeaderImg(), ivGoodsImage, 0);
            mTvGoodsName.setText(mList.get(position).getGoodsName());
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the position captured when this cell was bound.
                        listener.onGoodsClick(position);
                    }
                }
            });
        } else if (getItemViewType(position) == 1) {
            // The footer is hidden once the list holds six items
            if (mList != null && mList.size() == 6) {
                getFooterView().setVisibility(View.GONE);
            } else {
                getFooterView().setVisibility(View.VISIBLE);
            }
            ImageView ivGoodsImage = holder.getImageView(R.id.iv_goods_image);
            ivGoodsImage.setImageResource(R.drawable.icon_uncomplete_sign);
            ImageView ivCancel = holder.getImageView(R.id.iv_cancel);
            // INVISIBLE hides the cancel icon while keeping its space in the layout.
            ivCancel.setVisibility(View.INVISIBLE);
            ivGoodsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFooterClick();
                    }
                }
            });
        }
    }

    public void setListener(OnGoodsActionListener listener) {
        this.listener = listener;
    }

    /**
     * onGoodsClick carries the position of the cell whose cancel icon was tapped, and
     * onFooterClick fires when the footer image is tapped; both are skipped while no listener is
     * set.
     */
    public interface OnGoodsActionListener {
        void onGoodsClick(int position);

        void onFooterClick();
    }
}
