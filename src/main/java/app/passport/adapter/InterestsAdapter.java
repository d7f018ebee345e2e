/*
 * Shows rights as rows of name and "X"-prefixed amount, and in display mode 1 caps the visible
 * rows at three.
 */
package app.passport.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.PassPortModelBean;

public class InterestsAdapter extends BaseRecycleAdapter<PassPortModelBean.RightBean> {
    /**
     * 为 1 时最多显示 3 项
     */
    private int displayMode;

    public InterestsAdapter(Activity activity, int displayMode) {
        super(activity);
        // Any value other than 1 shows every item.
        this.displayMode = displayMode;
    }

    @Override
    public int getLayout() {
        return R.layout.item_car_interests_layout;
    }

    @Override
    public void onBindViewHolder(
            @NonNull BaseVH viewHolder, final int position) {
        viewHolder.setTextView(R.id.tv_adapter_interests_title, mList.get(position).getName());
        // An amount of 2 shows as "X2".
        viewHolder.setTextView(R.id.tv_adapter_interests_content, "X" + mList.get(position).getAmount());
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows. With 5 items, mode 1 gives 3 and any other mode gives
        // 5, so in mode 1 binding only sees positions 0 to 2.
        if (mList != null && mList.size() > 0) {
            if (mList.size() > 3 && displayMode == 1) {
                return 3;
            }
            return mList.size();
        }
        return 0;
    }
}
