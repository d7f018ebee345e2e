/*
 * Shows a person's name, masked phone number and avatar with recommend and unrecommend views,
 * forwarding taps on those views to ButtomOnclickListener. Views are looked up only in onCreate,
 * so setData must run after the dialog has been created, for example after show; before that, its
 * view fields are null. The listener may be set at any time because onClick reads the field on
 * each tap.
 */
package com.pritalix.auto.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.common.utils.GlideUtil;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.RecommendInfo;
import com.pritalix.auto.ui.widget.RoundRectImageView;

public class RecommendDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView tvName;
    private TextView tvPhone;
    private RoundRectImageView imageHead;
    private TextView tvRecommend;
    private TextView tvUnrecommend;
    public ButtomOnclickListener buttomOnclickListener;

    public RecommendDialog(@NonNull Context context) {
        // A theme id of 0 leaves the choice of theme to Dialog.
        this(context,0);
    }

    public RecommendDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_recent_dynamic);
        initView();
        initListener();
    }

    private void initListener() {
        tvUnrecommend.setOnClickListener(this);
        tvRecommend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_rec_time:
                // Taps with no listener set are ignored.
                if(buttomOnclickListener != null)  buttomOnclickListener.setRecommend(v);
                break;
            case R.id.tv_type:
                if(buttomOnclickListener != null)  buttomOnclickListener.setUnrecommend(v);
                break;
            default:
                break;
        }
    }

    private void initView() {
        imageHead =  findViewById(R.id.iv_header);
        tvName =  findViewById(R.id.tv_multi_select_dialog_sure);
        tvPhone =  findViewById(R.id.tv_phone);
        tvUnrecommend =  findViewById(R.id.tv_type);
        tvRecommend = findViewById(R.id.tv_rec_time);
    }

    /**
     * Each field prefers one source and falls back to another when the first is null or empty:
     * name before nickname, mobile before tel, and thumb before headimg.
     */
    public RecommendDialog setData(RecommendInfo item){
        tvName.setText(TextUtils.isEmpty(item.getName())?item.getNickname():item.getName());
        String mobile = TextUtils.isEmpty(item.getMobile())?item.getTel():item.getMobile();
        String pattern = "(\\d{3})\\d{4}(\\d{4})";
        // Masks the middle four digits of each run of eleven digits, e.g. 12345678901 becomes
        // 123****8901. Numbers with fewer than eleven digits pass unchanged.
        String s = mobile.replaceAll(pattern, "$1****$2");
        tvPhone.setText(s);
        GlideUtil.getInstance().loadDefault(mContext,TextUtils.isEmpty(item.getThumb())?item.getHeadimg():item.getThumb(), imageHead);
        return this;
    }
    /**
     * Both methods receive the tapped view.
     */
    public interface ButtomOnclickListener {
        void setRecommend(View b);
        void setUnrecommend(View b);
    }

    /**
     * Returns this so that it can be chained with setData.
     */
    public RecommendDialog setButtomOnclickListener(ButtomOnclickListener listener) {
        this.buttomOnclickListener = listener;
        return this;
    }
}
