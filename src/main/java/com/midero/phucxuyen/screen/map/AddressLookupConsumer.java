/*
 * Reacts to a geocoding reply by scanning the address components of its first result and passing
 * the long name of each component typed as a first-level administrative area to the presenter's
 * view through setProvince. Replies whose status is not "OK" change nothing. Null lists on the way
 * raise a NullPointerException through Intrinsics.throwNpe.
 */
package com.midero.phucxuyen.screen.map;

import com.midero.phucxuyen.apihelper.model.GeoCodingResponse;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the province (the first-level administrative area) of the first geocoding result.
 */
final class AddressLookupConsumer<T> implements Consumer<GeoCodingResponse> {
    final MapPresenter presenter;

    AddressLookupConsumer(MapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(GeoCodingResponse response) {
        // The status must equal "OK" exactly. Any other status, including null, ends the call with
        // no view change.
        if (Intrinsics.areEqual((Object) response.getStatus(), (Object) "OK")) {
            List<GeoCodingResponse.Results> resultsList = response.getResults();
            if (resultsList == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Only the first result is read, and an empty results list makes get(0) throw.
            List<GeoCodingResponse.AddressComponent> addressComponents = resultsList.get(0).getAddressComponents();
            if (addressComponents == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int size = addressComponents.size();
            int i10 = 0;
            // Every component is visited and each match calls setProvince, so with two matching
            // components the view ends up with the later one's name.
            while (i10 < size) {
                List<GeoCodingResponse.AddressComponent> addressComponents2 = response.getResults().get(0).getAddressComponents();
                if (addressComponents2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                List<String> types = addressComponents2.get(i10).getTypes();
                if (types == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // A component matches when its first type is "administrative_area_level_1" and its
                // second is "political". For example, types [administrative_area_level_1,
                // political] with long name "X" give setProvince("X"). A matching first type with
                // no second entry makes get(1) throw.
                if (Intrinsics.areEqual((Object) types.get(0), (Object) "administrative_area_level_1")) {
                    List<GeoCodingResponse.AddressComponent> addressComponents3 = response.getResults().get(0).getAddressComponents();
                    if (addressComponents3 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    List<String> types2 = addressComponents3.get(i10).getTypes();
                    if (types2 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (Intrinsics.areEqual((Object) types2.get(1), (Object) "political")) {
                        List<GeoCodingResponse.AddressComponent> addressComponents4 = response.getResults().get(0).getAddressComponents();
                        if (addressComponents4 == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        String longName = addressComponents4.get(i10).getLongName();
                        // A null long name is skipped without error.
                        if (longName != null) {
                            presenter.getView().setProvince(longName);
                        }
                    }
                }
                i10++;
            }
        }
    }
}
