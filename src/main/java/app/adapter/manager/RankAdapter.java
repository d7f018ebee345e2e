/*
 * Shows a ranking list whose look depends on the row's position, not on any rank field in the
 * data, so the list order decides the rank shown. The first three rows get a 50dp height, a medal
 * icon, a gold-tone background and white text. Later rows are 40dp high, show a numeric rank, and
 * have a white background and darker text. Each row shows the store name, or the person's name
 * when there is no store name, along with a customer count.
 */
package app.adapter.manager;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.manager.RankInfo;

import app.adapter.BaseRecyclerAdapter;
import app.util.CommonUtils;

import java.util.List;
import java.util.Locale;

/**
 * @desc 排行榜
 */
public class RankAdapter extends BaseRecyclerAdapter<RankInfo> {

    public RankAdapter(List<RankInfo> dataList) {
        super(dataList);
    }

    @Override
    public ViewHolder<RankInfo> createViewHolder(View itemView, int viewType) {
        return new RankHolder(itemView);
    }

    @Override
    public int getLayoutId(int position, RankInfo item) {
        return R.layout.item_ranking;
    }

    public static class RankHolder extends ViewHolder<RankInfo> {

        public FrameLayout background;
        public LinearLayout backgroundLayout;
        public ImageView rankIcon;
        public TextView rankText;
        public TextView nameText;
        public TextView countText;

        public RankHolder(@NonNull View itemView) {
            super(itemView);

            background = itemView.findViewById(R.id.fl_background);
            backgroundLayout = itemView.findViewById(R.id.ll_background);
            rankIcon = itemView.findViewById(R.id.iv_rank);
            rankText = itemView.findViewById(R.id.tv_rank);
            nameText = itemView.findViewById(R.id.tv_name);
            countText = itemView.findViewById(R.id.tv_count);
        }

        @Override
        public void onBind(RankInfo info) {

            // The default matters only for the top three. Later rows still get this icon set, but
            // it is hidden.
            int iconId = R.mipmap.icon_ranking_first;
            // Every branch sets the height, visibility and colours again, because a recycled view
            // keeps whatever the previous row set.
            ViewGroup.LayoutParams params = background.getLayoutParams();
            if (getAdapterPosition() == 0) {

                params.height = CommonUtils.dpToPx(50);

                iconId = R.mipmap.icon_ranking_first;

                rankIcon.setVisibility(View.VISIBLE);
                rankText.setVisibility(View.GONE);

                backgroundLayout.setBackgroundResource(R.drawable.bg_radius_5dp_gold_one);
                nameText.setTextColor(context.getResources().getColor(R.color.white));
                countText.setTextColor(context.getResources().getColor(R.color.white));

            } else if (getAdapterPosition() == 1) {

                params.height = CommonUtils.dpToPx(50);

                iconId = R.mipmap.icon_ranking_second;

                rankIcon.setVisibility(View.VISIBLE);
                rankText.setVisibility(View.GONE);

                backgroundLayout.setBackgroundResource(R.drawable.bg_radius_5dp_gold_two);
                nameText.setTextColor(context.getResources().getColor(R.color.white));
                countText.setTextColor(context.getResources().getColor(R.color.white));

            } else if (getAdapterPosition() == 2) {

                params.height = CommonUtils.dpToPx(50);

                iconId = R.mipmap.icon_ranking_third;

                rankIcon.setVisibility(View.VISIBLE);
                rankText.setVisibility(View.GONE);

                backgroundLayout.setBackgroundResource(R.drawable.bg_radius_5dp_gold_three);
                nameText.setTextColor(context.getResources().getColor(R.color.white));
                countText.setTextColor(context.getResources().getColor(R.color.white));

            } else {

                // Rows from the fourth onward, such as position 3, show the text "4" instead of an
                // icon.
                params.height = CommonUtils.dpToPx(40);

                rankIcon.setVisibility(View.GONE);
                rankText.setVisibility(View.VISIBLE);

                backgroundLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                nameText.setTextColor(context.getResources().getColor(R.color.main_text_color_40));
                countText.setTextColor(context.getResources().getColor(R.color.main_text_color_40));
            }
            // Assigning the params again is what applies the changed height.
            background.setLayoutParams(params);

            rankIcon.setImageResource(iconId);
            // The rank is position plus one, so position 0 reads "1" and position 9 reads "10".
            rankText.setText(String.format(Locale.CHINA, "%d", getAdapterPosition() + 1));

            // The store name is used unless it is null or empty, in which case the person's name
            // is shown.
            nameText.setText(TextUtils.isEmpty(info.getStoreName()) ? info.getName() : info.getStoreName());
            // %d needs getSumcustomer to return an integral number; String.format throws for other
            // types.
            countText.setText(String.format(Locale.CHINA, "%d", info.getSumcustomer()));
        }
    }
}
