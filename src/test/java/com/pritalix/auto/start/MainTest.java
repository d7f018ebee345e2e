package com.pritalix.auto.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.pritalix.auto.AppTest;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.common.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Collections;

import app.chat.ui.HxConversationFragment;
import app.mellelor.fragment.MelleLorFragment;
import app.todo.fragment.TodoServiceFragment;
import app.ui.manager.ManagerHomeFragment;

public class MainTest extends AppTest {

    @Test
    public void eachTabShowsItsFirstScreen() {
        MainActivity main = signIn("13800000000");
        TodoServiceFragment todo = (TodoServiceFragment) main.fragments[0];
        waitFor(() -> todo.getData().size() > 1);
        assertEquals("待办", text(main, R.id.tv_title));

        click(main, R.id.tv_information);
        HxConversationFragment im = (HxConversationFragment) main.fragments[1];
        // The tab is visible and there are no conversations, so its message view reads 暂无会话. The
        // right container is hidden on this tab.
        waitFor(() -> im.isVisible() && "暂无会话".equals(im.errorMsgView.getText().toString()));
        assertEquals("对话", text(main, R.id.tv_title));
        assertEquals(View.GONE, main.findViewById(R.id.fl_right_container).getVisibility());
        // The IM client is signed in as kf_ followed by the user's mobile.
        assertEquals("kf_13800000000", EMClient.getInstance().getCurrentUser());

        click(main, R.id.tv_cloud_shop);
        MelleLorFragment shop = (MelleLorFragment) main.fragments[2];
        waitFor(() -> shop.isVisible() && shop.shopActivityList.getAdapter() != null && shop.shopActivityList.getAdapter().getItemCount() > 0);
        // Opening the shop tab hides the conversations.
        assertFalse(im.isVisible());

        click(main, R.id.tv_manager);
        ManagerHomeFragment manager = (ManagerHomeFragment) main.fragments[3];
        waitFor(() -> "张伟".equals(manager.userName.getText().toString()));
        assertEquals(3, main.getCurrentPosition());
    }

    @Test
    public void informationTabIsRefusedWithoutImAccount() {
        // Without an im entry the first user has no IM account. The tab tap is refused with a
        // toast, the screen stays on position 0, and no IM user is signed in.
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().remove("im");
        MainActivity main = signIn("13800000000");
        click(main, R.id.tv_information);
        assertEquals("对不起，您尚未开通客服权限", toast());
        assertEquals(0, main.getCurrentPosition());
        assertTrue(main.fragments[0].isVisible());
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void reselectingTheTodoTabReloadsIt() {
        MainActivity main = signIn("13800000000");
        TodoServiceFragment todo = (TodoServiceFragment) main.fragments[0];
        waitFor(() -> todo.getData().size() > 1);
        // The count after the first load. One more ticket added on the server must show up after
        // the reselect.
        int shown = todo.getData().size();
        JsonObject ticket = server.state().getAsJsonArray("services").get(0).getAsJsonObject().deepCopy();
        ticket.addProperty("id", "S4999");
        server.state().getAsJsonArray("services").add(ticket);
        click(main, R.id.tv_todo);
        // Advances the main looper by 100 ms so that delayed work from the reselect can run before
        // the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> todo.getData().size() == shown + 1);
    }

    /** A "home" intent with tabPosition (e.g. from a message) brings the running main screen to that tab. */
    @Test
    public void tabPositionExtraSwitchesTheTab() {
        MainActivity main = signIn("13800000000");
        click(main, R.id.tv_manager);
        // onNewIntent is called directly on the running activity with tabPosition 0, while the
        // manager tab at position 3 is shown.
        main.onNewIntent(new Intent(app, MainActivity.class).putExtra("tabPosition", 0));
        assertEquals(0, main.getCurrentPosition());
        assertTrue(main.fragments[0].isVisible());
        assertFalse(main.fragments[3].isVisible());
        assertEquals("待办", text(main, R.id.tv_title));
    }

    @Test
    public void unreadMessagesShowOnTheBadge() {
        // The splash sets up the IM message listener, so start the way the program starts.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Lets a second of the splash's timed work run, then takes the activity the splash
        // started, so that it is not mistaken for the start that signIn reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(app).getNextStartedActivity();
        MainActivity main = signIn("13800000000");
        waitFor(() -> EMClient.getInstance().getCurrentUser() != null);
        // A received text message from kf_customer is pushed through the IM chat manager, where
        // the listener set up by the splash picks it up.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("kf_customer");
        message.addBody(new EMTextMessageBody("你好"));
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(message));
        waitFor(() -> main.findViewById(R.id.tv_easeui_message_no_read).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.tv_easeui_message_no_read));

        // The badge stands over the 信息 tab and leaves its taps to it.
        View badge = main.findViewById(R.id.tv_easeui_message_no_read);
        View tab = main.findViewById(R.id.tv_information);
        int[] badgeAt = new int[2];
        int[] tabAt = new int[2];
        badge.getLocationInWindow(badgeAt);
        tab.getLocationInWindow(tabAt);
        // The badge's centre in window coordinates, which must fall inside the tab's horizontal
        // span.
        int x = badgeAt[0] + badge.getWidth() / 2;
        int y = badgeAt[1] + badge.getHeight() / 2;
        assertTrue(x > tabAt[0] && x < tabAt[0] + tab.getWidth());
        View window = main.getWindow().getDecorView();
        // A down and an up at that point go through the whole window. The tab, not the badge,
        // takes the tap, so the position becomes 1.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.getCurrentPosition());
    }
}
