/*
 * Drives a view's selected flag from the raw touch actions it receives, and leaves move events
 * unhandled.
 */
package com.midero.phucxuyen.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Mirrors the press on the view's selected state. ACTION_CANCEL clears it like ACTION_UP.
 */
final class SelectionTouchListener implements View.OnTouchListener {
    final View view;

    SelectionTouchListener(View view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View send, MotionEvent eventinfo) {
        int eventA = eventinfo.getAction();
        switch (eventA) {
            case MotionEvent.ACTION_DOWN:
                view.setSelected(true);
                break;
            case MotionEvent.ACTION_UP:
            // A touch that lands outside the view also clears the flag, so the view is not left
            // selected.
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                view.setSelected(false);
                break;
            default:
                break;
        }
        // Not consuming the event lets the view's normal touch and click handling go on.
        return false;
    }
}
