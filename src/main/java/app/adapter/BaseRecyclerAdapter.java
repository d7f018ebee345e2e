/*
 * Generic RecyclerView adapter over a list supplied by the caller. Each item's layout resource id
 * doubles as its view type, so onCreateViewHolder can inflate straight from viewType. Every
 * inflated item view uses this adapter as its click and long-click listener and stores its holder
 * in a view tag. onClick and onLongClick read that tag back to find the current position and data
 * item. Subclasses supply getLayoutId and createViewHolder, and holders receive each item through
 * bind, which stores it before calling onBind.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemChildCallback;
import app.callback.ItemClickCallback;

import com.cy.common.R;

import java.util.List;

/**
 * Info: RecyclerView Adapter
 */
@SuppressWarnings("unchecked")
public abstract class BaseRecyclerAdapter<Data> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder<Data>> implements BindableItem<Data>, View.OnClickListener, View.OnLongClickListener {

    /**
     * The list is stored as given, not copied; getItemCount, binding and click lookups all read
     * this same list.
     */
    public final List<Data> data;

    public BaseRecyclerAdapter(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Returns the same list as getData.
     */
    public List<Data> getDataList() {
        return data;
    }

    /**
     * viewType is the layout id chosen by getLayoutId. Returning null makes onCreateViewHolder
     * throw NullPointerException.
     */
    public abstract BaseRecyclerAdapter.ViewHolder<Data> createViewHolder(View view, int viewType);

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerAdapter.ViewHolder<Data> holder, int position) {
        // position comes from RecyclerView and must be below data.size(), which getItemCount
        // reports.
        Data data = this.data.get(position);
        ViewHolder.bindData(holder, data);
    }

