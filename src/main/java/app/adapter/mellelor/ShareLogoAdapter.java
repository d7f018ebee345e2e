/*
 * Lists share targets, each shown as a title and an icon in one shared layout; binding sets both
 * from the item and nothing else.
 */
package app.adapter.mellelor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.ShareLogoBean;

import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ShareLogoAdapter extends BaseRecyclerAdapter<ShareLogoBean> {

    public ShareLogoAdapter(List<ShareLogoBean> data) {
        super(data);
    }

    @Override
    public ViewHolder<ShareLogoBean> createViewHolder(View itemView, int type) {
        return new ShareLogoViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int itemViewType, ShareLogoBean shareLogoBean) {
        return R.layout.item_share_dialog;
    }

    public class ShareLogoViewHolder extends ViewHolder<ShareLogoBean> {

        public TextView titleText;
        public ImageView logoImage;

        public ShareLogoViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_dialog_title);
            logoImage = itemView.findViewById(R.id.iv_dialog_img);
        }

        @Override
        public void onBind(ShareLogoBean item) {
            titleText.setText(item.getLogoName());
            // getLogoImage is passed as a drawable resource id, not a url, so the icon comes from
            // app resources without going through the image loader.
            logoImage.setImageResource(item.getLogoImage());
        }
    }
}
