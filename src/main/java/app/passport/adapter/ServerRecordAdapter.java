/*
 * Shows read-only service records, one row per ServerBean with only its name, using the same row
 * layout as PassportRecordAdapter.
 */
package app.passport.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.PassportServiceAndInterestBean;

public class ServerRecordAdapter extends BaseRecycleAdapter<PassportServiceAndInterestBean.ServerBean> {
    public ServerRecordAdapter(Activity context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.item_records_service_and_interests_adapter_layout;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {
        // Only the title is bound; other views in the shared layout, such as tv_num, keep whatever
        // they were inflated or recycled with.
        TextView tvTitle = holder.getTextView(R.id.tv_title_order_number);
        tvTitle.setText(mList.get(position).getName());
    }
}
