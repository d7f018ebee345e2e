/*
 * Shows a title and a RecyclerView of InputChooseInfo rows through ChooseAdapter, in a dialog
 * centred on screen at 80% of its width. The constructor stores the items and title before
 * initViews runs, so both are bound at once. The adapter exists only when items was non-null.
 * Item-click wiring and refreshAdapter both go through that adapter.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalix.auto.R;
import com.pritalix.auto.model.InputChooseBean;

import com.blankj.utilcode.util.ScreenUtils;

import app.adapter.BaseRecyclerAdapter;
import app.todo.adapter.ChooseAdapter;

import java.util.List;

/**
 * 屏幕中间弹出
 */
public class MiddleSelectDialog extends Dialog {
    public RecyclerView recyclerView;
    public ChooseAdapter adapter;

    public List<InputChooseBean.InputChooseInfo> items;
    public String title;

    public MiddleSelectDialog(Context context, List<InputChooseBean.InputChooseInfo> items, String title) {
        super(context);
        setContentView(R.layout.dialog_middle_select);
        this.items = items;
        this.title = title;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // 80% of ScreenUtils.getScreenWidth(), truncated: 1080 gives 864.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8F);
        initViews();
    }

    public final void initViews() {
        // Unlike the other dialogs, a tap outside this one dismisses it.
        setCanceledOnTouchOutside(true);
        recyclerView = findViewById(R.id.rv_select);
        TextView titleView = findViewById(R.id.tv_select_title);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        titleView.setText(title);
        // When items is null, adapter stays null and setOnItemClickListener does nothing.
        if (items != null) {
            adapter = new ChooseAdapter(items);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * This assumes the dialog was built with non-null items, since that is the only case that
     * creates the adapter.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<InputChooseBean.InputChooseInfo> listener) {
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    @Override
    public void show() {
        super.show();
        // Each show redraws every row, so changes made to the items while the dialog was hidden
        // appear when it reopens.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
