/*
 * Shows the chat conversation list inside the main activity and keeps an offline banner and the
 * activity title in step with the chat connection state. Connection callbacks, visibility changes
 * and EventBus messages all funnel into two helpers: SetLoginErrorStatus, which stores status 2
 * and shows the offline banner, and checkListCount, which stores status 1 and switches between the
 * list and an empty-state message. HxLoginListening logs in with stored credentials and reports
 * back only through EventBus codes 117, 118 and 116, which handleEvent turns into title and banner
 * updates. The preference key_hx_login_status carries the last known state, so a fragment that
 * becomes visible later can redraw it.
 */
package com.pritalix.auto.hx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import app.callback.StringCallback;
import app.util.Logger;
import com.cy.common.utils.ToastUtils;
import app.util.db.TableQuery;
import com.pritalix.auto.R;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.base.BaseSearchActivity;
import com.pritalix.auto.model.mellelor.IMHeadBean;
import com.pritalix.auto.ui.activity.mellelor.MailListActivity;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.common.SplashActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.MyUserProvider;
import com.hyphenate.easeui.utils.SystemIntentUtils;
import com.hyphenate.util.NetUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomConversationListFragment extends EaseConversationListFragment implements View.OnClickListener {
    private TextView errorText;
    /**
     * Row holding the retry button; it is shown while offline and hidden in the empty-list state.
     */
    private LinearLayout ll_hx_lgoin_stats;
    /**
     * Host activity, null until initView runs; every title update checks it first.
     */
    private MainActivity activity;
    private TextView tv_login_hx;

    @Override
    protected void initView() {
        super.initView();
        // The cast requires the fragment to be hosted by MainActivity; any other host throws
        // ClassCastException here.
        activity = (MainActivity) getActivity();
        // One error view is added to the base class's errorItemContainer and starts hidden, with
        // its retry row also hidden until a disconnect or failed login.
        View errorView = View.inflate(getActivity(), R.layout.em_activity_pick_contact_no_checkbox, null);
        errorItemContainer.addView(errorView);
        errorItemContainer.setVisibility(View.GONE);
        errorText = (TextView) errorView.findViewById(R.id.tv_error_desc);
        ll_hx_lgoin_stats = (LinearLayout) errorView.findViewById(R.id.ll_hx_lgoin_stats);
        ll_hx_lgoin_stats.setVisibility(View.GONE);
        tv_login_hx = (TextView) errorView.findViewById(R.id.tv_loading);
        // Both clicks go to onClick, which dispatches on the view id.
        tv_login_hx.setOnClickListener(this);
        mRlAddressList.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; without the unregister the bus would keep
        // delivering events to a destroyed fragment.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // 长按 menu 菜单
        registerForContextMenu(conversationListView);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = (EMConversation) conversationListView.getItem(position);
                String username = conversation.conversationId();
                Logger.logError("userName---->" + username);
                // The id is stored before the self-check, so a later event 120 reads it as the
                // customer's chat name in the contact-add request.
                SPUtils.getInstance().put("key_id_from_user", username);
                // Opening a conversation with the logged-in account is refused with a toast.
                if (username.equals(EMClient.getInstance().getCurrentUser()))
                    ToastUtils.show(getResources().getString(R.string.Cant_chat_with_yourself));
                else {
                    // 进入聊天页面
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // Single chats get no chatType extra, so ChatActivity falls back to its
                    // default; chat rooms get 3 and other group chats 2.
                    if (conversation.isGroup()) {
                        if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                            // 聊天室
                            intent.putExtra("chatType", 3);
                        } else {
                            // 普通的群聊
                            intent.putExtra("chatType", 2);
                        }
                    }
                    intent.putExtra("userId", username);
                    startActivity(intent);
                }
            }
        });
        super.setUpView();
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        Logger.logError("---->环信服务器连接失败------>");
        // The title changes only when the host's current position is 1, so the title is left alone
        // at any other position.
        if (activity != null && activity.getCurrentPosition() == 1) {
            activity.setActivityTitle("已离线");
        }
        // Status 2 is what setUserVisibleHint later reads to redraw the offline state.
        SPUtils.getInstance().put("key_hx_login_status", 2);
        errorItemContainer.setVisibility(View.VISIBLE);
        if (ll_hx_lgoin_stats != null && ll_hx_lgoin_stats.getVisibility() != View.VISIBLE) {
            ll_hx_lgoin_stats.setVisibility(View.VISIBLE);
        }
        // Without a network the banner says so; with a network it falls through to the generic
        // offline state, whose message is blank.
        if (!NetUtils.hasNetwork(getActivity())) {
            errorText.setText("当前网络不可用，请检查网络设置");
        } else {
            SetLoginErrorStatus();
        }
    }

    @Override
    protected void onConnectionConnected() {
        super.onConnectionConnected();
        Logger.logError("---->环信服务器连接成功！");
        SPUtils.getInstance().put("key_hx_login_status", 1);
        // checkListCount writes status 1 again and picks between the list and the empty message.
        checkListCount();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Avatars and nicknames are loaded from the local table once per activity creation.
        getHxHead(); //获取头像信息
        // The listener is static on EaseChatFragment, so the chat screen can ask this fragment to
        // dial a chat user's phone; onDestroy clears it.
        EaseChatFragment.setCallPhoneListener(new StringCallback() {
            @Override
            public void onResult(String hxName) {
                // An empty name makes no request and dials nothing.
                if (!TextUtils.isEmpty(hxName)) {
                    getUserPhone(hxName);
                }
            }
        });
    }

    /**
     * 获取头像信息
     */
    private void getHxHead() {
        List list = TableQuery.open(getActivity(), "table_im_user_info").query(new String[]{"im_user_id", "im_user_nick", "im_user_head", "im_customer_accountid"});
        Logger.logError("获取：listddddd：" + list);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                JsonObject map = (JsonObject) list.get(i);
                if (map != null) {
                    // Each row comes back as a JsonObject; its id, nickname and avatar are copied
                    // into an EaseUser that is put in MyUserProvider's static map and also set on
                    // its instance, both keyed by the id.
                    JsonElement element0 = map.get("im_user_id");
                    JsonElement element1 = map.get("im_user_nick");
                    JsonElement element2 = map.get("im_user_head");
                    String key = element0.getAsString();
                    String name = element1.getAsString();
                    String icon = element2.getAsString();
                    EaseUser easeUser = new EaseUser(key);
                    easeUser.setAvatar(icon);
                    easeUser.setNickname(name);
                    MyUserProvider.HxUserList.put(key, easeUser);
                    MyUserProvider.getInstance().setUser(key, name, icon);
                }
            }
        }
    }

    /**
     * Asks the server for the profile of the given chat name and dials the mobile number it
     * returns.
     */
    private void getUserPhone(String hxName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("hxNames", hxName);
        ApiServices.loginServices.getImHead(jsonObject).enqueue(new ResponseCallback<BaseResponse<List<IMHeadBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<IMHeadBean>> response) {
                // Every non-null bean starts a call, so a list of two beans starts two dial
                // intents; a null or empty list, like a failure, dials an empty number.
                List<IMHeadBean> list = response.getReturnDataList();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        IMHeadBean bean = list.get(i);
                        if (bean != null) {
                            String mobile = bean.getMobile();
                            SystemIntentUtils.callPhone(getActivity(), mobile);
                        }
                    }
                } else {
                    SystemIntentUtils.callPhone(getActivity(), "");
                }
            }

            @Override
            public void onFailure(ApiException e) {
                Logger.logError("获取环信信息失败：" + e.getMessage());
                SystemIntentUtils.callPhone(getActivity(), "");
            }
        });
    }

    /**
     * Runs on the main thread because every handled case touches views or the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage event) {
        if (event == null) return;
        switch (event.getCode()) {
            // 117 is posted by HxLoginListening just before the login request.
            case 117:
                if (activity != null) {
                    activity.setActivityTitle("登录中...");
                }
                break;
            // 118 is posted after a successful login, once status 1 has been stored.
            case 118:
                if (activity != null && activity.getCurrentPosition() == 1) {
                    activity.setActivityTitle("对话");
                }
                Logger.logError("---->登录成功----》");
                checkListCount();
                break;
            // 116 is posted when the login fails.
            case 116:
                SetLoginErrorStatus();
                break;
            case 120:
                //加入通讯录请求
                JsonObject jsonObject = new JsonObject();
                // The service-side name is the logged-in user's chat id, and the customer name is
                // the conversation id saved by the last item click.
                jsonObject.addProperty("customerServiceHxName", SPUtils.getInstance().getString("key_user_im_user_id"));
                jsonObject.addProperty("customerHxName", SPUtils.getInstance().getString("key_id_from_user"));
                Logger.logError("jsonObject:" + jsonObject);
                ApiServices.imServices.joinMail(jsonObject).enqueue(new ResponseCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> mBaseResponse) {
                        // Only return status 1 counts as success; any other status shows nothing.
                        if (mBaseResponse.getReturnStatus() == 1) {
                            Logger.logError("加入通讯录成功");
                            ToastUtils.show("添加成功");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        Logger.logError("加入通讯录失败：" + e.getMessage());
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static listener so the chat screen no longer calls into this fragment.
        EaseChatFragment.setCallPhoneListener(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Returning true consumes every context item selection here.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The retry button starts a fresh login, whose outcome arrives later as event 118 or
            // 116.
            case R.id.tv_loading:
                //登录环信
                HxLoginListening();
                break;
            // Opens the contact list with search type CANCEL.
            case R.id.rl_address_list:
                //跳转通讯录
                MailListActivity.launchWithSearchType(getContext(), BaseSearchActivity.SearchType.CANCEL);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 0, the default, means no result has been stored yet and leaves the screen as it is;
            // 1 redraws the connected state and 2 the offline state.
            int hxLogin = SPUtils.getInstance().getInt("key_hx_login_status", 0);
            if (hxLogin == 1) {
                if (activity != null && activity.getCurrentPosition() == 1) {
                    activity.setActivityTitle("对话");
                }
                Logger.logError("---->登录成功----》");
                checkListCount();
            } else if (hxLogin == 2) {
                if (activity != null && activity.getCurrentPosition() == 1) {
                    activity.setActivityTitle("已离线");
                }
                SPUtils.getInstance().put("key_hx_login_status", 2);
                // Null checks are needed because this can run before initView has created the
                // views.
                if (errorItemContainer != null) {
                    errorItemContainer.setVisibility(View.VISIBLE);
                }
                if (ll_hx_lgoin_stats != null) {
                    ll_hx_lgoin_stats.setVisibility(View.VISIBLE);
                }
                if (!NetUtils.hasNetwork(getActivity())) {
                    if (errorText != null) {
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText("当前网络不可用，请检查网络设置");
                    }
                } else {
                    SetLoginErrorStatus();
                }
            }
        }
    }

    /**
     * Static because it touches no fragment state; results reach the screen only through EventBus.
     */
    public static void HxLoginListening() {
        EventBus.getDefault().post(new EventMessage(117));
        String password = SPUtils.getInstance().getString("key_user_im_user_password");
        String accountId = SPUtils.getInstance().getString("key_user_im_user_id");
        // Credentials come from the stored chat id and password, which SPUtils returns as empty
        // strings if they were never saved.
        EMClient.getInstance().login(accountId, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Status is written before 118 is posted, so any reader of the preference agrees
                // with the event.
                SPUtils.getInstance().put("key_hx_login_status", 1);
                // Groups and conversations are loaded before 118 is posted, so they are in place
                // when handleEvent runs checkListCount.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Logger.logError("---->环信---· 登录聊天服务器成功");
                EventBus.getDefault().post(new EventMessage(118));
                // The splash screen's message listener is attached only if one exists.
                if (SplashActivity.messageListener != null) {
                    EMClient.getInstance().chatManager().addMessageListener(SplashActivity.messageListener);
                }
                EventBus.getDefault().post(new EventMessage(113));
            }

            @Override
            public void onError(int i, String s) {
                Logger.logError("--->环信---登录聊天服务器失败！");
                // A failure posts 116, which handleEvent turns into the offline banner.
                EventBus.getDefault().post(new EventMessage(116));
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }

    /**
     * Shared offline state: title, status 2, banner and retry row visible; the message is cleared,
     * so it replaces any network-unavailable text set before.
     */
    private void SetLoginErrorStatus() {
        if (activity != null && activity.getCurrentPosition() == 1) {
            activity.setActivityTitle("已离线");
        }
        SPUtils.getInstance().put("key_hx_login_status", 2);
        if (errorItemContainer != null) {
            errorItemContainer.setVisibility(View.VISIBLE);
        }
        if (ll_hx_lgoin_stats != null) {
            ll_hx_lgoin_stats.setVisibility(View.VISIBLE);
        }
        if (errorText != null) {
            errorText.setText("");
            errorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared connected state, reached from the connect callback, event 118 and a visible status of
     * 1.
     */
    private void checkListCount() {
        if (activity != null && activity.getCurrentPosition() == 1) {
            activity.setActivityTitle("对话");
        }
        SPUtils.getInstance().put("key_hx_login_status", 1);
        // The title and status are written even when the views are not ready yet, so a later
        // visibility change can still redraw from status 1.
        if (errorItemContainer == null || errorText == null || conversationListView == null) {
            return;
        }
        // With at least one conversation the banner is hidden; with none, the empty message shows
        // and the retry row is hidden because the connection is up.
        if (conversationList != null && conversationList.size() > 0) {
            errorItemContainer.setVisibility(View.GONE);
            conversationListView.setVisibility(View.VISIBLE);
        } else {
            errorItemContainer.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("暂无会话");
            if (ll_hx_lgoin_stats != null) {
                ll_hx_lgoin_stats.setVisibility(View.GONE);
            }
            conversationListView.setVisibility(View.GONE);
        }
    }
}
