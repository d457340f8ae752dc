/*
 * Only the drawer-opened event triggers an action. The other three callbacks are empty because the
 * listener interface requires every method.
 */
package com.midero.phucxuyen.screen.mainactivity;

import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.midero.phucxuyen.utils.KeyboardUtils;

/**
 * Hides the soft keyboard when the drawer opens, so it does not cover the menu.
 */
final class MainDrawerListener implements DrawerLayout.DrawerListener {
    final MainActivity activity;

    MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // This runs each time the drawer finishes opening, whether by swipe or from code, so a
        // field focused earlier loses its keyboard.
        KeyboardUtils.INSTANCE.hideKeyboard(this.activity);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
