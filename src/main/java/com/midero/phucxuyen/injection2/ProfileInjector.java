package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.searchfavourite.SearchFavouritePlacePresenterImpl;

/**
 * Declares no modules; its one method takes the search favourite presenter.
 */
@ProfileScope
@d.k_2
public interface ProfileInjector {
    void inject(@k.c.a.d_2 SearchFavouritePlacePresenterImpl presenter);
}
