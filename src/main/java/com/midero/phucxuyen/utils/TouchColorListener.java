/*
 * Touch listener that recolors a button's text while it is pressed: primary color on down, white
 * on up or cancel.
 */
package com.midero.phucxuyen.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.midero.phucxuyen.R;
import kotlin.jvm.internal.Intrinsics;

final class TouchColorListener implements View.OnTouchListener {
    final Button button;

    TouchColorListener(Button button) {
        this.button = button;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkExpressionValueIsNotNull(event, "event");
        // Every branch returns false, so the button still handles the touch itself and its click
        // listener keeps firing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                button.setTextColor(android.support.v4.content.ContextCompat.getColor(button.getContext(), R.color.colorPrimary));
                return false;
            // Cancel is handled like up so that a gesture a parent takes over still ends with
            // white text.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                button.setTextColor(android.support.v4.content.ContextCompat.getColor(button.getContext(), R.color.white));
                return false;
            default:
                return false;
        }
    }
}
