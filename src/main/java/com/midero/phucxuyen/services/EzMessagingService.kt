/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into system
 * notifications that open MainActivity with the message's "id" and "role" data values as extras.
 * onMessageReceived logs the payload, reads the login state from MideroApplication, drops role "8"
 * messages while logged in and passes the rest to showNotification. showNotification first sends a
 * local "checkTripStatus" broadcast when role is 20, then builds a high-priority notification,
 * creating the channel on Android O and later. Each notification gets a random id that is also its
 * PendingIntent request code.
 */
package com.midero.phucxuyen.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.content.LocalBroadcastManager
import com.midero.phucxuyen.MideroApplication
import com.midero.phucxuyen.screen.mainactivity.MainActivity
import com.midero.phucxuyen.utils.DebugLog
import com.midero.phucxuyen.utils.Utils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Random

class EzMessagingService : FirebaseMessagingService() {
	private val FCM_ID : String = "fcm_id"
	private val FCM_NAME : String = "fcm_name"
	
	private fun showNotification(title: String?, messageBody: String?, id: String?, role: String?) {
		DebugLog.INSTANCE.debug("hhihihiih")
		DebugLog.INSTANCE.debug("title: $title, message: $messageBody, id: $id, role: $role")
		val intent = Intent(this, MainActivity::class.java)
		intent.putExtra("id", id)
		intent.putExtra("role", role)
		
		// role must be a decimal integer string here, or parseInt throws NumberFormatException; a
		// null role skips the broadcast.
		if (role != null && Integer.parseInt(role) == 20) {
			// This sets the action on the same Intent that the notification later opens, so a role
			// 20 notification also launches MainActivity with action "checkTripStatus".
			notifyToFragmentMap(intent)
		}
		
		val notificationId = generateRandom()
		// Extras do not count when PendingIntents are matched, so a distinct request code keeps
		// each notification's id and role; FLAG_ONE_SHOT lets the intent fire only once.
		val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT)
		Utils.initialize(this)
		val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
		val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
		var notificationBuilder: NotificationCompat.Builder? = null
		notificationBuilder = NotificationCompat.Builder(this)
			.setSmallIcon(com.midero.phucxuyen.R.drawable.ic_notification_fcm)
			.setContentTitle(title).setLargeIcon(Utils.getBitmapFromResource(this, com.midero.phucxuyen.R.drawable.ic_midero))
			.setContentText(messageBody).setAutoCancel(true).setContentIntent(pendingIntent)
			.setSound(defaultSoundUri)
			.setPriority(NotificationCompat.PRIORITY_MAX)
		val bigTextStyle = NotificationCompat.BigTextStyle(notificationBuilder)
		bigTextStyle.bigText(messageBody).setBigContentTitle(title)
		notificationBuilder.setStyle(bigTextStyle)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The channel is created only when missing, so later messages reuse it and keep its
			// settings.
			if (notificationManager.getNotificationChannel(FCM_ID) == null) {
				val notificationChannel =
					NotificationChannel(FCM_ID, FCM_NAME, NotificationManager.IMPORTANCE_HIGH)
				notificationChannel.enableVibration(true)
				notificationManager.createNotificationChannel(notificationChannel)
			}
			// On Android O and later a notification without a channel is not shown.
			notificationBuilder.setChannelId(FCM_ID)
		}
		notificationManager.notify(notificationId, notificationBuilder.build())
	}

	private fun notifyToFragmentMap(intent: Intent) {
		intent.action = "checkTripStatus"
		DebugLog.INSTANCE.debug("LocalBroadcastManager.getInstance(this).sendBroadcast(intent)")
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
	}
	
	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		super.onMessageReceived(remoteMessage)
		DebugLog.INSTANCE.debug(remoteMessage!!.data.toString())
		DebugLog.INSTANCE.debug("From: " + remoteMessage.from)
		// This block only logs; data-only messages produce no notification because the check below
		// needs a notification payload.
		if (remoteMessage.data.isNotEmpty()) {
			DebugLog.INSTANCE.debug(remoteMessage.data.toString())
			val notificationTexts = remoteMessage.notification
			if (notificationTexts != null) {
				notificationTexts.title?.let { DebugLog.INSTANCE.debug(it) }
				notificationTexts.body?.let { DebugLog.INSTANCE.debug(it) }
			}
		}
		
		if (remoteMessage.notification != null) {
			DebugLog.INSTANCE.debug("Message Notification Body: " + remoteMessage.data["id"])
			DebugLog.INSTANCE.debug("Message Notification Body: " + remoteMessage.data["role"])
			// If the application instance is null, this throws instead of treating the user as
			// logged out.
			val isLoggedIn = MideroApplication.instance?.isLoggedIn ?: throw NullPointerException()
			if (isLoggedIn) {
				// While logged in, role "8" messages get no notification.
				if (remoteMessage.data["role"] == "8") {
					
					return
				}
			}
			showNotification(remoteMessage.notification!!.title, remoteMessage.notification!!.body,
				remoteMessage.data["id"], remoteMessage.data["role"])
		}
	}
	
	override fun onMessageSent(s: String) {
		super.onMessageSent(s)
		DebugLog.INSTANCE.debug("onMessageSent: $s")
	}
	
	/**
	 * nextInt(8999) yields 0..8998, so ids fall in 1000..9998, and two notifications can draw the
	 * same id.
	 */
	fun generateRandom() : Int {
		return (Random().nextInt(8999)) + 1000
	}
}
