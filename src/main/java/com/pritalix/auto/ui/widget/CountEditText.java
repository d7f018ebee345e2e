/*
 * A text input with a live character counter below it, built by inflating a layout and then
 * styling it from XML attributes. Every constructor leads to the three-argument one, which stores
 * the context, inflates the views and then loads the attributes. A length filter caps the input,
 * and a text watcher rewrites the counter after each edit. getEditTextStr and setEditTextStr give
 * trimmed reads and non-empty writes of the input text.
 */
package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalix.auto.R;

import com.cy.common.utils.ToastUtils;

/**
 * 自定义输入框 可以限定输入的字数 并提示用户
 */
public class CountEditText extends FrameLayout {
    public Context context;

    public EditText editText;
    public TextView countText;

    public String editHint;
    public float editSize;
    public int editColor;
    public int editLength;

    public float countTextSize;
    public int countTextColor;

    public CountEditText(@NonNull Context context) {
        this(context,null);
    }

    public CountEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CountEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before initViews, which inflates the layout with this field.
        this.context=context;
        initViews();
        // Runs after initViews, because it styles editText and countText and adds the watcher to
        // them.
        loadAttributes(context, attrs);
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountEditText);
        // 按 R.styleable.CountEditText 中的下标读取属性
        editHint = typedArray.getString(1);
        // getDimensionPixelSize returns pixels, and the fallback 14 is also taken as 14 raw
        // pixels, not 14sp.
        editSize = typedArray.getDimensionPixelSize(3, 14);
        editColor = typedArray.getColor(0, this.context.getResources().getColor(R.color.color_666));
        // The default maximum is 15 characters when the attribute is absent.
        editLength = typedArray.getInteger(2, 15);
        countTextSize = typedArray.getDimensionPixelSize(5, 14);
        countTextColor = typedArray.getColor(4, this.context.getResources().getColor(R.color.color_999));
        typedArray.recycle();

        editText.setHint(editHint);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editSize);
        editText.setTextColor(editColor);
        InputFilter[] filters = {new InputFilter.LengthFilter(editLength)};
        // The filter truncates input past editLength characters, so typed or pasted text is cut to
        // the limit.
        editText.setFilters(filters);

        countText.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize);
        countText.setTextColor(countTextColor);
        // Shows the starting count of 0 against the maximum, using the format string resource with
        // two integer arguments.
        countText.setText(String.format(getResources().getString(R.string.edit_text_input_length), 0, editLength));


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                // With the default limit of 15, typing a 7th character sets the counter arguments
                // to 7 and 15.
                if (length <= CountEditText.this.editLength) {
                    CountEditText.this.countText.setText(String.format(CountEditText.this.
                            getResources().getString(R.string.edit_text_input_length), length, CountEditText.this.editLength));
                } else {
                    // Shows a toast saying the maximum input length has been exceeded, and leaves
                    // the counter unchanged.
                    ToastUtils.show("已超出最大输入字数");
                }
            }
        });
    }



    public final void initViews() {
        // Inflates into this view with the stored context, so that field must already be set.
        View view = LayoutInflater.from(context).inflate(R.layout.item_count_edittext_layout,this);
        editText = (EditText) view.findViewById(R.id.edittext);
        countText = (TextView) view.findViewById(R.id.tv_num_count);
    }

    /**
     * 获取输入框的 文字 并去空格
     */
    public String getEditTextStr() {
        // Trimming means input made only of spaces is returned as an empty string.
        String text=editText.getText().toString().trim();
        if(!TextUtils.isEmpty(text)){
            return text;
        }
        return "";
    }


    public void setCountTextColor(int countTextColor) {
        this.countTextColor = countTextColor;
    }

    public void setCountTextSize(float countTextSize) {
        this.countTextSize = countTextSize;
    }

    public void setEditColor(int editColor) {
        this.editColor = editColor;
    }

    public void setEditHintStr(String editHintStr) {
        this.editHint = editHintStr;
    }

    public void setEditLength(int editLength) {
        this.editLength = editLength;
    }

    public void setEditSize(float editSize) {
        this.editSize = editSize;
    }

    /**
     * 设置输入框的内容
     */
    public void setEditTextStr(String editTextStr) {
        // Null or empty strings are ignored, so this cannot be used to clear text that is already
        // in the field.
        if(!TextUtils.isEmpty(editTextStr)){
            editText.setText(editTextStr);
        }
    }
}
