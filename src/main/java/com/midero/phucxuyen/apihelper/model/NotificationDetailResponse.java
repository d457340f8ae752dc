package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u0001\tB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0007\u001a\u00020\bH\u0016R\u0018\u0010\u0003\u001a\u0004\u0018\u00010\u00048\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\n"},
        d2 = {"Lcom/midero/phucxuyen/apihelper/dto/NotificationDetailResponse;", "", "()V", "notify_detail", "Lcom/midero/phucxuyen/apihelper/dto/NotificationDetailResponse$Notify_detail;", "getNotify_detail", "()Lcom/midero/phucxuyen/apihelper/dto/NotificationDetailResponse$Notify_detail;", "toString", "", "Notify_detail", "app_exampleRelease"},
        k = 1,
        mv = {1, 1, 15}
)
public final class NotificationDetailResponse {

    @SerializedName("notify_detail")
    @Expose
    @Nullable
    private NotifyDetail notifyDetail;

    @Nullable
    public final NotifyDetail getNotifyDetail() {
        return this.notifyDetail;
    }

    @NotNull
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("NotificationDetailResponse{notify_detail=");
        NotifyDetail detail = this.notifyDetail;
        if (detail == null) {
            return builder.append("null").append('}').toString();
        }

        return builder.append(detail.toString()).append('}').toString();
    }

    public static final class NotifyDetail {

        @SerializedName("notify_id")
        @Expose
        private int notify_id;
        @SerializedName("title")
        @Expose
        @Nullable
        private String title;
        @SerializedName("body")
        @Expose
        @Nullable
        private String body;
        @SerializedName("type")
        @Expose
        private int type;
        @SerializedName("created")
        @Expose
        @Nullable
        private String created;
        @SerializedName("status")
        @Expose
        private int status;
        @SerializedName("send_date")
        @Expose
        @Nullable
        private String send_date;

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(@Nullable String value) {
            this.title = value;
        }

        @Nullable
        public final String getBody() {
            return this.body;
        }

        public final void setBody(@Nullable String value) {
            this.body = value;
        }

        public final int getType() {
            return this.type;
        }

        public final void setType(int value) {
            this.type = value;
        }

        @Nullable
        public final String getCreated() {
            return this.created;
        }

        public final void setCreated(@Nullable String value) {
            this.created = value;
        }

        public final int getStatus() {
            return this.status;
        }

        public final void setStatus(int value) {
            this.status = value;
        }

        @Nullable
        public final String getSend_date() {
            return this.send_date;
        }

        public final void setSend_date(@Nullable String value) {
            this.send_date = value;
        }

        public final int getNotify_id() {
            return this.notify_id;
        }

        public final void setNotify_id(int value) {
            this.notify_id = value;
        }

        @NotNull
        public String toString() {
            return "Notify_detail{notify_id=" + this.notify_id + ", title='" + this.title + "', body='" + this.body + "', type=" + this.type + ", created='" + this.created + "', status=" + this.status + ", send_date='" + this.send_date + "'}";
        }
    }
}
