package app.util;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up a RecyclerView in one chain: layout manager, divider, nested scrolling, adapter.
 */
public class RecyclerViewHelper {

    private final Context context;
    private final RecyclerView recyclerView;

    private RecyclerViewHelper(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public static RecyclerViewHelper with(Context context, RecyclerView recyclerView) {
        return new RecyclerViewHelper(context, recyclerView);
    }

    /**
     * Vertical list.
     */
    public RecyclerViewHelper linear() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        return this;
    }

    /**
     * Vertical grid with the given number of columns.
     */
    public RecyclerViewHelper spanCount(int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        return this;
    }

    /**
     * A line between the rows of a vertical list.
     */
    public RecyclerViewHelper divider() {
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        return this;
    }

    /**
     * The list does not scroll by itself; the enclosing scroll parent scrolls it.
     */
    public RecyclerViewHelper noScroll() {
        recyclerView.setNestedScrollingEnabled(false);
        return this;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }
}
