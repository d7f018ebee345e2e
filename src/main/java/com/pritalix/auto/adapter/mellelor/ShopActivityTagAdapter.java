/*
 * Shows ShopActivityInfo.Tag labels in a plain RecyclerView.Adapter whose item layout is chosen by
 * the caller, with a text size that callers may override. Each holder looks up tv_tab1 in that
 * layout, so any layoutId passed in must contain that id.
 */
package com.pritalix.auto.adapter.mellelor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.ShopActivityInfo;

import java.util.List;

public class ShopActivityTagAdapter extends RecyclerView.Adapter<ShopActivityTagAdapter.TagViewHolder> {

    private List<ShopActivityInfo.Tag> mDatas;

    /**
     * textSize is static, so the most recent setTextSize call applies to every
     * instance of this adapter.
     */
    private int layoutId;
    private static int textSize;

    public ShopActivityTagAdapter(List<ShopActivityInfo.Tag> datas, int layoutId) {
        mDatas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, null);
        return new TagViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        holder.bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so it yields no rows rather than an exception.
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_tag;

        TagViewHolder(View itemView) {
            super(itemView);

            tv_tag = itemView.findViewById(R.id.tv_tab1);
        }

        void bindData(ShopActivityInfo.Tag tag) {
            // Zero, the initial value, and negative sizes keep the layout's own text size.
            // Positive values go through TextView.setTextSize(float), which reads them as sp.
            if (textSize > 0) {
                tv_tag.setTextSize(textSize);
            }
            tv_tag.setText(tag.getTag());
        }
    }

    /**
     * The new size applies to rows bound after the call; rows already on screen keep their size
     * until they are rebound.
     */
    public void setTextSize(int textSize) {
        ShopActivityTagAdapter.textSize = textSize;
    }
}
