/*
 * Socket event listener that maps the first argument's JSON to a StopJourneyResponse, posts it on
 * the default EventBus, then asks the owning SocketManager to stop listening for it.
 */
package com.midero.phucxuyen.utils

import com.midero.phucxuyen.apihelper.model.StopJourneyResponse
import com.google.gson.Gson
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

internal class StopJourneyCallback(private val owner: SocketManager) : Emitter.Listener {
	override fun call(vararg args: Any?) {
		// A null first argument does nothing and leaves the listener registered; no arguments at
		// all makes args[0] throw.
		if (args[0] != null) {
			val json = args[0] as JSONObject
			val gson = Gson()
			try {
				val stopJourneyResponse = gson.fromJson(json.toString(), StopJourneyResponse::class.java)
				DebugLog.INSTANCE.debug("StopJourneyResponse: $stopJourneyResponse")
				EventBus.getDefault().post(stopJourneyResponse)
			} catch (ex: Exception) {
				ex.message?.let { DebugLog.INSTANCE.debug(it) }
			}
			// Runs even when parsing failed, so a bad payload still ends the listening.
			owner.stopListeningStopJourney()
		}
	}
}
