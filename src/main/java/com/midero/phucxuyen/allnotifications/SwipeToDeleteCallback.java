/*
 * Swipe-to-delete support for the notifications RecyclerView. A left swipe removes the row from
 * the fragment's list at once and shows a snackbar with an UndoDeleteCallback. That callback
 * either reinserts the row or asks the presenter to delete it on the server, so the server delete
 * waits on the snackbar. While the swipe is in progress, onChildDraw paints a primary-colored
 * strip and a delete icon into the area the row uncovers, using the fragment's shared Paint.
 */
package com.midero.phucxuyen.allnotifications;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.AllNotificationAdapter;
import com.midero.phucxuyen.apihelper.model.AllNotificationResponse;
import com.midero.phucxuyen.utils.SnackbarUtils;

import org.jetbrains.annotations.NotNull;

public final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    final FragmentAllNotifications fragment;

    @Override
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
        // 4 is ItemTouchHelper.LEFT, the only swipe direction the fragment enables.
        if(direction == 4) {
            // The item is captured before removal so the undo callback can put the same object
            // back.
            Object item = FragmentAllNotifications.getArrNotifications(this.fragment).get(viewHolder.getAdapterPosition());
            AllNotificationResponse.Notify_history notification = (AllNotificationResponse.Notify_history)item;
            int adapterPosition = viewHolder.getAdapterPosition();
            FragmentAllNotifications.getArrNotifications(this.fragment).remove(adapterPosition);
            AllNotificationAdapter adapter = FragmentAllNotifications.getAllNotificationAdapter(this.fragment);
            // notifyItemRemoved animates the row out; the range change then rebinds every row
            // after it, since their positions dropped by one.
            adapter.notifyItemRemoved(adapterPosition);
            adapter = FragmentAllNotifications.getAllNotificationAdapter(this.fragment);
            adapter.notifyItemRangeChanged(adapterPosition, FragmentAllNotifications.getArrNotifications(this.fragment).size());
            SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
            Context context = this.fragment.getContext();
            CoordinatorLayout layout = (CoordinatorLayout)this.fragment.getCachedView(R.id.coordinatorLayoutAllNotifications);
            // The removed index and item travel with the callback, because the list has already
            // lost them by the time the snackbar is acted on or dismissed.
            snackbarUtils.showNotifySnackbarWithAction(context, layout, R.string.deleted_notification, R.string.undo, 2500,
                    SnackbarUtils.INSTANCE.getWARNING(), new UndoDeleteCallback(this, adapterPosition, notification));
        }
    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull RecyclerView.ViewHolder target) {
        // Dragging is disabled (dragDirs is 0), so no move is ever accepted.
        return false;
    }

    @Override
    public void onChildDraw(@NotNull Canvas c, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // 1 is ItemTouchHelper.ACTION_STATE_SWIPE, so the custom background is drawn only while
        // swiping and not for other states.
        if(actionState == 1) {
            View itemView = viewHolder.itemView;
            // One third of the row height sizes the icon. For example, a row 90 tall with right
            // edge 1080 gives 30, so the icon spans x 1020 to 1050 and y top+30 to bottom-30.
            float height = (float)(itemView.getBottom() - itemView.getTop()) / (float)3;
            // A negative dX means the row has moved left, uncovering the strip from right+dX to
            // right.
            if(dX < 0) {
                FragmentAllNotifications.getPaint(this.fragment).setColor(ContextCompat.getColor(this.fragment.getContext(), R.color.colorPrimary));
                RectF background = new RectF((float)itemView.getRight() + dX, (float)itemView.getTop(),
                        (float)itemView.getRight(), (float)itemView.getBottom());
                c.drawRect(background, FragmentAllNotifications.getPaint(this.fragment));
                Bitmap icon = BitmapFactory.decodeResource(this.fragment.getResources(), R.drawable.ic_delete);
                RectF iconDst = new RectF((float)itemView.getRight() - 2 * height, (float)itemView.getTop() + height,
                        (float)itemView.getRight() - height, (float)itemView.getBottom() - height);
                // A null source rect draws the whole bitmap scaled into iconDst.
                c.drawBitmap(icon, null, iconDst, FragmentAllNotifications.getPaint(this.fragment));
            }
        }

        // The super call applies the default translation of the row by dX and dY; without it the
        // row would not follow the finger.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * The fragment passes dragDirs 0 and swipeDirs 4.
     */
    SwipeToDeleteCallback(FragmentAllNotifications paramFragmentAllNotifications, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        fragment = paramFragmentAllNotifications;
    }
}
