/*
 * Shows each ShareLogoBean as a tile with a title and an icon in item_share_activity_dialog_tag
 * rows, through BaseRecyclerAdapter's layout and holder hooks.
 */
package com.pritalix.auto.adapter.mellelor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.ShareLogoBean;

import java.util.List;

public class ShareDialogAdapter extends BaseRecyclerAdapter<ShareLogoBean> {

    public ShareDialogAdapter(List<ShareLogoBean> data) {
        super(data);
    }

    @Override
    public ViewHolder<ShareLogoBean> createViewHolder(View view, int viewType) {
        return new ShareDialogViewHolder(view);
    }

    @Override
    public int getLayoutId(int position, ShareLogoBean item) {
        return R.layout.item_share_activity_dialog_tag;
    }

    class ShareDialogViewHolder extends ViewHolder<ShareLogoBean> {

        private TextView mTvTitle;
        private ImageView mIvImg;

        ShareDialogViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_detect_info_desc);
            mIvImg = itemView.findViewById(R.id.iv_dialog_img);
        }

        @Override
        public void onBind(ShareLogoBean data) {

            mTvTitle.setText(data.getLogoName());
            // getLogoImage must return a drawable resource id, since it goes straight to
            // setImageResource rather than through an image loader.
            mIvImg.setImageResource(data.getLogoImage());
        }
    }
}
