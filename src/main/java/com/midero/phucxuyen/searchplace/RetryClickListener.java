/*
 * On click, runs the fragment's setupViews again; the clicked view is not used.
 */
package com.midero.phucxuyen.searchplace;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final FragmentSearchPlace fragment;

    RetryClickListener(FragmentSearchPlace fragmentSearchPlace) {
        super();
        fragment = fragmentSearchPlace;
    }

    @Override
    public final void onClick(View view) {
        fragment.setupViews();
    }
}
