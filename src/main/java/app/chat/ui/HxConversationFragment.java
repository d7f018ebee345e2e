/*
 * Shows the Hyphenate conversation list inside MainActivity and keeps its banner and the activity
 * title in step with the chat server's login state. State comes in from the EaseUI connection
 * callbacks and from EventBus messages posted by loginHx and elsewhere, and is mirrored in the
 * SPUtils key "key_hx_login_status" (1 after a connect or successful login, 2 after a failure or
 * disconnect), which setUserVisibleHint reads whenever the tab becomes visible. The fragment
 * registers with EventBus in onCreate and sets a static call-phone listener on EaseChatFragment in
 * onActivityCreated; onDestroy undoes both. Tapping a conversation saves its ID, which the
 * address-book event later sends to the server.
 */
package app.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.pritalix.auto.R;
import com.pritalix.auto.base.BaseSearchActivity;
import com.pritalix.auto.hx.ChatActivity;
import com.pritalix.auto.model.mellelor.IMHeadBean;
import com.pritalix.auto.ui.activity.mellelor.MailListActivity;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.common.SplashActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.MyUserProvider;
import com.hyphenate.easeui.utils.SystemIntentUtils;
import com.hyphenate.util.NetUtils;

import app.api.ApiServices;
import app.callback.StringCallback;
import app.util.Logger;
import com.cy.common.utils.ToastUtils;
import app.util.db.TableQuery;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 环信会话列表界面 */
public class HxConversationFragment extends EaseConversationListFragment implements View.OnClickListener{

