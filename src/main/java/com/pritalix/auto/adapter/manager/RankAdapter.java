/*
 * Renders a ranking list of RankInfo entries in which a row's adapter position is its rank. onBind
 * splits on position. The first three rows show a medal image, gold backgrounds and a taller row,
 * and later rows show a numbered label on a plain background. Each row's name prefers the store
 * name over the person's name, and the count shows getSumcustomer.
 */
package com.pritalix.auto.adapter.manager;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import app.util.CommonUtils;
import com.pritalix.auto.R;
import com.pritalix.auto.model.manager.RankInfo;

import java.util.List;
import java.util.Locale;

public class RankAdapter extends BaseRecyclerAdapter<RankInfo> {
    public RankAdapter(List<RankInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId(int position, RankInfo rankInfo) {
        return R.layout.item_product;
    }

    @Override
    public ViewHolder<RankInfo> createViewHolder(View view, int viewType) {
        return new RankViewHolder(view);
    }

    static class RankViewHolder extends ViewHolder<RankInfo> {

        private FrameLayout fl_background;
        private LinearLayout ll_background;
        private ImageView iv_rank;

        private TextView tv_rank;
        private TextView tv_name;
        private TextView tv_count;

        RankViewHolder(View itemView) {
            super(itemView);

            fl_background = itemView.findViewById(R.id.fl_background);
            ll_background = itemView.findViewById(R.id.ll_background);
            iv_rank = itemView.findViewById(R.id.iv_rank);

            tv_rank = itemView.findViewById(R.id.tv_question);
            tv_name = itemView.findViewById(R.id.tv_multi_select_dialog_sure);
            tv_count = itemView.findViewById(R.id.tv_cost_amount);

        }

        @Override
        public void onBind(RankInfo itemData) {

            // Starts as the first-place icon, which also stays for positions 3 and up where
            // iv_rank is hidden, so only positions 1 and 2 need overrides.
            int rankImgRes = R.mipmap.icon_ranking_first;

            if (getAdapterPosition() == 1)
                rankImgRes = R.mipmap.icon_ranking_second;
            else if (getAdapterPosition() == 2)
                rankImgRes = R.mipmap.icon_ranking_third;

            ViewGroup.LayoutParams layoutParams = fl_background.getLayoutParams();

            // Every branch sets visibility, background, text colours and height, so no value from
            // an earlier bind to another position lingers in a reused holder.
            if (getAdapterPosition() == 0){
                iv_rank.setVisibility(View.VISIBLE);
                tv_rank.setVisibility(View.GONE);

                ll_background.setBackgroundResource(R.drawable.bg_radius_5dp_gold_one);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.v_line));
                tv_count.setTextColor(mContext.getResources().getColor(R.color.v_line));

                layoutParams.height = CommonUtils.dpToPx(50);

            }else if (getAdapterPosition() == 1){
                iv_rank.setVisibility(View.VISIBLE);
                tv_rank.setVisibility(View.GONE);

                ll_background.setBackgroundResource(R.drawable.bg_radius_5dp_gold_two);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.v_line));
                tv_count.setTextColor(mContext.getResources().getColor(R.color.v_line));

                layoutParams.height = CommonUtils.dpToPx(50);

            }else if (getAdapterPosition() == 2){
                iv_rank.setVisibility(View.VISIBLE);
                tv_rank.setVisibility(View.GONE);

                ll_background.setBackgroundResource(R.drawable.bg_radius_5dp_gold_three);
                tv_name.setTextColor(mContext.getResources().getColor(R.color.v_line));
                tv_count.setTextColor(mContext.getResources().getColor(R.color.v_line));

                layoutParams.height = CommonUtils.dpToPx(50);

            }else {
                // Positions from 3 on swap the medal image for the numeric label and pass 40
                // instead of 50 to CommonUtils.dpToPx for the row height.
                iv_rank.setVisibility(View.GONE);
                tv_rank.setVisibility(View.VISIBLE);

                ll_background.setBackgroundColor(mContext.getResources().getColor(R.color.v_line));
                tv_name.setTextColor(mContext.getResources().getColor(R.color.main_bottom_tab_text_color));
                tv_count.setTextColor(mContext.getResources().getColor(R.color.main_bottom_tab_text_color));

                layoutParams.height = CommonUtils.dpToPx(40);

            }

            // The layout params object was edited in place; passing it back through
            // setLayoutParams is what gets the new height applied.
            fl_background.setLayoutParams(layoutParams);

            iv_rank.setImageResource(rankImgRes);
            // Rank numbers are one-based, so position 3 displays "4". The fixed locale keeps digit
            // formatting independent of the device locale.
            tv_rank.setText(String.format(Locale.CHINA, "%d", getAdapterPosition() + 1));
            // Falls back to the person's name when the store name is null or empty.
            tv_name.setText(TextUtils.isEmpty(itemData.getStoreName())?itemData.getName():itemData.getStoreName());
            tv_count.setText(String.format(Locale.CHINA, "%d", itemData.getSumcustomer()));
        }
    }
}
