/*
 * Shows the full list of passport interests passed in through the intent. initView2 sets the
 * title, hides the header text and the "more" link of the reused item layout, and looks up the
 * RecyclerView. initData then attaches an InterestsAdapter with a linear layout and gives it the
 * list read from the "interestList" extra.
 */
package com.pritalix.auto.ui.activity.todo.business;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.PassPortModelBean;

import app.passport.adapter.InterestsAdapter;
import app.util.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class AllInterestActivity extends TitleActivity {

    public RecyclerView recyclerView;
    /**
     * The empty default is replaced in initData by the intent list, which is null if the extra is
     * missing.
     */
    public List<PassPortModelBean.RightBean> interests = new ArrayList<>();
    public InterestsAdapter adapter;

    public static void start(Context context, ArrayList<PassPortModelBean.RightBean> interests) {
        Intent intent = new Intent(context, AllInterestActivity.class);
        // The key must match the one initData reads.
        intent.putParcelableArrayListExtra("interestList", interests);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        interests = getIntent().getParcelableArrayListExtra("interestList");
        adapter = new InterestsAdapter(mContext,0);
        RecyclerViewHelper.with(mContext, recyclerView)
                .linear()
                .setAdapter(adapter);
        // The list is handed to the adapter after it is attached, then a full refresh is requested
        // so the rows appear.
        adapter.setList(interests);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView2() {
        showLoading(false);
        setActivityTitle("全部权益");
        // The page reuses the single interests item layout, so its own heading and "more" views
        // are hidden to leave only the list.
        findViewById(R.id.tv_interests_title).setVisibility(View.GONE);
        findViewById(R.id.tv_sterests_more).setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.rv_interests);
    }

    @Override
    public int setLayoutId2() {
        return R.layout.item_interests_layout;
    }
}
