/*
 * Lays out a single form row with an icon, a left title, a right-hand value and a trailing arrow
 * image. The right-hand value is shown either by an editable EditText or by a read-only TextView.
 * The two-argument constructor inflates the views first and then applies the XML attributes to
 * them. setEdittextFocusable makes exactly one of the two right-hand views visible. The right-side
 * setters and getRightTtext then act only on whichever view is visible, so the visibility choice
 * must be made before values are set or read.
 */
package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalix.auto.R;

import app.util.CommonUtils;

public class ParcelnputLayout extends LinearLayout {
    public EditText rightEditText;
    public TextView rightTextView;
    public TextView leftTitleView;
    public TextView iconView;
    public ImageView arrowIcon;

    public ParcelnputLayout(@NonNull Context context) {
        super(context, null);
    }

    public ParcelnputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initViews must run first, because applyAttributes writes into the views it looks up.
        initViews();
        applyAttributes(context, attrs);
    }

    /**
     * 提取布局属性 赋值
     *
     * @param context
     * @param attrs
     */
    public final void applyAttributes(Context context, AttributeSet attrs) {
        // Values are read by their position in the styleable array, so each index must match the
        // attribute order generated for R.styleable.ParcelnputLayout. Each getter returns the
        // given default when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ParcelnputLayout);
        int mIconColor = typedArray.getColor(7, getContext().getResources().getColor(R.color.main_text_color_gold));
        boolean mIconVisible = typedArray.getBoolean(8, true);
        String mleftTitle = typedArray.getString(13);
        int mleftTitleColor = typedArray.getColor(11, getContext().getResources().getColor(R.color.main_text_color_normal));
        // getDimension returns pixels, and the fallback 14 is also used as raw pixels; the int
        // cast truncates, so 14.7 px becomes 14.
        int mleftTitleSize = (int) typedArray.getDimension(12, 14);
        String mrightText = typedArray.getString(6);
        int mrightTextSize = (int) typedArray.getDimension(5, 14);
        int mrightTextColor = typedArray.getColor(1, getContext().getResources().getColor(R.color.main_text_color_normal));
        String mrightHint = typedArray.getString(3);
        int mrightHintColor = typedArray.getColor(4, getContext().getResources().getColor(R.color.main_text_color_gray));
        boolean mEdittextFocusable = typedArray.getBoolean(2, true);
        int mRightImageArrow = typedArray.getResourceId(9, R.mipmap.icon_arrow_right);
        boolean mRightImageShow = typedArray.getBoolean(10, true);
        int mRightInputType = typedArray.getInteger(0, InputType.TYPE_CLASS_TEXT);
        Log.d("size", "=====?" + getResources().getDimension(R.dimen.text_middle));
        iconView.setTextColor(mIconColor);
        iconView.setVisibility(mIconVisible ? VISIBLE : GONE);
        leftTitleView.setText(mleftTitle);
        leftTitleView.setTextColor(mleftTitleColor);
        leftTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mleftTitleSize);
        // Text, size, colour and hint go to both the EditText and the TextView, so whichever view
        // is visible shows the same content. The input type applies only to the EditText.
        rightEditText.setText(mrightText);
        rightEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mrightTextSize);
        rightEditText.setTextColor(mrightTextColor);
        rightEditText.setHint(mrightHint);
        rightEditText.setHintTextColor(mrightHintColor);
        rightEditText.setInputType(mRightInputType);
        rightTextView.setText(mrightText);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mrightTextSize);
        rightTextView.setTextColor(mrightTextColor);
        rightTextView.setHint(mrightHint);
        rightTextView.setHintTextColor(mrightHintColor);
        // The focusable attribute defaults to true, which selects the editable field.
        setEdittextFocusable(mEdittextFocusable);
        arrowIcon.setImageResource(mRightImageArrow);
        arrowIcon.setVisibility(mRightImageShow ? VISIBLE : GONE);
        // A TypedArray from obtainStyledAttributes must be recycled after use, so nothing may read
        // typedArray past this point.
        typedArray.recycle();
    }

    /**
     * 获取节点实例
     */
    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_parce_input, this);
        iconView = view.findViewById(R.id.tv_icon);
        leftTitleView = view.findViewById(R.id.tv_left_title);
        rightEditText = view.findViewById(R.id.et_right);
        rightTextView = view.findViewById(R.id.tv_right);
        arrowIcon = view.findViewById(R.id.iv_icon_arrow);
    }

    public String getRightTtext() {
        String text;
        // Reads whichever right-side view is visible and trims surrounding whitespace, so "  12 "
        // returns "12" and a blank field returns an empty string.
        if (rightEditText.getVisibility() == VISIBLE) {
            text = rightEditText.getText().toString();
        } else {
            text = rightTextView.getText().toString();
        }
        text = text.trim();
        return text;
    }

    public void setClickListener(ClickListener listener) {

    }

    public void setEditLength(int length) {
        // setFilters replaces the whole filter array, so this drops any filter set by
        // setEditLimit, and setEditLimit drops this one.
        rightEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setEditLimit(String items) {
        // A DigitsKeyListener used as an InputFilter discards typed or pasted characters that are
        // not in items; for example, items "0123456789" keeps only digits.
        rightEditText.setFilters(new InputFilter[]{DigitsKeyListener.getInstance(items)});
    }

    /**
     * After this call only one of the two right-side views is VISIBLE. Call it before the
     * right-side setters so their values reach the intended view.
     */
    public void setEdittextFocusable(boolean focusable) {
        if (focusable) {
            rightEditText.setVisibility(VISIBLE);
            rightTextView.setVisibility(GONE);
        } else {
            rightEditText.setVisibility(GONE);
            rightTextView.setVisibility(VISIBLE);
        }
    }

    public void setIconColor(int color) {
        iconView.setTextColor(color);
    }

    public void setImageArrow(int imageId) {
        arrowIcon.setImageResource(imageId);
    }

    public void setImageBitmap(Bitmap bitmap) {
        arrowIcon.setImageBitmap(bitmap);
    }

    public void setRightHintText(String rightHintText) {
        // Only the visible view is updated. The hidden view keeps its old hint and shows it if the
        // visibility is switched later.
        if (rightEditText.getVisibility() == VISIBLE) {
            rightEditText.setHint(rightHintText);
        } else {
            rightTextView.setHint(rightHintText);
        }
    }

    public void setRightHintTextColor(int color) {
        if (rightEditText.getVisibility() == VISIBLE) {
            rightEditText.setHintTextColor(color);
        } else {
            rightTextView.setHintTextColor(color);
        }
    }

    public void setRightImageShow(boolean called) {
        arrowIcon.setVisibility(called ? VISIBLE : GONE);
    }

    public void setRightText(String text) {
        if (rightEditText.getVisibility() == VISIBLE) {
            // TextUtils.isEmpty also covers null, so both null and empty input set an empty
            // string.
            rightEditText.setText(TextUtils.isEmpty(text) ? "" : text);
        } else {
            rightTextView.setText(TextUtils.isEmpty(text) ? "" : text);
        }
    }

    public void setRightTextColor(int mrightTextColor) {
        if (rightEditText.getVisibility() == VISIBLE) {
            rightEditText.setTextColor(mrightTextColor);
        } else {
            rightTextView.setTextColor(mrightTextColor);
        }
    }

    public void setRightTextSize(int size) {
        if (rightEditText.getVisibility() == VISIBLE) {
            // The size goes through CommonUtils.dpToPx and is then applied as pixels. The
            // attribute path instead applies the dimension as pixels directly.
            rightEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtils.dpToPx(size));
        } else {
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtils.dpToPx(size));
        }
    }

    public void setShowIcon(boolean called) {
        iconView.setVisibility(called ? VISIBLE : GONE);
    }

    public void setleftTitle(String s) {
        leftTitleView.setText(TextUtils.isEmpty(s) ? "" : s);
    }

    public void setlefttitleColor(int color) {
        leftTitleView.setTextColor(color);
    }

    public void setlefttitleSize(int size) {
        // The size is converted with CommonUtils.dpToPx and then applied in pixel units.
        leftTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtils.dpToPx(size));
    }

    public interface ClickListener {

    }

}
