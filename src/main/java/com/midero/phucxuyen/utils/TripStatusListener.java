/*
 * Socket listener that parses the first argument as a CancelTripResponseInfo with Gson. Status 1
 * posts EventCancelTripSuccess with the data's code, then stops the coming-coordinate,
 * journey-coordinate and stop-journey listening on the owning SocketManager. Any other status
 * posts EventTripStarted.
 */
package com.midero.phucxuyen.utils;

import com.midero.phucxuyen.apihelper.model.CancelTripResponseInfo;
import com.midero.phucxuyen.event.EventCancelTripSuccess;
import com.midero.phucxuyen.event.EventTripStarted;

import com.google.gson.Gson;

import io.socket.emitter.Emitter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

final class TripStatusListener implements Emitter.Listener {
    final SocketManager owner;

    TripStatusListener(SocketManager socketManager) {
        this.owner = socketManager;
    }

    @Override
    public final void call(Object... objArr) {
        // Only a null varargs array is guarded; an empty array, a null first argument or a null
        // parse result throws.
        if (objArr != null) {
            DebugLog.INSTANCE.debug(objArr[0].toString());
            CancelTripResponseInfo cancelTripResponseInfo = (CancelTripResponseInfo) new Gson().fromJson(objArr[0].toString(), CancelTripResponseInfo.class);
            if (cancelTripResponseInfo.getStatus() == 1) {
                EventBus eventBus = EventBus.getDefault();
                CancelTripResponseInfo.Data data = cancelTripResponseInfo.getData();
                if (data != null) {
                    eventBus.post(new EventCancelTripSuccess(data.getCode()));
                    this.owner.stopListeningComingCoordinate();
                    this.owner.stopListeningJourneyCoordinate();
                    this.owner.stopListeningStopJourney();
                    return;
                }
                // Missing data on a status-1 reply throws before any event is posted or any
                // listener stopped.
                Intrinsics.throwNpe();
                throw null;
            }
            EventBus.getDefault().post(new EventTripStarted());
        }
    }
}
