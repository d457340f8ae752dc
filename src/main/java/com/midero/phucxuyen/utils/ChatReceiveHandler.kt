/*
 * Turns an incoming chat message from the socket into a MessageChat of type 2 and posts it on the
 * default EventBus. This happens only when the payload's success flag is 1.
 */
package com.midero.phucxuyen.utils

import com.midero.phucxuyen.apihelper.model.MessageChat
import org.json.JSONException
import org.json.JSONObject

object ChatReceiveHandler : io.socket.emitter.Emitter.Listener {
    override fun call(vararg os: Any) {
        DebugLog.INSTANCE.debug("receiverMessageChat: $os")
        os[0]?.let {
            val data = it as JSONObject
            try {
                val success = data.getInt("success")
                if (success == 1) {
                    // The fifth argument takes the local clock rather than a value from the
                    // payload. Only sent_date and content come from the data object.
                    val itemTypeOther = MessageChat(
                        null,
                        2,
                        data.getJSONObject("data").getString("content"),
                        0,
                        System.currentTimeMillis(),
                        data.getJSONObject("data").getLong("sent_date"),
                        null
                    )
                    org.greenrobot.eventbus.EventBus.getDefault().post(itemTypeOther)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
