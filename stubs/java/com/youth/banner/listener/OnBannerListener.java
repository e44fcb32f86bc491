// Stand-in for the Banner library (com.youth.banner): only the members this app calls.
package com.youth.banner.listener;

/**
 * Told which page of a {@link com.youth.banner.Banner} was tapped.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
