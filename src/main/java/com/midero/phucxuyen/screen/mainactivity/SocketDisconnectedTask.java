package com.midero.phucxuyen.screen.mainactivity;

import android.view.View;
import android.widget.TextView;

import com.midero.phucxuyen.R;

/**
 * Runs on the UI thread when the socket is lost: the notice shows that there is no connection.
 */
final class SocketDisconnectedTask implements Runnable {
    final MainActivity activity;

    SocketDisconnectedTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.setIsSocketConnected(this.activity, false);
        TextView tvNotifySocket = (TextView) this.activity.findCachedViewById(R.id.tvNotifySocket);
        if (tvNotifySocket != null) {
            tvNotifySocket.setText(R.string.noInternetConnection);
            tvNotifySocket.setVisibility(View.VISIBLE);
        }
    }
}
