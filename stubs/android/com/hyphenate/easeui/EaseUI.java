// Stand-in for EaseUI (com.hyphenate.easeui), the chat screens built on the Hyphenate IM SDK; here
// they run on the local stand-in IM service (com.hyphenate.chat) with plain Android views.
// com.hyphenate.easeui.EaseUI: the UI kit's singleton, holding the provider of user names and
// avatars.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {

    private static EaseUI instance;

    private EaseUserProfileProvider userProvider;

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    /** Supplies the name and avatar shown for an IM account. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }
}
