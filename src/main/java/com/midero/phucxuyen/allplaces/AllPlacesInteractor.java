/*
 * Contract for removing a place, given its list position, type and optional id, and for releasing
 * the helper on destroy.
 */
package com.midero.phucxuyen.allplaces;

import com.midero.phucxuyen.apihelper.ApiService;

import org.jetbrains.annotations.Nullable;

public interface AllPlacesInteractor {
    void removePlace(@Nullable ApiService apiService, int position, int type, @Nullable Integer id);
    void onDestroy();
}
