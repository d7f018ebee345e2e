/*
 * Shows a loading state, then after 2000 ms switches the placeholder to COMPLETE with an empty
 * message, using the fragment_service_package layout.
 */
package com.pritalix.auto.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.ui.fragment.LoadingFragment;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.R;

public class TestFragment extends LoadingFragment {

    private RecyclerView rv;

    @Override
    protected void initView2(View view) {
        rv = view.findViewById(R.id.row_reverse);
    }

    @Override
    protected void load() {
        // rv must already be set by initView2, because the delayed switch is posted on it.
        super.load();
        //模拟数据初始化成功
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                switchLayout(PlaceHolderView.State.COMPLETE, "");
            }
        }, 2000);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_service_package;
    }
}
