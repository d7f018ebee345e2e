// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves here: option
// and date pickers made of plain Android views and com.contrarywind.view.WheelView wheels.
// com.bigkoo.pickerview.view.BasePickerView: shows a picker's content either laid over the bottom
// of the activity, on a dimmed backdrop (a tap on it closes the picker when cancelable), or as a
// dialog.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final LinearLayout contentContainer;
    private FrameLayout rootView;
    private Dialog dialog;
    private boolean showing;

    public BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        contentContainer = new LinearLayout(pickerOptions.context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mPickerOptions.context.getResources().getDisplayMetrics());
    }

    private boolean asDialog() {
        return mPickerOptions.isDialog || !(mPickerOptions.context instanceof Activity);
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (asDialog()) {
            if (dialog == null) {
                dialog = new Dialog(mPickerOptions.context);
                dialog.setContentView(contentContainer);
                dialog.setCancelable(mPickerOptions.cancelable);
                dialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            }
            dialog.show();
            return;
        }
        if (rootView == null) {
            rootView = new FrameLayout(mPickerOptions.context);
            rootView.setBackgroundColor(Color.argb(0x60, 0, 0, 0));
            rootView.setClickable(true);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPickerOptions.cancelable) {
                        dismiss();
                    }
                }
            });
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        ViewGroup decor = ((Activity) mPickerOptions.context).findViewById(android.R.id.content);
        decor.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    public boolean isShowing() {
        if (dialog != null && asDialog()) {
            return dialog.isShowing();
        }
        return showing;
    }

    /**
     * This stub removes the overlay at once with no exit animation. The library animates the
     * picker out first and removes it when the animation ends.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }
}
