/*
 * Dagger members injector that fills the DataManager of EzFcmInstanceIDService through its public
 * setter, taking the value from the held provider whenever an instance is injected.
 */
package com.midero.phucxuyen.services;

import com.midero.phucxuyen.utils.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EzFcmInstanceIDService_MembersInjector implements MembersInjector<EzFcmInstanceIDService> {
    private final Provider<DataManager> provider;

    public EzFcmInstanceIDService_MembersInjector(Provider<DataManager> provider) {
        this.provider = provider;
    }

    public static MembersInjector<EzFcmInstanceIDService> create(Provider<DataManager> provider) {
        return new EzFcmInstanceIDService_MembersInjector(provider);
    }

    public static void injectDataManager(EzFcmInstanceIDService instance, DataManager dataManager) {
        instance.setDataManager(dataManager);
    }

    @Override
    public void injectMembers(EzFcmInstanceIDService ezFcmInstanceIDService) {
        // The provider is asked again on every call, so whether every service instance shares one
        // DataManager depends on that provider's scope.
        injectDataManager(ezFcmInstanceIDService, this.provider.get());
    }
}
