package com.pritalix.auto.hx;

import com.cy.common.base.BaseActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.pritalix.auto.R;

/**
 * 聊天界面: hosts the chat fragment with the extras it was started with (userId, chatType).
 */
public class ChatActivity extends BaseActivity {

    public EaseChatFragment chatFragment;

    @Override
    public int setLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        chatFragment = new EaseChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.fl_chat_container, chatFragment).commit();
    }
}
