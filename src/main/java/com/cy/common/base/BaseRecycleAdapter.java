package com.cy.common.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BundleCallback;
import app.callback.ItemChildCallback;
import app.callback.ItemSelectCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over mList with one row layout from getLayout. Subclasses bind rows in
 * onBindViewHolder(BaseVH, int). A footer view set with setFooterView is shown after the rows as
 * one more position of view type TYPE_FOOTER; rows have view type TYPE_ITEM.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseVH> {

    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;

    public Activity mContext;
    public List<T> mList = new ArrayList<>();
    public ItemSelectCallback<T> mItemClickListener;
    public BundleCallback mItemBundleClickListener;
    public ItemChildCallback<T> mOnChildClickListener;
    private View mFooterView;

    public BaseRecycleAdapter(Activity context) {
        this.mContext = context;
    }

    public BaseRecycleAdapter(Activity context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    protected abstract int getLayout();

    @NonNull
    @Override
    public BaseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new BaseVH(mFooterView);
        }
        return new BaseVH(LayoutInflater.from(mContext).inflate(getLayout(), parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return mFooterView != null && position == (mList == null ? 0 : mList.size()) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return (mList == null ? 0 : mList.size()) + (mFooterView == null ? 0 : 1);
    }

    /**
     * Keeps the given list itself (not a copy) and redraws all rows.
     */
    public void setList(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    public void setFooterView(View footerView) {
        this.mFooterView = footerView;
        notifyDataSetChanged();
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setOnItemClickListener(ItemSelectCallback<T> listener) {
        this.mItemClickListener = listener;
    }

    public void setItemBundleClickListener(BundleCallback listener) {
        this.mItemBundleClickListener = listener;
    }

    public void setOnChildClickListener(ItemChildCallback<T> listener) {
        this.mOnChildClickListener = listener;
    }
}
