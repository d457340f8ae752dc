/*
 * Gson-mapped model of the notification history response: the notify_history JSON array becomes a
 * list of Notify_history records. Each record carries an id, an optional title, body and send date
 * kept as raw strings, and integer seen and role values. Every record field has a setter, so code
 * can mark a record as seen or edit it after parsing without building a new object.
 */
package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AllNotificationResponse {
    @SerializedName("notify_history")
    @Expose
    @Nullable
    private ArrayList<Notify_history> notifyHistory;

    @Nullable
    public final ArrayList<Notify_history> getNotifyHistory() {
        return notifyHistory;
    }

    @NotNull
    @Override
    public String toString() {
        return "AllNotificationResponse{" +
                "notify_history=" + notifyHistory +
                '}';
    }

    public static final class Notify_history {
        @SerializedName("notify_id")
        @Expose
        private int notifyId;
        @SerializedName("title")
        @Expose
        @Nullable
        private String title;
        @SerializedName("body")
        @Expose
        @Nullable
        private String body;
        /**
         * send_date is kept as the server's string and no date parsing happens here, so callers
         * must format or compare it themselves.
         */
        @SerializedName("send_date")
        @Expose
        @Nullable
        private String sendDate;
        /**
         * Primitive int, so a missing seen key reads as 0 rather than null, and no range of values
         * is checked.
         */
        @SerializedName("seen")
        @Expose
        private int seen;
        /**
         * Also a primitive int, so it defaults to 0 when the key is absent.
         */
        @SerializedName("role")
        @Expose
        private int role;

        public final void setNotifyId(int notifyId) {
            this.notifyId = notifyId;
        }

        public final int getNotifyId() {
            return this.notifyId;
        }

        public final void setRole(int role) {
            this.role = role;
        }

        public final int getRole() {
            return this.role;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final void setBody(@Nullable String body) {
            this.body = body;
        }

        @Nullable
        public final String getBody() {
            return this.body;
        }

        public final void setSendDate(@Nullable String sendDate) {
            this.sendDate = sendDate;
        }

        @Nullable
        public final String getSendDate() {
            return this.sendDate;
        }

        public final void setSeen(int seen) {
            this.seen = seen;
        }

        public final int getSeen() {
            return this.seen;
        }

        @NotNull
        @Override
        public String toString() {
            return "Notify_history{" +
                    "notify_id=" + notifyId +
                    ", title='" + title + '\'' +
                    ", body='" + body + '\'' +
                    ", send_date='" + sendDate + '\'' +
                    ", seen=" + seen +
                    '}';
        }
    }
}
