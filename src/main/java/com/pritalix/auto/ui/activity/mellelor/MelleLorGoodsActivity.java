/*
 * Goods picker launched for a result: the caller's current selection is passed in, handed to
 * GoodsSelectFragment, and the outcome returns to the caller under its request code.
 */
package com.pritalix.auto.ui.activity.mellelor;

import android.app.Activity;
import android.content.Intent;

import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.model.mellelor.NewReleasesBean;
import com.pritalix.auto.ui.activity.common.RefreshActivity;

import app.mellelor.fragment.GoodsSelectFragment;

import java.util.ArrayList;

public class MelleLorGoodsActivity extends RefreshActivity {
    /**
     * Replaced in initView2 by the intent extra, which is null if the caller passed none.
     */
    public ArrayList<NewReleasesBean> selectList = new ArrayList<>();

    public static void startForResult(Activity context, ArrayList<NewReleasesBean> selectList, int requestCode) {
        Intent intent = new Intent(context, MelleLorGoodsActivity.class);
        intent.putParcelableArrayListExtra("selectList", selectList);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView2() {
        super.initView2();
        // Must run before createRefreshFragment uses the list, or the fragment gets the initial
        // empty list instead of the caller's selection.
        selectList = getIntent().getParcelableArrayListExtra("selectList");
    }

    @Override
    public RefreshFragment createRefreshFragment() {
        return new GoodsSelectFragment(selectList);
    }
}
