package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * Reply of get-rate-price: the price rates of the services at a location.
 */
public final class PriceRateResponse {
    @SerializedName("rate_prices")
    @Expose
    @Nullable
    private ArrayList<RatePrice> ratePrices;

    @Nullable
    public final ArrayList<RatePrice> getRatePrices() {
        return this.ratePrices;
    }

    /**
     * The price table (GetServiceResponse.ServicePrice id) a service uses at the location, and the
     * rate its price is multiplied by.
     */
    public static final class RatePrice {
        @SerializedName("service_id")
        @Expose
        @Nullable
        private Integer serviceId;
        @SerializedName("price_id")
        @Expose
        @Nullable
        private Integer priceId;
        @SerializedName("rate_price")
        @Expose
        @Nullable
        private Integer ratePrice;

        @Nullable
        public final Integer getServiceId() {
            return this.serviceId;
        }

        @Nullable
        public final Integer getPriceId() {
            return this.priceId;
        }

        @Nullable
        public final Integer getRatePrice() {
            return this.ratePrice;
        }
    }
}
