/*
 * Dagger subcomponent in the fragment scope, built with ApiModule, whose single method injects
 * dependencies into a SearchPlacePresenter.
 */
package com.midero.phucxuyen.searchplacehomeorwork.di;

import com.midero.phucxuyen.injection.ApiModule;
import com.midero.phucxuyen.searchplace.SearchPlacePresenter;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent(modules = { ApiModule.class })
public interface SearchPlaceHomeOrWorkComponent {

    void inject(SearchPlacePresenter searchPlacePresenter);

}
