/*
 * Serves tab pages to a ViewPager from two parallel lists kept in this adapter. addFragment
 * appends a fragment and its title at the same index. getCount, getItem and getPageTitle then read
 * those lists by page position, so pages appear in the order they were added.
 */
package com.midero.phucxuyen.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds the fragments by page index; it is kept the same length as fragmentTitles.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the title for the fragment at the same index in fragments.
     */
    private final ArrayList<String> fragmentTitles = new ArrayList<>();

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    @NotNull
    public CharSequence getPageTitle(int position) {
        // A position at or beyond the list size throws IndexOutOfBoundsException from the list.
        Object obj = this.fragmentTitles.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "listFragmentTitles[position]");
        return (CharSequence) obj;
    }

    /**
     * Both lists grow together here, which keeps the index pairing that getPageTitle and getItem
     * depend on.
     */
    public final void addFragment(@NotNull Fragment fragment, @NotNull String title) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.fragments.add(fragment);
        this.fragmentTitles.add(title);
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        Object obj = this.fragments.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "listFragments[position]");
        return (Fragment) obj;
    }

    /**
     * Pages are added after construction through addFragment; until then getCount returns 0.
     */
    public TabFragmentPagerAdapter(@NotNull FragmentManager fm) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
    }
}
