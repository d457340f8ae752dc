/*
 * A click listener that forwards every click to the fragment's handleClick and ignores which view
 * was clicked.
 */
package com.midero.phucxuyen.history;

import android.view.View;

final class HistoryClickListener implements View.OnClickListener {

  HistoryClickListener(HistoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
      this.fragment.handleClick();
  }

  final HistoryFragment fragment;
}
