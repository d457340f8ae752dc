package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * Reply of config. mode and type tell which state the app starts in.
 */
public final class AppConfig {
    @SerializedName("version")
    @Expose
    @Nullable
    private Version version;
    @SerializedName("mode")
    @Expose
    private int mode;
    @SerializedName("type")
    @Expose
    @Nullable
    private Integer type;
    @SerializedName("detail")
    @Expose
    @Nullable
    private Detail detail;
    @SerializedName("cancel_reasons")
    @Expose
    @Nullable
    private ArrayList<Option> cancelReasons;
    @SerializedName("quick_replies")
    @Expose
    @Nullable
    private ArrayList<QuickReply> quickReplies;
    @SerializedName("payment")
    @Expose
    @Nullable
    private AppConfigData data;

    @Nullable
    public final Version getVersion() {
        return this.version;
    }

    public final int getMode() {
        return this.mode;
    }

    @Nullable
    public final Integer getType() {
        return this.type;
    }

    @Nullable
    public final Detail getDetail() {
        return this.detail;
    }

    @Nullable
    public final ArrayList<Option> getCancelReasons() {
        return this.cancelReasons;
    }

    @Nullable
    public final ArrayList<QuickReply> getQuickReplies() {
        return this.quickReplies;
    }

    @Nullable
    public final AppConfigData getData() {
        return this.data;
    }

    /**
     * The lowest app version code the server still serves, as decimal text.
     */
    public static final class Version {
        @SerializedName("min_version_code")
        @Expose
        @Nullable
        private String minVersionCode;

        @Nullable
        public final String getMinVersionCode() {
            return this.minVersionCode;
        }
    }

    /**
     * Links of the menu pages, and interval: the milliseconds between two driver positions the
     * socket sends, over which the driver marker is moved.
     */
    public static final class Detail {
        @SerializedName("about_us_url")
        @Expose
        @Nullable
        private String aboutUsUrl;
        @SerializedName("become_driver_url")
        @Expose
        @Nullable
        private String becomeDriverUrl;
        @SerializedName("interval")
        @Expose
        private int interval;

        @Nullable
        public final String getAboutUsUrl() {
            return this.aboutUsUrl;
        }

        @Nullable
        public final String getBecomeDriverUrl() {
            return this.becomeDriverUrl;
        }

        public final int getInterval() {
            return this.interval;
        }
    }

    /**
     * A reason the customer can give when a trip is cancelled or rebooked.
     */
    public static final class Option {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        @Nullable
        private String name;

        public final int getId() {
            return this.id;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }
    }

    /**
     * A ready-made chat message.
     */
    public static final class QuickReply {
        @SerializedName("id")
        @Expose
        @Nullable
        private Integer id;
        @SerializedName("text")
        @Expose
        @Nullable
        private String text;

        @Nullable
        public final Integer getId() {
            return this.id;
        }

        @Nullable
        public final String getText() {
            return this.text;
        }
    }

    /**
     * Midero Pay: url is the payment page the amount, gateway and token are sent to;
     * paymentGateways the banks and wallets it offers (none: payment is off).
     */
    public static final class AppConfigData {
        @SerializedName("url")
        @Expose
        @Nullable
        private String url;
        @SerializedName("payment_gateways")
        @Expose
        @Nullable
        private ArrayList<PaymentGateway> paymentGateways;

        @Nullable
        public final String getUrl() {
            return this.url;
        }

        @Nullable
        public final ArrayList<PaymentGateway> getPaymentGateways() {
            return this.paymentGateways;
        }
    }
}