    /**
     * These three views come from the error item inflated in initView and stay null until then,
     * which is why the state methods check them before use.
     */
    public TextView errorMsgView;
    public LinearLayout loginStatusLayout;
    public TextView loginHxButton;
    /**
     * Cast from getActivity in initView, so this fragment must be hosted by MainActivity; every
     * title change below first checks that getCurrentPosition() returns 1.
     */
    public MainActivity mainActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; handleEvent only receives messages between the two
        // calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        super.initView();
        mainActivity = (MainActivity) getActivity();
        // Inflated with no parent and then added to the base class's errorItemContainer, hidden at
        // first; showOfflineState and refreshConversationState toggle it later.
        View errorView = View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        errorItemContainer.addView(errorView);
        errorItemContainer.setVisibility(View.GONE);
        errorMsgView = (TextView) errorView.findViewById(R.id.tv_error_msg);
        loginStatusLayout = (LinearLayout) errorView.findViewById(R.id.ll_hx_lgoin_stats);
        loginStatusLayout.setVisibility(View.GONE);
        loginHxButton = (TextView) errorView.findViewById(R.id.tv_login_hx);
        loginHxButton.setOnClickListener(this);
        // mRlAddressList belongs to the base class; both click targets are routed to onClick.
        mRlAddressList.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //加载IM用户信息
        loadImUserInfo();
        //监听对话头像拨打环信名称返回获取对应的手机号码
        EaseChatFragment.setCallPhoneListener(new StringCallback() {
            // The listener is static on EaseChatFragment and keeps a reference to this fragment,
            // so onDestroy sets it back to null.
            @Override
            public void onResult(String hxName) {
                // Blank names are ignored, so no server lookup or dial happens.
                if(!TextUtils.isEmpty(hxName)){
                    startCallPhone(HxConversationFragment.this,hxName);
                }
            }
        });
    }

    @Override
    public void onConnectionConnected() {
        super.onConnectionConnected();
        Logger.log("---->环信服务器连接成功！");
        // Saved so that setUserVisibleHint shows the connected state when the tab is shown later.
        SPUtils.getInstance().put("key_hx_login_status", 1);
        refreshConversationState();
    }

    /** 处理环信登录状态和加入通讯录的事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage event) {
        if (event != null) {
            // Codes not listed here, such as the 113 posted by loginHx, fall through to default
            // and are ignored.
            switch (event.getCode()) {
                case 116://登录失败
                    showOfflineState();
                    break;
                case 117://登录中
                    if(mainActivity != null){
                        mainActivity.setActivityTitle("登录中...");
                    }
                    break;
                case 118://登录成功
                    if(mainActivity != null && mainActivity.getCurrentPosition() == 1){
                        mainActivity.setActivityTitle("对话");
                    }
                    Logger.log("---->登录成功----》");
                    refreshConversationState();
                    break;
                case 120://加入通讯录
                    JsonObject jsonObject = new JsonObject();
                    // Pairs the logged-in IM user ID with the conversation ID saved by the item
                    // click in setUpView, so the contact added is the one most recently opened.
                    jsonObject.addProperty("customerServiceHxName",SPUtils.getInstance().getString("key_user_im_user_id"));
                    jsonObject.addProperty("customerHxName",SPUtils.getInstance().getString("key_id_from_user"));
                    Logger.log("jsonObject:" + jsonObject);
                    ApiServices.addressBookApi.addToAddressBook(jsonObject).enqueue(new ResponseCallback<BaseResponse<String>>() {
                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            // Only a returnStatus of 1 shows the success toast; any other status
                            // gives no feedback.
                            if(response.getReturnStatus() == 1){
                                Logger.log("加入通讯录成功");
                                ToastUtils.show("添加成功");
                            }
                        }
                        @Override
                        public void onFailure(ApiException e) {
                            ToastUtils.show(e.getMessage());
                            Logger.log("加入通讯录失败：" + e.getMessage());
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /** 显示离线状态 */
    public final void showOfflineState() {
        // Clears the message text, so the banner shows only the login-button layout; the
        // disconnect and visibility handlers set the no-network text themselves when there is no
        // network.
        if(mainActivity != null && mainActivity.getCurrentPosition() == 1){
            mainActivity.setActivityTitle("已离线");
        }
        SPUtils.getInstance().put("key_hx_login_status", 2);
        if(errorItemContainer != null){
            errorItemContainer.setVisibility(View.VISIBLE);
        }
        if(loginStatusLayout != null){
            loginStatusLayout.setVisibility(View.VISIBLE);
        }
        if(errorMsgView != null){
            errorMsgView.setText("");
            errorMsgView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When a network is present this ends in showOfflineState, which blanks the message; without
     * one the banner stays visible with the network warning instead.
     */
    @Override
    public void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        Logger.log("---->环信服务器连接失败------>");
        if(mainActivity != null && mainActivity.getCurrentPosition() == 1){
            mainActivity.setActivityTitle("已离线");
        }
        SPUtils.getInstance().put("key_hx_login_status", 2);
        errorItemContainer.setVisibility(View.VISIBLE);
        if(loginStatusLayout != null && loginStatusLayout.getVisibility() != View.VISIBLE){
            loginStatusLayout.setVisibility(View.VISIBLE);
        }
        if(NetUtils.hasNetwork(getActivity())){
            showOfflineState();
        }else {
            errorMsgView.setText("当前网络不可用，请检查网络设置");
        }
    }

    /**
     * Returning true marks every selection as handled without doing anything; together with the
     * empty onCreateContextMenu, the menu registered in setUpView gets no items.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {}

    @Override
    public void onClick(View v) {
        // tv_login_hx sits in the offline banner, so manual login is only reachable while that
        // banner is shown.
        switch (v.getId()){
            case R.id.tv_login_hx://登录环信服务器
                loginHx();
                break;
            case R.id.rl_address_list:
                //进入通讯录界面
                MailListActivity.launchWithSearchType(getContext(), BaseSearchActivity.SearchType.CANCEL);
                break;
        }
    }

    /** 用保存的IM账号和密码手动登录环信服务器 */
    public static void loginHx(){
        //在登录环信之前先发一条正在登录中状态
        EventBus.getDefault().post(new EventMessage(117));
        // The credentials are read from SPUtils on every call, so a login uses whatever account
        // was last saved under these keys.
        String hxImName = SPUtils.getInstance().getString("key_user_im_user_id");
        String password = SPUtils.getInstance().getString("key_user_im_user_password");
        EMClient.getInstance().login(hxImName, password, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                SPUtils.getInstance().put("key_hx_login_status", 1);
                // Groups and conversations are loaded into memory before 118 is posted, so the
                // refresh that 118 triggers runs after the load.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Logger.log("---->环信---· 登录聊天服务器成功");
                //通知更新相关列表和状态栏
                EventBus.getDefault().post(new EventMessage(118));
                // The listener is a static field on SplashActivity and is attached only when it
                // has been set.
                if (SplashActivity.messageListener != null) {
                    EMClient.getInstance().chatManager().addMessageListener(SplashActivity.messageListener);
                }
                EventBus.getDefault().post(new EventMessage(113));
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                Logger.log("--->环信---登录聊天服务器失败！");
                // 116 makes handleEvent call showOfflineState; progress updates are ignored.
                EventBus.getDefault().post(new EventMessage(116));
            }
        });
    }

    /**
    * 加载用户
     * */
    public final void loadImUserInfo() {
        // Four columns are requested but only ID, nickname and avatar are used.
        List<JsonObject> list = TableQuery.open(getActivity(), "table_im_user_info")
                .query(new String[]{"im_user_id","im_user_nick","im_user_head","im_customer_accountid"});
        Logger.log("获取：listddddd："+list);
        if(list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                JsonObject contentValues = list.get(i);
                if (contentValues != null) {
                    JsonElement imUserId = contentValues.get("im_user_id");
                    JsonElement imUserNick = contentValues.get("im_user_nick");
                    JsonElement imUserHead = contentValues.get("im_user_head");
                    String im_user_id = imUserId.getAsString();
                    String im_user_nick = imUserNick.getAsString();
                    String im_user_head = imUserHead.getAsString();
                    //给全局中IM用户IM ID对应用户昵称和IM用户头像赋值
                    EaseUser easeUser = new EaseUser(im_user_id);
                    easeUser.setAvatar(im_user_head);
                    easeUser.setNickname(im_user_nick);
                    // Each row is registered twice, in the static HxUserList map and through
                    // setUser, both keyed by IM ID; a later row with the same ID replaces the
                    // earlier one.
                    MyUserProvider.HxUserList.put(im_user_id, easeUser);
                    MyUserProvider.getInstance().setUser(im_user_id, im_user_nick, im_user_head);
                }
            }
        }
    }

    /**
     * 拨打对应环信账号的电话
     */
    public static void startCallPhone(HxConversationFragment fragment,String hxNames) {
        // Static entry used by the EaseChatFragment listener, which forwards to the instance
        // method.
        fragment.callHxUserPhones(hxNames);
    }

    /**打通讯电话*/
    public final void callHxUserPhones(String hxNames) {
        JsonObject jsonObject = new JsonObject();
        // The whole string is sent as one hxNames property; the server returns zero or more
        // matching profiles.
        jsonObject.addProperty("hxNames",hxNames);
        ApiServices.userApi.getCustomerInfoByHxName(jsonObject).enqueue(new ResponseCallback<BaseResponse<List<IMHeadBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<IMHeadBean>> response) {
                List<IMHeadBean> returnDataList = response.getReturnDataList();
                if(returnDataList != null && returnDataList.size() > 0){
                    // Each non-null profile triggers its own callPhone, so two matches start two
                    // dial requests.
                    for (int i = 0; i < returnDataList.size(); i++) {
                        IMHeadBean mailBean = returnDataList.get(i);
                        if(mailBean != null){
                            String phone = mailBean.getMobile();
                            SystemIntentUtils.callPhone(getActivity(),phone);
                        }
                    }
                }else{
                    SystemIntentUtils.callPhone(getActivity(),"");
                }
            }

            @Override
            public void onFailure(ApiException e) {
                Logger.log("获取环信信息失败：" + e.getMessage());
                SystemIntentUtils.callPhone(getActivity(),"");
            }
        });
    }

    @Override
    public void setUpView() {
        super.setUpView();
        // Registers the long-press menu, which the overrides above leave empty.
        registerForContextMenu(conversationListView);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = conversationListView.getItem(position);
                String userName = conversation.conversationId();
                Logger.log("userName---->" + userName);
                //保存当前点击会话对应的IM ID
                SPUtils.getInstance().put("key_id_from_user",userName);
                if (userName.equals(EMClient.getInstance().getCurrentUser()))
                    ToastUtils.show(getResources().getString(R.string.Cant_chat_with_yourself));
                else {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // chatType 3 marks a chat room and 2 any other group; one-to-one chats carry
                    // no chatType extra.
                    if (conversation.isGroup()) {
                        if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                            // it's chat room
                            intent.putExtra("chatType", 3);
                        } else {
                            // it's group chat
                            intent.putExtra("chatType", 2);
                        }
                    }
                    intent.putExtra("userId", userName);
                    startActivity(intent);
                }
            }
        });
        super.setUpView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // Missing key gives 0, and then neither branch runs and the view keeps its current
            // state.
            int hxStatus = SPUtils.getInstance().getInt("key_hx_login_status",0);
            if(hxStatus == 1){
                if(mainActivity != null && mainActivity.getCurrentPosition() == 1){
                    mainActivity.setActivityTitle("对话");
                }
                Logger.log("---->登录成功----》");
                refreshConversationState();
            }else if(hxStatus == 2){
                if(mainActivity != null && mainActivity.getCurrentPosition() == 1){
                    mainActivity.setActivityTitle("已离线");
                }
                SPUtils.getInstance().put("key_hx_login_status", 2);
                if(errorItemContainer != null){
                    errorItemContainer.setVisibility(View.VISIBLE);
                }
                if(loginStatusLayout != null){
                    loginStatusLayout.setVisibility(View.VISIBLE);
                }
                // Same split as onConnectionDisconnected: showOfflineState when a network exists,
                // otherwise the network warning is made visible.
                if(NetUtils.hasNetwork(getActivity())){
                    showOfflineState();
                }else {
                    if(errorMsgView != null){
                     errorMsgView.setVisibility(View.VISIBLE);
                     errorMsgView.setText("当前网络不可用，请检查网络设置");
                    }
                }
            }
        }
    }
    /** 刷新用户登录状态 */
    public final void refreshConversationState() {
        // The title and the saved status of 1 are updated before the view check, so they change
        // even when called before initView has run.
        if(mainActivity != null && mainActivity.getCurrentPosition() == 1){
            mainActivity.setActivityTitle("对话");
        }
        SPUtils.getInstance().put("key_hx_login_status", 1);
        // conversationListView and errorItemContainer come from the base class and may not exist
        // yet, so nothing visual is touched until all three views are set.
        if (errorItemContainer == null || errorMsgView == null || conversationListView == null) {
            return;
        }
        // A non-empty list hides the banner; an empty one shows a "no conversations" message and
        // hides the login layout, since the user is connected.
        if(conversationList != null && conversationList.size() > 0){
            errorItemContainer.setVisibility(View.GONE);
            conversationListView.setVisibility(View.VISIBLE);
        }else{
            errorItemContainer.setVisibility(View.VISIBLE);
            errorMsgView.setVisibility(View.VISIBLE);
            errorMsgView.setText("暂无会话");
            if(loginStatusLayout != null){
                loginStatusLayout.setVisibility(View.GONE);
            }
            conversationListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations from onCreate and onActivityCreated so neither EventBus nor
        // EaseChatFragment keeps this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        EaseChatFragment.setCallPhoneListener(null);
    }

}
