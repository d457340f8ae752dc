/*
 * Represents one chat message: a numeric type, text content, a send time, an id, an error code, a
 * sequence number and extra data. Only type, content and sent_date carry Gson annotations, so a
 * Gson set to require @Expose neither reads nor writes the other four. It follows the data-class
 * shape with componentN accessors, copy, a mask-driven copy$default, and equals and hashCode over
 * all fields.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessageChat {
    /**
     * Boxed so it can be null, which the defaulting constructor uses when bit 1 of mask is set.
     */
    @Nullable
    private Integer id;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("content")
    @Expose
    @Nullable
    private String content;
    @Nullable
    private Integer errorCode;
    @Nullable
    private Long sequenceNumber;
    /**
     * Boxed, so a missing sent_date stays null instead of becoming 0.
     */
    @SerializedName("sent_date")
    @Expose
    @Nullable
    private Long sentDate;
    @Nullable
    private String extraData;

    public final void setType(int value) {
        this.type = value;
    }

    public final void setErrorCode(@Nullable Integer value) {
        this.errorCode = value;
    }

    public final void setSentDate(@Nullable Long value) {
        this.sentDate = value;
    }

    public final void setContent(@Nullable String value) {
        this.content = value;
    }

    // Copies the message, taking each field whose bit is set in mask from the source instance.
    public static MessageChat copy$default(MessageChat source, Integer id, int type, String content, Integer errorCode, Long sequenceNumber, Long sentDate, String extraData, int mask, Object ignored) {
        // Bits follow field order: 1 id, 2 type, 4 content, 8 errorCode, 16 sequenceNumber, 32
        // sentDate, 64 extraData. Example: mask 127 sets all seven bits and returns a copy equal
        // to source.
        if ((mask & 1) != 0) {
            id = source.id;
        }

        if ((mask & 2) != 0) {
            type = source.type;
        }

        if ((mask & 4) != 0) {
            content = source.content;
        }

        if ((mask & 8) != 0) {
            errorCode = source.errorCode;
        }

        if ((mask & 16) != 0) {
            sequenceNumber = source.sequenceNumber;
        }

        if ((mask & 32) != 0) {
            sentDate = source.sentDate;
        }

        if ((mask & 64) != 0) {
            extraData = source.extraData;
        }

        // copy performs no checks, so any mix of nulls is accepted.
        return source.copy(id, type, content, errorCode, sequenceNumber, sentDate, extraData);
    }

    @Nullable
    public final Integer component1() {
        return this.id;
    }

    /**
     * Returns type as a plain int, the same value as getTypeCode.
     */
    public final int component2() {
        return this.type;
    }

    @Nullable
    public final String component3() {
        return this.content;
    }

    @Nullable
    public final Integer component4() {
        return this.errorCode;
    }

    @Nullable
    public final Long component5() {
        return this.sequenceNumber;
    }

    @Nullable
    public final Long component6() {
        return this.sentDate;
    }

    @Nullable
    public final String component7() {
        return this.extraData;
    }

    @NotNull
    public final MessageChat copy(@Nullable Integer id, int type, @Nullable String content, @Nullable Integer errorCode, @Nullable Long sequenceNumber, @Nullable Long sentDate, @Nullable String extraData) {
        // Builds a fresh instance and leaves the receiver untouched.
        return new MessageChat(id, type, content, errorCode, sequenceNumber, sentDate, extraData);
    }

    // Defaults: bit 1 clears the id, bit 2 sets type to 0, bit 8 sets the error code to 0.
    public MessageChat(Integer id, int type, String content, Integer errorCode, Long sequenceNumber, Long sentDate, String extraData, int mask, DefaultConstructorMarker marker) {
        // Example: mask 11 (1 + 2 + 8) ignores the given id, type and errorCode and produces null,
        // 0 and 0, while content and the remaining fields pass through.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? 0 : type, content, (mask & 8) != 0 ? Integer.valueOf(0) : errorCode, sequenceNumber, sentDate, extraData);
    }

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    public final void setId(@Nullable Integer value) {
        this.id = value;
    }

    public final void setSequenceNumber(@Nullable Long value) {
        this.sequenceNumber = value;
    }

    public final void setExtraData(@Nullable String value) {
        this.extraData = value;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final Integer getErrorCode() {
        return this.errorCode;
    }

    @Nullable
    public final Long getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Nullable
    public final Long getSentDate() {
        return this.sentDate;
    }

    @Nullable
    public final String getExtraData() {
        return this.extraData;
    }

    /**
     * Every argument is stored as given, nulls included.
     */
    public MessageChat(@Nullable Integer id, int type, @Nullable String content, @Nullable Integer errorCode, @Nullable Long sequenceNumber, @Nullable Long sentDate, @Nullable String extraData) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.errorCode = errorCode;
        this.sequenceNumber = sequenceNumber;
        this.sentDate = sentDate;
        this.extraData = extraData;
    }

    /**
     * Reads the same field that setType writes.
     */
    public final int getTypeCode() {
        return this.type;
    }

    /**
     * Compares all seven fields: type with == and the boxed and string fields with
     * Intrinsics.areEqual, where two nulls count as equal.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof MessageChat) {
                MessageChat that = (MessageChat)other;
                if (Intrinsics.areEqual(this.id, that.id) && this.type == that.type && Intrinsics.areEqual(this.content, that.content) && Intrinsics.areEqual(this.errorCode, that.errorCode) && Intrinsics.areEqual(this.sequenceNumber, that.sequenceNumber) && Intrinsics.areEqual(this.sentDate, that.sentDate) && Intrinsics.areEqual(this.extraData, that.extraData)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Adds each field's hash in equals order, multiplies by 31 after each step and counts a null
     * as 0. Example: with only type 3 set, the first line gives (0*31 + 3)*31 = 93, four more
     * multiplications make 93*31^4 = 85887453, and the final extraData adds 0.
     */
    public int hashCode() {
        Integer idValue = this.id;
        int result = ((idValue != null ? idValue.hashCode() : 0) * 31 + this.type) * 31;
        String text = this.content;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Integer code = this.errorCode;
        result = (result + (code != null ? code.hashCode() : 0)) * 31;
        Long number = this.sequenceNumber;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        number = this.sentDate;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        String extra = this.extraData;
        return result + (extra != null ? extra.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        // Unset nullable fields print as null.
        return "MessageChat(id=" + this.id + ", type=" + this.type + ", content=" + this.content + ", error_code=" + this.errorCode + ", sequence_number=" + this.sequenceNumber + ", sent_date=" + this.sentDate + ")";
    }
}
