package com.pritalix.auto.manager;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pritalix.auto.AppTest;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.widget.RefreshLoadingView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps of the jobs that start from the manager tab: sign in and open the tab, find and tap what
 * shows on a screen or in a dialog, search. A tall screen, so that whole lists are laid out.
 */
@Config(qualifiers = "w360dp-h2400dp")
abstract class ManagerSteps extends AppTest {

    /**
     * Signs in as the first adviser (U1001) and opens the manager tab once its whole load (user, counts,
     * ranking, chart) is done, so that none of it is still asking the server with the session's token.
     */
    MainActivity managerTab() {
        MainActivity main = signIn("13800000000");
        click(main, R.id.tv_manager);
        RefreshLoadingView loading = main.findViewById(R.id.refreshLoadingView);
        waitFor(() -> loading.state == RefreshLoadingView.State.COMPLETE);
        return main;
    }

    /** Like next(), but hands back the controller, for screens whose closing the job needs. */
    <T extends Activity> ActivityController<T> open(Class<T> type) {
        android.content.Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().visible();
    }

    /** Taps a view of the dialog on top. */
    static void tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Picks the item with these words from the list of the dialog on top. */
    static void pick(String words) {
        android.widget.ListView list = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (words.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no " + words + " in the list");
    }

    private static android.widget.ListView listIn(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
