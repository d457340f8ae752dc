package com.midero.phucxuyen.injection;

import com.midero.phucxuyen.di.InfrastructureModule;

/**
 * Declares no members; its modules are InfrastructureModule and ApiModule.
 */
@ApiScope
@d.d_2(modules = {InfrastructureModule.class, ApiModule.class})
public interface ApiComponent {
}
