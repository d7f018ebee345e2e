/*
 * Shows a list of vendor points records, each row with its creation time above a nested vertical
 * list of point-change entries. The outer adapter uses one row layout and a view holder. On each
 * bind, the holder builds a new inner adapter, loads it with the record's detail list and attaches
 * it to the row's nested RecyclerView through RecycleUtil. The inner adapter reads the outer
 * adapter's type string to choose which points field each entry shows, and reads each entry's own
 * type to set the sign and colour.
 */
package com.pritalix.auto.adapter.todo.business;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import app.adapter.BaseRecyclerAdapter;
import com.cy.common.utils.RecycleUtil;
import com.pritalix.auto.R;
import com.pritalix.auto.bean.todo.Detail;
import com.pritalix.auto.bean.todo.VendorIntegralBean;

import java.util.List;

public class VendorIntegralAdapterr  extends BaseRecyclerAdapter<VendorIntegralBean> {
    private RowsInfoDetailAdapter detailAdapter;
    /**
     * Chooses the points column that nested rows show: "1" shows firmspoints and any other value
     * shows dealerpoints. The inner adapter calls type.equals, so this must not be null.
     */
    private String type;

    public VendorIntegralAdapterr(List<VendorIntegralBean> modelList, String type) {
        super(modelList);
        this.type = type;
    }

    @Override
    public ViewHolder<VendorIntegralBean> createViewHolder(View view, int viewType) {
        return new VendorIntegralViewHolder(view);
    }

    @Override
    public int getLayoutId(int position, VendorIntegralBean vendorIntegralBean) {
        // Every row uses the same layout, whatever its position or bean.
        return R.layout.item_vehicle_detect_record;
    }

    class VendorIntegralViewHolder extends BaseRecyclerAdapter.ViewHolder<VendorIntegralBean> {
        private RecyclerView mRvIntegral;

        public VendorIntegralViewHolder(View itemView) {
            super(itemView);
            // rv_header in the row layout holds the nested list of detail entries.
            this.mRvIntegral = (RecyclerView) itemView.findViewById(R.id.rv_header);
        }

        @Override
        public void onBind(VendorIntegralBean model) {
            getTextView(R.id.tv_current_car).setText(model.getCreateTime());
            // A new inner adapter is made on every bind, so a recycled row never shows the
            // previous bean's details. The shared field is replaced each time and points at the
            // adapter of the row bound last. mContext must be an Activity for this cast.
            detailAdapter = new RowsInfoDetailAdapter((Activity) mContext);
            detailAdapter.setList(model.getListDetail());
            RecycleUtil.getInstance(mContext, mRvIntegral).setVertical().setAdapter(detailAdapter);
        }
    }



    /**
     * Inner (non-static) class, so onBindViewHolder can read the enclosing adapter's type field.
     */
    class RowsInfoDetailAdapter extends BaseRecycleAdapter<Detail> {
        public RowsInfoDetailAdapter(Activity context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(BaseVH holder, int position) {
            holder.getTextView(R.id.tv_instructions_desc).setText(mList.get(position).getChannel());
            TextView textView = holder.getTextView(R.id.tv_integral_count);

            // types 1, 3 and 6 add points, all others deduct them
            if(1 == mList.get(position).getType() || 3 == mList.get(position).getType() || 6 == mList.get(position).getType()){
                // Example: with type "1", an entry of type 3 and firmspoints 10 shows "+ 10" in
                // white. With type "2", an entry of type 2 shows "- " followed by its dealerpoints
                // in black1.
                textView.setText("+ " + (type.equals("1")?mList.get(position).getFirmspoints():mList.get(position).getDealerpoints()));
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
            }else {
                textView.setText("- " + (type.equals("1")?mList.get(position).getFirmspoints():mList.get(position).getDealerpoints()));
                textView.setTextColor(mContext.getResources().getColor(R.color.black1));
            }

        }

        @Override
        protected int getLayout() {
            return R.layout.item_information;
        }
    }

}
