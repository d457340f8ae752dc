/*
 * Dagger component joining InfrastructureModule and ApiModule under ApiScope; it declares no
 * members.
 */
package com.midero.phucxuyen.injection;

import com.midero.phucxuyen.di.InfrastructureModule;

@ApiScope
@dagger.Component(modules = {InfrastructureModule.class, ApiModule.class})
public interface ApiComponent {
}
