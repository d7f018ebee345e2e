/*
 * Shows a list of text options with a selection mark, where only the row at selectedPosition shows
 * its mark. Each bind records the row's selector image in imageViews under its position, and
 * updateVisibility walks that map to show one mark and hide the rest. A tap packs the row text
 * into a Bundle, passes it to the bundle listener, and only then moves the selection and refreshes
 * the marks.
 */
package app.todo.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;

import java.util.HashMap;
import java.util.Map;

public class CancelOrderAdapter extends BaseRecycleAdapter<String> {
    /**
     * Overwritten on every bind, so it holds the content layout of whichever row was bound last,
     * not the selected one.
     */
    public ConstraintLayout selectedLayout;
    /**
     * Starts at 0, so before any tap the first row's selector is the one shown.
     */
    public int selectedPosition;
    /**
     * Maps each bound position to its selector image. On bind, any entry still holding a recycled
     * image is removed first, and updateVisibility walks all of them.
     */
    public Map<Integer, ImageView> imageViews = new HashMap<>();

    public CancelOrderAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public int getLayout() {
        return R.layout.item_cancle_order;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH viewHolder, final int position) {
        final BaseVH vh = viewHolder;
        vh.setTextView(R.id.tv_content, mList.get(position));
        ImageView selector = vh.getImageView(R.id.iv_selector);
        // Removes only the first map entry holding this image. A recycled image is therefore
        // dropped from its old position before being stored under the new one.
        imageViews.values().remove(selector);
        imageViews.put(position, selector);
        // Running the refresh on every bind sets the new row's mark right away: with
        // selectedPosition 2, binding position 2 shows its mark and all others are hidden.
        updateVisibility();
        selectedLayout = (ConstraintLayout) vh.getView(R.id.cl_content);
        selectedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no bundle listener set, a tap neither reports anything nor changes the
                // selection.
                if (mItemBundleClickListener != null) {
                    Bundle bundle = new Bundle();
                    TextView tvContent = (TextView) vh.getView(R.id.tv_content);
                    bundle.putString("key_item_content", tvContent.getText().toString());
                    // The listener runs before the selection moves, so inside the callback
                    // selectedPosition still holds the old value.
                    mItemBundleClickListener.onBundleClick((ConstraintLayout) v, position, bundle);
                    selectedPosition = position;
                    updateVisibility();
                }
            }
        });
    }

    public final void updateVisibility() {
        for (Map.Entry<Integer, ImageView> entry : imageViews.entrySet()) {
            int index = entry.getKey();
            // INVISIBLE, not GONE, so the mark keeps its space and the row layout does not shift
            // when the selection changes.
            entry.getValue().setVisibility(index == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
