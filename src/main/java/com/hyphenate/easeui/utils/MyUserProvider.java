package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;

/**
 * 环信用户信息提供者：IM账号对应的昵称和头像，供会话列表和聊天界面显示
 */
public class MyUserProvider implements EaseUI.EaseUserProfileProvider {

    /**
     * IM账号 -> 用户信息, filled by the callers next to setUser (message senders, stored contacts).
     */
    public static HashMap<String, EaseUser> HxUserList = new HashMap<>();

    private static final MyUserProvider instance = new MyUserProvider();

    /**
     * What getUser answers from; a later setUser for the same account replaces the entry.
     */
    public final HashMap<String, EaseUser> users = new HashMap<>();

    public static MyUserProvider getInstance() {
        return instance;
    }

    public void setUser(String hxName, String nickName, String headImg) {
        EaseUser easeUser = new EaseUser(hxName);
        easeUser.setNickname(nickName);
        easeUser.setAvatar(headImg);
        users.put(hxName, easeUser);
    }

    @Override
    public EaseUser getUser(String username) {
        return users.get(username);
    }
}
