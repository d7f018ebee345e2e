package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.pritalix.auto.R;

import java.util.List;

/**
 * A dialog built from a content layout. With common_dialog_left_right the message goes to tv_msg,
 * the left button is tv_qx and the right button tv_confirm. The buttons do not close the dialog;
 * their listeners call dismiss.
 */
public class DialogBuilder {

    public interface OnLeftItemClickListener {
        void onLeftItemClick();
    }

    public interface OnRightItemClickListener {
        void onRightItemClick();
    }

    public interface OnBindDataListener {
        void onBindData(View view);
    }

    private final Context context;
    private final Dialog dialog;
    private View contentView;

    private DialogBuilder(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static DialogBuilder create(Context context) {
        return new DialogBuilder(context);
    }

    public DialogBuilder setLayout(@LayoutRes int layoutRes) {
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog.setContentView(contentView);
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public DialogBuilder setMessage(CharSequence message) {
        ((TextView) contentView.findViewById(R.id.tv_msg)).setText(message);
        return this;
    }

    public DialogBuilder setLeftButton(String text, OnLeftItemClickListener listener) {
        TextView button = contentView.findViewById(R.id.tv_qx);
        button.setText(text);
        button.setOnClickListener(v -> listener.onLeftItemClick());
        return this;
    }

    public DialogBuilder setRightButton(String text, OnRightItemClickListener listener) {
        TextView button = contentView.findViewById(R.id.tv_confirm);
        button.setText(text);
        button.setOnClickListener(v -> listener.onRightItemClick());
        return this;
    }

    /**
     * Hands the content view to the listener at once, to fill it.
     */
    public DialogBuilder setOnBindDataListener(OnBindDataListener listener) {
        listener.onBindData(contentView);
        return this;
    }

    public DialogBuilder setGravity(int gravity) {
        dialog.getWindow().setGravity(gravity);
        return this;
    }

    /**
     * A click on this view of the content closes the dialog.
     */
    public DialogBuilder setCancelViewId(@IdRes int viewId) {
        contentView.findViewById(viewId).setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    public DialogBuilder show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Shows the items as a list; a click closes the dialog and goes to the listener.
     */
    public static void showListDialog(Activity activity, List<String> items, AdapterView.OnItemClickListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            listener.onItemClick(parent, view, position, id);
        });
        dialog.setContentView(listView);
        dialog.show();
    }
}
