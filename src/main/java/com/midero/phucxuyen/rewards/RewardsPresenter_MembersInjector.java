/*
 * Dagger members injector for RewardsPresenter: injectMembers takes an ApiService from the
 * provider and passes it to the presenter's setApiService.
 */
package com.midero.phucxuyen.rewards;

import com.midero.phucxuyen.apihelper.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RewardsPresenter_MembersInjector implements MembersInjector<RewardsPresenter> {

    private final Provider<ApiService> apiServiceProvider;

    public RewardsPresenter_MembersInjector(Provider<ApiService> apiProvider) {
        this.apiServiceProvider = apiProvider;
    }

    public static MembersInjector<RewardsPresenter> create(Provider<ApiService> paramProvider) {
        return new RewardsPresenter_MembersInjector(paramProvider);
    }

    public static void injectApiService(RewardsPresenter presenter, ApiService service) {
        presenter.setApiService(service);
    }

    @Override
    public void injectMembers(RewardsPresenter presenter) {
        // get is called on every injection, so whether presenters share one ApiService depends on
        // how the provider is scoped.
        RewardsPresenter_MembersInjector.injectApiService(presenter, (ApiService) this.apiServiceProvider.get());
    }
}
