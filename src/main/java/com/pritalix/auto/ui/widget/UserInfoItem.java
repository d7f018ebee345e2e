/*
 * Shows one user's avatar, name, level and phone from the item_user_info layout. Both constructors
 * inflate the layout into this frame and look up the four child views. The setters then write into
 * those views, and the avatar image is fetched through ImageLoader2 with the frame's context.
 */
package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalix.auto.R;

import app.util.ImageLoader2;

public class UserInfoItem extends FrameLayout {

    public RoundRectImageView avatar;
    public TextView name;
    public TextView level;
    public TextView phone;

    public UserInfoItem(@NonNull Context context) {
        this(context, null);
    }

    public UserInfoItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    public final void initViews(){
        // Passing this frame as the root attaches the inflated layout directly to it, so the
        // returned view is the frame itself and the lookups search its new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_user_info, this);

        avatar = view.findViewById(R.id.img_avatar);
        name = view.findViewById(R.id.tv_username);
        level = view.findViewById(R.id.tv_level);
        phone = view.findViewById(R.id.tv_phone);
    }

    public void setLevel(String level) {
       // A null or empty level hides the label with GONE so it takes no space, and a later
       // non-empty value makes it visible again.
       if (TextUtils.isEmpty(level)){
           this.level.setVisibility(View.GONE);
       } else {
           this.level.setVisibility(View.VISIBLE);
       }
        this.level.setText(level);
    }
    public void setName(String name) {
        // Null becomes an empty string, which clears any earlier text.
        this.name.setText(TextUtils.isEmpty(name)?"":name);
    }
    public void setPhone(String phone) {
        this.phone.setText(TextUtils.isEmpty(phone)?"":phone);
    }

    public void setUserImg(String url){
        ImageLoader2.getInstance().loadImage(getContext(), url, avatar);
    }
}
