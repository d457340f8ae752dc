/*
 * RxJava success consumer for a geocoding response that copies a province name into the
 * presenter's sign-up request. It acts only on a non-null response whose status is "OK", and it
 * reads only the first result. Address components are tested in order. The first one whose types
 * begin with the area-level entry followed by "political" wins, and its long name is normalized
 * through StringFormatter before it is stored. When nothing matches, the region name stays as it
 * was.
 */
package com.midero.phucxuyen.signup2;

import com.midero.phucxuyen.apihelper.model.GeoCodingResponse;
import com.midero.phucxuyen.utils.StringFormatter;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class GeocodeSuccessConsumer<T> implements Consumer<GeoCodingResponse> {

    final SignUpV2Presenter presenter;

    GeocodeSuccessConsumer(SignUpV2Presenter presenter) {
        this.presenter = presenter;
    }

    // Takes the province name from the first result's "administrative_area_level_1" / "political" component.
    @Override
    public final void accept(GeoCodingResponse response) {
        if (response != null && Intrinsics.areEqual((Object) response.getStatus(), (Object) "OK")) {
            List<GeoCodingResponse.Results> results = response.getResults();
            if (results == null) {
                // A null results or components list raises NullPointerException through throwNpe,
                // and an empty results list fails at get(0) with IndexOutOfBoundsException.
                Intrinsics.throwNpe();
            }
            List<GeoCodingResponse.AddressComponent> components = results.get(0).getAddressComponents();
            if (components == null) {
                Intrinsics.throwNpe();
            }
            // Worked example: with components typed [locality, political] and then
            // [administrative_area_level_1, political], index 0 is skipped and index 1 matches, so
            // its long name becomes the region.
            int size = components.size();
            for (int i = 0; i < size; i++) {
                List<GeoCodingResponse.AddressComponent> current = response.getResults().get(0).getAddressComponents();
                if (current == null) {
                    Intrinsics.throwNpe();
                }
                List<String> types = current.get(i).getTypes();
                if (types == null) {
                    Intrinsics.throwNpe();
                }
                // Only the first type is compared here. A component whose first type matches but
                // whose second is not "political" is passed over, and the loop goes on.
                if (Intrinsics.areEqual((Object) types.get(0), (Object) "administrative_area_level_1")) {
                    List<GeoCodingResponse.AddressComponent> areaComponents = response.getResults().get(0).getAddressComponents();
                    if (areaComponents == null) {
                        Intrinsics.throwNpe();
                    }
                    List<String> areaTypes = areaComponents.get(i).getTypes();
                    if (areaTypes == null) {
                        Intrinsics.throwNpe();
                    }
                    if (Intrinsics.areEqual((Object) areaTypes.get(1), (Object) "political")) {
                        List<GeoCodingResponse.AddressComponent> politicalComponents = response.getResults().get(0).getAddressComponents();
                        if (politicalComponents == null) {
                            Intrinsics.throwNpe();
                        }
                        String longName = politicalComponents.get(i).getLongName();
                        // A null long name stores null as the region instead of keeping the
                        // earlier value.
                        String province = longName != null ? StringFormatter.INSTANCE.normalizeForSearch(longName) : (String) null;
                        SignUpV2Presenter.getSignUpRequest(this.presenter).setRegionName(province);
                        // Returning here stops at the first match, so a later matching component
                        // never overrides it.
                        return;
                    }
                }
            }
        }
    }
}
