/*
 * ViewDragHelper callback that drives an ItemDragLayout from outside through the layout's public
 * fields. It keeps the content and menu side by side while either one is dragged, and snaps the
 * row open or closed on release. Open and close transitions are reported to the shared
 * DragItemHelper, which also decides whether this row may be dragged.
 */
package com.cy.common.ui.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

class ItemDragCallback extends ViewDragHelper.Callback {

    private final ItemDragLayout layout;

    ItemDragCallback(ItemDragLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {
        // Only the row's two children can be captured; touches on any other child are ignored.
        return child == layout.contentView || child == layout.menuView;
    }

    @Override
    public int getViewHorizontalDragRange(@NonNull View child) {
        //水平拖动范围为菜单宽度
        return layout.menuWidth;
    }

    @Override
    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
        //不允许拖动时保持原位
        if (!DragItemHelper.getInstance().canDrag(layout)) {
            return 0;
        }
        // Content left stays within -menuWidth..0 and menu left within contentWidth -
        // menuWidth..contentWidth. With contentWidth 1080 and menuWidth 200 these are -200..0 and
        // 880..1080, so the menu never passes the row's right edge.
        if (child == layout.contentView) {
            //<0：这里代表向左划动
            if (left > 0) { //限制向右划动的范围
                left = 0;
            }
            if (left < -layout.menuWidth) { //限制向左划动的范围
                left = -layout.menuWidth;
            }
        } else {
            if (left < (layout.contentWidth - layout.menuWidth)) { //限制向左划动范围
                left = layout.contentWidth - layout.menuWidth;
            }
            if (left > layout.contentWidth) { //限制向右划动范围
                left = layout.contentWidth;
            }
        }
        return left;
    }

    @Override
    public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
        //分别判断左右layout被划动，然后横向联动另一侧
        if (changedView == layout.contentView) {
            // The other view moves by the same dx, so the menu stays joined to the content's right
            // edge.
            layout.menuView.layout(layout.menuView.getLeft() + dx, top, layout.menuView.getLeft() + dx + layout.menuWidth, top + layout.menuHeight);
        } else {
            layout.contentView.layout(layout.contentView.getLeft() + dx, top, layout.contentView.getLeft() + dx + layout.contentWidth, layout.contentHeight);
        }
        //判断左右拉动是否完全打开或关闭
        if (layout.contentView.getLeft() == -layout.menuWidth && layout.state == ItemDragLayout.State.CLOSE) {
            layout.state = ItemDragLayout.State.OPEN;
            //记录为当前打开的Item
            DragItemHelper.getInstance().setOpenedItemLayout(layout);
        } else if (layout.contentView.getLeft() == 0 && layout.state == ItemDragLayout.State.OPEN) {
            //左右拉动菜单关闭
            layout.state = ItemDragLayout.State.CLOSE;
            DragItemHelper.getInstance().removeItemDragLayout();
        }
    }

    @Override
    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
        //判断滑动方向--<0往左滑动
        //超出最小fling速度
        if (Math.abs(xvel) > layout.viewConfiguration.getScaledMinimumFlingVelocity()) {
            if (xvel > 0) {
                //往右滑动，关闭
                layout.close();
            } else {
                //往左滑动，打开
                layout.open();
            }
        } else {
            //contentView.left<-(菜单宽度的一半)
            if (layout.contentView.getLeft() < -layout.menuWidth / 2) {
                layout.open();
            } else {
                layout.close();
            }
        }
    }

}
