/*
 * Wraps a plain Dialog, rather than extending it, to ask for a new name in a text field with
 * confirm and cancel views. The constructor inflates the view, binds both click targets to this
 * object and calls create, which installs the view and sizes the window. show and dismiss forward
 * to the wrapped dialog. The entered name reaches the caller only through OnConfirmClickListener.
 */
package com.pritalix.auto.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.cy.common.utils.ToastUtils;
import com.pritalix.auto.R;

public class ModifyUserNameDialog implements View.OnClickListener {

    private OnConfirmClickListener mOnConfirmClickListener;
    private Dialog mDialog;
    private Context context;
    private View view;
    private EditText mEtName;

    public ModifyUserNameDialog(Context context, OnConfirmClickListener listener) {
        this.context = context;
        this.mOnConfirmClickListener = listener;
        mDialog = new Dialog(context, R.style.defaultDialogStyle);
        mDialog.setCanceledOnTouchOutside(false);
        // The view is inflated with a null parent, so the root's layout size attributes are not
        // applied against a container; the window width is set in create instead.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_middle_select, null);
        mEtName = view.findViewById(R.id.et_name);
        View tvSure = view.findViewById(R.id.tv_cloud_shop);
        tvSure.setOnClickListener(this);
        View tvCancel = view.findViewById(R.id.tv_call);
        tvCancel.setOnClickListener(this);
        create();
    }

    /**
     * The constructor calls this; calling it again re-applies the same content view and width.
     */
    public void create() {

        mDialog.setContentView(view);

        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of the default display width, e.g. 864 px on a 1080 px display.
        params.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(params);

    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call:
                dismiss();
                break;
            case R.id.tv_cloud_shop:
                // Without a listener, the confirm view does nothing, not even dismiss. A name of
                // only spaces trims to empty, shows a toast and keeps the dialog open; otherwise
                // the trimmed name is passed on and the dialog closes.
                if (mOnConfirmClickListener != null) {
                    String name = mEtName.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.show("名称不能为空");
                        return;
                    }
                    mOnConfirmClickListener.onConfirmClick(name);
                    dismiss();
                }
                break;
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String name);
    }
}
