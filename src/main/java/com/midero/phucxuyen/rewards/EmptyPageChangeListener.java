/*
 * Implements every ViewPager page-change callback with an empty body, so a pager given this
 * listener reacts to no selection, scroll or scroll-state event.
 */
package com.midero.phucxuyen.rewards;

import android.support.v4.view.ViewPager;

public final class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {

    EmptyPageChangeListener() {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
