/*
 * Carries one rating for a booking, fixed at construction since the fields are final and there are
 * no setters; Gson writes them under booking_id, rate and comment.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.SerializedName;

public final class RatingDriver {

    @SerializedName("booking_id")
    private final String bookingId;

    /**
     * Boxed, so it may be null; Gson leaves null fields out of its output unless serializeNulls is
     * enabled.
     */
    @SerializedName("rate")
    private final Float rate;

    @SerializedName("comment")
    private final String comment;

    public RatingDriver(String bookingId, Float rate, String comment) {
        this.bookingId = bookingId;
        this.rate = rate;
        this.comment = comment;
    }

    public final String getBookingId() {
        return bookingId;
    }

    public final String getComment() {
        return comment;
    }

    public final Float getRate() {
        return rate;
    }

    @Override
    public String toString() {
        return "RatingDriver(" +
                "booking_id=" + bookingId +
                ", rate=" + rate +
                ", comment=" + comment +
                ')';
    }
}
