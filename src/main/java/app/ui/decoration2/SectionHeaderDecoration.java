/*
 * Groups RecyclerView items by equal Section titles. It draws a gray title bar above the first
 * item of each group and a thin inset divider below every item that does not end its group.
 * getItemOffsets reserves the header and divider heights, and onDraw paints into that same space
 * using the same isGroupStart and isGroupEnd tests. Adapter positions index mDatas directly, so
 * the list must match the adapter's data in the same order.
 */
package app.ui.decoration2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.Logger;

import java.util.List;

/**
 * 带标题及分割线的ItemDecoration
 */
public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    //标题栏的高度
    public final static int headerHeight = CommonUtils.dpToPx(40);
    //分割线的高度
    public final static int dividerHeight = CommonUtils.dpToPx(1);
    //画笔
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //字体坐标基准线
    public Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    //数据源
    public List<Section> mDatas;

    public SectionHeaderDecoration(Context context, List<Section> datas) {
        this.mDatas = datas;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Views that report NO_POSITION, such as ones being removed, get no offsets, and onDraw
        // skips them in the same way.
        int pos = parent.getChildAdapterPosition(view);
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        if (isGroupStart(pos)) {
            //如果是首个，则top偏移量设置为标题栏的高度
            outRect.top = headerHeight;
        }
        if (!isGroupEnd(pos)) {
            //如果不是最后一个则设置bottom偏移量为分割线的高度
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        canvas.save();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (isGroupStart(position)) {
                //如果是首个，则在顶部画一个色块作为标题ItemDecoration
                drawHeader(canvas, parent, view, position);
            }
            if (!isGroupEnd(position)) {
                //如果不是最后一个则画一个灰色的分割线
                drawDivider(canvas, parent, view);
            }
        }
        canvas.restore();
    }


    /**
     * 画一条灰色的分割线，及两侧的空白
     */
    public final void drawDivider(Canvas canvas, RecyclerView parent, View view) {
        // left and right follow the parent's padding. The white background starts at x = 0, while
        // the gray line is inset 11 dp from each padded edge.
        float left = parent.getPaddingLeft();
        float top = view.getBottom();
        float right = parent.getWidth() - parent.getPaddingRight();
        float bottom = view.getBottom() + dividerHeight;

        //画分割线背景
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawRect(
                0,
                top,
                right,
                bottom,
                paint);

        paint.setColor(Color.parseColor("#ececec"));
        canvas.drawRect(
                left + CommonUtils.dpToPx(11),
                top,
                right - CommonUtils.dpToPx(11),
                bottom,
                paint);
    }

    /**
     * 画标题栏的背景色块及标题文字
     */
    public final void drawHeader(@NonNull Canvas canvas, @NonNull RecyclerView parent, View view, int position) {
        Section section = mDatas.get(position);

        float left = parent.getPaddingLeft();
        // The bar sits in the headerHeight space above the child, which getItemOffsets reserved
        // for a group start.
        float top = view.getTop() - headerHeight;
        float right = parent.getWidth() - parent.getPaddingRight();
        float bottom = view.getTop();

        //画标题的背景
        paint.setColor(Color.parseColor("#f5f5f5"));
        canvas.drawRect(
                left,
                top,
                right,
                bottom,
                paint);

        //画标题文字
        paint.setColor(Color.parseColor("#404040"));
        paint.setTextSize(CommonUtils.dpToPx(12));
        paint.getFontMetrics(fontMetrics);
        // Centers the text vertically. ascent is negative, so subtracting half of ascent plus
        // descent moves the baseline below the bar's middle. Example: a bar from 0 to 120 px with
        // ascent -33 and descent 9 gives 60 - (-24 / 2) = 72.
        float baseLine = (bottom + top) * 0.5f - (fontMetrics.ascent + fontMetrics.descent) * 0.5f;
        float titleLeft = CommonUtils.dpToPx(22);

        Logger.log("description = " + Section.getTitle(section));
        if (section != null && !TextUtils.isEmpty(Section.getTitle(section))) {
            canvas.drawText(Section.getTitle(section), titleLeft, baseLine, paint);
        }
    }

    /**
     * 判断是否为一组的头部
     */
    public final boolean isGroupStart(int pos) {
        //根据需求可自行调整这里的条件改为你想要的分组方式例如开头字母一样的为一组
        if (pos == 0) {
            return true;
        }
        String preGroupName = Section.getTitle(mDatas.get(pos - 1));
        String groupName = Section.getTitle(mDatas.get(pos));
        // Groups are runs of adjacent items with equal titles, so a title that reappears after a
        // different one starts a new group.
        return !preGroupName.equals(groupName);
    }

    /**
     * 判断是否为一组的尾部
     */
    public final boolean isGroupEnd(int pos) {
        //根据需求可自行调整这里的条件改为你想要的分组方式
        if (mDatas.size() == 0 || pos == mDatas.size() - 1) {
            return true;
        }
        if (mDatas.size() > pos + 1) {
            String groupName = Section.getTitle(mDatas.get(pos));
            String nextGroupName = Section.getTitle(mDatas.get(pos + 1));
            return !groupName.equals(nextGroupName);
        } else {
            return true;
        }
    }

    public static class Section {
        public String title;

        public Section(int id, String title) {
            this.title = title;
        }

        public static String getTitle(Section section) {
            return section.title;
        }
    }
}
