/*
 * A compound view with an icon, a title and a content line whose values come from the
 * WidgetBusinessProcessing XML attributes. The two constructors that take attributes inflate
 * widget_business_processing and apply the attributes in initView. The single-argument constructor
 * skips initView, so a view built that way has no children.
 */
package com.pritalix.auto.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalix.auto.R;

public class WidgetBusinessProcessing extends FrameLayout {
    public WidgetBusinessProcessing(@NonNull Context context) {
        super(context);
    }

    public WidgetBusinessProcessing(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WidgetBusinessProcessing(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_business_processing, null, false);
        View ivImg = view.findViewById(R.id.iv_item_icon);
        TextView rvTxt = view.findViewById(R.id.rv_title);
        TextView tvTxt = view.findViewById(R.id.tv_content);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WidgetBusinessProcessing);
        // Index 1 is the icon drawable, 2 the title and 0 the content. Each is applied only when
        // present and non-empty, so missing attributes keep the layout's defaults.
        Drawable img = typedArray.getDrawable(1);
        String title = typedArray.getString(2);
        String content = typedArray.getString(0);
        if (null != img) {
            ((ImageView) ivImg).setImageDrawable(img);
        }
        if (!TextUtils.isEmpty(title)) {
            ((TextView) rvTxt).setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            ((TextView) tvTxt).setText(content);
        }
        addView(view);
        // The array is recycled only after every read, since it must not be used once it is
        // returned.
        typedArray.recycle();
    }


}
