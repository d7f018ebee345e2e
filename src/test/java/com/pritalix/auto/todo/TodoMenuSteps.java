package com.pritalix.auto.todo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pritalix.auto.AppTest;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.widget.CommonItem;
import com.pritalix.auto.ui.widget.MainTodoMenu;

import app.todo.adapter.TodoAdapter;

/**
 * Steps of the jobs that start from the todo tab's menu: sign in, wait for the menu's counts, find
 * and tap what shows on a screen, search.
 */
abstract class TodoMenuSteps extends AppTest {

    /** Signs in as the first adviser and returns the todo tab's menu once its counts show. */
    MainTodoMenu menu() {
        TodoAdapter.mainMenu = null;
        signIn("13800000000");
        waitFor(() -> TodoAdapter.mainMenu != null && count(TodoAdapter.mainMenu.recBuyCar).length() > 0);
        return TodoAdapter.mainMenu;
    }

    static String count(CommonItem item) {
        return item.rightText.getText().toString();
    }
}
