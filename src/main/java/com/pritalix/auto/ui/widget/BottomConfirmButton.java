/*
 * A bottom bar holding a confirm button and a cancel button, inflated from a layout resource.
 * Callers use setOk for a single confirm action, or setOkAndCancel to show both buttons with their
 * own text and listeners. Both methods work only on instances built by the two-argument
 * constructor, which is the one the layout inflater uses for XML tags.
 */
package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pritalix.auto.R;

/**
 * 确定按钮
 */
public class BottomConfirmButton extends LinearLayout {

    public Button confirmButton;
    public Button cancelButton;

    /**
     * Does not inflate the child layout, so both button fields stay null and setOk or
     * setOkAndCancel would fail on an instance built this way.
     */
    public BottomConfirmButton(Context context) {
        super(context);
    }

    public BottomConfirmButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated children to this view, so findViewById on the next lines can
        // resolve the two buttons.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_confirm_button,this,true);
        confirmButton = findViewById(R.id.bt_ok);
        cancelButton = findViewById(R.id.bt_cancel);
    }

    public BottomConfirmButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 添加一个 确定按钮 设置监听事件
     * @param okText  名称
     * @param okClickListener  监听事件
     */
    public void setOk(String okText,OnClickListener okClickListener){
        // Leaves the background and the cancel button as the layout defines them, so a single
        // confirm action keeps the default look.
        confirmButton.setText(okText);
        confirmButton.setOnClickListener(okClickListener);
    }

    /**
     * 设置确定，取消按钮的 示例文字和监听事件
     */
    public void setOkAndCancel(String okText,OnClickListener okClickListener,
                               String cancelText,OnClickListener cancelClickListener){
        confirmButton.setText(okText);
        // Switches the confirm button to a different background drawable only in the two-button
        // case.
        confirmButton.setBackgroundResource(R.drawable.bg_bottom_confirm_button_ok_right);
        confirmButton.setOnClickListener(okClickListener);
        cancelButton.setText(cancelText);
        // Only this method makes the cancel button visible; setOk never touches its visibility.
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(cancelClickListener);

    }

}
