package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.apihelper.model.AllPlaceResponse;
import com.midero.phucxuyen.utils.DataManager;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class SearchPlaceFunction<T, R> implements Function {

    final SearchPlacePresenter presenter;
    final AllPlaceResponse response;

    SearchPlaceFunction(SearchPlacePresenter searchPlacePresenter, AllPlaceResponse placeResponse) {
        this.presenter = searchPlacePresenter;
        this.response = placeResponse;
    }

    /**
     * Runs only after the clear step has finished, then stores the response through
     * storeAllPlaces. With no DataManager nothing is stored and Unit is still passed to
     * Single.just.
     */
    public final Single<Unit> apply(@NotNull Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        DataManager dataHelper = this.presenter.getDataHelper();
        Unit result;
        if (dataHelper != null) {
            dataHelper.storeAllPlaces(this.response);
            result = Unit.INSTANCE;
        } else {
            result = Unit.INSTANCE;
        }
        return Single.just(result);
    }

    /**
     * Untyped Function entry point that casts its input to Unit and delegates.
     */
    @Override
    public Object apply(Object value) {
        return apply((Unit) value);
    }
}
