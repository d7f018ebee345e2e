/*
 * Shows read-only records of rights, one row per RightBean, with its name and a count that is
 * formatted through the text_num_x string pattern.
 */
package app.passport.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.PassportServiceAndInterestBean;

public class PassportRecordAdapter extends BaseRecycleAdapter<PassportServiceAndInterestBean.RightBean> {
    /**
     * Chooses which count the row shows: 1 shows getAmount, and any other value shows
     * getSelectNum.
     */
    public int type;
    public PassportRecordAdapter(Activity context,int type) {
        super(context);
        this.type=type;
    }

    @Override
    public int getLayout() {
        return R.layout.item_records_service_and_interests_adapter_layout;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {
        TextView tvTitle = holder.getTextView(R.id.tv_title_order_number);
        TextView tvNum = holder.getTextView(R.id.tv_num);
        tvTitle.setText(mList.get(position).getName());
        tvNum.setText(String.format(mContext.getResources().getString(R.string.text_num_x), type==1?mList.get(position).getAmount():mList.get(position).getSelectNum()));
    }
}
