package com.midero.phucxuyen.adapter;

import android.view.View;

/**
 * Forwards a click on the empty row to the item adapter's listener as a cancel. No position is
 * involved.
 */
final class RefreshClickListener implements View.OnClickListener {
    final ItemAdapter this$0;

    RefreshClickListener(ItemAdapter itemAdapter) {
        this.this$0 = itemAdapter;
    }

    @Override
    public final void onClick(View view) {
        ItemAdapter.getListener(this.this$0).onCancel();
    }
}
