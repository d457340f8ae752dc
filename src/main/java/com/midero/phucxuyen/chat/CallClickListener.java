/*
 * Handles a tap on the call control by reading the fragment's stored phone value and asking the
 * presenter to dial one part of it.
 */
package com.midero.phucxuyen.chat;

import android.view.View;

import kotlin.text.StringsKt;

final class CallClickListener implements View.OnClickListener {
    final ChatFragment fragment;

    CallClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String phoneNumber = ChatFragment.getPhoneNumber(this.fragment);
        // Splits on the literal "+++" and dials the third piece; a value with fewer than three
        // pieces makes get(2) throw.
        if (phoneNumber != null)
            this.fragment.getPresenter().callPhone(StringsKt.split(phoneNumber, new String[]{"+++"}, false, 0).get(2));
    }

}
