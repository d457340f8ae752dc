/*
 * Holds a server reply: Gson fills the integers success and error_code and a message from those
 * JSON keys. The fields carry @SerializedName but no @Expose.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewClientResponse {

    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("message")
    @Nullable
    private String message;
    /**
     * A primitive int, so a missing key leaves it 0 rather than null.
     */
    @SerializedName("success")
    private int success;

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final void setErrorCode(int value) {
        this.errorCode = value;
    }

    public final void setMessage(@Nullable String value) {
        this.message = value;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final void setSuccess(int value) {
        this.success = value;
    }

    public final int getSuccess() {
        return this.success;
    }

    @NotNull
    public String toString() {
        // The message is quoted, so a null message prints as 'null'.
        return "NewClientResponse{success=" + this.success + ", message='" + this.message + "', error_code=" + this.errorCode + "}";
    }
}
