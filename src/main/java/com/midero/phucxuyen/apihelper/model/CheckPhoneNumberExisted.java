/*
 * Holds the verify_by value Gson reads from a JSON reply, with equality, hashing and copying all
 * based on that one nullable field. The no-argument constructor passes mask 1 to the
 * three-argument constructor, which turns it into null, so Gson and plain callers both start from
 * an empty instance.
 */
package com.midero.phucxuyen.apihelper.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckPhoneNumberExisted {
    @SerializedName("verify_by")
    @Nullable
    private String verifyBy;

    @NotNull
    public final CheckPhoneNumberExisted copy(@Nullable String verifyBy) {
        return new CheckPhoneNumberExisted(verifyBy);
    }

    /**
     * A set bit 0 in mask means no new value was given, so the original's verifyBy is kept: mask 1
     * with "x" copies the original's value, while mask 0 with "x" yields "x".
     */
    public static CheckPhoneNumberExisted copy$default(CheckPhoneNumberExisted original, String verifyBy, int mask, Object marker) {
        if ((mask & 1) != 0) {
            verifyBy = original.verifyBy;
        }

        return original.copy(verifyBy);
    }

    @Nullable
    public final String getVerifyBy() {
        return this.verifyBy;
    }

    public CheckPhoneNumberExisted(@Nullable String verifyBy) {
        this.verifyBy = verifyBy;
    }

    /**
     * Bit 0 of mask replaces the argument with null.
     */
    public CheckPhoneNumberExisted(String verifyBy, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : verifyBy);
    }

    @Nullable
    public final String component1() {
        return this.verifyBy;
    }

    public final void setVerifyBy(@Nullable String verifyBy) {
        this.verifyBy = verifyBy;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal, which matches hashCode returning 0 for a null
     * value.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof CheckPhoneNumberExisted) {
                CheckPhoneNumberExisted that = (CheckPhoneNumberExisted)other;
                if (Intrinsics.areEqual(this.verifyBy, that.verifyBy)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @NotNull
    public String toString() {
        return "CheckPhoneNumberExisted(verify_by=" + this.verifyBy + ")";
    }

    public int hashCode() {
        String verifyBy = this.verifyBy;
        int hash = verifyBy != null ? verifyBy.hashCode() : 0;
        return hash;
    }

    public CheckPhoneNumberExisted() {
        this((String)null, 1, (DefaultConstructorMarker)null);
    }
}
