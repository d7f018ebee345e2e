/*
 * Handles Hyphenate message callbacks and keeps a local cache of sender profiles. Received,
 * command, delivered and recalled batches go through getMessage. For each message, getMessage
 * reads the sender's nickname, avatar and customer id from message attributes. It registers them
 * with the EaseUI profile provider and, for senders other than the logged-in user, stores them in
 * the im user table and the in-memory HxUserList. After caching, received, command and recalled
 * batches post EventMessage(112), and so does onMessageChanged, so that subscribers can refresh.
 * Read receipts are only logged.
 */
package com.pritalix.auto.impl;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.cy.common.base.EventMessage;
import app.util.Logger;
import app.util.db.TableQuery;
import com.pritalix.auto.global.App;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.MyUserProvider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 环信消息监听回调类
 */
public class HXMessageListener implements EMMessageListener {

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        Logger.logError("onMessageReceived:"+"收到消息---> " + messages.toString());
        getMessage(messages);
        // This is posted after getMessage returns, so subscribers that read the provider, table or
        // HxUserList already see this batch's profiles.
        EventBus.getDefault().post(new EventMessage(112));
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        Logger.logError("onCmdMessageReceived:"+"收到透传消息---> " + messages.toString());
        getMessage(messages);
        EventBus.getDefault().post(new EventMessage(112));
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        Logger.logError("onMessageRead:"+"收到已读回执---> " + messages.toString());
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        Logger.logError("onMessageDelivered:"+"收到已送达回执---> " + messages.toString());
        // Delivery receipts update the profile cache but post no refresh event, unlike the other
        // batch callbacks.
        getMessage(messages);
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        Logger.logError("onMessageRecalled:"+"消息被撤回---> " + messages.toString());
        getMessage(messages);
        EventBus.getDefault().post(new EventMessage(112));
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        Logger.logError("onMessageChanged:"+"消息状态变动---> " + message.toString());
        // This posts a refresh without going through getMessage, so a changed message never
        // updates the cached profile.
        EventBus.getDefault().post(new EventMessage(112));
    }

    /**
     * Messages are processed in list order, so when one sender appears several times in a batch,
     * the last message's attributes are the ones that stay.
     */
    public void getMessage(List<EMMessage> list) {
        for (int i = 0; i < list.size(); i++) {
            EMMessage message = list.get(i);
            Logger.logError("--->message:"+ message.toString());
            // A missing attribute comes back as an empty string, and that empty value is passed on
            // unchanged to the provider, the table and the EaseUser.
            String userNickName = message.getStringAttribute("userNickName", "");
            String userHeadImg = message.getStringAttribute("userHeadImg", "");
            String customerId = message.getStringAttribute("customerId","");
            String userId = message.getFrom();
            //注册最新的用户昵称和头像
            MyUserProvider myUserProvider = MyUserProvider.getInstance();
            // This runs for every message, including ones sent by the logged-in user, before the
            // own-user check below.
            myUserProvider.setUser(userId, userNickName, userHeadImg);
            EaseUI.getInstance().setUserProfileProvider(myUserProvider);

            // The table is opened for each message, even when the own-user check then skips the
            // write.
            TableQuery util = TableQuery.open(App.getApplication(), "table_im_user_info");
            // The sender id is compared with the logged-in user's IM id stored in
            // SharedPreferences. The local account is therefore never written to the table or to
            // HxUserList.
            if (!TextUtils.equals(userId, SPUtils.getInstance().getString("key_user_im_user_id"))) {
                // The column and value arrays are matched by position, and im_user_id = userId is
                // the key that decides between insert and update.
                boolean isInsertSuccess = util.insertOrUpdate(
                        new String[]{"im_user_id", "im_user_nick", "im_user_head", "im_customer_accountid"},
                        new String[]{userId, userNickName, userHeadImg, customerId}, "im_user_id", userId);
                Logger.logError("插入用户数据成功：" + isInsertSuccess);
                EaseUser easeUser = new EaseUser(userId);
                easeUser.setAvatar(userHeadImg);
                easeUser.setNickname(userNickName);
                // The map is keyed by sender id, so a newer message replaces that sender's earlier
                // entry.
                MyUserProvider.HxUserList.put(userId, easeUser);
            }
        }
    }
}
