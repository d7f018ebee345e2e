/*
 * Shows a placeholder layout for empty data inside this RelativeLayout, and replaces its hint text
 * with the XML hint attribute when one is given.
 */
package com.cy.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cy.common.R;

public class EmptyDataView extends RelativeLayout {

    public EmptyDataView(Context context) {
        super(context);
        init(context, null);
    }

    public EmptyDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EmptyDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Each constructor calls this after super; with null attrs, as from the one-argument
     * constructor, the hint lookup returns null and the layout's own text stays.
     */
    public final void init(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's layout params from the layout file are not
        // applied when it is added below.
        final View view = inflater.inflate(R.layout.common_empty_data, null, false);

        TextView tvHint = view.findViewById(R.id.tv_hint);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyDataView);
        String hint = typedArray.getString(R.styleable.EmptyDataView_hint);
        if (!TextUtils.isEmpty(hint))
            tvHint.setText(hint);

        addView(view);

        // Recycled only after the hint has been read; the array must not be used after this.
        typedArray.recycle();
    }
}
