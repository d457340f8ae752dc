/*
 * Row click handler for quick replies. It forwards the position fixed at creation to the adapter's
 * listener, which is looked up at click time.
 */
package com.midero.phucxuyen.chat;

import android.view.View;

final class QuickReplyViewClickListener implements View.OnClickListener {
    final QuickReplyAdapter adapter;
    final int position;

    QuickReplyViewClickListener(QuickReplyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getListener().onQuickReplyClick(this.position);
    }
}
