/*
 * Shows NoticeInfo entries as image cards with a title and an issue time. The image is sized to
 * the screen width minus 40dp at a fixed 335:190 ratio, then loaded through GlideUtil. The title
 * color depends on whether the notice has been read.
 */
package com.pritalix.auto.adapter.todo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import app.adapter.BaseRecyclerAdapter;
import app.util.CommonUtils;
import com.cy.common.utils.GlideUtil;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.NoticeInfo;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import java.util.List;

/**
 * 功能: 适配器
 */
public class NoticeAdapter extends BaseRecyclerAdapter<NoticeInfo> {
    public NoticeAdapter(List<NoticeInfo> dataList) {
        super(dataList);
    }

    @Override
    public ViewHolder<NoticeInfo> createViewHolder(View view, int viewType) {
        return new NoticeViewHolder(view);
    }

    @Override
    public int getLayoutId(int position, NoticeInfo noticeInfo) {
        return R.layout.item_my_order;
    }

    class NoticeViewHolder extends ViewHolder<NoticeInfo> {

        private RoundRectImageView iv_notice;
        private TextView tv_title;
        private TextView tv_time;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            iv_notice = itemView.findViewById(R.id.iv_notice);
            tv_title = itemView.findViewById(R.id.tv_cs_integral);
            tv_time = itemView.findViewById(R.id.tv_recommended_name);
        }

        @Override
        public void onBind(NoticeInfo noticeInfo) {
            // The size is recomputed on every bind. For example, with a 1080px screen and 40dp
            // converting to 120px, the width is 960 and the height is 960 * 190 / 335 = 544 after
            // integer division.
            int width = ScreenUtils.getScreenWidth() - CommonUtils.dpToPx(40);
            ViewGroup.LayoutParams params = iv_notice.getLayoutParams();
            params.width = width;
            params.height = width * 190 / 335;   //根据图片宽高比例设置;
            iv_notice.setLayoutParams(params);
            GlideUtil.getInstance().loadDefault(mContext,noticeInfo.getImg(),iv_notice);
            tv_title.setText(noticeInfo.getTitle());
            // Read notices get one title color and unread notices another, and the color is set on
            // every bind so a recycled row never keeps the old one.
            tv_title.setTextColor(noticeInfo.isRead() ? mContext.getResources().getColor(R.color.main_text_color_gold_three) :
                    mContext.getResources().getColor(R.color.main_bottom_tab_text_color));
            tv_time.setText(noticeInfo.getIssueTime());
        }
    }
}
