/*
 * Watches the query field. It toggles the clear icon, shows favourites when the text becomes
 * empty, stores the text on the fragment, and schedules a delayed search for longer queries. Only
 * onTextChanged does any work; the other two callbacks only check their argument for null.
 */
package com.midero.phucxuyen.searchplace;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class QueryTextWatcher implements TextWatcher {
    final FragmentSearchPlace fragment;

    QueryTextWatcher(FragmentSearchPlace fragmentSearchPlace) {
        fragment = fragmentSearchPlace;
    }

    @Override
    public void afterTextChanged(@NotNull Editable editable) {
        Intrinsics.checkParameterIsNotNull(editable, "s");
    }

    @Override
    public void beforeTextChanged(@NotNull CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkParameterIsNotNull(charSequence, "s");
    }

    @Override
    public void onTextChanged(@NotNull CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkParameterIsNotNull(charSequence, "s");
        // Empty text hides the clear icon and shows favourites; any other text shows the icon.
        if (charSequence.toString().length() == 0x0) {
            ImageView imgClearQuery = (ImageView) fragment.getCachedView(R.id.imgClearQuery);
            if (imgClearQuery != null) {
                imgClearQuery.setVisibility(View.GONE);
            }
            fragment.showFavorites();
        } else {
            ImageView imgClearQuery = (ImageView) fragment.getCachedView(R.id.imgClearQuery);
            if (imgClearQuery != null) {
                imgClearQuery.setVisibility(View.VISIBLE);
            }
        }
        FragmentSearchPlace.setQuery(fragment, charSequence.toString());

        // Debounce the search while the user is typing
        String query = FragmentSearchPlace.getQuery(fragment);
        // Only queries of four or more characters trigger a search. Each change removes the
        // pending SearchRunnable and posts it again 900 ms later, so typing "hanoi" quickly
        // triggers one search 900 ms after the last key. Shorter text leaves any earlier pending
        // search in place.
        if (query != null && query.length() > 3) {
            FragmentSearchPlace.getHandler(fragment)
                    .removeCallbacks(FragmentSearchPlace.getSearchRunnable(fragment));
            FragmentSearchPlace.getHandler(fragment)
                    .postDelayed(FragmentSearchPlace.getSearchRunnable(fragment), 900);

        }
    }
}
