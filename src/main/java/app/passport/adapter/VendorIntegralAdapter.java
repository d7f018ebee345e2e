/*
 * Shows points records grouped by entry. Each outer row shows the entry's createTime above a
 * nested list built from a new IntegralDetailAdapter on every bind. Inner rows show the channel
 * and a signed points value. The mode string picks firm points for "1" and dealer points
 * otherwise, and the record type picks the sign and color.
 */
package app.passport.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.bean.todo.Detail;
import com.pritalix.auto.bean.todo.VendorIntegralBean;

import app.adapter.BaseRecyclerAdapter;
import app.util.RecyclerViewHelper;

import java.util.List;

public class VendorIntegralAdapter extends BaseRecyclerAdapter<VendorIntegralBean> {


    /**
     * Replaced on every outer bind, so it holds only the adapter of the row bound last.
     */
    private IntegralDetailAdapter detailAdapter;
    /**
     * equals is called on this value, so it must not be null once detail rows bind.
     */
    private String mode;

    public VendorIntegralAdapter(List<VendorIntegralBean> mlist, String mode) {
        super(mlist);
        this.mode = mode;
    }

    public class VendorIntegralHolder extends ViewHolder<VendorIntegralBean> {
        RecyclerView recyclerView;

        public VendorIntegralHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_integral);
        }

        @Override
        public void onBind(VendorIntegralBean data) {
            getTextView(R.id.tv_integral_month).setText(data.getCreateTime());
            // The holder's context is cast to Activity, so this list must be shown in an Activity
            // context.
            detailAdapter = new IntegralDetailAdapter((Activity) context);
            detailAdapter.setList(data.getListDetail());
            RecyclerViewHelper.with(context, recyclerView).linear().setAdapter(detailAdapter);
        }

    }

    @Override
    public ViewHolder<VendorIntegralBean> createViewHolder(View view, int i) {
        return new VendorIntegralHolder(view);
    }

    @Override
    public int getLayoutId(int i, VendorIntegralBean integralBean) {
        return R.layout.item_vendor_integral;
    }


    public class IntegralDetailAdapter extends BaseRecycleAdapter<Detail> {

        public IntegralDetailAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getLayout() {
            return R.layout.item_integral_detail;
        }

        @Override
        public void onBindViewHolder(
                @NonNull BaseVH viewHolder, final int position) {
            viewHolder.getTextView(R.id.tv_integral_type).setText(mList.get(position).getChannel());
            TextView value = viewHolder.getTextView(R.id.tv_integral_type_value);

            // Types 1, 3 and 6 count as gains, shown with "+ " in yellow2; every other type shows
            // "- " in black1. For example, type 3 in mode "1" with 50 firm points shows "+ 50".
            if (1 == mList.get(position).getType()
                    || 3 == mList.get(position).getType()
                    || 6 == mList.get(position).getType()) {
                value.setText("+ " + (mode.equals("1") ? mList.get(position).getFirmspoints() : mList.get(position).getDealerpoints()));
                value.setTextColor(mContext.getResources().getColor(R.color.yellow2));
            } else {
                value.setText("- " + (mode.equals("1") ? mList.get(position).getFirmspoints() : mList.get(position).getDealerpoints()));
                value.setTextColor(mContext.getResources().getColor(R.color.black1));
            }
        }
    }
}
