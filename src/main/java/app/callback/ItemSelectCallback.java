/*
 * Callback reporting a selection by view, position and typed model.
 */
package app.callback;

import android.view.View;

public interface ItemSelectCallback<T> {
    void onItemSelect(View view, int position, T model);
}
