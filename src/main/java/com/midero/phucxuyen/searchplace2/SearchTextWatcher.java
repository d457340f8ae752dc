/*
 * Text watcher on the search field that asks the fragment's presenter for a search on every change
 * once the text is longer than two characters.
 */
package com.midero.phucxuyen.searchplace2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

/*
* Tìm kiếm địa điểm khi nội dung thay đổi
* */
public final class SearchTextWatcher implements TextWatcher {
    final FragmentSearchPlaceHomeOrWork fragment;

    SearchTextWatcher(FragmentSearchPlaceHomeOrWork fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing "Ha" does nothing, "Han" searches, and each later keystroke searches
        // again. Deleting back to two characters sends no search and leaves the old results shown.
        if (s.length() > 2) {
            SearchPlaceHomeOrWorkPresenter presenter = this.fragment.getPresenter();
            Context context = this.fragment.getContext();
            // Throws if the fragment has lost its context.
            if (context == null) {
                throw new NullPointerException();
            }
            presenter.searchPlaces(context, s.toString());
        }
    }
}
