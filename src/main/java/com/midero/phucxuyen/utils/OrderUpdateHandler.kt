/*
 * Maps an order update from the socket onto a JourneyCoordinate with Gson and posts it on the
 * default EventBus. It then tells the owning SocketManager to stop listening for incoming
 * coordinates.
 */
package com.midero.phucxuyen.utils

import com.midero.phucxuyen.apihelper.model.JourneyCoordinate
import org.json.JSONObject

internal class OrderUpdateHandler(private val owner: SocketManager) : io.socket.emitter.Emitter.Listener {

    override fun call(vararg os: Any) {
        try {
            os[0]?.let {
                val data = it as JSONObject
                val gson = com.google.gson.Gson()
                val item = gson.fromJson(data.toString(), JourneyCoordinate::class.java)
                org.greenrobot.eventbus.EventBus.getDefault().post(item)
                owner.stopListeningComingCoordinate()
            }
        } catch (e: Exception) {
            // A parse failure skips both the post and the stop call.
            e.message?.let { it1 -> DebugLog.INSTANCE.debug(it1) }
        }
    }

}
