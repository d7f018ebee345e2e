// Stand-in for EaseUI (com.hyphenate.easeui), the chat screens built on the Hyphenate IM SDK; here
// they run on the local stand-in IM service (com.hyphenate.chat) with plain Android views.
// com.hyphenate.easeui.ui.EaseChatFragment (as this app's copy of EaseUI has it): the chat with the
// account in the EXTRA_USER_ID argument (EXTRA_CHAT_TYPE tells single or group chat). It lists the
// conversation's text messages, marks them read, sends what is typed, and shows arriving messages.
// Tapping the other party's avatar hands their IM account to the listener set with
// setCallPhoneListener, which the app uses to phone them. In a one-to-one chat the title bar's
// "加入通讯录" posts the app's EventMessage(120), on which the app adds the customer to its address book.
package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.common.base.EventMessage;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringCallback;

/**
 * Builds the chat screen in code rather than from EaseUI's layout resources: a title bar, a
 * message list and a plain text box with a send button, with no emoji, voice or attachment menu as
 * EaseUI's own input menu has. initView reads the arguments and wires both buttons, and setUpView
 * sets the title, attaches the adapter, registers the message listener and loads the conversation
 * through refresh. Each message arriving for this chat, and each recall, triggers refresh again,
 * and onDestroy unregisters the listener.
 */
public class EaseChatFragment extends EaseBaseFragment {

    protected static StringCallback callPhoneListener;

    protected String toChatUsername;
    protected int chatType;
    protected EMConversation conversation;
    protected final List<EMMessage> messages = new ArrayList<>();

    protected TextView titleView;
    protected TextView addContactView;
    protected ListView messageListView;
    protected EditText inputView;
    protected Button sendButton;
    protected MessageAdapter adapter;

    /** Receives the IM account whose avatar was tapped in a chat. */
    public static void setCallPhoneListener(StringCallback listener) {
        callPhoneListener = listener;
    }

    protected final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            boolean ours = false;
            for (EMMessage message : list) {
                if (TextUtils.equals(message.conversationId(), toChatUsername)) {
                    if (conversation != null) {
                        conversation.markMessageAsRead(message.getMsgId());
                    }
                    ours = true;
                }
            }
            if (ours) {
                refresh();
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
            refresh();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));

        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setPadding(dp(12), dp(12), dp(12), dp(12));
        LinearLayout titleBar = new LinearLayout(getContext());
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addContactView = new TextView(getContext());
        addContactView.setText("加入通讯录");
        addContactView.setTextColor(Color.rgb(0x21, 0x96, 0xF3));
        addContactView.setPadding(dp(12), dp(12), dp(12), dp(12));
        titleBar.addView(addContactView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageListView = new ListView(getContext());
        messageListView.setDivider(null);
        root.addView(messageListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(getContext());
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setBackgroundColor(Color.WHITE);
        inputBar.setPadding(dp(8), dp(6), dp(8), dp(6));
        inputView = new EditText(getContext());
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(getContext());
        sendButton.setText("发送");
        inputBar.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        toChatUsername = arguments != null ? arguments.getString(EaseConstant.EXTRA_USER_ID) : null;
        chatType = arguments != null ? arguments.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE) : EaseConstant.CHATTYPE_SINGLE;
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = inputView.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    sendTextMessage(content);
                    inputView.setText("");
                }
            }
        });
        addContactView.setVisibility(chatType == EaseConstant.CHATTYPE_SINGLE ? View.VISIBLE : View.GONE);
        addContactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventMessage(120));
            }
        });
    }

    @Override
    protected void setUpView() {
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            EaseUserUtils.setUserNick(toChatUsername, titleView);
        } else {
            titleView.setText(toChatUsername);
        }
        adapter = new MessageAdapter();
        messageListView.setAdapter(adapter);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    protected EMConversation.EMConversationType conversationType() {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        }
        if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "消息发送失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        refresh();
    }

    /** Reloads the conversation's messages and marks them read. */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        if (conversation == null) {
            conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, conversationType(), true);
        }
        messages.clear();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            messageListView.setSelection(messages.size() - 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    protected class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final EMMessage message = getItem(position);
            boolean received = message.direct() == EMMessage.Direct.RECEIVE;
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(received ? Gravity.START : Gravity.END);
            row.setPadding(dp(10), dp(6), dp(10), dp(6));

            ImageView avatar = new ImageView(getContext());
            EaseUserUtils.setUserAvatar(getContext(), message.getFrom(), avatar);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));

            TextView bubble = new TextView(getContext());
            bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            bubble.setTextColor(Color.BLACK);
            bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            // Only text bodies get any text. In this stub any other body type shows as an empty
            // bubble, whereas EaseUI draws its own rows for images, voice, files and other message
            // kinds.
            bubble.setText(message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(6));
            background.setColor(received ? Color.WHITE : Color.rgb(0xA0, 0xE7, 0x5A));
            bubble.setBackground(background);
            LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bubbleParams.leftMargin = dp(8);
            bubbleParams.rightMargin = dp(8);

            if (received) {
                avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callPhoneListener != null) {
                            callPhoneListener.onResult(message.getFrom());
                        }
                    }
                });
                row.addView(avatar, avatarParams);
                row.addView(bubble, bubbleParams);
            } else {
                row.addView(bubble, bubbleParams);
                row.addView(avatar, avatarParams);
            }
            return row;
        }
    }
}
