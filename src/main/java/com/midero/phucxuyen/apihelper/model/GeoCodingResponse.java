package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u000b\u0018\u00002\u00020\u0001:\u0007\r\u000e\u000f\u0010\u0011\u0012\u0013B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\f\u001a\u00020\tH\u0016R\u001e\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u00048\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0018\u0010\b\u001a\u0004\u0018\u00010\t8\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\u0014", d2 = {"Lcom/midero/phucxuyen/apihelper/dto/GeoCodingResponse;", "", "()V", "results", "", "Lcom/midero/phucxuyen/apihelper/dto/GeoCodingResponse$Results;", "getResults", "()Ljava/util/List;", "status", "", "getStatus", "()Ljava/lang/String;", "toString", "Address_components", "Geometry", "Location", "Northeast", "Results", "Southwest", "Viewport", "app_phucxuyenRelease"}, k = 1, mv = {1, 1, 15})
public final class GeoCodingResponse {

    @Expose
    @SerializedName("results")
    @Nullable
    private List<Results> results;

    @Expose
    @SerializedName("status")
    @Nullable
    private String status;

    @Nullable
    public final List<Results>  getResults() {
        return this.results;
    }

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    // Prints null when results are missing.
    @Override
    @NotNull
    public String toString() {

        StringBuilder builder = new StringBuilder();
        builder.append("GeoCodingResponse{results=");
        List<Results> resultList = results;
        if (resultList!=null){
            builder.append(resultList.toString());
        }else {
            builder.append("null");
        }

        builder.append( ", status='");
        builder.append(status);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    public static final class AddressComponent {

        @Expose
        @SerializedName("long_name")
        @Nullable
        private String longName;

        @Expose
        @SerializedName("short_name")
        @Nullable
        private String shortName;

        @Expose
        @SerializedName("types")
        @Nullable
        private List<String> types;

        @Nullable
        public final String getLongName() {
            return this.longName;
        }

        @Nullable
        public final String getShortName() {
            return this.shortName;
        }

        @Nullable
        public final List<String> getTypes() {
            return this.types;
        }
        @NotNull
        @Override
        public String toString() {
            return "Address_components{long_name='" + longName + "', " +
                    "short_name='" + shortName + "', types=" + types + "}";
        }
    }

    public static final class Geometry {

        @Expose
        @SerializedName("location")
        @Nullable
        private GeoCodingResponse.Location2 location;

        @Expose
        @SerializedName("location_type")
        private String locationType;

        @Expose
        @SerializedName("viewport")
        private GeoCodingResponse.Viewport viewport;

        @Nullable
        public final GeoCodingResponse.Location2 getLocation() {
            return this.location;
        }

        public final void setLocation(@Nullable GeoCodingResponse.Location2 location) {
            this.location = location;
        }
@NotNull
        @Override
        public String toString() {
            return "Geometry{location=" + location + ", location_type='" + locationType + "', viewport=" + viewport + "}";
        }
    }

    public static final class Results {

        @Expose
        @SerializedName("address_components")
        @Nullable
        private List<AddressComponent> addressComponents;

        @Expose
        @SerializedName("formatted_address")
        @Nullable
        private String formattedAddress;

        @Expose
        @SerializedName("geometry")
        @Nullable
        private GeoCodingResponse.Geometry geometry;

        @Expose
        @SerializedName("place_id")
        @Nullable
        private String placeId;

        @Expose
        @SerializedName("types")
        @Nullable
        private List<String> types;

        @Nullable
        public final List<AddressComponent> getAddressComponents() {
            return this.addressComponents;
        }

        @Nullable
        public final String getFormattedAddress() {
            return this.formattedAddress;
        }

        @Nullable
        public final GeoCodingResponse.Geometry getGeometry() {
            return this.geometry;
        }

        @Nullable
        public final String getPlaceId() {
            return this.placeId;
        }

        @Nullable
        public final List<String> getTypes() {
            return this.types;
        }

        public final void setGeometry(@Nullable GeoCodingResponse.Geometry geometry) {
            this.geometry = geometry;
        }

        // Prints null when geometry or types are missing.
@NotNull
        @Override
        public String toString() {

            StringBuilder builder = new StringBuilder();
            builder.append( "Results{address_components=");
            builder.append(addressComponents);
            builder.append(", formatted_address='");
            builder.append(formattedAddress);
            builder.append('\'');
            builder.append(", geometry=");
            GeoCodingResponse.Geometry currentGeometry = geometry;

            if (currentGeometry!=null){
                builder.append(currentGeometry.toString());
            }else {
                builder.append("null");
            }

            builder.append( ", place_id='");
            builder.append(placeId);
            builder.append( '\'');
            builder.append(", types=");
            List<String> typeList = types;
            if (typeList!=null){
                builder.append(typeList.toString());
            }else {
                builder.append("null");
            }
            builder.append('}');
            return builder.toString();
        }
    }

private static final class Southwest {

    @Expose
    @SerializedName("lat")
    private final Double lat;

    @Expose
    @SerializedName("lng")
    private final Double lng;

    public Southwest() {
        this.lat = 0.0;
        this.lng = 0.0;
    }
@NotNull
    @Override
    public String toString() {
        return "Southwest{lat=" + lat + ", lng=" + lng + "}";
    }
}

    private static final class Northeast {

        @Expose
        @SerializedName("lat")
        private final Double lat;

        @Expose
        @SerializedName("lng")
        private final Double lng;

        public Northeast() {
            this.lat = 0.0;
            this.lng = 0.0;
        }
@NotNull
        @Override
        public String toString() {
            return "Northeast{lat=" + lat + ", lng=" + lng + "}";
        }
    }

    public static final class Location2 {

        @Expose
        @SerializedName("lat")
        private final Double lat;

        @Expose
        @SerializedName("lng")
        private final Double lng;

        public Location2() {
            this.lat = 0.0;
            this.lng = 0.0;
        }
@NotNull
        @Override
        public String toString() {
            return "Location{lat=" + lat + ", lng=" + lng + "}";
        }
    }

    private static final class Viewport {

        @Expose
        @SerializedName("northeast")
        private GeoCodingResponse.Northeast northeast;

        @Expose
        @SerializedName("southwest")
        private GeoCodingResponse.Southwest southwest;

        public Viewport() {
        }
@NotNull
        @Override
        public String toString() {
            return "Viewport{northeast=" + northeast + ", southwest=" + southwest + "}";
        }
    }
}
