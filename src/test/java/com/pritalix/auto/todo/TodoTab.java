package com.pritalix.auto.todo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;
import com.cy.common.ui.fragment.RefreshFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pritalix.auto.AppTest;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.MainActivity;

import app.todo.fragment.TodoServiceFragment;

/** The todo tab of the signed-in staff user 13800000000 (U1001) and its ticket rows. */
abstract class TodoTab extends AppTest {

    MainActivity main;
    TodoServiceFragment todo;

    void openTodoTab() {
        main = signIn("13800000000");
        todo = (TodoServiceFragment) main.fragments[0];
        waitFor(() -> todo.getData().size() > 1);
    }

    int position(String serviceId) {
        for (int i = 1; i < todo.getData().size(); i++) {
            if (todo.getData().get(i).getId().equals(serviceId)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps a view of the ticket's row, scrolling the row into view first. */
    void tap(String serviceId, int viewId) {
        int position = position(serviceId);
        todo.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        todo.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ticket as the server holds it. */
    JsonObject ticket(String id) {
        for (JsonElement e : server.state().getAsJsonArray("services")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Turns the showing picker's wheel to the row and confirms it. */
    void pick(int row) {
        ((WheelView) main.findViewById(R.id.options1)).setCurrentItem(row);
        main.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list fragment a RefreshActivity shows. */
    @SuppressWarnings("unchecked")
    static <T> RefreshFragment<T> list(FragmentActivity activity) {
        return (RefreshFragment<T>) activity.getSupportFragmentManager().findFragmentById(R.id.fl_refresh_content);
    }

    /** Taps a row of a list, scrolling it into view first. */
    static void tapRow(RefreshFragment<?> list, int position) {
        list.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
