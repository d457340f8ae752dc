/*
 * Gson-mapped envelope for an API reply: a success flag, a message, an error code read from the
 * JSON key error_code, and a typed data payload. Callers such as OnRateSuccessConsumer treat
 * success equal to 1 as success, and otherwise read errorCode and message.
 */
package com.midero.phucxuyen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApiResponse<T> {
	@Expose
	@SerializedName("success")
	@Nullable
	private final Integer success = 0;
	@Expose
	@SerializedName("message")
	@Nullable
	private String message;
	/**
	 * Initialised from success, so it starts at 0 until it is set or filled from JSON.
	 */
	@Expose
	@SerializedName("error_code")
	@Nullable
	private Integer errorCode = success;
	@Expose
	@SerializedName("data")
	@Nullable
	private T data;

	@Nullable
	public final T getData() {
		return this.data;
	}

	public final void setErrorCode(@Nullable Integer errorCode) {
		this.errorCode = errorCode;
	}

	@Nullable
	public final Integer getErrorCode() {
		return this.errorCode;
	}

	@Nullable
	public final String getMessage() {
		return this.message;
	}

	public final void setMessage(@Nullable String message) {
		this.message = message;
	}

	@Nullable
	public final Integer getSuccess() {
		return this.success;
	}

	@Override
	@NotNull
	public String toString() {
		// Fields that are null print as null, for example ApiResponse{success=0, message='null',
		// errorCode=0, data=null}.
		StringBuilder builder = (new StringBuilder()).append("ApiResponse{success=").append(this.success).append(", message='").append(this.message).append('\'').append(", errorCode=").append(this.errorCode).append(", data=");
		T dataValue = this.data;
		return builder.append(dataValue).append('}').toString();
	}
}
