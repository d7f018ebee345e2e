/*
 * Shows a centered, titled dialog that lists InputChooseInfo items in a vertical RecyclerView
 * through MiddleSelectAdapter. The constructor sets the layout, sizes the window and runs init, so
 * the adapter exists right after construction whenever a list was given. show and update both ask
 * the adapter to redraw.
 */
package com.pritalix.auto.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;
import com.pritalix.auto.adapter.todo.MiddleSelectAdapter;
import com.pritalix.auto.model.InputChooseBean;

import java.util.List;

public class MiddleSelectDialog extends Dialog {

    /**搜索列表*/
    private RecyclerView mRvSelect;
    /**搜索列表*/
    private List<InputChooseBean.InputChooseInfo> mSelectList;
    /**标题*/
    private String mTitle;
    private MiddleSelectAdapter mAdapter;

    public MiddleSelectDialog(Context context, List<InputChooseBean.InputChooseInfo> selectList, String title) {
        super(context);
        this.mSelectList = selectList;
        this.mTitle = title;

        setContentView(R.layout.dialog_item_shopping_cart);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Width is 80% of the screen width, e.g. 864 px on a 1080 px screen.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8f);

        init();
    }

    private void init() {
        // Touching outside closes this dialog.
        this.setCanceledOnTouchOutside(true);

        mRvSelect = (RecyclerView) findViewById(R.id.rv_recent_shelves);
        TextView tvTitle = (TextView) findViewById(R.id.tv_select);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRvSelect.setLayoutManager(manager);
        tvTitle.setText(mTitle);
        // With a null list no adapter is made, and update, show and setOnItemClickListener then
        // skip all adapter work.
        if (mSelectList != null) {
            mAdapter = new MiddleSelectAdapter(mSelectList);
            mRvSelect.setAdapter(mAdapter);

        }
    }

    /**
     * Rebinds every row from the adapter's data without recreating the dialog.
     */
    public void update( ){
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void show() {
        super.show();
        if (mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 当选项被点击
     * @param onItemClickListener
     */
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<InputChooseBean.InputChooseInfo> onItemClickListener){
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(onItemClickListener);
        }
    }
}
