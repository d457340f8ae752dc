package com.midero.phucxuyen.adapter;

import android.view.View;

/**
 * Forwards a clear-search click to the search adapter's listener. No position or row state is
 * involved.
 */
final class ClearSearchClickListener implements View.OnClickListener {
    final AdapterSearchPlace this$0;

    ClearSearchClickListener(AdapterSearchPlace adapterSearchPlace) {
        this.this$0 = adapterSearchPlace;
    }

    @Override
    public final void onClick(View it) {
        // A cleared search leaves no rows to show, reported as a filter that found none.
        AdapterSearchPlace.getListener(this.this$0).onFilterFinished(0);
    }
}
