// Stand-in for the Hyphenate (Easemob) IM SDK, which needs Android-only native libraries and
// Easemob's cloud. The stand-in is a local IM service kept in memory: no network; a login succeeds
// for any non-empty account/password pair.
// com.hyphenate.chat.EMChatManager: the conversations of each account, kept in memory, and the
// message listeners. receiveMessages is where the stand-in service hands over messages that reach
// an account (what the server would push): a test calls it with messages from
// EMMessage.createReceiveMessage.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    /** account -> (conversation id -> conversation) */
    private final Map<String, Map<String, EMConversation>> conversationsByAccount = new HashMap<>();
    /** account -> messages that reached it while it was logged out, handed over at its next login */
    private final Map<String, List<EMMessage>> offlineMessages = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private Map<String, EMConversation> conversationsOf(String account) {
        if (account == null) {
            return new LinkedHashMap<>();
        }
        Map<String, EMConversation> conversations = conversationsByAccount.get(account);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            conversationsByAccount.put(account, conversations);
        }
        return conversations;
    }

    private static EMConversation.EMConversationType conversationType(EMMessage.ChatType chatType) {
        switch (chatType) {
            case GroupChat:
                return EMConversation.EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }

    private EMConversation conversationFor(String account, String id, EMConversation.EMConversationType type) {
        Map<String, EMConversation> conversations = conversationsOf(account);
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** The conversations are held in memory, so they are always loaded. */
    public void loadAllConversations() {
    }

    /** The current account's conversations by id. */
    public Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversationsOf(client.getCurrentUser()));
    }

    public EMConversation getConversation(String id) {
        return conversationsOf(client.getCurrentUser()).get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = getConversation(id);
        if (conversation == null && createIfNotExists && client.getCurrentUser() != null) {
            conversation = conversationFor(client.getCurrentUser(), id, type);
        }
        return conversation;
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversationsOf(client.getCurrentUser()).values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** Sends from the current account: the message joins its conversation and the callback hears. */
    public void sendMessage(final EMMessage message) {
        final EMCallBack callback = message.getMessageStatusCallback();
        String account = client.getCurrentUser();
        if (account == null) {
            client.postError(callback, EMError.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        message.setFrom(account);
        message.setMsgTime(System.currentTimeMillis());
        conversationFor(account, message.conversationId(), conversationType(message.getChatType())).appendMessage(message);
        client.handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * The service delivers messages to their recipient (getTo(), or the current account when
     * unset): each joins the recipient's conversation with its sender as unread, and when the
     * recipient is logged in the message listeners hear of them (else at its next login).
     */
    public void receiveMessages(List<EMMessage> messages) {
        final List<EMMessage> forCurrentUser = new ArrayList<>();
        String account = client.getCurrentUser();
        for (EMMessage message : messages) {
            String recipient = message.getTo() != null ? message.getTo() : account;
            if (recipient == null) {
                continue;
            }
            message.setTo(recipient);
            message.setUnread(true);
            conversationFor(recipient, message.conversationId(), conversationType(message.getChatType())).appendMessage(message);
            if (recipient.equals(account)) {
                forCurrentUser.add(message);
            } else {
                List<EMMessage> offline = offlineMessages.get(recipient);
                if (offline == null) {
                    offline = new ArrayList<>();
                    offlineMessages.put(recipient, offline);
                }
                offline.add(message);
            }
        }
        if (forCurrentUser.isEmpty()) {
            return;
        }
        client.handler.post(new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener listener : messageListeners) {
                    listener.onMessageReceived(new ArrayList<>(forCurrentUser));
                }
            }
        });
    }

    /** Called on the main looper after a login: the listeners hear of what arrived while offline. */
    void deliverOfflineMessages(String account) {
        List<EMMessage> offline = offlineMessages.remove(account);
        if (offline == null) {
            return;
        }
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(new ArrayList<>(offline));
        }
    }
}
