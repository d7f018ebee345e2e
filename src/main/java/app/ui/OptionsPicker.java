/*
 * Shows a dialog anchored to the bottom of the screen with up to three wheels, and reports the
 * chosen indices through a listener. Callers get a picker for an activity through getInstance,
 * fill the wheels with setOptions1 to setOptions3, and then call show. Moving wheel 1 or 2
 * notifies the listener, which can then refill the next wheel. The selectedOption fields track the
 * wheel positions and are passed to onOptionsSelect when confirm is tapped.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.pritalix.auto.R;

import app.util.Logger;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 可选项选择器
 */

public class OptionsPicker implements View.OnClickListener {
    public Activity activity;
    public Dialog dialog;
    public View contentView;
    public TextView cancelButton;
    public TextView titleView;
    public TextView confirmButton;


    /**
     * 对话框选择监听器
     */
    public OnOptionsSelectListener listener;

    /**
     * 对话框 item 1
     */
    public WheelView optionsWheel1;
    public List<String> options1Items = new ArrayList<>();
    /**
     * 对话框 item 2
     */
    public WheelView optionsWheel2;
    public List<String> options2Items = new ArrayList<>();
    /**
     * 对话框 item 3
     */
    public WheelView optionsWheel3;
    public List<String> options3Items = new ArrayList<>();

    /**
     * Indices handed to onOptionsSelect. A value of -1 means setOptions2 or setOptions3 gave the
     * matching wheel an empty list.
     */
    public int selectedOption1, selectedOption2, selectedOption3;
    /**
     * 标题
     */
    public String title;

    /**
     * Resets both the level-2 and level-3 selections to 0, or sets level 2 to -1 for an empty
     * list. Wheel 3 keeps showing its old items until setOptions3 is called.
     */
    public void setOptions2(List<String> options2Items) {
        selectedOption2 = selectedOption3 = 0;
        if (options2Items.size() > 0) {
            selectedOption2 = 0;
        } else {
            selectedOption2 = -1;
        }
        this.options2Items = options2Items;
        optionsWheel2.setAdapter(new ArrayWheelAdapter<>(options2Items));
        optionsWheel2.setCurrentItem(0);
    }

