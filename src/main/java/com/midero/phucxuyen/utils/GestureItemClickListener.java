/*
 * Turns single taps on RecyclerView rows into item clicks: a GestureDetector fed from the
 * intercept hook decides when a tap is complete, and the row under the touch point and its adapter
 * position go to the listener.
 */
package com.midero.phucxuyen.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureItemClickListener implements RecyclerView.OnItemTouchListener {
    private ItemClickListener listener;
    GestureDetector gestureDetector;

    public GestureItemClickListener(Context context, ItemClickListener listener) {
        this.listener = listener;
        // GestureTapListener returns true only from onSingleTapUp, so the detector reports true on
        // the up event of a tap but not on down or scroll events.
        this.gestureDetector = new GestureDetector(context, new GestureTapListener(this));
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The position can be RecyclerView.NO_POSITION (-1) when the row is no longer bound to the
        // adapter.
        if (child != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
