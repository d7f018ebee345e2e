/*
 * Base decoration holding a divider height that subclasses in this package set and callers read.
 */
package com.cy.common.ui.itemdecoration;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsItemDecoration extends RecyclerView.ItemDecoration {

    int mDividerHeight;

    public int getDividerHeight() {
        return mDividerHeight;
    }
}
