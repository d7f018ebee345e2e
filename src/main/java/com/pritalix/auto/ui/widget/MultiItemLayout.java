/*
 * Builds a vertical stack of InputItem rows from a list of InputBean values and reports which row
 * was tapped. setData adds one row per bean into the inflated container and tags each row with its
 * index. onClick reads that tag into selectedIndex and forwards the bean, and setItemData later
 * replaces the bean and row content at that index. The stored list is the caller's own list
 * object, so replacements also appear in the caller's list.
 */
package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalix.auto.R;
import com.pritalix.auto.model.InputBean;

import java.util.List;

/**
 * 自定义功能区
 */
public class MultiItemLayout extends FrameLayout implements View.OnClickListener {

    public LinearLayout parentLayout;

    public Context context;

    public List<InputBean> items;

    /**
     * -1 means no row has been tapped yet. In that case setItemData does nothing unless a row view
     * is passed in, and even then it leaves the list alone.
     */
    public int selectedIndex = -1;

    public OnItemClickListener itemClickListener;

    public MultiItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public boolean isItemSelectable() {
        return true;
    }

    public final void initView() {
        // Inflating with this as the root attaches the layout to this view, so findViewById
        // searches the new children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_multi_input, this);
        parentLayout =  view.findViewById(R.id.ll_input_parent);
    }

    @Override
    public void onClick(View v) {
        // The tag is the row index that setData assigned to this row.
        int position = (Integer) v.getTag();
        selectedIndex = position;
        if (itemClickListener!=null){
            itemClickListener.onItemClick2(position, items.get(position));
        }
    }

    public void setData(List<InputBean> data){
        // A null or empty list returns early, which leaves items and any existing rows unchanged.
        if (data == null || data.size() ==0) return;
        this.items = data;
        for (int i = 0; i < data.size(); i++) {
            InputBean inputBean = data.get(i);
            InputItem inputItem = new InputItem(context);
            // With a single bean both branches run, and the bottom-rounded background is set after
            // the top one.
            if (i == 0) {
                inputItem.setRootBackground(R.drawable.bg_pressed_ripple_top_radius_5dp);
            }
            if (i == data.size()-1) {
                inputItem.setLineVisible(false);
                inputItem.setRootBackground(R.drawable.bg_pressed_ripple_bottom_radius_5dp);
            }
            inputItem.setTag(i);
            inputItem.setOnClickListener(this);
            inputItem.setData(inputBean);
            parentLayout.addView(inputItem);
        }
    }

    public void setItemData(InputBean itemData, InputItem inputItem) {
        if (inputItem == null) {
            if (selectedIndex == -1) {
                return;
            }
            // Falls back to the row at the last tapped index; getChildAt returns null for an
            // out-of-range index, which the next check catches.
            inputItem = (InputItem) parentLayout.getChildAt(selectedIndex);
        }
        if (inputItem == null) {
            return;
        }
        // The list entry replaced is always the one at selectedIndex, even when a specific row
        // view was passed in; the remove-then-add keeps the list size unchanged.
        if (selectedIndex!= -1){
            items.remove(selectedIndex);
            items.add(selectedIndex,itemData);
        }
        inputItem.setData(itemData);
    }

    public void setOnItemClickListener( OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick2(int position, InputBean inputBean);
    }

}
