/*
 * Renders each car-purchase recommendation as a recycler row with an avatar, the referee's name,
 * an optional level label, the recommended person, the recommendation time and a colored status
 * tag. The adapter uses one layout for all rows. Its static view holder looks up its views once in
 * the constructor and refills them in onBind, so every field must be set on each bind to overwrite
 * recycled content.
 */
package app.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.RecBuyCarInfo;

import app.adapter.BaseRecyclerAdapter;
import app.util.ImageLoader2;

import java.util.List;

public class RecBuyCarAdapter extends BaseRecyclerAdapter<RecBuyCarInfo> {

    public RecBuyCarAdapter(List<RecBuyCarInfo> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int position, RecBuyCarInfo recBuyCarInfo) {
        return R.layout.item_rec_buy_car;
    }

    @Override
    public ViewHolder<RecBuyCarInfo> createViewHolder(View view, int viewType) {
        return new RecBuyCarViewHolder(view);
    }

    public static class RecBuyCarViewHolder extends BaseRecyclerAdapter.ViewHolder<RecBuyCarInfo> {
        public FrameLayout statusContainer;
        public TextView statusText;
        public ImageView avatar;
        public TextView refereeName;
        public TextView levelName;
        public TextView recommenderName;
        public TextView createTime;

        public RecBuyCarViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            refereeName = itemView.findViewById(R.id.tv_name);
            levelName = itemView.findViewById(R.id.tv_level_name);
            recommenderName = itemView.findViewById(R.id.tv_recommended_name);
            createTime = itemView.findViewById(R.id.tv_create_time);
            statusText = itemView.findViewById(R.id.tv_status);
            statusContainer = itemView.findViewById(R.id.fl_status);
        }

        @Override
        public void onBind(RecBuyCarInfo recBuyCarInfo) {
            // The avatar is loaded through the shared image loader, using the context held by the
            // base view holder.
            ImageLoader2.getInstance().loadImage(context, recBuyCarInfo.getRefereeImg(), avatar);
            refereeName.setText(recBuyCarInfo.getRefereename());
            recommenderName.setText(String.format("被推荐人：%s", recBuyCarInfo.getRecommendname()));
            createTime.setText(String.format("推荐时间：%s", recBuyCarInfo.getCreateTime()));
            // TextUtils.isEmpty treats null and empty alike, so a missing level hides the label
            // and GONE collapses the space it took.
            if (!TextUtils.isEmpty(recBuyCarInfo.getLevelName())) {
                levelName.setVisibility(View.VISIBLE);
                levelName.setText(recBuyCarInfo.getLevelName());
            } else {
                levelName.setVisibility(View.GONE);
            }
            // Defaults to the to-be-confirmed text on a red tag. Status 1 keeps this, and because
            // the switch has no default branch, any value other than 1, 2 or 3 also falls back to
            // it.
            String statusCn = itemView.getContext().getString(R.string.rec_buy_car_status_tobe_confirmed);
            int statusBackgroundResource = R.drawable.status_tag_red;
            //推荐车状态
            //1：待确认  2：待审核  3：已完成
            switch (recBuyCarInfo.getStatus()) {
                case 1:
                    statusCn = itemView.getContext().getString(R.string.rec_buy_car_status_tobe_confirmed);
                    break;
                case 2:
                    statusBackgroundResource = R.drawable.status_tag_gold;
                    statusCn = itemView.getContext().getString(R.string.rec_buy_car_status_tobe_audited);
                    break;
                case 3:
                    statusBackgroundResource = R.drawable.status_tag_black;
                    statusCn = itemView.getContext().getString(R.string.rec_buy_car_status_completed);
                    break;
            }
            // Background and text are both set after the switch, so a recycled row never keeps the
            // previous row's tag color or label.
            statusContainer.setBackgroundResource(statusBackgroundResource);
            statusText.setText(statusCn);
        }
    }
}
