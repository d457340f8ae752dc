package com.midero.phucxuyen.favourite;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.TabFragmentPagerAdapter;
import com.midero.phucxuyen.allplaces.FragmentAllPlaces;
import com.midero.phucxuyen.apihelper.model.Place;
import com.midero.phucxuyen.base.BaseFragment;
import com.midero.phucxuyen.favouritetrip.FragmentFavouriteTrip;
import com.midero.phucxuyen.screen.mainactivity.MainActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Favourites screen of the drawer: two tabs, the saved places (FragmentAllPlaces) and the
 * favourite trips (FragmentFavouriteTrip). MainActivity gives it the map as target fragment, and
 * the trips tab returns a picked trip to that target.
 */
public final class FragmentFavourite extends BaseFragment<FavouritePresenter, MainActivity> implements FavouriteView {

    public static final Companion Companion = new Companion();
    /**
     * The places tab; a star tapped on one of its rows comes back here through requestRemove.
     */
    private FragmentAllPlaces fragmentAllPlaces;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favourite;
    }

    @NotNull
    @Override
    public FavouritePresenter initPresenter() {
        return new FavouritePresenterImpl(this);
    }

    @Override
    public void initViews() {
        Toolbar toolbar = (Toolbar) getCachedView(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.tvTitleToolbar)).setText(getString(R.string.favourite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new FavouriteClickListener(this));
        ViewPager viewPager = (ViewPager) getCachedView(R.id.viewPagerFavourite);
        setupViewPager(viewPager);
        ((TabLayout) getCachedView(R.id.tabLayoutFavourite)).setupWithViewPager(viewPager);
    }

    private void setupViewPager(@NotNull ViewPager viewPager) {
        fragmentAllPlaces = FragmentAllPlaces.Companion.newInstance();
        TabFragmentPagerAdapter pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(fragmentAllPlaces, getString(R.string.favourite_places));
        pagerAdapter.addFragment(FragmentFavouriteTrip.Companion.newInstance(), getString(R.string.favourite_trips));
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new EmptyPageChangeListener());
    }

    /**
     * Removes the place of the given row of the places tab, as its delete option does.
     */
    public final void requestRemove(int position, @NotNull Place place) {
        fragmentAllPlaces.getPresenter().requestRemove(position, place);
    }

    /**
     * The home / work search opened from the places tab answers here (its target must share its
     * fragment manager); the tab handles it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        fragmentAllPlaces.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The presenter sends no favourite to this screen; the tabs handle their own rows.
     */
    @Override
    public void displayFavourite(int navType, @NotNull Place place) {
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void showProgress(int messageId) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showSnackbarMessage(int messageId, int type) {
    }

    @Override
    public void showError(int errorCode, @Nullable String serverMsg) {
    }

    /**
     * Leaves the screen back to the map, with the drawer usable again.
     */
    @Override
    public void onBackPressed() {
        getTypedActivity().popBackStack();
        getTypedActivity().enableOpenDrawerLayout(true);
        getTypedActivity().setSelectNavigationView(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().onDestroy();
    }

    public static final class Companion {

        @NotNull
        public final FragmentFavourite newInstance() {
            return new FragmentFavourite();
        }

        private Companion() {
        }
    }
}
