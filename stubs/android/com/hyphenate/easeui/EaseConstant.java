// Stand-in for EaseUI (com.hyphenate.easeui), the chat screens built on the Hyphenate IM SDK; here
// they run on the local stand-in IM service (com.hyphenate.chat) with plain Android views.
// com.hyphenate.easeui.EaseConstant: the extras a chat screen is started with.
package com.hyphenate.easeui;

public class EaseConstant {
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHAT_TYPE = "chatType";

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;
}
