/*
 * Frame layout for a list row whose first child is the content and second child a menu placed to
 * its right, revealed by dragging the content left. A ViewDragHelper handles the drag through
 * dragCallback, which clamps both children, moves them together and snaps them open or closed on
 * release. open() and close() animate the same snap, and computeScroll advances it frame by frame.
 * DragItemHelper tracks the opened row: this layout registers on opening, unregisters on closing,
 * hiding or detaching, and asks it whether dragging is allowed.
 */
package com.cy.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 可以侧滑显示菜单的Item
 */
public class ItemDragLayout extends FrameLayout {

    /**
     * Set in onFinishInflate from child indexes 0 and 1, so the layout needs at least two children
     * in that order.
     */
    public View contentView, menuView;
    /**
     * Measured sizes cached in onSizeChanged; they stay 0 until the first size change, so open()
     * before then slides the content to 0.
     */
    public int contentWidth, contentHeight, menuWidth, menuHeight;
    public ViewDragHelper dragHelper;
    public float downX, downY;
    public ViewConfiguration viewConfiguration;
    /**
     * Changed only by onViewPositionChanged, when the content reaches -menuWidth or 0.
     */
    public State state = State.CLOSE;
    /**
     * 关闭菜单并自动侧滑
     */
    public void close() {
        // This only starts the settle; computeScroll moves the view on each frame, so the
        // invalidate is what triggers it.
        dragHelper.smoothSlideViewTo(contentView, 0, 0);//带平滑动画
        ViewCompat.postInvalidateOnAnimation(ItemDragLayout.this);
    }
    /**
     * 打开菜单并自动侧滑
     */
    public void open() {
        dragHelper.smoothSlideViewTo(contentView, -menuWidth, 0);//带平滑动画
        ViewCompat.postInvalidateOnAnimation(ItemDragLayout.this);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling moves the view one step and returns true while the animation is still
        // running, so a new frame is requested until it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(ItemDragLayout.this);
        }
    }

    /**
     * As a field initializer it runs before the constructor body, so it is not null when passed to
     * ViewDragHelper.create.
     */
    public ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == contentView || child == menuView;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return menuWidth;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            //不允许拖动时保持原位
            if (!DragItemHelper.getInstance().canDrag(ItemDragLayout.this)) {
                return 0;
            }
            if (child == contentView) {
                if (left > 0)
                    left = 0;
                if (left < -menuWidth)
                    left = -menuWidth;
            } else {
                if (left < contentWidth - menuWidth)
                    left = contentWidth - menuWidth;
                if (left > contentWidth) {
                    left = contentWidth;
                }
            }
            return left;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            // Negative xvel on a fast fling opens the row. A slow release opens it only past half
            // the menu width: with menuWidth 200, the content must be left of -100.
            boolean isAutoOpen;
            //超出最小fling速度
            if (Math.abs(xvel) > viewConfiguration.getScaledMinimumFlingVelocity()) {
                //判断滑动方向--<0往左滑动
                isAutoOpen = !(xvel > 0);
            } else {
                //contentView.left<-(菜单宽度的一半)
                isAutoOpen = contentView.getLeft() < -menuWidth / 2;
            }
            if (isAutoOpen) {
                open();
            } else {
                close();
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            //分别判断content/menu被划动，然后横向联动另一侧
            if (changedView == contentView) {
                // The other child moves by the same dx, so the menu stays attached to the
                // content's right edge.
                menuView.layout(menuView.getLeft() + dx, top, menuView.getLeft() + dx + menuWidth, top + menuHeight);
            } else {
                contentView.layout(contentView.getLeft() + dx, top, contentView.getLeft() + dx + contentWidth, contentHeight);
            }
            //判断左右拉动是否完全打开或关闭
            if (contentView.getLeft() == -menuWidth && state == State.CLOSE) {
                state = State.OPEN;
                DragItemHelper.getInstance().setOpenedItemLayout(ItemDragLayout.this);
            } else if (contentView.getLeft() == 0 && state == State.OPEN) {
                //左右拉动菜单关闭
                state = State.CLOSE;
                DragItemHelper.getInstance().removeItemDragLayout();
            }
        }
    };

    public ItemDragLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewConfiguration = ViewConfiguration.get(context);
        dragHelper = ViewDragHelper.create(this, dragCallback);
    }

    public State getState() {
        return state;
    }

    /**
     * 从window移除时通知管理器
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detached row can no longer be the opened one, so the registry is cleared.
        DragItemHelper.getInstance().removeItemDragLayout();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        menuView = getChildAt(1);
    }

    /**
     * 事件分发
     *
     * @param ev 事件
     * @return 是否拦截事件传递
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //由ViewDragHelper判断是否拦截
        boolean result = dragHelper.shouldInterceptTouchEvent(ev);
        //如果当前不允许自己滑动，则触摸时，将之前打开的项目关闭（拦截该次触摸）
        if (!DragItemHelper.getInstance().canDrag(this)) {
            // A row that may not drag takes the touch and closes the opened row instead, so a
            // first tap elsewhere only closes it.
            DragItemHelper.getInstance().closeOpenedItem();
            //拦截触摸
            result = true;
        }
        // Whenever this row takes a gesture while a row is registered as open, that row is closed
        // before the drag starts.
        if (result && DragItemHelper.getInstance().getOpenedItemLayout() != null) {
            DragItemHelper.getInstance().closeOpenedItem();
        }
        return result;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The given bounds are ignored. Every layout pass keeps the children at the current
        // horizontal offset, using sizes cached in onSizeChanged.
        int left = contentView.getLeft();
        contentView.layout(left, 0, left + contentWidth, contentHeight);

        // The menu starts at the content's right edge. At offset -200 with contentWidth 1080 and
        // menuWidth 200, it spans 880 to 1080.
        menuView.layout(left + contentWidth, 0, left + contentWidth + menuWidth, menuHeight);
    }

    /**
     * 视图大小值改变时调用，在函数中可以获取新视图的宽度与高度值
     *
     * @param w    新宽度
     * @param h    新高度
     * @param oldw 原宽度
     * @param oldh 原高度
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The children's measured sizes are cached for onLayout and the drag clamps, not the w and
        // h passed in.
        contentWidth = contentView.getMeasuredWidth();
        contentHeight = contentView.getMeasuredHeight();

        menuWidth = menuView.getMeasuredWidth();
        menuHeight = menuView.getMeasuredHeight();
    }

    /**
     * 单独处理了触摸事件：解决横向与纵向滑动冲突
     *
     * @param event 手指接触屏幕后所产生的一系列事件中的一个
     * @return 返回值
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each event goes to the drag helper first. Returning true claims the gesture from its
        // DOWN event, so later MOVE and UP events reach this view.
        dragHelper.processTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                //记录按下时的坐标
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //计算x、y坐标与按下位置的距离
                float moveX = event.getX();
                float moveY = event.getY();
                float absDX = Math.abs(moveX - downX);
                float absDY = Math.abs(moveY - downY);
                // A move of 30 pixels across and 10 down counts as horizontal, so the parent list
                // stops intercepting and the row keeps the drag. Mostly vertical moves leave the
                // parent free to scroll.
                if (absDX > absDY) {
                    //X方向距离大于Y方向距离，视为水平滑动
                    //请求父容器不要拦截事件
                    requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        //消费该事件
        return true;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any state other than VISIBLE, including INVISIBLE, clears the registry.
        if (visibility != View.VISIBLE) {
            DragItemHelper.getInstance().removeItemDragLayout();
        }
    }

    //自定义一个item打开关闭位置的枚举
    public enum State {
        OPEN, CLOSE;
    }
}
