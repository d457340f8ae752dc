/*
 * Toolbar navigation click handler that calls the detail fragment's onBackPressed, which pops the
 * activity's back stack.
 */
package com.midero.phucxuyen.notifdetail;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final /* synthetic */ FragmentNotificationDetail this$0;

    BackClickListener(FragmentNotificationDetail fragmentNotificationDetail) {
        this.this$0 = fragmentNotificationDetail;
    }

    @Override
    public final void onClick(View it) {
        this.this$0.onBackPressed();
    }
}
