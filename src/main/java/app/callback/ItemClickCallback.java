/*
 * Callback taking a view, position and typed model; setViewHolderClickListener accepts it.
 */
package app.callback;

import android.view.View;

public interface ItemClickCallback<T> {
    void onItemClick(View view, int position, T model);
}
