/*
 * Shows a centered multi-select list of SourceBean rows with a title and a confirm button, and
 * hands the checked rows to a callback as a map keyed by id. The setters only store the title,
 * button text and list in fields. onCreate builds the views, and refreshView copies those fields
 * into them; show calls refreshView again, so values set after creation still appear. Each row's
 * checkbox writes its state into its bean and into mMapSelector, which the confirm handler reads.
 * This class never clears the map, so selections persist across shows of the same instance.
 */
package com.pritalix.auto.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.cy.common.utils.ToastUtils;
import com.pritalix.auto.R;
import com.pritalix.auto.model.SourceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListMultiSelectDialog extends Dialog {
    private TextView mTvTitle;
    private ListView mListView;
    private TextView mTvSure;
    private String title;
    private String btnTtext;
    private ListViewAdapter adapter;
    private List<SourceBean> list;
    public OnClickListener onBtnClickListener;
    private Context context;
    /**
     * Selected beans are keyed by the string form of their id, so two beans with the same id share
     * one entry and the later check overwrites the earlier one.
     */
    private Map<String, SourceBean> mMapSelector = new HashMap<>();

    public ListMultiSelectDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_list);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        // Width is 80% of the screen, e.g. 864 px on a 1080 px wide screen.
        p.width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
        initView();
        refreshView();
        //事件
        initEvent();
    }

    private void initEvent() {
        // Nothing happens when no listener is set. With a listener, an empty selection shows a
        // toast and stops; otherwise the same map object the rows keep updating is passed on.
        mTvSure.setOnClickListener(v -> {
            if(onBtnClickListener != null){
                    if(mMapSelector.isEmpty()){
                        ToastUtils.show("请选择入会来源");
                    }else{
                        onBtnClickListener.onbtnClick(mMapSelector);
                    }
            }
        });
    }

    /**
     * An empty title or button text keeps the layout's own text, and a null or empty list leaves
     * the adapter's current rows in place.
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(btnTtext)) {
            mTvSure.setText(btnTtext);
        }
        if (list != null && list.size() > 0) {
            // Swaps the list that the rows are counted and drawn from.
            adapter.setList(list);
        }
    }

    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_msg);
        mListView = (ListView) findViewById(R.id.lv_multi_select_dialog);
        mTvSure = (TextView) findViewById(R.id.tv_month_labe);
        // list may still be null here if setList was not called; getCount treats null as zero
        // rows.
        adapter = new ListViewAdapter(context, R.layout.item_maintain_expire, list);
        mListView.setAdapter(adapter);
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

    /**
     * Keeps its own list reference, separate from the ArrayAdapter storage, and overrides getCount
     * and getView so that rows come only from that reference.
     */
    class ListViewAdapter extends ArrayAdapter {

        private int resourceId;
        List<SourceBean> list;

        public ListViewAdapter(@NonNull Context context, int resource, List<SourceBean> object) {
            super(context, resource, object);
            resourceId = resource;
            this.list = object;
        }

        public void setList(List<SourceBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view;
            ViewHolder viewHolder;
            // The bean for this position is fetched first so that the tag and the listener below
            // both refer to it, whether the view is new or recycled.
            SourceBean bean = list.get(position);
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(this.resourceId, parent,
                        false);
                viewHolder = new ViewHolder();
                viewHolder.textView = view.findViewById(R.id.tv_integral_type_value);
                viewHolder.checkBox = view.findViewById(R.id.checkbox);
                view.setTag(viewHolder);
                viewHolder.checkBox.setTag(bean);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
                viewHolder.checkBox.setTag(bean);
            }
            // The listener is replaced on every bind so that a recycled checkbox updates the bean
            // of its current position. It is set before setChecked, so setChecked fires it and
            // reasserts the bean's own state. For example, a recycled box that was checked for row
            // 0 and now binds unselected row 5 calls setChecked(false); this removes row 5's
            // absent id and leaves row 0's entry in the map.
            viewHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                 ((SourceBean)  ((ViewHolder) viewHolder).checkBox.getTag()).setSelected(isChecked);
                 if(isChecked) {
                     mMapSelector.put(String.valueOf(bean.getId()), bean);
                 }else {
                     mMapSelector.remove(String.valueOf(bean.getId()));
                 }
            });
            viewHolder.textView.setText(bean.getChannel());
            viewHolder.checkBox.setChecked(bean.isSelected());
            return view;
        }

        private class ViewHolder {
            TextView textView;
            CheckBox checkBox;
        }
    }


    /**
     * Returns this so that calls can be chained before show.
     */
    public ListMultiSelectDialog setOnClickListener(OnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }

    public List<SourceBean> getList() {
        return list;
    }

    /**
     * The list is only stored here; it reaches the rows at the next refreshView, which runs in
     * onCreate and in show.
     */
    public ListMultiSelectDialog setList(List<SourceBean> list) {
        this.list = list;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ListMultiSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getBtnTtext() {
        return btnTtext;
    }

    public ListMultiSelectDialog setBtnTtext(String btnTtext) {
        this.btnTtext = btnTtext;
        return this;
    }

    /**
     * Receives the selection map when confirm is pressed with at least one row checked.
     */
    public interface OnClickListener {
        void onbtnClick(Map<String, SourceBean> map);
    }
}
