/*
 * Carries the failure of a trip cancellation: either a numeric code with an optional message, or a
 * message alone.
 */
package com.midero.phucxuyen.event;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventCancelTripFailure {
   private int code;

   @Nullable
   private String message;

   public EventCancelTripFailure(int code, @Nullable String message) {
      this.code = code;
      this.message = message;
   }

   /**
    * Message-only form that rejects a null message; code keeps the int default 0, so receivers see
    * code 0 for failures built this way.
    */
   public EventCancelTripFailure(@NotNull String errorMessage) {
      Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
      message = errorMessage;
   }

   public final int getCode() {
      return this.code;
   }

   public final void setCode(int code) {
      this.code = code;
   }

   @Nullable
   public final String getMessage() {
      return  message;
   }
}
