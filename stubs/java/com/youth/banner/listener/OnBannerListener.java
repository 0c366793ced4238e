// Stand-in for the youth Banner library (com.youth.banner), which no registry serves: only what the app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
