package com.midero.phucxuyen.feature.common.di;

import dagger.Subcomponent;

/**
 * A subcomponent of AppComponent that injects nothing yet.
 */
@Subcomponent
public interface PlaceInjectionTarget {
}
