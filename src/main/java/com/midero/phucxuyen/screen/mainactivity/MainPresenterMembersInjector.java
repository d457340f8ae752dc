/*
 * Dagger members injector for MainPresenter. It keeps one provider per dependency, and
 * injectMembers asks each provider for an instance and hands it to the presenter's @Inject
 * setters, ApiService before DataManager. The static inject methods set a single field and work
 * without an injector instance.
 */
package com.midero.phucxuyen.screen.mainactivity;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.utils.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainPresenterMembersInjector implements MembersInjector<MainPresenter> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<DataManager> dataManagerProvider;

    public MainPresenterMembersInjector(Provider<ApiService> apiServiceProvider, Provider<DataManager> dataManagerProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<MainPresenter> create(Provider<ApiService> apiServiceProvider, Provider<DataManager> dataManagerProvider) {
        return new MainPresenterMembersInjector(apiServiceProvider, dataManagerProvider);
    }

    @Override
    public void injectMembers(MainPresenter mainPresenter) {
        // Provider.get is called on every injection, so whether presenters share instances depends
        // on the provider's scope.
        injectApiService(mainPresenter, (ApiService) this.apiServiceProvider.get());
        injectDataManager(mainPresenter, (DataManager) this.dataManagerProvider.get());
    }

    public static void injectApiService(MainPresenter instance, ApiService apiService) {
        instance.setApiService(apiService);
    }

    public static void injectDataManager(MainPresenter instance, DataManager dataManager) {
        instance.setDataManager(dataManager);
    }
}
