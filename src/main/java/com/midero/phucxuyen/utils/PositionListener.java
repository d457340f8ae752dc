/*
 * Callback for drag moves between list positions and for swipes at a single position.
 */
package com.midero.phucxuyen.utils;

public interface PositionListener {
    boolean onMove(int fromPosition, int toPosition);

    void onSwiped(int position);
}
