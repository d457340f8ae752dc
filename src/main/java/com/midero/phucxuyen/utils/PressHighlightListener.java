/*
 * A button touch listener that sets a fixed background colour when a press starts and a fixed text
 * colour when it ends. Other actions, including a cancelled gesture, change nothing.
 */
package com.midero.phucxuyen.utils;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

final class PressHighlightListener implements View.OnTouchListener {
    final Button button;

    PressHighlightListener(Button button) {
        this.button = button;
    }

    @Override
    public final boolean onTouch(View send, MotionEvent eventinfo) {
        int eventA = eventinfo.getAction();
        switch (eventA) {
            case MotionEvent.ACTION_DOWN:
                button.setBackgroundColor(Color.parseColor("#FFF4AC36"));
                break;
            case MotionEvent.ACTION_UP:
                button.setTextColor(Color.parseColor("#f5a623"));
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
    }
}
