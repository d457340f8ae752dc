/*
 * Holds the inputs of one booking request in mutable fields: ids for service, region, payment,
 * promotion and priority, the start and end stations with their names, and price, distance and
 * time values kept as strings or a float. An instance is filled all at once by the full
 * constructor, in bulk by update, or field by field through setters, and read back through
 * getters. The booking id is set only through setBookingId, since neither the constructor nor
 * update touches it. The class is Serializable, so its fields travel with Java serialization.
 */
package com.midero.phucxuyen.apihelper.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No field is transient, so Java serialization writes all of them; each held type must stay
 * Serializable, including the Station elements inside arrStations, or writing an instance fails at
 * run time.
 */
public final class BookingRequestInfo implements Serializable {
    private int serviceId;

    private int regionId;
    @Nullable
    private String startStation;
    @Nullable
    private String endStation;
    @Nullable
    private String note;
    private int promotionId;
    private int priority;
    private int paymentId;
    @Nullable
    private String startStationName;
    @Nullable
    private String endStationName;
    @Nullable
    private String distance;
    @Nullable
    private String totalPrice;
    @Nullable
    private String discount;
    private float estimateTime;
    @Nullable
    private ArrayList<Station> arrStations;

    @Nullable
    private String bookingId;
    @Nullable
    private Integer ratePrice = 0;
    @Nullable
    private Integer priceId = 0;
    @Nullable
    private List<String> stationCodes;

    /**
     * Leaves every int and the float at 0, ratePrice and priceId at 0, and the other references
     * null; callers then fill it through update or the setters.
     */
    public BookingRequestInfo() {
        super();
    }

    public BookingRequestInfo(int serviceId, int regionId, @NotNull String startStation, @NotNull String endStation,
                              @NotNull String note, int promotionId, int priority, int paymentId,
                              @NotNull String startStationName, @NotNull String endStationName,
                              @NotNull String distance,
                              @NotNull String totalPrice, @NotNull String discount, float estimateTime,
                              @NotNull ArrayList<Station> arrStations) {
        // Fills every field except bookingId, ratePrice, priceId and stationCodes, which keep
        // their starting values (null, 0, 0, null). The station list is stored by reference, not
        // copied, so later changes the caller makes to it show up here.
        super();
        this.serviceId = serviceId;
        this.regionId = regionId;
        this.startStation = startStation;
        this.endStation = endStation;
        this.note = note;
        this.promotionId = promotionId;
        this.priority = priority;
        this.paymentId = paymentId;
        this.startStationName = startStationName;
        this.endStationName = endStationName;
        this.distance = distance;
        this.totalPrice = totalPrice;
        this.discount = discount;
        this.estimateTime = estimateTime;
        this.arrStations = arrStations;
    }

    public void update(int serviceId, int regionId, @Nullable String startStation, @Nullable String endStation,
                       @NotNull String note, int promotionId, int priority, int paymentId,
                       @Nullable String startStationName, @Nullable String endStationName,
                       @Nullable String distance,
                       @Nullable String totalPrice, @Nullable String discount, float estimateTime,
                       @NotNull ArrayList<Station> arrStations, @Nullable Integer ratePrice, @Nullable Integer priceId,
                       @Nullable List<String> stationCodes) {
        // Overwrites every field except bookingId, so a booking id already set survives a repeated
        // update. Unlike the constructor, it also replaces ratePrice, priceId and stationCodes.
        // For example, passing null for ratePrice and 5 for priceId makes getRatePrice() return
        // null instead of the 0 default, and getPriceId() return 5.
        this.serviceId = serviceId;
        this.regionId = regionId;
        this.startStation = startStation;
        this.endStation = endStation;
        this.note = note;
        this.promotionId = promotionId;
        this.priority = priority;
        this.paymentId = paymentId;
        this.startStationName = startStationName;
        this.endStationName = endStationName;
        this.distance = distance;
        this.totalPrice = totalPrice;
        this.discount = discount;
        this.estimateTime = estimateTime;
        this.arrStations = arrStations;
        this.ratePrice = ratePrice;
        this.priceId = priceId;
        this.stationCodes = stationCodes;
    }

    @Nullable
    public String getBookingId() {
        return bookingId;
    }

    @Nullable
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(@Nullable String str) {
        discount = str;
    }

    @Nullable
    public String getDistance() {
        return distance;
    }

    @Nullable
    public String getEndStation() {
        return endStation;
    }

    @Nullable
    public String getEndStationName() {
        return endStationName;
    }

    public float getEstimateTime() {
        return estimateTime;
    }

    @Nullable
    public String getNote() {
        return note;
    }

    @Nullable
    public Integer getPriceId() {
        return priceId;
    }

    public int getPriority() {
        return priority;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public int getPromotionId() {
        return promotionId;
    }

    @Nullable
    public Integer getRatePrice() {
        return ratePrice;
    }

    public int getRegionId() {
        return regionId;
    }

    public int getServiceId() {
        return serviceId;
    }

    @Nullable
    public String getStartStation() {
        return startStation;
    }

    @Nullable
    public String getStartStationName() {
        return startStationName;
    }

    @Nullable
    public ArrayList<Station> getArrStations() {
        // Returns the stored list itself, so changes made through the returned list alter this
        // request.
        return arrStations;
    }

    public void setArrStations(@Nullable ArrayList<Station> arrayList) {
        arrStations = arrayList;
    }

    @Nullable
    public List<String> getStationCodes() {
        return stationCodes;
    }

    @Nullable
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setBookingId(@Nullable String str) {
        bookingId = str;
    }

    public void setDistance(@Nullable String str) {
        distance = str;
    }

    public void setEndStation(@Nullable String str) {
        endStation = str;
    }

    public void setEndStationName(@Nullable String str) {
        endStationName = str;
    }

    public void setEstimateTime(float f) {
        estimateTime = f;
    }

    public void setNote(@Nullable String str) {
        note = str;
    }

    public void setPriceId(@Nullable Integer num) {
        priceId = num;
    }

    public void setPriority(int i) {
        priority = i;
    }

    public void setPaymentId(int i) {
        paymentId = i;
    }

    public void setPromotionId(int i) {
        promotionId = i;
    }

    public void setRatePrice(@Nullable Integer num) {
        ratePrice = num;
    }

    public void setRegionId(int i) {
        regionId = i;
    }

    public void setServiceId(int i) {
        serviceId = i;
    }

    public void setStartStation(@Nullable String str) {
        startStation = str;
    }

    public void setStartStationName(@Nullable String str) {
        startStationName = str;
    }

    public void setStationCodes(@Nullable List<String> list) {
        stationCodes = list;
    }

    public void setTotalPrice(@Nullable String str) {
        totalPrice = str;
    }

    @NotNull
    @Override
    public String toString() {
        // Labels ratePrice and priceId as rate_price and price_id and omits stationCodes;
        // arrStations prints through ArrayList.toString, which calls each Station's toString.
        return "BookingRequestInfo(serviceId=" + serviceId + ", regionId=" + regionId + ", startStation=" + startStation + ", endStation=" + endStation + ", note=" + note + ", promotionId=" + promotionId + ", priority=" + priority + ", paymentId=" + paymentId + ", startStationName=" + startStationName + ", endStationName=" + endStationName + ", distance=" + distance + ", totalPrice=" + totalPrice + ", discount=" + discount + ", estimateTime=" + estimateTime + ", arrStations=" + arrStations + ", bookingId=" + bookingId + ", rate_price=" + ratePrice + ", price_id=" + priceId + ")";
    }
}
