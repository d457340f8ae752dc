/*
 * Click handler that sends any click on its view to the fragment's onBackPressed, so that view
 * acts as a back button.
 */
package com.midero.phucxuyen.favourite;

import android.view.View;

final class FavouriteClickListener implements View.OnClickListener {
    final FragmentFavourite fragment;

    FavouriteClickListener(FragmentFavourite fragmentFavourite) {
        this.fragment = fragmentFavourite;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onBackPressed();
    }
}
