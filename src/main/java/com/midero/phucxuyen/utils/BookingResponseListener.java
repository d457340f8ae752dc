package com.midero.phucxuyen.utils;

import com.midero.phucxuyen.apihelper.model.BookingResponseInfo;
import com.midero.phucxuyen.bus.EventBusHelper;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;

final class BookingResponseListener implements Emitter.Listener {
    public static final BookingResponseListener INSTANCE = new BookingResponseListener();

    @Override
    public final void call(Object... objArr) {
        if (objArr[0] != null) {
            DebugLog.INSTANCE.debug(objArr[0].toString());
            BookingResponseInfo bookingResponseInfo = (BookingResponseInfo) new Gson().fromJson(objArr[0].toString(), BookingResponseInfo.class);
            DebugLog debugLog = DebugLog.INSTANCE;
            // The log line runs before the null check below; a null parse result is logged as
            // "null" and nothing is posted.
            debugLog.debug("BookingResponse: " + bookingResponseInfo);
            if (bookingResponseInfo != null) {
                // The parsed object itself is the event.
                EventBusHelper.INSTANCE.postEvent(bookingResponseInfo);
            }
        }
    }
}
