/*
 * Empties the query field, focuses it and opens the soft keyboard on it. The field is looked up
 * from the fragment's view cache three times. Each lookup, and the fragment's context, must be
 * non-null, or a NullPointerException is thrown.
 */
package com.midero.phucxuyen.searchplace;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

final class ClearQueryClickListener implements View.OnClickListener {
    final FragmentSearchPlace fragment;

    ClearQueryClickListener(FragmentSearchPlace fragmentSearchPlace) {
        super();
        fragment = fragmentSearchPlace;
    }

    @Override
    public final void onClick(View view) {
        EditText edtQuery = (EditText) fragment.getCachedView(R.id.edtQuery);
        if (edtQuery == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Setting empty text fires any TextWatcher on the field. QueryTextWatcher, when
        // registered, reacts to empty text by hiding the clear icon and showing favourites.
        edtQuery.setText("");
        EditText editText2 = (EditText) fragment.getCachedView(R.id.edtQuery);
        if (editText2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        editText2.requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        Context context = fragment.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Redundant after the null check above, but it does not change the flow.
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        EditText edtQuery2 = (EditText) fragment.getCachedView(R.id.edtQuery);
        if (edtQuery2 != null) {
            keyboardUtils.showKeyboard(context, (View) edtQuery2);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
