package com.midero.phucxuyen.searchplacehomeorwork.di;

import com.midero.phucxuyen.injection.ApiModule;
import com.midero.phucxuyen.searchplace.SearchPlacePresenter;

import dagger.Component;

/**
 * Dagger component; inject fills the presenter's injected fields from ApiModule bindings.
 */
@FragmentScope
@Component(modules = { ApiModule.class })
public interface SearchPlaceHomeOrWorkComponent {

    void inject(SearchPlacePresenter searchPlacePresenter);

}
