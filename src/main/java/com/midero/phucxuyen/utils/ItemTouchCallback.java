/*
 * Connects ItemTouchHelper to a PositionListener: moves and swipes that the helper detects are
 * reported to it as adapter positions. Dragging up and down is allowed but not started by long
 * press, while swiping either way is enabled.
 */
package com.midero.phucxuyen.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    private final PositionListener adapter;

    public ItemTouchCallback(@NotNull PositionListener mAdapter) {
        Intrinsics.checkParameterIsNotNull(mAdapter, "mAdapter");
        this.adapter = mAdapter;
    }

    @Override
    public int getMovementFlags(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // drag up/down, swipe start/end
        int movementFlags = ItemTouchHelper.Callback.makeMovementFlags(3, 48);
        // The value packs drag bits up 1 + down 2 = 3 and swipe bits start 16 + end 32 = 48.
        return movementFlags;
    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(target, "target");

        DebugLog.INSTANCE.debug("onMove");

        // Returning true tells the helper the move is accepted, so it keeps dragging the row to
        // the new position.
        adapter.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());

        return true;
    }

    @Override
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // Direction is not passed on; both swipe directions lead to the same callback.
        adapter.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press drag off, a drag starts only when code calls ItemTouchHelper.startDrag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }
}
