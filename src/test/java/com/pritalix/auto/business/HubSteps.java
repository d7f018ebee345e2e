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
