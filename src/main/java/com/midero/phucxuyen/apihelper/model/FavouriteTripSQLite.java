/*
 * Serializable, mutable record of a saved trip: an int id plus six nullable strings naming a
 * service by id and name and giving start and end addresses and points. The constructor sets all
 * seven values at once, and each can be replaced later through its own setter. No accessor checks,
 * trims or converts what it stores, so null or empty strings pass straight through to the getters
 * and to toString.
 */
package com.midero.phucxuyen.apihelper.model;

import java.io.Serializable;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

public final class FavouriteTripSQLite implements Serializable {
    private int id;
    @Nullable
    private String serviceId;
    @Nullable
    private String serviceName;
    @Nullable
    private String startAddress;
    @Nullable
    private String endAddress;
    @Nullable
    private String startPoint;
    @Nullable
    private String endPoint;

    /**
     * Parameter order matches the order toString prints: id, service id, service name, start
     * address, end address, start point, end point; six of them are String, so swapping two still
     * compiles.
     */
    public FavouriteTripSQLite(int id, @Nullable String serviceId, @Nullable String serviceName, @Nullable String startAddress, @Nullable String endAddress, @Nullable String startPoint, @Nullable String endPoint) {
        this.id = id;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    @Nullable
    public final String getEndAddress() {
        return this.endAddress;
    }

    /**
     * The id is the only primitive field, so unlike the string setters it can never be set to
     * null.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public final void setEndAddress(@Nullable String endAddress) {
        this.endAddress = endAddress;
    }

    @Nullable
    public final String getEndPoint() {
        return this.endPoint;
    }

    public final void setEndPoint(@Nullable String endPoint) {
        this.endPoint = endPoint;
    }

    public final int getId() {
        return this.id;
    }

    public final void setServiceId(@Nullable String serviceId) {
        this.serviceId = serviceId;
    }

    @Nullable
    public final String getServiceId() {
        return this.serviceId;
    }

    public final void setServiceName(@Nullable String serviceName) {
        this.serviceName = serviceName;
    }

    @Nullable
    public final String getServiceName() {
        return this.serviceName;
    }

    public final void setStartAddress(@Nullable String startAddress) {
        this.startAddress = startAddress;
    }

    @Nullable
    public final String getStartAddress() {
        return this.startAddress;
    }

    public final void setStartPoint(@Nullable String startPoint) {
        this.startPoint = startPoint;
    }

    @Nullable
    public final String getStartPoint() {
        return this.startPoint;
    }

    @Override
    @NotNull
    public String toString() {
        // Each string is wrapped in single quotes, so a null prints as serviceId='null', which
        // looks the same as the literal text null.
        return "FavouriteTripSQLite{id=" + this.id + ", serviceId='" + this.serviceId + "', serviceName='" + this.serviceName + "', startAddress='" + this.startAddress + "', endAddress='" + this.endAddress + "', startPoint='" + this.startPoint + "', endPoint='" + this.endPoint + "'}";
    }
}
