/*
 * Groups a RecyclerView list by runs of equal description text in a DecorationInfo list indexed by
 * adapter position. It draws a 40dp grey header with that text above the first item of each run,
 * and a 1dp inset divider under every other item of a run. getItemOffsets and onDraw both ask
 * isHeaderShouldShow and isLastItemInGroup, so the space reserved and the shapes drawn stay in
 * step. The data list must hold one entry per adapter position, in the same order, because both
 * checks index it directly by position.
 */
package com.pritalix.auto.ui.itemdecoration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.util.Logger;
import com.pritalix.auto.R;

import java.util.List;

/**
 * 文件描述：用户列表装饰器
 */
public class UserItemDecoration extends RecyclerView.ItemDecoration{

    private static final int HEADER_HEIGHT = CommonUtils.dpToPx(40);
    private static final int DIVIDER_HEIGHT = CommonUtils.dpToPx(1);
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint.FontMetrics mMetrics = new Paint.FontMetrics();
    /**
     * The list is kept as passed in, not copied, so changes to the caller's list affect later
     * layouts and draws.
     */
    private List<DecorationInfo> mData;
    private Context mContext;

    public UserItemDecoration(Context context, List<DecorationInfo> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.save();
        // Each visible child is checked by its adapter position, so a header is drawn only where
        // getItemOffsets already left room above it.
        for(int index = 0; index < parent.getChildCount(); index++){
            View child = parent.getChildAt(index);
            int position = parent.getChildAdapterPosition(child);
            //绘制分组头
            if(isHeaderShouldShow(position)){
                drawHeader(c,parent,child,position);
            }
            //绘制分组内分割线
            if(!isLastItemInGroup(position)){
                drawDivider(c,parent,child);
            }
        }
        c.restore();
    }

    /**
     * A white fill from x 0 to the right padding edge covers the gap first, then a grey line inset
     * 11dp from each padded side is drawn on top of it.
     */
    private void drawDivider(Canvas c, RecyclerView parent, View child){
        float left = parent.getPaddingLeft();
        float top = child.getBottom();
        float right = parent.getWidth() - parent.getPaddingRight();
        float bottom = child.getBottom() + DIVIDER_HEIGHT;
        mPaint.setColor(Color.parseColor("#ffffff"));
        c.drawRect(0, top, right, bottom, mPaint);
        mPaint.setColor(Color.parseColor("#ececec"));
        c.drawRect(left + CommonUtils.dpToPx(11f), top,right - CommonUtils.dpToPx(11f), bottom, mPaint);
    }

    private void drawHeader(Canvas c, RecyclerView parent, View child, int position){
        DecorationInfo info = mData.get(position);
        float left = parent.getPaddingLeft();
        // The header sits in the top offset, directly above the child's top edge.
        float top = child.getTop() - HEADER_HEIGHT;
        float right = parent.getWidth() - parent.getPaddingRight();
        float bottom = child.getTop();
        mPaint.setColor(Color.parseColor("#f5f5f5"));
        c.drawRect(left, top, right, bottom, mPaint);

        mPaint.setColor(Color.parseColor("#404040"));
        mPaint.setTextSize(CommonUtils.dpToPx(12f));
        mPaint.getFontMetrics(mMetrics);
        // Centres the text vertically: for top 0, bottom 40, ascent −11 and descent 3, the
        // baseline is 20 − (−8 × 0.5) = 24.
        float baseline = (bottom + top) * 0.5f - (mMetrics.ascent + mMetrics.descent) * 0.5f;
        // The text x is fixed at 22dp and is not offset by the parent's padding.
        int textX = CommonUtils.dpToPx(22f);
        Logger.logError("description = "+info.description);
        if(info != null && !TextUtils.isEmpty(info.description)) {
            c.drawText(info.description, textX, baseline, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if(isHeaderShouldShow(position)){
            outRect.top = HEADER_HEIGHT;
        }
        if(!isLastItemInGroup(position)){
            outRect.bottom = DIVIDER_HEIGHT;
        }
    }

    /**
     * 当前分组的第一个元素时显示Header
     */
    private boolean isHeaderShouldShow(int position){
        // A negative position, such as RecyclerView.NO_POSITION for a view without an adapter
        // position, gets no header.
        if(position < 0){
            return false;
        }else if(position == 0){
            return true;
        }else{
            // A header starts a new group wherever the description differs from the previous
            // entry's, so descriptions A, A, B put headers at positions 0 and 2.
            return !mData.get(position - 1).description.equals(mData.get(position).description);
        }
    }

    /**
     * 是否是分组内最后一个元素
     */
    private boolean isLastItemInGroup(int position){
        // Defaults to true, so empty data or a negative position gets no divider.
        boolean isLastItemInGroup = true;
        if(mData.size() != 0 && position >= 0){
            if(position == mData.size() - 1){
                isLastItemInGroup = true;
            }else if(mData.size() > position + 1){
                // With descriptions A, A, B, position 0 gets a divider while positions 1 and 2 do
                // not.
                isLastItemInGroup = !mData.get(position).description.equals(mData.get(position + 1).description);
            }else{
                isLastItemInGroup = true;
            }
        }
        return isLastItemInGroup;
    }

    /**
     * Renders the icon into an ARGB_8888 bitmap at the drawable's intrinsic size; the second
     * setBounds stretches the drawable to that bitmap and replaces the 20dp bounds set first.
     */
    private Bitmap getBitmapByDrawable(){
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_customer_inportant);
        drawable.setBounds(0, 0, CommonUtils.dpToPx(20f), CommonUtils.dpToPx(20f));
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * One entry per list row, where description is both the grouping key and the header text.
     */
    public static class DecorationInfo{
        private int itemIndex;
        private String description;

        public DecorationInfo(int itemIndex, String description) {
            this.itemIndex = itemIndex;
            this.description = description;
        }
    }

}
