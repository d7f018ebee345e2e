/*
 * A clickable entry showing an icon, a title and a subtitle from an inflated layout. setData fills
 * all three views and attaches the click listener. It works only after the two-argument
 * constructor, because that is the only constructor that inflates the layout.
 */
package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalix.auto.R;

public class BusinessMain extends LinearLayout {

    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;

    public BusinessMain(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and binds the three view fields; the other two
     * leave them null.
     */
    public BusinessMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_business_main,this,true);
        iconView = findViewById(R.id.iv);
        titleView = findViewById(R.id.tv1);
        subtitleView = findViewById(R.id.tv2);
    }

    public BusinessMain(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置图标、标题和子标题  添加 点击事件
     */
    public void setData(int iconId,String title,String subTitle,OnClickListener clickListener){
        iconView.setImageResource(iconId);
        titleView.setText(title);
        subtitleView.setText(subTitle);

        // The listener goes on the inner container with id ll rather than on this view, so taps
        // are handled by that child.
        findViewById(R.id.ll).setOnClickListener(clickListener);
    }

}
