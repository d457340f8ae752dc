package com.midero.phucxuyen.apihelper;

import androidx.annotation.NonNull;

import com.midero.phucxuyen.apihelper.model.AllPlacesNearResponse;
import com.midero.phucxuyen.apihelper.model.DirectionResponse;
import com.midero.phucxuyen.apihelper.model.GeoCodingResponse;
import com.midero.phucxuyen.apihelper.model.LatLngRevertFromPlaceId;
import com.midero.phucxuyen.apihelper.model.SearchPlaceResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit declarations for the map web services, built by injection/ApiModule on the maps host.
 * The replies are the bare response types, without the ApiResponse wrapper; the key travels as a
 * query parameter.
 */
public interface GoogleApiService {

    @GET("/maps/api/geocode/json")
    @NonNull
    Observable<GeoCodingResponse> getAddressName(@Query("latlng") @NonNull String mLatlng,
                                                 @Query("key") @NonNull String api_key);

    @GET("/maps/api/place/nearbysearch/json")
    @NonNull
    Observable<AllPlacesNearResponse> getVicinityPlaces(@Query("location") @NonNull String mLatlng,
                                                        @Query("rankby") @NonNull String rank,
                                                        @Query("key") @NonNull String api_key);

    /**
     * fields limits the details returned, for example "geometry,address_components".
     */
    @GET("/maps/api/place/details/json")
    @NonNull
    Observable<LatLngRevertFromPlaceId> getLatLng(@Query("placeid") @NonNull String placeId,
                                                  @Query("fields") @NonNull String fields,
                                                  @Query("key") @NonNull String api_key);

    @GET("/maps/api/place/autocomplete/json")
    @NonNull
    Observable<SearchPlaceResponse> searchPlace(@Query("location") @NonNull String mLatlng,
                                                @Query("radius") int radius,
                                                @Query("key") @NonNull String api_key,
                                                @Query("input") @NonNull String mQuery,
                                                @Query("components") @NonNull String component,
                                                @Query("language") @NonNull String languageF);

    /**
     * The same search without location bias or country filter.
     */
    @GET("/maps/api/place/autocomplete/json")
    @NonNull
    Observable<SearchPlaceResponse> searchPlaceOutSideVN(@Query("key") @NonNull String api_key,
                                                         @Query("input") @NonNull String mQuery);

    /**
     * The route from origin to destination through the waypoints ("lat,lng|lat,lng", may be empty).
     */
    @GET("/maps/api/directions/json")
    @NonNull
    Observable<DirectionResponse> getDirection(@Query("origin") @NonNull String origin,
                                               @Query("destination") @NonNull String destination,
                                               @Query("waypoints") @NonNull String waypoints,
                                               @Query("key") @NonNull String api_key);
}
