/*
 * Builds the share options list: each string in share_dialog_menu is paired with the icon at the
 * same index.
 */
package com.pritalix.auto.ui.activity.mellelor;

import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.ShareLogoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供 保存图片 分享微信好友 分享朋友圈的分享activity
 */

public abstract class BaseBottomCloudShareActivity extends BaseCloudShareActivity {
    public List<ShareLogoBean> shareLogos2 = new ArrayList<>();

    @Override
    public List<ShareLogoBean> createShareLogos() {
        // Clearing first keeps repeated calls from duplicating entries.
        shareLogos2.clear();
        String[] shareLogoText = getResources().getStringArray(R.array.share_dialog_menu);
        int[] shareLogoIcon = new int[]{
                R.drawable.ic_svg_save_hpoto,
                R.drawable.ic_svg_wechat_friend,
                R.drawable.ic_svg_circle_of_friends
        };
        // There are three icons, so share_dialog_menu may hold at most three strings; index i is
        // the position later passed to onShareItemSelected.
        for (int i = 0; i < shareLogoText.length; i++) {
            ShareLogoBean shareLogoBean = new ShareLogoBean(shareLogoIcon[i], shareLogoText[i]);
            shareLogos2.add(shareLogoBean);
        }
        return shareLogos2;
    }

}
