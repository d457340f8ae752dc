/*
 * Hands a remove tap from the blacklist adapter to the fragment's presenter, which then decides
 * whether to ask for confirmation.
 */
package com.midero.phucxuyen.blacklist;

import org.jetbrains.annotations.Nullable;

public final class BlackListRemoveListener implements BlackListAdapter.IBlackListAdapter {
    BlackListRemoveListener(BlackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRemoveClick(int position, @Nullable String driverId) {
        IBlackListPresenter presenter = fragment.getPresenter();
        // The position and driver id pass through unchanged, and driverId may be null.
        presenter.showRemoveConfirm(position, driverId);
    }

    final BlackListFragment fragment;
}
