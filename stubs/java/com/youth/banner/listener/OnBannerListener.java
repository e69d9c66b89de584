package com.youth.banner.listener;

/**
 * Replacement for the Banner library's (1.4 API) OnBannerListener (no registry serves the
 * library): told the position of the page the user tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
