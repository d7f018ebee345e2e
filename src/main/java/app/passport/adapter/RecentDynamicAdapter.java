/*
 * Lists recent user activity, one row per Data item, showing its creation time and behaviour text.
 */
package app.passport.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.Data;

import app.util.CommonUtils;

/**
 * 用户动向
 */
public class RecentDynamicAdapter extends BaseRecycleAdapter<Data> {
    public RecentDynamicAdapter(Activity context) {
        super(context);
        CommonUtils.dpToPx(18);
        CommonUtils.dpToPx(10);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH BaseVH, int position) {
        Data bean = mList.get(position);
        // A null entry is skipped, so a recycled row keeps the text it showed before.
        if (bean != null) {
            BaseVH.setTextView(R.id.tv_time, bean.getCreateTime());
            BaseVH.setTextView(R.id.tv_content, bean.getBehaviorInfo());

        }
    }

    @Override
    public int getLayout() {
        return R.layout.item_recent_dynamic;
    }


}
