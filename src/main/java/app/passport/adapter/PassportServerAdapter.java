/*
 * Lists selectable services as rows with a name and a check mark taken from each bean's selected
 * flag. Tapping a row reports its position and that flag to the callback. The adapter itself never
 * changes the flag or the check mark.
 */
package app.passport.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.PassportServiceAndInterestBean;

public class PassportServerAdapter extends BaseRecycleAdapter<PassportServiceAndInterestBean.ServerBean> {

    public ServerSelectCallback callback;
    public PassportServerAdapter(Activity context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.item_passport_server_write_layout;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {
        ConstraintLayout clServer = (ConstraintLayout) holder.getView(R.id.cl_server_layout);
        TextView tvTitle = holder.getTextView(R.id.tv_title_order_number);
        CheckedTextView ctvCheck = (CheckedTextView) holder.getView(R.id.tv_checkbox);
        tvTitle.setText(mList.get(position).getName());
        ctvCheck.setChecked(mList.get(position).isSelected());
        // The click is set on the whole row layout rather than only on the check box, so a tap
        // anywhere in the row counts.
        clServer.setOnClickListener(v -> onServerClick(position, v));
    }

    public void setCallback(ServerSelectCallback callback) {
        this.callback = callback;
    }

    /**
     * The flag passed is the value before the tap; the check mark changes only after the callback
     * updates the bean and the row is rebound. Without a callback, the tap does nothing.
     */
    private void onServerClick(int position, View v) {
        if (callback != null) {
            callback.onSelectedChanged(position, mList.get(position).isSelected());
        }
    }

    public interface ServerSelectCallback {
        void onSelectedChanged(int position, boolean checked);
    }
}
