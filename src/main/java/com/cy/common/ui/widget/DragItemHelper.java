package com.cy.common.ui.widget;

/**
 * 侧滑菜单管理: at most one ItemDragLayout is open at a time; while one is open, only it may be
 * dragged.
 */
public class DragItemHelper {

    private static final DragItemHelper instance = new DragItemHelper();

    private ItemDragLayout openedItemLayout;

    public static DragItemHelper getInstance() {
        return instance;
    }

    public boolean canDrag(ItemDragLayout layout) {
        return openedItemLayout == null || openedItemLayout == layout;
    }

    public void setOpenedItemLayout(ItemDragLayout layout) {
        openedItemLayout = layout;
    }

    public ItemDragLayout getOpenedItemLayout() {
        return openedItemLayout;
    }

    /**
     * Slides the open item shut; it reports back through removeItemDragLayout once it is closed.
     */
    public void closeOpenedItem() {
        if (openedItemLayout != null) {
            openedItemLayout.close();
        }
    }

    public void closeItemDragLayout() {
        closeOpenedItem();
    }

    public void removeItemDragLayout() {
        openedItemLayout = null;
    }
}
