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

    /** The shown text view whose text contains the words, or null. */
    static TextView find(View root, String words) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(words)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean showing(View root, String words) {
        shadowOf(Looper.getMainLooper()).idle();
        return find(root, words) != null;
    }

    /** Waits until the words show under the root and returns their view. */
    static TextView shown(View root, String words) {
        waitFor(() -> find(root, words) != null);
        return find(root, words);
    }

    static TextView shown(Activity activity, String words) {
        return shown(activity.getWindow().getDecorView(), words);
    }

    /** Taps the words (or the nearest clickable view around them) once they show. */
    static void tap(View root, String words) {
        View view = shown(root, words);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.performClick()) {
            fail("nothing happens on " + words);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, String words) {
        tap(activity.getWindow().getDecorView(), words);
    }

    /** Types into the search bar of a search screen and presses the keyboard's search key. */
    static void search(Activity activity, String words) {
        EditText input = activity.findViewById(R.id.et_search);
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
