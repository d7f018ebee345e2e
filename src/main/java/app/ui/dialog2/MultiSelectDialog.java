/*
 * Shows SourceBean channels with check boxes and a confirm button in a centred multi-choice
 * dialog. The caller sets the title, button text, sources and callback with chained setters before
 * showing it. Dialog runs onCreate on the first show, which builds the views, and show() calls
 * refreshViews again, so setter changes made later appear on the next show. Each toggle updates
 * the bean's selected flag and the shared selected map. Confirm passes the map to the callback, or
 * shows a toast if the map is empty.
 */
package app.ui.dialog2;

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
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalix.auto.R;
import com.pritalix.auto.model.SourceBean;

import com.blankj.utilcode.util.ScreenUtils;

import com.cy.common.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiSelectDialog extends Dialog {

    public interface SelectCallback {

        /**
         * The callback receives the live selected map, not a copy, so later toggles also change
         * what the callback holds.
         */
        void onSelected(Map<String, SourceBean> map);
    }

    public MultiSelectAdapter adapter;
    public TextView titleView;
    public ListView listView;
    public TextView sureView;

    public Context context;

    public String title;
    public String buttonText;
    public SelectCallback callback;
    public List<SourceBean> sourceList;

    /**
     * The map is keyed by String.valueOf(bean.getId()); id 7 gives the key "7". Only the check-box
     * handler changes it, and it is never cleared between shows.
     */
    public Map<String, SourceBean> selected = new HashMap<>();

    /**
     * The constructor only stores the context; no views exist until onCreate runs.
     */
    public MultiSelectDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_list_multi_select_dialog_layout);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // 80% of ScreenUtils.getScreenWidth(), truncated: 1080 gives 864.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8F);
        // initViews must come first because refreshViews and setListeners both use the views it
        // binds.
        initViews();
        refreshViews();
        setListeners();
    }

    public final void setListeners() {
        sureView.setOnClickListener(this::onSureClicked);
    }

    /**
     * If no callback is set, nothing happens, not even the toast. The dialog is never dismissed
     * here, so the callback must close it.
     */
    private void onSureClicked(View view) {
        if (callback != null) {
            if (selected.isEmpty()) {
                ToastUtils.show("请选择入会来源");
                return;
            }
            callback.onSelected(selected);
        }
    }

    public final void initViews() {
        titleView = findViewById(R.id.tv_multi_select_dialog_title);
        listView = findViewById(R.id.lv_multi_select_dialog);
        sureView = findViewById(R.id.tv_multi_select_dialog_sure);
        // sourceList is still null here if setSources was not called; getCount then reports 0
        // rows.
        adapter = new MultiSelectAdapter(context, R.layout.item_multi_secect, sourceList);
        listView.setAdapter(adapter);
    }

    public final void refreshViews() {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            sureView.setText(buttonText);
        }
        // setData runs only for a non-empty list. Setting an empty or null list later leaves the
        // earlier rows on screen.
        if (sourceList != null && sourceList.size() > 0) {
            adapter.setData(sourceList);
        }
    }

    /**
     * Each setter only stores its value and returns this for chaining; a change takes effect at
     * the next refreshViews, which show() runs.
     */
    public MultiSelectDialog setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public MultiSelectDialog setSources(List<SourceBean> sources) {
        this.sourceList = sources;
        return this;
    }

    public MultiSelectDialog setCallback(SelectCallback cb) {
        this.callback = cb;
        return this;
    }

    public MultiSelectDialog setDialogTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void show() {
        super.show();
        refreshViews();
    }

    public class MultiSelectAdapter extends ArrayAdapter<SourceBean> {

        public int layoutRes;
        /**
         * The rows shown come from this field, not from the ArrayAdapter's own list. getCount and
         * getView read it, so setData changes the rows without touching the superclass list.
         */
        public List<SourceBean> items;

        public MultiSelectAdapter(@NonNull Context context, int resource,
                                  List<SourceBean> objects) {
            super(context, resource, objects);
            this.layoutRes = resource;
            this.items = objects;
        }

        public void setData(List<SourceBean> data) {
            this.items = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            SourceBean bean = items.get(position);
            ViewHolder holder;
            if (null == convertView) {
                convertView = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
                holder = new ViewHolder();
                holder.nameView = convertView.findViewById(R.id.tv_item_name);
                holder.checkBox = convertView.findViewById(R.id.checkbox);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.checkBox.setTag(bean);
            ViewHolder finalHolder = holder;
            // The listener is replaced before setChecked. If a recycled box's state differs from
            // bean.isSelected(), the resulting callback acts on this row's bean and only
            // re-applies its stored state, rather than changing the bean that last used the row.
            holder.checkBox.setOnCheckedChangeListener((v, b) -> onItemChecked(finalHolder, bean, v, b));
            holder.nameView.setText(bean.getChannel());
            holder.checkBox.setChecked(bean.isSelected());
            return convertView;
        }

        private void onItemChecked(ViewHolder finalHolder, SourceBean bean,
                                   CompoundButton view, boolean checked) {
            // The tag was set to this row's bean just before the listener was attached, so
            // infoBean and bean are the same object.
            SourceBean infoBean = (SourceBean) finalHolder.checkBox.getTag();
            infoBean.setSelected(checked);
            Map<String, SourceBean> map = selected;
            if (checked) {
                // Beans that share an id share one map entry, so unchecking any of them removes
                // that entry.
                map.put(String.valueOf(bean.getId()), bean);
            } else {
                map.remove(String.valueOf(bean.getId()));
            }
        }

        /**
         * Holds the two child views of one row so they can be reused across getView calls.
         */
        public class ViewHolder {
            public TextView nameView;
            public CheckBox checkBox;
        }
    }
}
