/*
 * Picks the province out of a successful geocoding reply and hands it to the view. Only the first
 * result is read. Its address components are scanned in order, and the first one whose types list
 * starts with "administrative_area_level_1" followed by "political" supplies the long name,
 * normalized for search.
 */
package com.midero.phucxuyen.signup;

import com.midero.phucxuyen.apihelper.model.GeoCodingResponse;
import com.midero.phucxuyen.utils.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class AddressResponseConsumer<T> implements io.reactivex.functions.Consumer<GeoCodingResponse> {
    final SignUpPresenterImpl presenter;

    AddressResponseConsumer(SignUpPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(GeoCodingResponse response) {
        // A null reply or any status other than "OK" ends the method with no view call, unlike the
        // error path, which falls back to a default province.
        if (response != null && Intrinsics.areEqual((Object) response.getStatus(), (Object) "OK")) {
            List<GeoCodingResponse.Results> results = response.getResults();
            if (results == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            List<GeoCodingResponse.AddressComponent> addressComponents = results.get(0).getAddressComponents();
            if (addressComponents == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // The size is taken once from the first result's components, and each later access
            // re-reads that list through the response with the same index i.
            int size = addressComponents.size();
            int i = 0;
            while (i < size) {
                List<GeoCodingResponse.AddressComponent> components = response.getResults().get(0).getAddressComponents();
                if (components == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                List<String> types = components.get(i).getTypes();
                if (types == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // Only the first two type entries are compared. A component typed
                // [administrative_area_level_1, political] matches, while one with the two in the
                // other order is skipped. If no component matches, the view gets nothing.
                if (Intrinsics.areEqual((Object) types.get(0), (Object) "administrative_area_level_1")) {
                    List<GeoCodingResponse.AddressComponent> levelComponents = response.getResults().get(0).getAddressComponents();
                    if (levelComponents == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    List<String> levelTypes = levelComponents.get(i).getTypes();
                    if (levelTypes == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    if (Intrinsics.areEqual((Object) levelTypes.get(1), (Object) "political")) {
                        List<GeoCodingResponse.AddressComponent> provinceComponents = response.getResults().get(0).getAddressComponents();
                        if (provinceComponents == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        String longName = provinceComponents.get(i).getLongName();
                        // A null long name reaches the view as null rather than being normalized.
                        // The return after the first match means later components are never looked
                        // at.
                        String province = longName != null ? StringFormatter.INSTANCE.normalizeForSearch(longName) : null;
                        this.presenter.getView().showProvince(province);
                        return;
                    }
                }

                i++;
            }
        }
    }
}
