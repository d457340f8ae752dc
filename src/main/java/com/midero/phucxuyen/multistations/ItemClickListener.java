/*
 * Click handler bound to one adapter row. It passes the position captured at construction, not one
 * read at click time, to the fragment's onClickDescription.
 */
package com.midero.phucxuyen.multistations;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final /* synthetic */ MultiStationsAdapter this$0;
    final /* synthetic */ int $position;

    ItemClickListener(MultiStationsAdapter multiStationsAdapter, int i) {
        this.this$0 = multiStationsAdapter;
        this.$position = i;
    }

    @Override
    public final void onClick(View view) {
        MultiStationsAdapter.getFragment(this.this$0).onClickDescription(this.$position);
    }
}
