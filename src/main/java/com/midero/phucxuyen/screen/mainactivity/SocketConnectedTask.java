package com.midero.phucxuyen.screen.mainactivity;

import android.view.View;
import android.widget.TextView;

import com.midero.phucxuyen.R;

/**
 * Runs on the UI thread once the socket is connected: the connecting notice goes away.
 */
final class SocketConnectedTask implements Runnable {
    final MainActivity activity;

    SocketConnectedTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.setIsSocketConnected(this.activity, true);
        TextView tvNotifySocket = (TextView) this.activity.findCachedViewById(R.id.tvNotifySocket);
        if (tvNotifySocket != null) {
            tvNotifySocket.setVisibility(View.GONE);
        }
    }
}
