/*
 * Shows a list of strings in a ListView inside a full-width dialog anchored to the bottom of the
 * screen, with a cancel button. The constructor stores the items before initViews runs, so the
 * list is filled at once; if items is null, no adapter is set. Item clicks are wired through
 * setOnItemClickListener, which works right after construction because listView is bound there.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;

import java.util.List;

public class BottomSearchDialog extends Dialog {
    public ListView listView;
    public TextView cancelView;

    public View.OnClickListener cancelListener;

    public List<String> items;

    public BottomSearchDialog(@NonNull Context context, List<String> items) {
        super(context, R.style.PopupDialogTheme);
        setContentView(R.layout.dialog_bottom_search);
        this.items = items;
        // The window attributes are changed in place to anchor the dialog to the bottom edge at
        // full screen width.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        initViews();
    }

    public final void initViews() {
        getWindow().setWindowAnimations(R.style.BottomMenuAnimation);
        // Taps outside the dialog do not close it, so the cancel button is the on-screen way to
        // close it.
        setCanceledOnTouchOutside(false);
        listView = findViewById(R.id.lv_select);
        cancelView = findViewById(R.id.tv_select_cancel);
        if (items != null) {
            listView.setAdapter(new ArrayAdapter<>(
                    getContext(), R.layout.item_dialog_search, R.id.tv_select, items));
        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The optional listener runs before dismiss, so it still sees the dialog as
                // showing.
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                BottomSearchDialog.this.dismiss();
            }
        });
    }

    /**
     * This takes a View.OnClickListener and so does not replace Dialog's DialogInterface-based
     * setOnCancelListener. It fires only on the cancel button, not on other kinds of cancellation.
     */
    public void setOnCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if (listView != null) {
            listView.setOnItemClickListener(listener);
        }
    }
}
