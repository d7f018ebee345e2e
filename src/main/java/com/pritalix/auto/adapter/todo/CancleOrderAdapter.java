/*
 * Shows a list of strings, each with a selector icon, and keeps exactly one row marked. A map from
 * bound position to that row's selector ImageView lets toole() show the icon only on the row whose
 * position equals mIndex and hide it everywhere else. Tapping a row sends its text in a Bundle
 * under "key_item_content" to the bundle click listener, then marks that row. Because mIndex
 * starts at 0, the first row is marked before any tap.
 */
package com.pritalix.auto.adapter.todo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 功能: 适配器
 */
public class CancleOrderAdapter extends BaseRecycleAdapter<String> {
    /**
     * Maps an adapter position to the selector icon currently bound there. Each ImageView appears
     * at most once, because onBindViewHolder removes a view's earlier entry before adding the new
     * one.
     */
    private Map<Integer, ImageView> mMapSelector = new HashMap<>();

    public CancleOrderAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Position of the marked row; toole() compares every map key against it.
     */
    private int mIndex;

    @Override
    protected int getLayout() {
        return R.layout.item_buy_voucher;
    }

    private ConstraintLayout cl_content;

    @Override
    public void onBindViewHolder(BaseVH holder, final int position) {
        holder.setTextView(R.id.tv_contact_details, mList.get(position));
        ImageView selector = holder.getImageView(R.id.iv_selector);
        // A recycled holder brings its ImageView from an earlier position. Dropping that old entry
        // first keeps toole() from also toggling the same view under the stale position, which
        // could hide the mark.
        mMapSelector.values().remove(selector);
        mMapSelector.put(position, selector);
        toole();
        cl_content = (ConstraintLayout) holder.getView(R.id.cl_content);
        cl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBundleClickListener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_item_content",
                            ((TextView) holder.getView(R.id.tv_contact_details)).getText().toString());

                    mItemBundleClickListener.onBundleClick(v, position, bundle);
                    // The selection only moves when a bundle listener is set; with no listener the
                    // tap changes nothing.
                    mIndex = position;
                    toole();
                }
            }
        });
    }

    private void toole() {
        Iterator<Map.Entry<Integer, ImageView>> iterator = mMapSelector.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, ImageView> entry = iterator.next();
            if (entry.getKey() == mIndex) {
                entry.getValue().setVisibility(View.VISIBLE);
            } else {
                entry.getValue().setVisibility(View.INVISIBLE);
            }
        }
    }
}
