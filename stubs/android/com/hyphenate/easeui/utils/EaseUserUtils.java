// Stand-in for EaseUI (com.hyphenate.easeui), the chat screens built on the Hyphenate IM SDK; here
// they run on the local stand-in IM service (com.hyphenate.chat) with plain Android views.
// com.hyphenate.easeui.utils.EaseUserUtils: shows an account's nickname and avatar as the user
// profile provider (EaseUI.setUserProfileProvider) gives them, else the account name.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {

    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider != null ? provider.getUser(username) : null;
    }

    public static void setUserNick(String username, TextView textView) {
        EaseUser user = getUserInfo(username);
        if (user != null && !TextUtils.isEmpty(user.getNickname())) {
            textView.setText(user.getNickname());
        } else {
            textView.setText(username);
        }
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape(GradientDrawable.OVAL);
        placeholder.setColor(Color.rgb(0x9E, 0xB7, 0xD4));
        EaseUser user = getUserInfo(username);
        if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
            Glide.with(context).load(user.getAvatar()).placeholder(placeholder).error(placeholder).into(imageView);
        } else {
            imageView.setImageDrawable(placeholder);
        }
    }
}
