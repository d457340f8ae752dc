/*
 * Turns the socket's acknowledgement of a sent chat message into a MessageChat and posts it on the
 * default EventBus. The payload's success flag decides whether the server's message text goes into
 * the result. A JSONException from a missing or mistyped field is printed, and nothing is posted.
 */
package com.midero.phucxuyen.utils

import com.midero.phucxuyen.apihelper.model.MessageChat
import org.json.JSONException
import org.json.JSONObject

object ChatAckHandler : io.socket.emitter.Emitter.Listener {
    override fun call(vararg os: Any) {
        DebugLog.INSTANCE.debug("receiverMessageChat: ${os[0]}")
        os[0]?.let {
            val data = it as JSONObject
            try {
                val success = data.getInt("success")
                val eventBus: MessageChat

                // Both branches build the same MessageChat, with type 1 and empty content. Only a
                // success value other than 1 adds the top-level "message" string as the last
                // argument.
                if (success == 1) {
                    eventBus = MessageChat(
                        null,
                        1,
                        "",
                        data.getInt("error_code"),
                        data.getJSONObject("data").getLong("sequence_number"),
                        data.getJSONObject("data").getLong("sent_date"),
                        null
                    )
                } else {
                    eventBus = MessageChat(
                        null,
                        1,
                        "",
                        data.getInt("error_code"),
                        data.getJSONObject("data").getLong("sequence_number"),
                        data.getJSONObject("data").getLong("sent_date"),
                        data.getString("message")
                    )
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(eventBus)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
