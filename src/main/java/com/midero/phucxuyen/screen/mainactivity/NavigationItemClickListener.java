/*
 * A tapped position is looked up in the activity's menu list, and the action is chosen by
 * comparing that row's title with string resources. Two rows act without leaving the map flow: the
 * request row returns to the map, and the rate row opens the store. Every other row first marks
 * itself selected, stops the driver list updates and disables the drawer, and only then opens its
 * screen. A title that matches none of the rows still goes through those three steps.
 */
package com.midero.phucxuyen.screen.mainactivity;

import android.view.View;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.blacklist.BlackListFragment;
import com.midero.phucxuyen.apihelper.dto.NavigationMenu;
import com.midero.phucxuyen.utils.GestureItemClickListener;

import java.util.ArrayList;

/**
 * A tap on a drawer row closes the drawer and opens what the row names. The rows are told apart
 * by their titles, because the wallet row is only there when payments are configured. A screen
 * opened over the map stops the driver updates and locks the drawer until it is left.
 */
final class NavigationItemClickListener implements GestureItemClickListener.ItemClickListener {
    final MainActivity activity;

    NavigationItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        ArrayList<NavigationMenu> menus = MainActivity.getArrNavigationMenus(this.activity);
        // A position outside the list, such as -1 or one past the end, returns here instead of
        // throwing on get.
        if (position < 0 || position >= menus.size()) {
            return;
        }
        String title = menus.get(position).getTitle();
        // The drawer closes for every valid row, before any branch runs.
        this.activity.closeDrawerLayout();
        if (this.activity.getString(R.string.request_driver).equals(title)) {
            this.activity.setSelectNavigationView(position);
            this.activity.transToFragmentMap();
            return;
        }
        // The rate row keeps the current selection and leaves the drawer enabled, because no
        // screen replaces the map.
        if (this.activity.getString(R.string.rate_midero).equals(title)) {
            MainActivity.callOpenGooglePlayToRateMidero(this.activity);
            return;
        }
        this.activity.setSelectNavigationView(position);
        this.activity.stopGettingListDrivers();
        this.activity.enableOpenDrawerLayout(false);
        if (this.activity.getString(R.string.midero_pay).equals(title)) {
            MainActivity.callOpentFragmentPayment(this.activity);
        } else if (this.activity.getString(R.string.history).equals(title)) {
            MainActivity.callOpenFragmentHistory(this.activity);
        } else if (this.activity.getString(R.string.notification).equals(title)) {
            this.activity.openFragmentAllNotifications(-1);
        } else if (this.activity.getString(R.string.favourite).equals(title)) {
            MainActivity.callOpenFragmentFavourite(this.activity);
        } else if (this.activity.getString(R.string.midero_reward).equals(title)) {
            MainActivity.callOpenFragmentRewards(this.activity);
        } else if (this.activity.getString(R.string.blacklist).equals(title)) {
            // The blacklist screen is added on top of whichever fragment currently occupies the
            // content_main_map container.
            this.activity.addToBackStackAnimationContainerViewId(BlackListFragment.companion.newInstance(),
                    this.activity.getSupportFragmentManager().findFragmentById(R.id.content_main_map));
        } else if (this.activity.getString(R.string.about_us).equals(title)) {
            MainActivity.callOpenWebviewAboutUs(this.activity);
        } else if (this.activity.getString(R.string.become_driver).equals(title)) {
            MainActivity.callOpenWebviewBecomeDriver(this.activity);
        }
    }
}
