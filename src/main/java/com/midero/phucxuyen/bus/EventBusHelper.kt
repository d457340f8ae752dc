package com.midero.phucxuyen.bus

import org.greenrobot.eventbus.EventBus

/**
 * Posts events on the default EventBus.
 */
object EventBusHelper {
    fun postEvent(event: Any) {
        EventBus.getDefault().post(event)
    }
}