    @Override
    @NonNull
    public ViewHolder<Data> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType holds a layout resource id (see getItemViewType), so it is inflated directly;
        // attachToRoot is false because RecyclerView adds the view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 根据成员方法得到 layoutId
        currentItemView = inflater.inflate(viewType, parent, false);
        // One adapter instance listens to every item view; the holder tag set below is how the
        // shared handlers tell items apart.
        currentItemView.setOnClickListener(this);
        currentItemView.setOnLongClickListener(this);
        // 创建 ViewHolder
        BaseRecyclerAdapter.ViewHolder<Data> holder = createViewHolder(currentItemView, viewType);
        if (holder == null) {
            throw new NullPointerException(getClass().getName() + "的createViewHolder方法没有返回具体的ViewHolder");
        }
        // 设置标签
        currentItemView.setTag(R.id.tag_recycler_holder, holder);
        // 进行绑定
        ViewHolder.bindAdapter(holder, this);
        return holder;
    }

    @LayoutRes
    public abstract int getLayoutId(int position, Data data);

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 请使用当前条目的ViewType作为返回值
     * 这样的在整个设计中，将onCreate中的复杂逻辑丢下去进行实现
     */
    @Override
    public int getItemViewType(int position) {
        // The layout id is the view type, so items that return the same layout id share a view
        // type and can reuse each other's holders.
        return getLayoutId(position, data.get(position));
    }


    /**
     * 条目点击事件监听
     */
    public OnItemClickListener<Data> onItemClickListener;

    public interface OnItemClickListener<Data> {
        void onItemClick(int position, Data model, View view);
    }

    /**
     * 每个条目控件点击事件监听
     */
    public ItemChildCallback<Data> childClickListener;

    /**
     * 点击事件触发
     * {@link #onCreateViewHolder} 中进行绑定
     *
     * @param view 被点击的View
     */
    @Override
    public void onClick(View view) {
        // 获取 ViewHolder
        BaseRecyclerAdapter.ViewHolder<Data> holder = (ViewHolder<Data>) view.getTag(R.id.tag_recycler_holder);
        // getAdapterPosition is read at click time and can be negative, for example while the item
        // is being removed; the range check below drops such clicks instead of indexing the list.
        if (onItemClickListener != null) {
            // 得到当前 ViewHolder 的 AdapterPosition
            int position = holder.getAdapterPosition();
            // 判断方位
            if (position >= 0 && position < data.size()) {
                onItemClickListener.onItemClick(position, data.get(position), view);
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // 获取 ViewHolder
        BaseRecyclerAdapter.ViewHolder<Data> holder = (ViewHolder<Data>) view.getTag(R.id.tag_recycler_holder);
        // Uses the same tag lookup and position range check as onClick.
        if (onItemLongClickListener != null) {
            // 得到当前 ViewHolder 的 AdapterPosition
            int position = holder.getAdapterPosition();
            // 判断方位
            if (position >= 0 && position < data.size()) {
                onItemLongClickListener.onItemLongClick(position, data.get(position), view);
            }
        }
        // The long press is consumed when a long-click listener is set, so releasing it does not
        // also deliver onClick.
        return onItemLongClickListener != null;
    }

    public void setOnChildClickListener(ItemChildCallback<Data> childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<Data> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 条目每条长按监听
     */
    public OnItemLongClickListener<Data> onItemLongClickListener;

    public interface OnItemLongClickListener<Data> {
        void onItemLongClick(int position, Data model, View view);
    }

    /**
     * Once this is set, onLongClick returns true, so a long press no longer also counts as a
     * click.
     */
    public void setOnItemOnLongClickListener(OnItemLongClickListener<Data> listener) {
        onItemLongClickListener = listener;
    }


    /**
     * 设置 ViewHolder 点击监听
     */
    public void setViewHolderClickListener(ItemClickCallback<Data> listener) {
        this.viewHolderClickListener = listener;
    }

    /**
     * Overwritten by every onCreateViewHolder call, so it holds the most recently inflated item
     * view, not any particular bound item.
     */
    public View currentItemView;
    public ItemClickCallback viewHolderClickListener;


    /**
     * 自定义的ViewHolder
     */
    public static abstract class ViewHolder<Data> extends RecyclerView.ViewHolder {
        // 添加一个变量用来保存绑定的数据
        public Data data;
        /**
         * Set by bindAdapter in onCreateViewHolder to the adapter that created this holder.
         */
        public BindableItem bindable;
        public Context context;
        public Context mContext;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // context and mContext refer to the same object, taken from the item view.
            context = itemView.getContext();
            mContext = context;
        }

        /**
         * 用户绑定数据的方法，需要子类复写
         *
         * @param data Data
         */
        public abstract void onBind(Data data);

        /**
         * 获取当前绑定的数据
         *
         * @return Data
         */
        public Data getData() {
            return data;
        }

        /**
         * Being final, bind always stores the item before onBind runs, so getData inside onBind
         * already returns the new item.
         */
        public final void bind(Data data) {
            // 赋值并触发
            this.data = data;
            onBind(data);
        }

        /**
         * 对自己的中的 Holder 进行绑定
         */
        public static BindableItem bindAdapter(ViewHolder holder, BindableItem bindable) {
            // Assigns the field and returns the value just assigned.
            return holder.bindable = bindable;
        }

        public void setText(int resId, String text) {
            TextView textView = (TextView) itemView.findViewById(resId);
            // A missing view is ignored, and null or empty text is shown as an empty string.
            if (textView != null) textView.setText(TextUtils.isEmpty(text) ? "" : text);
        }


        public void bindTextView(int resId, String text) {
            setText(resId, text);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int id) {
            View itemView = this.itemView;
            // Returns null when no view has the id. T is unchecked, so a wrong type fails with
            // ClassCastException where the caller uses the result.
            if (itemView != null) return itemView.findViewById(id);
            else return null;
        }


        public TextView getTextView(int viewId) {
            // Returns null if the id is not found, and throws ClassCastException if the view found
            // is not a TextView.
            return (TextView) itemView.findViewById(viewId);
        }

        public ImageView getImageView(int viewId) {
            return (ImageView) itemView.findViewById(viewId);
        }

        /**
         * 绑定数据到当前的Holder上
         *
         * @param holder ViewHolder
         * @param data   Data
         */
        public static void bindData(ViewHolder holder, Object data) {
            // Raw types let onBindViewHolder pass its typed item through as Object.
            holder.bind(data);
        }


    }
}
