package com.pritalix.auto.business;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalix.auto.AppTest;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.todo.business.BusinessProcessingManagerActivity;

import org.robolectric.annotation.Config;

/**
 * Steps of the business jobs: sign in, open a ticket's business hub from the to-do list, find and
 * tap what shows. The screen is tall, so that lists show all their rows.
 */
@Config(qualifiers = "h2000dp")
abstract class HubSteps extends AppTest {

    /** The main screen that signing in opened. */
    MainActivity main;

    /** Signs in as the first adviser and opens the hub of the customer's ticket from the to-do list. */
    BusinessProcessingManagerActivity openHub(String customerName) {
        main = signIn("13800000000");
        tap(main, customerName);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return next(BusinessProcessingManagerActivity.class);
    }

    /** Hands the result of a screen that finished to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        if (!finished.isFinishing()) {
            fail(finished.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Waits until the words show on the screen and returns their view. */
    static TextView shown(Activity activity, String words) {
        View root = activity.getWindow().getDecorView();
        try {
            waitFor(() -> find(root, words) != null);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + words + "\" does not show on " + activity.getClass().getSimpleName() + ":\n" + dump(root, ""));
        }
        return find(root, words);
    }

    /** The view tree with ids and texts, for the message of a failed step. */
    static String dump(View view, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                sb.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code
            }
        }
        sb.append(view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        if (view instanceof TextView) {
            sb.append(" \"").append(((TextView) view).getText()).append('"');
        }
        sb.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(dump(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return sb.toString();
    }

    /** Taps the words (or the nearest clickable view around them) once they show. */
    static void tap(Activity activity, String words) {
        View view = shown(activity, words);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.performClick()) {
            fail("nothing happens on " + words);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the row that shows the words. */
    static void tapInRow(Activity activity, String words, int id) {
        View view = shown(activity, words);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
