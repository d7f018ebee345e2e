/*
 * Shows a bottom-anchored, full-width dialog with a list of strings above a cancel text view. The
 * constructor inflates the layout, positions the window and calls init, which binds the list
 * adapter and the cancel handler. Every view is therefore ready as soon as the object exists, so
 * listeners can be attached at any time after construction.
 */
package com.pritalix.auto.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pritalix.auto.R;

import java.util.List;

public class BottomSearchDialog extends Dialog {

    private TextView mTvSelectCancel;
    private ListView mLvSelect;
    private List<String> mSelectList;
    private View.OnClickListener mOnCancelListener;

    /**
     * The list may be null, in which case the list view is left without an adapter and shows no
     * rows.
     */
    public BottomSearchDialog(Context context, List<String> selectList) {
        super(context, R.style.PopupDialogTheme);
        this.mSelectList = selectList;
        setContentView(R.layout.design_text_input_password_icon);


        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        init();
    }

    private void init() {
        getWindow().setWindowAnimations(R.style.BottomMenuAnimation);

        // Touches outside the dialog are ignored, so closing is done through the cancel view.
        this.setCanceledOnTouchOutside(false);
        mLvSelect = (ListView) findViewById(R.id.lv_select);
        mTvSelectCancel = (TextView) findViewById(R.id.tv_search_screen);

        if (mSelectList != null) {
            mLvSelect.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.item_dialog_middle_select, R.id.tv_search_clear, mSelectList));
        }

        // The caller's cancel listener runs first, and then the dialog dismisses whether or not a
        // listener was set.
        mTvSelectCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelListener  != null) {
                    mOnCancelListener.onClick(v);
                }
                dismiss();
            }
        });

    }

    /**
     * 取消按钮点击事件
     * @param onCancelListener
     */
    public void setOnCancelListener(View.OnClickListener onCancelListener){
        this.mOnCancelListener = onCancelListener;
    }

    /**
     * 当选项被点击
     * @param onItemClickListener
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener){
        if (mLvSelect != null) {
            mLvSelect.setOnItemClickListener(onItemClickListener);
        }
    }

}
