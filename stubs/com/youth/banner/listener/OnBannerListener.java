// Stand-in for Banner's OnBannerListener (com.youth.banner): a tap on the page at position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
