/*
 * Dagger members injector for SearchPlacePresenter. It holds one provider each for
 * GoogleApiService, ApiService and DataManager; on injectMembers it calls each provider and passes
 * the result to the matching @Inject setter.
 */
package com.midero.phucxuyen.searchplace;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.utils.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchPlacePresenter_MembersInjector implements MembersInjector<SearchPlacePresenter> {

    private final Provider<GoogleApiService> googleApiServiceProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<DataManager> dataHelperProvider;

    /**
     * Providers are stored as given and not called until injectMembers runs.
     */
    public SearchPlacePresenter_MembersInjector(Provider<GoogleApiService> gooleProvider,
                                                Provider<ApiService> apiProvider, Provider<DataManager> dataProvider) {
        this.googleApiServiceProvider = gooleProvider;
        this.apiServiceProvider = apiProvider;
        this.dataHelperProvider = dataProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<SearchPlacePresenter> create(
            Provider<GoogleApiService> gooleProvider,
            Provider<ApiService> apiProvider, Provider<DataManager> dataProvider) {
        return new SearchPlacePresenter_MembersInjector(gooleProvider, apiProvider, dataProvider);
    }

    /**
     * Each static helper sets one member, so a single service can be assigned without the other
     * two.
     */
    public static void injectApiService(SearchPlacePresenter presenter, ApiService service) {
        presenter.setApiService(service);
    }

    public static void injectGoogleApiService(SearchPlacePresenter presenter, GoogleApiService service) {
        presenter.setGoogleApiService(service);
    }

    public static void injectDataHelper(SearchPlacePresenter presenter, DataManager dataManager) {
        presenter.setDataHelper(dataManager);
    }

    @Override
    public void injectMembers(SearchPlacePresenter presenter) {
        // The order is GoogleApiService, ApiService, DataManager, with a get per provider on every
        // injection; a provider that throws leaves the later setters unrun.
        SearchPlacePresenter_MembersInjector.injectGoogleApiService(presenter,
                (GoogleApiService) this.googleApiServiceProvider.get());
        SearchPlacePresenter_MembersInjector.injectApiService(presenter,
                (ApiService) this.apiServiceProvider.get());
        SearchPlacePresenter_MembersInjector.injectDataHelper(presenter,
                (DataManager) this.dataHelperProvider.get());
    }
}
