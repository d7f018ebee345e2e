/*
 * Shows a placeholder panel in one of two modes, loading or no-data, built from an inflated
 * layout. Setters save the prompt texts and the image in fields. Most also write to the views at
 * once, but setState rewrites both prompts and the image from those fields. The second prompt's
 * visibility is decided only in states other than LOADING and EMPTY. There it shows when the first
 * prompt equals one of four fixed network messages, or when showPrompt2 is set.
 */
package com.cy.common.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.common.R;

public class PlaceHolderView extends FrameLayout {
    public FrameLayout rootLayout;
    public LinearLayout loadingLayout;
    public LinearLayout noDataLayout;
    public TextView reloadButton;
    public TextView loadingText;
    public TextView prompt1View;
    public TextView prompt2View;
    public @DrawableRes
    int imageResId;
    public ImageView noDataImage;
    public String prompt1Text = "没有记录哦～";
    public String prompt2Text = "网络开小差了，请检查网络设置或重试";
    /**
     * Forces the second prompt to show in the error branch of setState, whatever the first prompt
     * says.
     */
    public boolean showPrompt2;

    public PlaceHolderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        imageResId = R.drawable.place_holder_empty;
        initViews(context);
    }

    public final void initViews(Context context) {
        // 容器
        View root = LayoutInflater.from(context).inflate(R.layout.layout_place_hoder, this);
        rootLayout = root.findViewById(R.id.fl_root);
        // 加载中状态的容器
        loadingLayout = root.findViewById(R.id.ll_loading);
        // 空数据状态的容器
        noDataLayout = root.findViewById(R.id.ll_no_data);
        // 加载中文字
        loadingText = root.findViewById(R.id.tv_loading);
        // 没有数据主文字
        prompt1View = root.findViewById(R.id.tv_no_data_prompt1);
        // 没有数据描述文字
        prompt2View = root.findViewById(R.id.tv_no_data_prompt2);
        // 重新加载按钮
        reloadButton = root.findViewById(R.id.tv_reload);
        // 空数据图片
        noDataImage = root.findViewById(R.id.iv_no_data);
    }

    public String getTextPrompt1(){
        return this.prompt1Text;
    }

    public String getTextPrompt2(){
        return this.prompt2Text;
    }

    public void setImageView(@DrawableRes int resId){
        // A resId of 0 is ignored, so the previous image stays both on screen and in the field
        // used by setState.
        if (resId !=0){
            this.imageResId = resId;
            noDataImage.setImageResource(resId);
        }
    }

    public void setLoadText(String text){
        if (text != null) {
            loadingText.setText(text);
        }

    }

    public void setNoDataPrompt1Text(String text) {
        // The text is stored even when empty, and a later setState writes the stored text to the
        // view. The view is made visible and updated right away only for non-empty text.
        prompt1Text = text;
        if (!TextUtils.isEmpty(text)) {
            prompt1View.setVisibility(View.VISIBLE);
            prompt1View.setText(text);
        }
    }

    public void setNoDataPrompt2Text(String text) {
        prompt2Text = text;
        if (!TextUtils.isEmpty(text)) {
            prompt2View.setVisibility(View.VISIBLE);
            prompt2View.setText(text);
        }
    }

    public void setReloadBtnVisibility(int visibility) {
        reloadButton.setVisibility(visibility);
    }

    public void setReloadListener(OnClickListener listener) {
        reloadButton.setOnClickListener(listener);
    }

    public void setRootBackground(int color) {
        rootLayout.setBackgroundColor(color);
    }

    public void setShowPrompt2(boolean show) {
        showPrompt2 = show;
    }

    public void setState(PlaceHolderView.State state) {
        // LOADING shows only the loading panel. The other states show the no-data panel.
        if (state == State.LOADING) {
            loadingLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else if (state == State.EMPTY) {
            loadingLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            // 如果是网络异常或要求显示，则要显示底部提醒文字
            if ("您的手机未链接网络".equals(prompt1Text) || "网络发生异常".equals(prompt1Text)
                    || "链接超时".equals(prompt1Text) || "您取消了本次访问".equals(prompt1Text) || showPrompt2) {
                prompt2View.setVisibility(View.VISIBLE);
            } else {
                prompt2View.setVisibility(View.GONE);
            }
        }
        // Runs for every state, overwriting any text set on these views directly.
        prompt1View.setText(prompt1Text);
        prompt2View.setText(prompt2Text);
        noDataImage.setImageResource(imageResId);
    }

    public enum State {
        // 加载中
        LOADING,
        // 加载成功，且数据为0
        EMPTY,
        // 加载异常
        ERROR,
        // 加载完成
        COMPLETE
    }
}
