package com.midero.phucxuyen.utils

import com.midero.phucxuyen.apihelper.model.DriverComingLocationInfo
import org.json.JSONObject

object ChatNotifyHandler : io.socket.emitter.Emitter.Listener {
    override fun a(vararg os: Any) {
        // Only the first argument is read. A null first element skips everything, and an empty
        // call throws.
        os[0]?.let {
            val data = it as JSONObject
            LogUtils.debug("${data}")
            val gson = com.google.gson.Gson()
            try {
                val item = gson.a(
                    data.toString(),
                    DriverComingLocationInfo::class.java
                )
                org.greenrobot.eventbus.e_2.c().c(item)
            } catch (e: Exception) {
                e.message?.let { error -> LogUtils.debug(error) }
            }

        }
    }
}
