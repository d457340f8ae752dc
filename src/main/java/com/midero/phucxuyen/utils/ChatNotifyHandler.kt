/*
 * Reads the first socket argument as JSON, maps it onto DriverComingLocationInfo with Gson and
 * posts the result on the default EventBus.
 */
package com.midero.phucxuyen.utils

import com.midero.phucxuyen.apihelper.model.DriverComingLocationInfo
import org.json.JSONObject

object ChatNotifyHandler : io.socket.emitter.Emitter.Listener {
    override fun call(vararg os: Any) {
        os[0]?.let {
            val data = it as JSONObject
            DebugLog.INSTANCE.debug("${data}")
            val gson = com.google.gson.Gson()
            try {
                val item = gson.fromJson(
                    data.toString(),
                    DriverComingLocationInfo::class.java
                )
                org.greenrobot.eventbus.EventBus.getDefault().post(item)
            } catch (e: Exception) {
                e.message?.let { error -> DebugLog.INSTANCE.debug(error) }
            }

        }
    }
}
