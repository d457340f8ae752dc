package com.midero.phucxuyen.utils;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * set TextView Touch listener
 */
class TextViewTouchListener implements View.OnTouchListener {
    final TextView textView;

    TextViewTouchListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Red while pressed and white on release or cancel. Other actions leave the colour unchanged.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                textView.setTextColor(Color.parseColor("#ff0000"));
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                textView.setTextColor(Color.parseColor("#ffffff"));
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
