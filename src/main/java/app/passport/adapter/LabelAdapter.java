/*
 * Shows label names, with an add icon visible only when the adapter was built editable. Add and
 * cancel taps on a row go to the LabelListener given through setListener, along with the position
 * the row was bound at.
 */
package app.passport.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.LabelBean;

import java.util.List;

public class LabelAdapter extends BaseRecycleAdapter<LabelBean> {

    /**
     * 是否显示添加按钮
     **/
    private boolean editable = false;

    private LabelListener listener;

    public LabelAdapter(Activity activity, List<LabelBean> data, boolean showAdd) {
        super(activity, data);
        this.editable = showAdd;
    }

    @Override
    public int getLayout() {
        return R.layout.item_label_adapter_layout;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH viewHolder, final int position) {
        viewHolder.setTextView(R.id.tv_label, mList.get(position).getName());
        ImageView add = viewHolder.getImageView(R.id.iv_add_label);
        add.setVisibility(editable ? View.VISIBLE : View.GONE);
        // A new listener is attached on every bind and reads the listener field when tapped. A
        // listener set after binding therefore still gets the call, and with none set the tap does
        // nothing.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onAdd(position);
            }
        });

        // The cancel icon gets its tap handler whatever the editable flag is.
        viewHolder.getImageView(R.id.iv_cancel).setOnClickListener(v -> onCancelClicked(position,v));
    }

    private void onCancelClicked(int position, View view) {
        if(listener != null)
            listener.onCancel(position);
    }

    public void setListener(LabelListener listener) {
        this.listener = listener;
    }

    public interface LabelListener {
        void onAdd(int position);

        void onCancel(int position);
    }
}
