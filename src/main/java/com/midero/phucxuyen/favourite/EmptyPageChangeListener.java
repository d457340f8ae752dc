/*
 * Implements every ViewPager page-change callback with an empty body, so registering it makes page
 * selection, scrolling and scroll-state changes do nothing.
 */
package com.midero.phucxuyen.favourite;

import android.support.v4.view.ViewPager;

public final class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
    EmptyPageChangeListener() {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
