/*
 * A settings-style row with a left icon, a name, right-side text, a red dot, a divider line and an
 * optional right arrow. The constructor inflates the layout first and then applies the XML
 * attributes, because the attribute step writes straight into the views the inflation binds. After
 * that, the public setters change single parts of the row at run time.
 */
package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalix.auto.R;

import app.util.CommonUtils;

public class CommonItem extends FrameLayout {
    public ImageView leftIcon;
    public TextView nameText;
    public TextView rightText;
    public LinearLayout rootLayout;
    public View lineView;
    public ImageView rightArrow;
    public View dotView;

    /**
     * The single constructor, so this view can only be created with an AttributeSet, as when it is
     * inflated from XML.
     */
    public CommonItem(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews();
        // Must run after initViews, because it writes into the view fields that initViews assigns.
        applyAttributes(attrs);
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_item, this);
        rootLayout = view.findViewById(R.id.ll_root);
        leftIcon = view.findViewById(R.id.iv_left);
        nameText = view.findViewById(R.id.tv_name);
        rightText = view.findViewById(R.id.tv_right);
        dotView = view.findViewById(R.id.v_dot);
        lineView = view.findViewById(R.id.v_line);
        rightArrow = view.findViewById(R.id.iv_right_arrow);
    }

    public final void applyAttributes(final AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonItem);
        // 按 R.styleable.CommonItem 中的下标读取属性
        int resId = typedArray.getResourceId(3, R.drawable.bg_pressed_ripple);
        String name = typedArray.getString(9);
        String textRight = typedArray.getString(10);

        int leftIconId = typedArray.getResourceId(0, R.mipmap.icon_maintain);

        // getDimension returns pixels, and the fallback is also converted from 18dp to pixels, so
        // both paths give a pixel value.
        float iconWidth = typedArray.getDimension(2, CommonUtils.dpToPx(18));
        float iconHeight = typedArray.getDimension(1, CommonUtils.dpToPx(18));
        boolean lineVisible = typedArray.getBoolean(6, true);
        boolean leftIconVisible = typedArray.getBoolean(5, true);
        boolean rightArrowVisible = typedArray.getBoolean(7, false);

        // When the name color attribute is missing, the app's normal main text color is used.
        int nameColor = typedArray.getColor(8, getContext().getResources().getColor(R.color.main_text_color_normal));
        // Like the icon size, this value is in pixels, which is why the next step sets the size
        // with COMPLEX_UNIT_PX and does not scale it a second time.
        float textSize = typedArray.getDimension(11, getResources().getDimension(R.dimen.text_middle));

        rootLayout.setBackgroundResource(resId);
        leftIcon.setImageResource(leftIconId);
        nameText.setText(name);
        nameText.setTextColor(nameColor);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        rightText.setText(textRight);

        // Reuses the icon's existing layout params from the inflated layout and sets them again,
        // because only changing the fields would not trigger a new layout pass.
        ViewGroup.LayoutParams iconLayoutParams = leftIcon.getLayoutParams();
        // The cast truncates, so for example 18.9px becomes 18px.
        iconLayoutParams.width = (int) iconWidth;
        iconLayoutParams.height = (int) iconHeight;
        leftIcon.setLayoutParams(iconLayoutParams);

        lineView.setVisibility(lineVisible ? VISIBLE : GONE);
        // The left icon is shown by default and hidden only when the attribute is false; the right
        // arrow is the opposite and is hidden by default.
        leftIcon.setVisibility(leftIconVisible ? VISIBLE : GONE);
        rightArrow.setVisibility(rightArrowVisible ? VISIBLE : GONE);

        // Recycled only after every attribute has been read; reading from the array after this
        // point is not allowed.
        typedArray.recycle();

    }

    /**
     * 设置小红点的状态
     */
    public void setDotVisibility(int visibility) {
        // Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) as is.
        dotView.setVisibility(visibility);
    }

    public void setRightHintText(String rightHintText) {
        // Sets the hint, not the text, so it is shown only while the right-side text is empty.
        rightText.setHint(rightHintText);
    }

    public void setTextName(String name) {
        nameText.setText(name);
    }

    public void setTextRight(String rightText) {
        this.rightText.setText(rightText);
    }
}
