/*
 * Dagger subcomponent in ProfileScope whose inject method fills a
 * SearchFavouritePlacePresenterImpl's members.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.searchfavourite.SearchFavouritePlacePresenterImpl;

@ProfileScope
@dagger.Subcomponent
public interface ProfileInjector {
    void inject(@org.jetbrains.annotations.NotNull SearchFavouritePlacePresenterImpl presenter);
}
