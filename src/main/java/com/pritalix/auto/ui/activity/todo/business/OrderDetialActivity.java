/*
 * Store order detail screen. It binds an OrderPriceAdapter in a linear list, and its two bottom
 * buttons only show a toast naming the tapped action.
 */
package com.pritalix.auto.ui.activity.todo.business;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.OrderDetialBean;

import app.passport.adapter.OrderPriceAdapter;
import app.util.RecyclerViewHelper;
import com.cy.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我司门店订单详情
 */
public class OrderDetialActivity extends TitleActivity {
    private RecyclerView recyclerView;
    /**
     * Filled with four default-constructed beans in initView2.
     */
    private List<OrderDetialBean> items = new ArrayList<>();

    @Override
    public void initView2() {
        recyclerView = findViewById(R.id.rv_clientele_info);
        findViewById(R.id.tv_continue_to_handle).setOnClickListener(this);
        findViewById(R.id.tv_goto_home).setOnClickListener(this);
        OrderPriceAdapter mAdapter = new OrderPriceAdapter(mContext);
        //设置适配器
        RecyclerViewHelper
                .with(mContext, recyclerView)
                .linear()
                .setAdapter(mAdapter);

        // Adds four empty OrderDetialBean entries to items.
        for (int i = 0; i < 4; i++) {
            OrderDetialBean orderDetialBean = new OrderDetialBean();
            items.add(orderDetialBean);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        String msg = "";
        switch (view.getId()) {
            case R.id.tv_continue_to_handle://继续办理
                msg = "继续办理";
                break;
            case R.id.tv_goto_home: //返回首页

                msg = "返回首页";
                break;
            default:
                // Any other view id returns early, so no empty toast is shown.
                return;

        }
        ToastUtils.show(msg);
    }

    @Override
    public void initData() {
        super.initData();
        // No data is fetched, so the loading state is cleared straight away.
        showLoading(false);


    }

    @Override
    public String setActivityTitle() {
        return getString(R.string.our_shop_order_detial);
    }

    @Override
    public int setLayoutId2() {
        return R.layout.activity_order_detial;
    }
}
