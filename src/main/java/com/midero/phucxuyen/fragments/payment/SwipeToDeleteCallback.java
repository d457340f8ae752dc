/*
 * Swipe-to-delete behaviour for the payment method list in ManagePaymentFragment. Rows never
 * reorder. A leftward swipe on any row except position 0 removes its entry from the adapter and
 * offers undo through a snackbar. While the row slides, a colored strip with a delete icon is
 * painted in the space it uncovers. The fragment's Paint, adapter, list and snackbar are shared
 * through static accessors, and the removed item and its index are handed to
 * UndoDeleteClickListener.
 */
package com.midero.phucxuyen.fragments.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.PaymentMethodAdapter;
import com.midero.phucxuyen.adapter.ServiceViewHolder;
import com.midero.phucxuyen.apihelper.model.PaymentMethodDetail;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    final ManagePaymentFragment fragment;


    SwipeToDeleteCallback(ManagePaymentFragment fragment, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);

        this.fragment = fragment;
    }

    // Paints a colored background and a delete icon behind a row dragged to the left.
    @Override
    public void onChildDraw(@NotNull Canvas c, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder,
                  float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkParameterIsNotNull(c, "c");
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // 1 is ItemTouchHelper.ACTION_STATE_SWIPE, so nothing extra is painted during a drag or
        // when idle.
        if (actionState == 1) {
            View itemView = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // A third of the row height sets the icon geometry: the icon is a square of that size,
            // inset by that amount from the top, the bottom and the right edge. For example, a 150
            // px row gives 50, so the icon spans right-100 to right-50 horizontally and top+50 to
            // bottom-50 vertically.
            float height = ((float) itemView.getBottom() - (float) itemView.getTop()) / (float) 3;
            // Only leftward swipes on rows whose position is not 0 are painted, matching the rows the
            // swipe handler removes.
            if (dX < 0 && viewHolder.getAdapterPosition() != 0) {
                // The one shared Paint is recolored here and then used for both the background
                // rectangle and the bitmap.
                Paint paint = ManagePaymentFragment.getPaint(this.fragment);
                Context context = this.fragment.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }

                int color = ContextCompat.getColor(context, R.color.colorPrimary);
                paint.setColor(color);
                // The strip grows leftward from the right edge by the swipe distance; with right
                // at 1080 and dX at -300 it covers x from 780 to 1080.
                RectF backgroundRect = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(),
                        (float) itemView.getRight(), (float) itemView.getBottom());
                c.drawRect(backgroundRect, ManagePaymentFragment.getPaint(this.fragment));
                // The icon bitmap is decoded from resources on every call, that is on each drawn
                // frame of the swipe.
                Bitmap deleteIcon = BitmapFactory.decodeResource(this.fragment.getResources(), R.drawable.ic_delete);
                Intrinsics.checkExpressionValueIsNotNull(deleteIcon, "BitmapFactory.decodeReso\u2026es, R.drawable.ic_delete)");
                RectF iconRect = new RectF((float) itemView.getRight() - height * 2,
                        (float) itemView.getTop() + height,
                        (float) itemView.getRight() - height,
                        (float) itemView.getBottom() - height);
                c.drawBitmap(deleteIcon, (Rect) null, iconRect, ManagePaymentFragment.getPaint(this.fragment));
            }
        }

        // Calling super afterwards keeps the default behaviour, which translates the row by dX
        // over the painted background.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder,
                     @NotNull RecyclerView.ViewHolder target) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(target, "target");
        // Returning false means no drag ever moves a row.
        return false;
    }

    // Removes the row from the adapter and shows a snackbar that can restore it.
    @Override
    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        int position = viewHolder.getAdapterPosition();
        // 4 is ItemTouchHelper.LEFT. Position 0 is excluded, matching the check in onChildDraw.
        // The item is read before removeAt so that the undo listener receives the object and its
        // old index.
        if (direction == 4 && position != 0) {
            Object item = ManagePaymentFragment.getPaymentMethods(this.fragment).get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "arrPaymentMethods[position]");
            PaymentMethodDetail paymentMethod = (PaymentMethodDetail) item;
            PaymentMethodAdapter adapter = ManagePaymentFragment.getPaymentMethodAdapter(this.fragment);
            if (adapter == null) {
                Intrinsics.throwNpe();
            }

            adapter.removeAt(position);
            // The lookup goes through BaseFragment's view cache, so it needs the fragment's view
            // to exist.
            RecyclerView recyclerView = (RecyclerView) this.fragment.findViewCached(R.id.recyclerViewPaymentMethodManagePayment);
            if (recyclerView == null) {
                Intrinsics.throwNpe();
            }

            // The snackbar is stored on the fragment first and then read back to be shown. Its
            // undo action captures this callback, the removed method and its position.
            ManagePaymentFragment.setSnackbar(this.fragment, Snackbar.make((View) recyclerView, R.string.deleted, 0).setAction(R.string.undo, new UndoDeleteClickListener(this, paymentMethod, position)));
            BaseTransientBottomBar snackbar = ManagePaymentFragment.getSnackbar(this.fragment);
            if (snackbar == null) {
                Intrinsics.throwNpe();
            }

            snackbar.show();
        }
    }

    // Service view holders get no directions.
    @Override
    public int getSwipeDirs(@Nullable RecyclerView recyclerView, @Nullable RecyclerView.ViewHolder viewHolder) {
        // Other holders fall back to the swipe directions passed to the constructor.
        return viewHolder instanceof ServiceViewHolder ? 0 : super.getSwipeDirs(recyclerView, viewHolder);
    }
}
