/*
 * Runs when the delay from the fragment's showKeyboardDelayed ends. It asks the keyboard helper to
 * show the keyboard for the search field, then focuses that field, and it ignores the emitted tick
 * value.
 */
package com.midero.phucxuyen.searchplace2;

import android.content.Context;
import android.widget.EditText;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.KeyboardUtils;

import io.reactivex.functions.Consumer;

// Shows the keyboard on the search field once the delay has elapsed
final class SearchKeyboardConsumer<T> implements Consumer<Long> {
    final FragmentSearchPlaceHomeOrWork fragment;

    SearchKeyboardConsumer(FragmentSearchPlaceHomeOrWork fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Long tick) {
        KeyboardUtils instance = KeyboardUtils.INSTANCE;
        Context context = this.fragment.getContext();
        // Throws if the fragment has no context when the timer fires.
        if (context == null) {
            throw new NullPointerException();
        } else {
            EditText edtSearch = (EditText) this.fragment.getCachedView(R.id.edtKeySearchPlaceHomeOrWork);
            // The field goes to the helper without a null check; it is checked only on the second
            // lookup, just before focusing.
            instance.showKeyboardDelayed(context, edtSearch);
            edtSearch = (EditText) this.fragment.getCachedView(R.id.edtKeySearchPlaceHomeOrWork);
            if (edtSearch == null) {
                throw new NullPointerException();
            } else {
                edtSearch.requestFocus();
            }
        }
    }


}
