/*
 * Listens for chat SDK message callbacks and stores each sender's nickname, avatar and customer
 * id, read from message attributes. For most senders the data goes to three stores: the
 * MyUserProvider used by EaseUI, the table_im_user_info database table and the static HxUserList
 * map. Received, command and recalled messages update the stores and then post EventMessage 112 on
 * the default EventBus. Changed messages only post, delivered receipts only update the stores, and
 * read receipts are only logged.
 */
package app.chat;

import android.text.TextUtils;

import com.cy.common.app.CommonApp;
import com.cy.common.base.EventMessage;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.MyUserProvider;

import com.blankj.utilcode.util.SPUtils;

import app.util.Logger;
import app.util.db.TableQuery;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ChatMessageListener implements EMMessageListener {

    /**
     * Missing attributes fall back to "". The provider and EaseUI are updated for every sender,
     * including the logged-in user, because the self check comes later. The database row and the
     * HxUserList entry are skipped only when from equals the id stored under key_user_im_user_id.
     * An empty list changes nothing.
     */
    public void saveUserInfo(List<EMMessage> messages) {
        for (int i = 0; i < messages.size(); i++) {
            EMMessage message = messages.get(i);
            Logger.log("--->message:" + message.toString());
            String imUserNick = message.getStringAttribute("userNickName", "");
            String imUserHead = message.getStringAttribute("userHeadImg", "");
            String customerId = message.getStringAttribute("customerId", "");
            String from = message.getFrom();
            MyUserProvider provider = MyUserProvider.getInstance();
            provider.setUser(from, imUserNick, imUserHead);
            EaseUI.getInstance().setUserProfileProvider(provider);
            // The table is opened and the user id is read again for each message in the loop.
            TableQuery tableQuery = TableQuery.open(CommonApp.getContext(), "table_im_user_info");
            String userId = SPUtils.getInstance().getString("key_user_im_user_id");
            // 跳过当前登录用户自己
            if (TextUtils.equals(from, userId)) {
                continue;
            }
            //借助这一个操作来将 用户信息注入数据库中
            Logger.log("插入用户数据成功：" + tableQuery.insertOrUpdate(new String[]{
                            "im_user_id",
                            "im_user_nick",
                            "im_user_head",
                            "im_customer_accountid"
                    }, new String[]{from, imUserNick, imUserHead, customerId},
                    "im_user_id", from
            ));
            EaseUser easeUser = new EaseUser(from);
            easeUser.setAvatar(imUserHead);
            easeUser.setNickname(imUserNick);
            // put replaces any earlier entry for the same sender id, so the map always holds the
            // latest nickname and avatar.
            MyUserProvider.HxUserList.put(from, easeUser);
        }
    }


    @Override
    public void onMessageReceived(List<EMMessage> list) {
        Logger.log("onMessageReceived:收到消息---> " + list.toString());
        saveUserInfo(list);
        // The 112 event is posted after saveUserInfo, so subscribers that refresh can already read
        // the new user data.
        EventBus.getDefault().post(new EventMessage(112));
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        Logger.log("onCmdMessageReceived:收到透传消息---> " + list.toString());
        saveUserInfo(list);
        EventBus.getDefault().post(new EventMessage(112));
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {
        Logger.log("onMessageRead:收到已读回执---> " + list.toString());
    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
        Logger.log("onMessageDelivered:收到已送达回执---> " + list.toString());
        saveUserInfo(list);
    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {
        Logger.log("onMessageRecalled:消息被撤回---> " + list.toString());
        saveUserInfo(list);
        EventBus.getDefault().post(new EventMessage(112));

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
        Logger.log("onMessageChanged:消息状态变动---> " + emMessage.toString());
        // This callback skips saveUserInfo and only posts the refresh event.
        EventBus.getDefault().post(new EventMessage(112));
    }

}
