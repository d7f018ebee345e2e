/*
 * Holds one RecyclerView row and finds its child views by id on demand, so adapters can read or
 * fill a row without keeping typed fields. Each getter runs findViewById on the row and returns
 * null when no view has that id.
 */
package com.cy.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseVH extends RecyclerView.ViewHolder {

    /**
     * Set to the same view as itemView in the constructor.
     */
    private View rootView;

    public BaseVH(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public ImageView getImageView(int id) {
        if (itemView != null) {
            ImageView v = itemView.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public View getRootView() {
        return rootView;
    }

    public TextView getTextView(int id) {
        if (itemView != null) {
            TextView v = itemView.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /**
     * The return type is inferred from the caller's variable. If the found view is a different
     * type, the cast fails with ClassCastException where the result is assigned.
     */
    public <T extends View> T getView(int id) {
        if (itemView != null) {
            return itemView.findViewById(id);
        }
        return null;
    }

    public <T extends ViewGroup> T getViewGrounp(int id) {
        if (itemView != null) {
            return itemView.findViewById(id);
        }
        return null;
    }

    /**
     * Does nothing when the id matches no view in the row.
     */
    public void setTextView(int id, String text) {
        if (itemView != null) {
            TextView v = itemView.findViewById(id);
            if (v != null) {
                v.setText(text);
            }
        }
    }
}
