package com.midero.phucxuyen.utils;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * cls listener for button touch events
 * set TextColor for button
 */
class ButtonTouchListener implements View.OnTouchListener {

    final Button button;

    ButtonTouchListener(Button button) {
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Red while pressed and white on release or cancel. Other actions leave the colour unchanged.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                button.setTextColor(Color.parseColor("#ff0000"));
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                button.setTextColor(Color.parseColor("#ffffff"));
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the button's own click handling still
        // runs.
        return false;
    }
}
