/*
 * Handles a click by asking the fragment's presenter to move to the current location; the clicked
 * view is ignored.
 */
package com.midero.phucxuyen.searchplace;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final FragmentSearchPlace fragment;

    ConfirmClickListener(FragmentSearchPlace fragmentSearchPlace) {
        super();
        fragment = fragmentSearchPlace;
    }

    @Override
    public final void onClick(View view) {
        fragment.getPresenter().moveToCurrentLocation();
    }
}
