/*
 * Lets callers overwrite the classic footer's title text directly through the inherited title
 * view.
 */
package com.cy.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class RefreshFooter extends ClassicsFooter {
    public RefreshFooter(Context context) {
        super(context);
    }

    public RefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFooterText(String s) {
        mTitleText.setText(s);
    }
}