    /**
     * Applies the same rule to the last wheel: 0 when items exist, -1 when the list is empty.
     */
    public void setOptions3(List<String> options3Items) {
        selectedOption3 = 0;
        if (options3Items.size() > 0) {
            selectedOption3 = 0;
        } else {
            selectedOption3 = -1;
        }
        this.options3Items = options3Items;
        optionsWheel3.setAdapter(new ArrayWheelAdapter<>(options3Items));
        optionsWheel3.setCurrentItem(0);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 对话框选择回调
     */
    public interface OnOptionsSelectListener {
        /**
         * 选中数据项 1 成功
         *
         * @param pos 选中数据项 1 的位置
         */
        void onOption1Select(int pos);

        /**
         * 选中数据项 2 成功
         *
         * @param pos 选中数据项 2 的位置
         */
        void onOption2Select(int pos);

        /**
         * 确认选择回调
         */
        void onOptionsSelect(int option1Pos, int option2Pos, int option3Pos);
    }
    /**
     * One picker per process; cleared on dismiss so the next getInstance builds a fresh dialog for
     * the activity passed then. A picker bound to a different activity is replaced.
     */
    public static OptionsPicker instance;

    /**
     * The inner check repeats the outer one inside the lock, so two threads that both saw a stale
     * instance create only one picker. getInstance never returns a picker built for a different
     * activity; it replaces that picker instead.
     */
    public static OptionsPicker getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            synchronized (OptionsPicker.class) {
                if (instance == null || instance.activity != activity) {
                    instance = new OptionsPicker(activity);
                }
            }
        }
        return instance;
    }

    public int dialogHeight;

    public OptionsPicker(Activity activity) {
        this.activity = activity;
        int screenWidth = ScreenUtils.getScreenWidth();
        // Example: a screen 1080 pixels wide gives a dialog 360 pixels tall. The value 640 is used
        // when the width reads as 0 or less.
        dialogHeight = screenWidth > 0? (screenWidth / 3):640;

        dialog = new Dialog(activity, R.style.base_dialog);
        contentView = LayoutInflater.from(activity).inflate(R.layout.common_options_selector, null, false);

        if (contentView != null) {
            // setContentView needs a view without a parent, so any parent is emptied first.
            if (contentView.getParent() != null) {
                ((ViewGroup) contentView.getParent()).removeAllViews();
            }
            dialog.setContentView(contentView);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().getAttributes().height = dialogHeight;
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clears the static slot only if it still points at this picker, so dismissing
                    // an old picker does not drop a newer one made for another activity.
                    OptionsPicker.this.dismiss();
                    if (instance == OptionsPicker.this) {
                        instance = null;
                    }
                }
            });
        }
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancle);
        titleView = (TextView) contentView.findViewById(R.id.tv_cs_title);
        confirmButton = (TextView) contentView.findViewById(R.id.tv_confirm);
        cancelButton.setOnClickListener(OptionsPicker.this);
        confirmButton.setOnClickListener(OptionsPicker.this);
        // title is read only here, during construction, so assigning the field later does not
        // change the text shown.
        titleView.setText(title);
        optionsWheel1 = (WheelView) contentView.findViewById(R.id.options1);
        optionsWheel2 = (WheelView) contentView.findViewById(R.id.options2);
        optionsWheel3 = (WheelView) contentView.findViewById(R.id.options3);
        // The wheels start empty; the setOptions methods fill their lists later.
        initOptions1Wheel();
        initOptions2Wheel();
        initOptions3Wheel();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 初始化选项 1 的滚轮
     */
    public final void initOptions1Wheel() {
        optionsWheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        optionsWheel1.setCurrentItem(0);
        optionsWheel1.setIsOptions(true);
        //设置是否循环滚动
        optionsWheel1.setCyclic(false);
        // Only wheels 1 and 2 report moves to the listener. Wheel 3 just records its index for the
        // confirm callback.
        optionsWheel1.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedOption1 = index;
                if (listener != null) {
                    listener.onOption1Select(index);
                }
            }
        });
    }

    public final void initOptions2Wheel() {
        optionsWheel2.setAdapter(new ArrayWheelAdapter<>(options2Items));
        optionsWheel2.setCurrentItem(0);
        optionsWheel2.setIsOptions(false);
        //设置是否循环滚动
        optionsWheel2.setCyclic(false);
        optionsWheel2.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedOption2 = index;
                if (listener != null) {
                    listener.onOption2Select(index);
                }
            }
        });
    }

    public final void initOptions3Wheel() {
        optionsWheel3.setAdapter(new ArrayWheelAdapter<>(options3Items));
        optionsWheel3.setCurrentItem(0);
        optionsWheel3.setIsOptions(false);
        //设置是否循环滚动
        optionsWheel3.setCyclic(false);
        optionsWheel3.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedOption3 = index;
            }
        });
    }

    /**
     * 设置选项
     */
    public void setOptions1(List<String> options1Items) {
        this.options1Items = options1Items;
        optionsWheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        optionsWheel1.setCurrentItem(0);
    }

    public void show() {
        Logger.log("---111>" + activity.isFinishing());
        Logger.log("---222>" + dialog.isShowing());
        // Shows the dialog only while the activity is not finishing and the dialog is not already
        // open, so repeated show calls do not stack.
        if (dialog != null && activity != null && !activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The confirm case has no break and falls through to the cancel case, so the dialog closes
        // after the listener receives the three indices. Cancel closes the dialog without any
        // callback.
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onOptionsSelect(selectedOption1, selectedOption2, selectedOption3);
                }
            case R.id.tv_cancle:
                dialog.dismiss();
                break;
        }
    }

}
