// Stand-in for Banner 1.4 (com.youth.banner), which no registry serves here: an image carousel on
// a ViewPager.
// com.youth.banner.listener.OnBannerListener: told the position (from 0) of the tapped image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
