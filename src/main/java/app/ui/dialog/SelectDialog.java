/*
 * Dialog that shows a list of string options in a ListView, with a cancel button below. The
 * constructor applies a popup theme, sets the content view and bottom gravity with full width,
 * stores the items and then builds the views. A click on an item goes straight to the listener
 * passed to setOnItemClickListener. The cancel button first calls the optional cancel listener and
 * then dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.common.R;

import java.util.List;

/**
 * Info: 选择对话框
 */
public class SelectDialog extends Dialog {

    public ListView listView;
    public TextView cancelView;

    /**
     * 选项列表
     */
    public List<String> items;

    public SelectDialog(@NonNull Context context, List<String> items) {
        // 使用弹出对话框主题
        super(context, R.style.PopupDialogTheme);
        // Must come before initViews, which looks up the list and cancel views in this layout.
        setContentView(R.layout.dialog_bottom_selecte);
        // Assigned before initViews so the adapter can be built from it; if items is null, the
        // list gets no adapter and stays empty.
        this.items = items;

        Window window = getWindow();
        // 获取参数
        WindowManager.LayoutParams params = window.getAttributes();
        // 在底部，宽度填满
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;


        initViews();
    }

    public final void initViews() {
        // 设置打开动画
        getWindow().setWindowAnimations(R.style.BottomMenuAnimation);
        // 点击外部可取消对话框
        setCanceledOnTouchOutside(true);
        listView = findViewById(R.id.lv_select);
        cancelView = findViewById(R.id.tv_select_cancel);

        if (items != null) {
            // Each row inflates item_dialog_select and shows its string in tv_select.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.item_dialog_select, R.id.tv_select, items);
            listView.setAdapter(adapter);
        }


        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so it can be set after
                // construction; dismiss runs whether or not a listener is set.
                if (getCancelListener(SelectDialog.this) != null)
                    getCancelListener(SelectDialog.this).onClick(v);
                dismiss();
            }
        });
    }

    public View.OnClickListener cancelListener;

    public static View.OnClickListener getCancelListener(SelectDialog dialog) {
        return dialog.cancelListener;
    }

    /**
     * An overload taking a View.OnClickListener, separate from Dialog's own cancel listener; it
     * fires only for the cancel button, not for a back press or an outside touch.
     */
    public void setOnCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Item clicks do not dismiss the dialog by themselves; the listener must call dismiss if
        // the dialog should close.
        if (listView != null)
            listView.setOnItemClickListener(listener);
    }
}
