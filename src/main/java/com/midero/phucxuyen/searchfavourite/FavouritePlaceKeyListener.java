/*
 * Hides the soft keyboard through the fragment's activity whenever any key goes down in the
 * favourite-place search screen, logging each press.
 */
package com.midero.phucxuyen.searchfavourite;

import android.view.KeyEvent;
import android.view.View;

import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.KeyboardUtils;

final class FavouritePlaceKeyListener implements View.OnKeyListener {
    final FragmentSearchPlaceFavourite fragment;

    FavouritePlaceKeyListener(FragmentSearchPlaceFavourite fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            DebugLog.INSTANCE.debug("ACTION_DOWN");
            KeyboardUtils.INSTANCE.hideKeyboard(this.fragment.getTypedActivity());
        }
        // Returning false never consumes the key, so the view still handles typing normally.
        return false;
    }

}
