/*
 * Shares one public pixel spacing value for subclass RecyclerView decorations to use.
 */
package app.ui.decoration;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing = 0;//dividers之间的间隔大小(px)
}
