/*
 * Callback taking a view, position and typed model; childClickListener stores it.
 */
package app.callback;

import android.view.View;

public interface ItemChildCallback<T> {
    void onItemLongClick(View view, int position, T model);
}
