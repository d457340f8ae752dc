/*
 * Wraps a single nullable deeplink string from an order-creation reply. It has constructor, copy,
 * equals, hashCode and componentN members that all key off that one value. Two instances are equal
 * exactly when their deeplinks are equal, including when both are null.
 */
package com.midero.phucxuyen.apihelper.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CreateOrderResponse {
    @SerializedName("deeplink")
    @Nullable
    private String deeplink;

    public CreateOrderResponse(@Nullable String str) {
        this.deeplink = str;
    }

    @NonNull
    public static CreateOrderResponse copy$default(CreateOrderResponse createOrderResponse, String str, int mask, Object obj) {
        if ((mask & 1) != 0) {
            str = createOrderResponse.deeplink;
        }
        return createOrderResponse.copy(str);
    }

    @Nullable
    public final String getDeeplink() {
        return this.deeplink;
    }

    public final void setDeeplink(@Nullable String str) {
        this.deeplink = str;
    }

    @Nullable
    public final String component1() {
        return this.deeplink;
    }

    @NonNull
    public final CreateOrderResponse copy(@Nullable String str) {
        return new CreateOrderResponse(str);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof CreateOrderResponse) && Intrinsics.areEqual((Object) this.deeplink, (Object) ((CreateOrderResponse) obj).deeplink);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.deeplink;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder builder = new StringBuilder("CreateOrderResponse(deeplink=");
        builder.append(this.deeplink);
        builder.append(')');
        return builder.toString();
    }
}
