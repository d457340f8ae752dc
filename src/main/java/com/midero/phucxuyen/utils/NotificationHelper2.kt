/*
 * Posts a maximum-priority notification with the default sound. Tapping it opens a store listing
 * through a market: URI and then clears the notification. Every call posts under the same fixed
 * id, so a newer notification replaces the one already shown instead of stacking.
 */
package com.midero.phucxuyen.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.support.v4.app.NotificationCompat
import com.midero.phucxuyen.R

object NotificationHelper2 {
    val updateAction = "UPDATE"
    val notUpdateAction = "NOT UPDATE"
    val updateNotificationTag = "UPDATE NOTIFICATION ID"
    val notificationId = 7

    fun showUpdateNotification(context: Context, title: String, messageBody: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=com.example.customer")
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // FLAG_ONE_SHOT lets this pending intent be sent only once, and request code 0 is the same
        // on every call.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_ONE_SHOT)

        // Priority 2 is the highest priority level, and the large icon is a bitmap that Utils
        // builds from a drawable resource.
        val notificationBuilder = NotificationCompat.Builder(context)
            .setPriority(2)
            .setSmallIcon(R.drawable.ic_update_notification)
            .setContentTitle(title)
            .setLargeIcon(Utils.getBitmapFromResource(context, R.drawable.ic_midero))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setSound(defaultSoundUri)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
