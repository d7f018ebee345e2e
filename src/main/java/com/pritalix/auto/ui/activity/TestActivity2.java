/*
 * Shows a second test screen using activity_test2 and titled "fragment测试". initView2 loops over
 * items, which starts empty, and puts the key "sss" with value 123 into params.
 */
package com.pritalix.auto.ui.activity;

import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestActivity2 extends TitleActivity {
    public List<String> items = new ArrayList<>();
    public Map<String, Object> params = new HashMap<>();

    @Override
    public int setLayoutId2() {
        return R.layout.activity_test2;
    }

    @Override
    public void initData() {
        super.initData();
        showLoading(false);
        setActivityTitle("fragment测试");

    }

    @Override
    public void initView2() {
        for (int i = 0; i < items.size(); i++) {
        }
        params.put("sss", 123);


    }


}
