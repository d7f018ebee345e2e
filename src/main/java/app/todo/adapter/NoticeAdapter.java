/*
 * Shows notices, each with a banner image, a title colored by read state and an issue time. The
 * base adapter builds a NoticeHolder for every row from item_notice. On each bind the image size
 * is worked out again from the screen width, the image is loaded through ImageLoader2, and the
 * text fields are set.
 */
package app.todo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.adapter.BaseRecyclerAdapter;
import app.util.CommonUtils;
import app.util.ImageLoader2;

import com.blankj.utilcode.util.ScreenUtils;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.NoticeInfo;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import java.util.List;

/**
 * 通知
 */
public class NoticeAdapter extends BaseRecyclerAdapter<NoticeInfo> {
    public NoticeAdapter(List<NoticeInfo> list) {
        super(list);
    }

    @Override
    public ViewHolder<NoticeInfo> createViewHolder(View itemView, int viewType) {
        return new NoticeHolder(itemView);
    }
    @Override
    public int getLayoutId(int viewType, NoticeInfo noticeInfo) {
        return R.layout.item_notice;
    }

    public class NoticeHolder extends BaseRecyclerAdapter.ViewHolder<NoticeInfo> {
        public RoundRectImageView imageView;
        public TextView titleView;
        public TextView timeView;
        public NoticeHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_notice);
            titleView = itemView.findViewById(R.id.tv_cs_title);
            timeView = itemView.findViewById(R.id.tv_time);
        }
        @Override
        public void onBind(NoticeInfo data) {
            // 使用屏幕宽度、视图左右边距、imageView宽高比 来计算imageView合适的宽高
            int imgWidth = ScreenUtils.getScreenWidth() - CommonUtils.dpToPx(20 * 2); // imgWidth : imageView期望的宽度
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = imgWidth;
            // Integer math keeps a 335:190 shape: 960 * 190 / 335 = 544 after truncation.
            // Multiplying before dividing keeps the loss below one pixel.
            params.height = imgWidth * 190 / 335;
            // The changed params are set back on the view so that the new size is used in the next
            // layout pass.
            imageView.setLayoutParams(params);

            ImageLoader2.getInstance().loadImage(context, data.getImg(), imageView);
            titleView.setText(data.getTitle());

            // Read notices are drawn in the gray text color and unread ones in main_text_color_40.
            // Because both cases set a color, a recycled row never keeps the old one.
            titleView.setTextColor(data.isRead() ? context.getResources().getColor(R.color.main_text_color_gray) :
                    context.getResources().getColor(R.color.main_text_color_40));

            timeView.setText(data.getIssueTime());
        }
    }
}
