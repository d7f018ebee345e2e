/*
 * An input row with an optional icon, a name, an editable field, right-side text, a divider and an
 * arrow. The constructor inflates the layout, saves the field's original key listener and adds a
 * watcher that copies each edit into the bound InputBean. XML attributes are applied next. setData
 * can later rebind the row to a bean and copy its type, hint, text, name and right text. setType
 * switches the field between free input (type 0) and a non-editable row with an arrow (any other
 * type), using the saved key listener to restore editing.
 */
package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalix.auto.R;
import com.pritalix.auto.model.InputBean;

import app.util.CommonUtils;
import app.chat.TextWatcherAdapter;

/**
 * 自定义输入item
 */
public class InputItem extends FrameLayout {
    public ImageView leftIcon;
    public TextView nameText;
    public TextView rightText;
    public EditText inputEdit;
    public LinearLayout rootLayout;
    public View lineView;
    public ImageView rightArrow;
    public InputBean inputBean;
    /**
     * Saved once at inflation so setType(0) can put it back after a nonzero type has set it to
     * null.
     */
    private KeyListener defaultKeyListener;

    public InputItem(@NonNull final Context context) {
        this(context, null);
    }

    public InputItem(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(attrs);
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_input_item, this);
        rootLayout = view.findViewById(R.id.ll_root);
        leftIcon = view.findViewById(R.id.iv_left);
        nameText = view.findViewById(R.id.tv_name);
        rightText = view.findViewById(R.id.tv_right);
        lineView = view.findViewById(R.id.v_line);
        rightArrow = view.findViewById(R.id.iv_right_arrow);
        inputEdit = view.findViewById(R.id.et_input);
        defaultKeyListener = inputEdit.getKeyListener();

        // Copies every change into the bound bean, so the bean always holds the current field
        // text.
        inputEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                // No bean is bound until setData gets a non-null one, so edits before that point
                // are not stored anywhere.
                if (inputBean != null) {
                    inputBean.setInputText(charSequence.toString());
                }
            }
        });
    }

    public final void applyAttributes(final AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InputItem);
        // 按 R.styleable.InputItem 中的下标读取属性
        int resId = typedArray.getResourceId(5, R.drawable.bg_pressed_ripple);
        String name = typedArray.getString(9);
        String textRight = typedArray.getString(10);
        String hint = typedArray.getString(1);

        int leftIconId = typedArray.getResourceId(2, R.mipmap.icon_maintain);

        float iconWidth = typedArray.getDimension(4, CommonUtils.dpToPx(18));
        float iconHeight = typedArray.getDimension(3, CommonUtils.dpToPx(18));
        boolean lineVisible = typedArray.getBoolean(6, true);
        boolean rightArrowVisible = typedArray.getBoolean(7, false);

        int nameColor = typedArray.getColor(8, getContext().getResources().getColor(R.color.main_text_color_normal));
        float textSize = typedArray.getDimension(11, getResources().getDimension(R.dimen.text_middle));

        // Type 0 (free input) is the default when the attribute is missing.
        int type = typedArray.getInt(12, 0);

        rootLayout.setBackgroundResource(resId);
        leftIcon.setImageResource(leftIconId);
        nameText.setText(name);
        nameText.setTextColor(nameColor);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        rightText.setText(textRight);
        // An empty or missing hint attribute falls back to a default prompt asking the user to
        // enter text.
        inputEdit.setHint(TextUtils.isEmpty(hint) ? "请输入" : hint);

        ViewGroup.LayoutParams iconLayoutParams = leftIcon.getLayoutParams();
        iconLayoutParams.width = (int) iconWidth;
        iconLayoutParams.height = (int) iconHeight;
        leftIcon.setLayoutParams(iconLayoutParams);

        lineView.setVisibility(lineVisible ? VISIBLE : GONE);
        // setType below can override this: type 0 always hides the arrow and any other type always
        // shows it, whatever the attribute says.
        rightArrow.setVisibility(rightArrowVisible ? VISIBLE : GONE);

        // Called before recycle but only uses values already read, so the order is not tied to the
        // TypedArray.
        setType(type);

        typedArray.recycle();
    }

    public void setLineVisible(boolean lineVisible) {

        lineView.setVisibility(lineVisible ? VISIBLE : GONE);
    }


    public void setData(InputBean inputBean) {
        // A null bean returns early and keeps the earlier binding and field values.
        if (null == inputBean) {
            return;
        }
        // Assigned before setInputText, so the watcher writes the bean's own text back into the
        // same bean when the field is filled.
        this.inputBean = inputBean;
        setType(inputBean.getType());
        setInputHint(inputBean.getInputHint());
        setInputText(inputBean.getInputText());
        setTextName(inputBean.getTextName());
        setTextRight(inputBean.getRightText());
    }

    public void setInputHint(String inputHint) {
        inputEdit.setHint(inputHint);
    }

    public void setInputText(String inputText) {
        inputEdit.setText(inputText);
    }

    public void setRootBackground(@DrawableRes int resId) {
        rootLayout.setBackgroundResource(resId);
    }

    public void setTextName(String name) {
        nameText.setText(name);
    }

    public void setTextRight(String rightText) {
        // Always makes the right text visible, even when the string is null or empty.
        this.rightText.setVisibility(VISIBLE);
        this.rightText.setText(rightText);
    }

    /**
     * @param type 0=输入框，其他=可点击，默认输入
     */
    public void setType(int type) {
        // Switching from a nonzero type back to 0 restores the key listener, enabled state,
        // clickability and focusability.
        if (type == 0) {
            rightArrow.setVisibility(GONE);
            inputEdit.setKeyListener(defaultKeyListener);
            inputEdit.setEnabled(true);
            inputEdit.setClickable(true);
            inputEdit.setFocusable(true);
            inputEdit.setFocusableInTouchMode(true);
        } else {
            // Any nonzero type is handled the same way: the arrow is shown and the field is made
            // non-focusable and non-editable.
            rightArrow.setVisibility(VISIBLE);
            rightArrow.setVisibility(VISIBLE);
            inputEdit.setFocusable(false);
            inputEdit.setFocusableInTouchMode(false);
            // Removing the key listener blocks keyboard input; the saved defaultKeyListener is
            // what type 0 restores.
            inputEdit.setKeyListener(null);
            inputEdit.setEnabled(false);
            inputEdit.setClickable(false);
        }
    }
}
