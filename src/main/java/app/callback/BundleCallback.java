/*
 * Click callback carrying a view, its position and Bundle extras.
 */
package app.callback;

import android.os.Bundle;
import android.view.View;

public interface BundleCallback {
    void onBundleClick(View view, int position, Bundle bundle);
}
