/*
 * Presenter for the payment-method screen. It fetches wallet details through one lazily created
 * PlaceInteractorImpl and passes selection, confirmation and retry straight to the view. The
 * interactor is kept in a field so that onDestroy resets the same instance the loads used. The
 * ApiService comes from the search injector at construction.
 */
package com.midero.phucxuyen.ui.paymentmethod;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.BankDetail;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.injection2.SearchInjector;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentMethodPresenterImpl extends BasePresenterImpl<PaymentMethodView> implements PaymentMethodPresenter {
    @Nullable
    private ApiService apiService;
    private PlaceInteractorImpl paymentRequest;

    /**
     * If the application, component or search injector is null, injection is skipped and
     * fetchDetails later receives a null apiService.
     */
    public PaymentMethodPresenterImpl(@NotNull PaymentMethodView paymentMethodView) {
        super(paymentMethodView);
        AppComponent appComponent;
        SearchInjector searchInjector;
        Intrinsics.checkParameterIsNotNull(paymentMethodView, "paymentMethodView");
        MideroApplication instance = MideroApplication.Companion.getInstance();
        if (instance != null) {
            appComponent = instance.getAppComponent();
        } else {
            appComponent = null;
        }
        if (appComponent != null) {
            searchInjector = appComponent.getSearchInjector();
        } else {
            searchInjector = null;
        }
        if (searchInjector != null) {
            searchInjector.inject(this);
        }
    }

    @Override
    public void loadPaymentMethods() {
        // The interactor is created on the first load and reused by every later load, reloads
        // included.
        if (this.paymentRequest == null) {
            this.paymentRequest = new PlaceInteractorImpl();
        }
        this.getView().showMessage(-1);
        PlaceInteractorImpl placeInteractorImpl = this.paymentRequest;
        if (placeInteractorImpl == null) {
            Intrinsics.throwNpe();
        }
        placeInteractorImpl.fetchDetails(this.apiService, new PaymentMethodCallback(this));
    }

    @Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void selectMethod(@Nullable BankDetail bankDetail, @Nullable String str) {
        this.getView().showSelectedMethod(bankDetail, str);
    }

    @Override
    public void retry() {
        this.getView().onRetry();
    }

    @Override
    public void confirm() {
        this.getView().showContent();
    }

    @Override
    public void onDestroy() {
        PlaceInteractorImpl placeInteractorImpl = this.paymentRequest;
        if (placeInteractorImpl != null) {
            // Before the first load the field is still null, so there is nothing to reset.
            placeInteractorImpl.reset();
        }
    }

    @Nullable
    public final ApiService getApiService() {
        return this.apiService;
    }
}
