/*
 * Binds recent activity records into item_rec_buy_car rows, placing each record's creation time
 * and behavior description into two text views.
 */
package com.pritalix.auto.adapter.todo.business;

import android.app.Activity;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import app.util.CommonUtils;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.Data;

/**
 * description :近期动态
 */

public class RecentDynamicAdapter extends BaseRecycleAdapter<Data> {
    private final int dipToPx18 = CommonUtils.dpToPx(18);
    private final int dipToPx10 = CommonUtils.dpToPx(10);

    public RecentDynamicAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_rec_buy_car;
    }

    @Override
    public void onBindViewHolder(BaseVH holder, int position) {

        Data data = mList.get(position);
        // A null entry returns early, leaving the recycled row's earlier text in place.
        if (data == null) {
            return;
        }
        // Both values are set exactly as returned, with no fallback for empty values.
        holder.setTextView(R.id.tv_recommended_name, data.getCreateTime());
        holder.setTextView(R.id.tv_contact_details, data.getBehaviorInfo());
    }
}
