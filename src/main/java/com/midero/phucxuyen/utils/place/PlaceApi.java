/*
 * Declares the place operations the app calls. Every method is void, and each one except reset
 * reports its outcome through a listener argument. updatePlace and searchPlace take a nullable
 * GoogleApiService, and the other operations take a nullable ApiService.
 */
package com.midero.phucxuyen.utils.place;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.apihelper.model.LoginRequest;
import com.midero.phucxuyen.apihelper.model.Place;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlaceApi {
    void reset();

    /**
     * Only the context and the callback are non-null here, because the signature allows the
     * ApiService to be null.
     */
    void initialize(@NotNull Context context, @Nullable ApiService apiService, @NotNull PlaceInteractorImpl.IGetConfigListener callback);

    /**
     * count is a boxed Integer that may be null, unlike page and perPage.
     */
    void fetchPage(@Nullable ApiService apiService, int page, int perPage, @Nullable Integer count, @NotNull PlaceInteractorImpl.IRemovePlaceListener callback);

    void sendRequest(@Nullable ApiService apiService, @NotNull LoginRequest loginRequest, @NotNull PlaceInteractorImpl.ILoginListener callback);

    /**
     * place may be null, while name, placeId and token must not be.
     */
    void savePlace(@Nullable ApiService apiService, @Nullable Place place, int id, @NotNull String name, @NotNull String placeId, int type, @NotNull String token, @NotNull PlaceInteractorImpl.IAddPlaceListener callback);

    void fetchPlaces(@Nullable ApiService apiService, @NotNull PlaceInteractorImpl.IGetAllPlacesFromServerListener callback);

    void fetchDetails(@Nullable ApiService apiService, @NotNull PlaceInteractorImpl.IGetWalletInfoListener callback);

    void searchPlaceById(@Nullable ApiService apiService, @NotNull String name, @NotNull PlaceInteractorImpl.ICheckPhoneNumberExistedListener callback);

    void updatePlace(@Nullable GoogleApiService apiService, @NotNull Place place, @NotNull PlaceInteractorImpl.IGetLatLngListener callback);

    void searchPlace(@Nullable GoogleApiService apiService, @NotNull String query, @NotNull PlaceInteractorImpl.ISearchListener callback);
}
