/*
 * Models a response made of a success flag, a message, an error code and a nested payload holding
 * a tracking string and an orientation. The class has no constructor or setters beyond the
 * implicit ones, so its private fields change only through reflection such as Gson's, and it
 * exposes them through getters and toString.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DriverComingLocationInfo {

   /**
    * The int fields start at 0 and stay 0 when the JSON omits them, so a missing success reads the
    * same as an explicit 0.
    */
   @SerializedName("success")
   private int success;
   @SerializedName("message")
   @Nullable private String message;
   @SerializedName("error_code")
   private int errorCode;
   @SerializedName("data")
   @Nullable private Data data;

   @Nullable
   public final Data getData() {
      return this.data;
   }

   public final int getError_code() {
      return this.errorCode;
   }

   @Nullable
   public final String getMessage() {
      return this.message;
   }

   public final int getSuccess() {
      return this.success;
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // message is wrapped in quotes even when null, giving message='null'; the branch below
      // appends null when there is no payload.
      builder.append("DriverComingLocationInfo{success=").append(this.success).append(", message='").append(this.message).append('\'').append(", error_code=").append(this.errorCode).append(", data=");
      Data dataValue = this.data;
      if (dataValue != null) {
         builder.append(dataValue.toString()).append('}');
         return builder.toString();
      } else {
         builder.append("null").append('}');
         return builder.toString();
      }
   }

   /**
    * The orientation in this payload stays 0.0 when absent, and tracking stays null.
    */
   public static final class Data {

      @SerializedName("tracking")
      @Nullable private String tracking;
      @SerializedName("orientation")
      private float orientation;

      public final float getOrientation() {
         return this.orientation;
      }

      @Nullable
      public final String getTracking() {
         return this.tracking;
      }

      @Override
      @NotNull
      public String toString() {
         return "Data{tracking='" + tracking + "', orientation=" + orientation + "}";
      }

   }
}
