// Stand-in for the Hyphenate (Easemob) IM SDK, which needs Android-only native libraries and
// Easemob's cloud. The stand-in is a local IM service kept in memory: no network; a login succeeds
// for any non-empty account/password pair.
// com.hyphenate.chat.EMClient: the client singleton. login/logout change the current account and
// report to the callback and the connection listeners from the main looper's queue, as the SDK
// reports from its own thread; after a login the messages that arrived while offline are handed over.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static EMClient instance;

    final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private String currentUser;
    private boolean connected;
    private EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /** Starts the client for this app process; no account is logged in and no chats are held. */
    public void init(Context context, EMOptions options) {
        currentUser = null;
        connected = false;
        connectionListeners.clear();
        chatManager = new EMChatManager(this);
    }

    public void login(final String username, String password, final EMCallBack callback) {
        if (TextUtils.isEmpty(username)) {
            postError(callback, EMError.INVALID_USER_NAME, "Invalid user name");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            postError(callback, EMError.INVALID_PASSWORD, "Invalid password");
            return;
        }
        if (currentUser != null && !currentUser.equals(username)) {
            postError(callback, EMError.USER_ALREADY_LOGIN, "User is already login");
            return;
        }
        currentUser = username;
        connected = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
                chatManager.deliverOfflineMessages(username);
            }
        });
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        currentUser = null;
        connected = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    void postError(final EMCallBack callback, final int code, final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }
        });
    }

    /** The logged-in account, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** Adds the listener once; it is told the present connection state at once, as the SDK does. */
    public void addConnectionListener(final EMConnectionListener listener) {
        if (listener == null || connectionListeners.contains(listener)) {
            return;
        }
        connectionListeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!connectionListeners.contains(listener)) {
                    return;
                }
                if (connected) {
                    listener.onConnected();
                } else {
                    listener.onDisconnected(EMError.NETWORK_ERROR);
                }
            }
        });
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}
