/*
 * Drives the messages tab, the chat screen and the contact list end to end. Each test starts the
 * app through the launcher and signs in, then either pushes customer messages into the IM client
 * with deliver or edits the server's JSON state before a screen reads it. Results are checked on
 * screen by finding views that show a text, and also in the IM client's conversation counts or the
 * server's addressBook array. Rows are opened by tapping them, and the started screen is taken
 * with next. deliver may run before or after sign-in, because a message is kept whether or not the
 * staff account is online.
 */
package com.pritalix.auto.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.pritalix.auto.AppTest;
import com.pritalix.auto.R;
import com.pritalix.auto.hx.ChatActivity;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.common.SplashActivity;
import com.pritalix.auto.ui.activity.mellelor.MailListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** Tab 1 (messages), the chat screen and the contacts, on the IM stand-in and the replacement server. */
public class ChatTest extends AppTest {

    /**
     * IM user id of the signed-in staff account. deliver addresses every message to it, and
     * openMessages waits until the IM client reports it as the current user. Its digits match the
     * phone number that start passes to signIn.
     */
    static final String ME = "kf_13800000000";

    /** The IM service hands a customer's text message to the staff account (online or not). */
    static void deliver(String from, String nick, String text) {
        // Builds an incoming text message the way the IM service would. Avatar and customer id are
        // left empty, and the nick name is the text the tests later look for on screen.
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setTo(ME);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        message.setAttribute("userNickName", nick);
        message.setAttribute("userHeadImg", "");
        message.setAttribute("customerId", "");
        // Feeding the message through the chat manager files it under the sender's id, just as a
        // message that arrived from the network.
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(message));
    }

    /** Starts the app at the launcher (which sets up the IM message listener), then signs in. */
    MainActivity start() {
        // The splash screen is fully set up so that it registers the IM listener. Idling the main
        // looper for one second lets its delayed step run. The activity it then starts is thrown
        // away, since signIn opens the main screen itself.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shadowOf(app).getNextStartedActivity();
        MainActivity main = signIn("13800000000");
        shadowOf(app).getNextStartedActivity(); // the update screen: the server has a newer version
        return main;
    }

    /** Signs in and opens the messages tab once the IM login is through. */
    MainActivity openMessages() {
        MainActivity main = start();
        // The IM login finishes after the app sign-in, on its own schedule, so the tab is opened
        // only once the client reports ME as the current user.
        waitFor(() -> ME.equals(EMClient.getInstance().getCurrentUser()));
        click(main, R.id.tv_information);
        return main;
    }

    /**
     * The decor view is the window's top view, so find searches the whole screen, title bar
     * included.
     */
    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(ListView list, String text) {
        // Only the rows attached as children are searched, so the row must already be laid out.
        // The child index is passed as both the position and the id, which matches the adapter
        // position only while the list is scrolled to its top.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                list.performItemClick(list.getChildAt(i), i, i);
                // Idling runs the click's follow-up work, such as starting the chat screen, before
                // the caller looks for that screen.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Scans the server's addressBook for an entry that links this staff user id to this customer
     * id. Both fields are read as strings, so every entry must have them.
     */
    boolean inAddressBook(String userId, String customerId) {
        for (JsonElement e : server.state().getAsJsonArray("addressBook")) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(o.get("userId").getAsString()) && customerId.equals(o.get("customerId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void messagesTabListsConversationsAndCountsUnread() {
        MainActivity main = openMessages();
        // Waiting for the empty-state text proves the conversation list has loaded, so the row
        // that appears next is caused by the delivery.
        waitFor(() -> find(root(main), "暂无会话") != null);
        // the first message shows its conversation on the open tab
        deliver("kh_13900000001", "王建国", "明天上午能保养吗");
        waitFor(() -> find(root(main), "王建国") != null);
        assertNull(find(root(main), "暂无会话"));
        assertNotNull(find(root(main), "明天上午能保养吗"));
        assertEquals("对话", text(main, R.id.tv_title));
        // The unread badge goes from 1 to 2 when a second sender's message arrives.
        assertEquals("1", text(main, R.id.tv_easeui_message_no_read));

        deliver("kh_13900000002", "赵丽", "在吗");
        waitFor(() -> find(root(main), "赵丽") != null);
        assertEquals("2", text(main, R.id.tv_easeui_message_no_read));
    }

    @Test
    public void openingAConversationShowsItsMessagesAndSendsText() {
        // Delivered before sign-in, the message is already stored when the tab opens, so its row
        // shows without a live delivery.
        deliver("kh_13900000003", "刘洋", "车子异响");
        MainActivity main = openMessages();
        waitFor(() -> find(root(main), "刘洋") != null);
        tapRow(find(root(main), ListView.class), "刘洋");

        ChatActivity chat = next(ChatActivity.class);
        assertEquals("kh_13900000003", chat.getIntent().getStringExtra("userId"));
        waitFor(() -> find(root(chat), "车子异响") != null);
        assertNotNull(find(root(chat), "刘洋"));
        find(root(chat), EditText.class).setText("请到店检查");
        tap(find(root(chat), "发送"));
        waitFor(() -> find(root(chat), "请到店检查") != null);
        // Two messages in the conversation (the received one and the sent reply) and zero unread
        // overall show that opening the chat marked the incoming message as read.
        assertEquals(2, EMClient.getInstance().chatManager().getConversation("kh_13900000003").getAllMsgCount());
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    @Test
    public void fromAChatTheCustomerIsDialledAndAddedToTheAddressBook() {
        deliver("kh_13900000003", "刘洋", "车子异响");
        MainActivity main = openMessages();
        waitFor(() -> find(root(main), "刘洋") != null);
        tapRow(find(root(main), ListView.class), "刘洋");
        ChatActivity chat = next(ChatActivity.class);
        waitFor(() -> find(root(chat), "车子异响") != null);

        // the customer's avatar beside the message
        ViewGroup row = (ViewGroup) find(root(chat), "车子异响").getParent();
        tap(row.getChildAt(0));
        // The dial intent is started after the tap's work completes, so the test peeks until one
        // is there before taking it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());

        // The address book starts without the U1001/C2003 link. The add button writes the link on
        // the server, and the success toast marks that the request has finished.
        assertFalse(inAddressBook("U1001", "C2003"));
        tap(find(root(chat), "加入通讯录"));
        waitFor(() -> "添加成功".equals(toast()));
        assertTrue(inAddressBook("U1001", "C2003"));
    }

    @Test
    public void contactsListTheAddressBookAndOpenAChat() {
        // The contacts come from the server's address book, not from conversations: two contacts
        // show, while a third store customer who is not in the book stays absent.
        MainActivity main = openMessages();
        waitFor(() -> find(root(main), "暂无会话") != null);
        click(main, R.id.rl_address_list);
        MailListActivity contacts = next(MailListActivity.class);
        waitFor(() -> find(root(contacts), "王建国") != null);
        assertNotNull(find(root(contacts), "赵丽"));
        assertNull(find(root(contacts), "周杰"));

        // The text's parent is the clickable row, and tapping it opens a chat keyed by that
        // contact's IM id.
        tap((View) find(root(contacts), "王建国").getParent());
        ChatActivity chat = next(ChatActivity.class);
        assertEquals("kh_13900000001", chat.getIntent().getStringExtra("userId"));
        assertNotNull(find(root(chat), "王建国"));
    }

    @Test
    public void removingAContactDropsItHereAndOnTheServer() {
        MainActivity main = openMessages();
        click(main, R.id.rl_address_list);
        MailListActivity contacts = next(MailListActivity.class);
        waitFor(() -> find(root(contacts), "赵丽") != null);

        View row = (View) find(root(contacts), "赵丽").getParent();
        // Each row has its own remove button, and the request goes out only after the confirm
        // dialog is accepted.
        tap(row.findViewById(R.id.tv_remove));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The server entry is removed first and the row leaves the list afterwards, while the
        // other contact stays.
        waitFor(() -> !inAddressBook("U1001", "C2002"));
        waitFor(() -> find(root(contacts), "赵丽") == null);
        assertNotNull(find(root(contacts), "王建国"));
    }

    @Test
    public void failedImLoginShowsOfflineWithRetry() {
        // An empty IM password makes only the IM login fail; the app sign-in still succeeds.
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("im").addProperty("customerServicePassword", "");
        MainActivity main = start();
        click(main, R.id.tv_information);
        waitFor(() -> "已离线".equals(text(main, R.id.tv_title)));
        assertNull(EMClient.getInstance().getCurrentUser());
        View retry = find(root(main), "重新登录");
        assertNotNull(retry);
        // Retry runs the same login with the same empty password, so the title returns to offline
        // and no IM user is set.
        tap(retry);
        waitFor(() -> "已离线".equals(text(main, R.id.tv_title)));
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void messagesTabIsClosedWithoutAnImAccount() {
        // Without the im block the user has no IM account. Tapping the tab then only shows a
        // toast, and position 0 shows the main screen stayed on its first tab.
        server.state().getAsJsonArray("users").get(0).getAsJsonObject().remove("im");
        MainActivity main = start();
        click(main, R.id.tv_information);
        assertEquals("对不起，您尚未开通客服权限", toast());
        assertEquals(0, main.getCurrentPosition());
        assertNull(EMClient.getInstance().getCurrentUser());
    }
}
