/*
 * Toolbar menu listener for the trip-detail screen: choosing the delete-history item opens a
 * confirmation dialog whose callback performs the deletion, and any other item is ignored.
 */
package com.midero.phucxuyen.tripdetail;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.utils.DialogUtils;

import kotlin.jvm.internal.Intrinsics;

final class TripMapMenuListener implements Toolbar.OnMenuItemClickListener {

    final TripDetailFragment fragment;

    TripMapMenuListener(TripDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intrinsics.checkExpressionValueIsNotNull(item, "item");
        if (item.getItemId() == R.id.action_delete_history) {
            DialogUtils instance = DialogUtils.instance;
            Context context = fragment.getContext();

            // Without a context, as when the fragment is detached, choosing delete throws
            // NullPointerException.
            if (context == null) {
                Intrinsics.throwNpe();
            } else {
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                instance.showConfirmDialog(context, R.string.confirm, R.string.confirm_delete_trip_history, -1, R.string.delete, false, true,new TripDeleteDialogCallback(this));
            }
        }
        // Returns false even for the delete item, so the toolbar treats no click as consumed.
        return false;
    }
}
