/*
 * Fills two text views with about-app text read from two raw resources when data loads.
 */
package com.pritalix.auto.ui.activity.manager;

import android.widget.TextView;

import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;

import java.util.Scanner;

public class AboutUsActivity extends TitleActivity {

    public TextView descView1;
    public TextView descView2;

    @Override
    public int setLayoutId2() {
        return R.layout.activity_about_us;
    }

    @Override
    public String setActivityTitle() {
        return getString(R.string.settings_about_app);
    }

    @Override
    public void initView2() {
        descView1 = findViewById(R.id.tv_desc1);
        descView2 = findViewById(R.id.tv_desc2);
    }

    @Override
    public void initData() {
        super.initData();
        showLoading(false);
        descView1.setText(readRawText(R.raw.about_us_desc1));
        descView2.setText(readRawText(R.raw.about_us_desc2));
    }

    /**
     * Reads the resource line by line and joins the lines with "\n" so line breaks survive. The
     * final trim drops the trailing newline and any blank edges, so "a\nb\n" becomes "a\nb".
     */
    public final String readRawText(int id) {
        StringBuilder builder = new StringBuilder();
        Scanner scanner = new Scanner(getResources().openRawResource(id));
        while (scanner.hasNextLine()) {
            String t = scanner.nextLine();
            builder.append(t).append("\n");
        }
        scanner.close();
        return builder.toString().trim();
    }
}
