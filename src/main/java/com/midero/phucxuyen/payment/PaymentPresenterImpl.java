/*
 * Drives the payment screen. It reads the app config to enable paying and fetches wallet details
 * through a PlaceInteractorImpl. It requests paged history and creates orders through the injected
 * ApiService, reporting each result to the view. Network calls run off the main thread and deliver
 * on it, using the consumer and action classes of this package as result, error and terminate
 * handlers. Because history and orders use separate disposables, a new history page cancels only
 * the earlier history request, never a pending order.
 */
package com.midero.phucxuyen.payment;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.apihelper.model.PaymentGateway;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.injection2.ReportInjector;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter for the payment screen. History requests are tracked in compositeDisposable; order
 * requests are tracked in orderDisposable.
 */
public final class PaymentPresenterImpl extends BasePresenterImpl<PaymentView> implements PaymentPresenter {
    @Nullable
    private ApiService apiService;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private CompositeDisposable orderDisposable = new CompositeDisposable();

    /**
     * Injection happens only when the application, its component and the report injector all
     * exist; if any of them is null, apiService stays null and a later loadHistory throws a
     * NullPointerException.
     */
    public PaymentPresenterImpl(@NotNull PaymentView paymentView) {
        super(paymentView);
        AppComponent appComponent;
        ReportInjector reportInjector;
        Intrinsics.checkParameterIsNotNull(paymentView, "paymentView");
        MideroApplication instance = MideroApplication.Companion.getInstance();
        if (instance != null) {
            appComponent = instance.getAppComponent();
        } else {
            appComponent = null;
        }
        if (appComponent != null) {
            reportInjector = appComponent.getReportInjector();
        } else {
            reportInjector = null;
        }
        if (reportInjector != null) {
            reportInjector.inject(this);
        }
    }

    @Override
    public void checkPaymentEnabled() {
        // Payment is enabled only when the app config carries a payment configuration
        boolean z = false;
        AppConfig appConfig;
        MideroApplication instance = MideroApplication.Companion.getInstance();
        // The checks are for null only, so any non-null gateway value enables paying; a missing
        // application, config, data or gateway field leaves paying disabled.
        if (!(instance == null || (appConfig = instance.getAppConfig()) == null)) {
            AppConfig.AppConfigData data = appConfig.getData();
            if (!(data == null || data.getPaymentGateways() == null)) {
                z = true;
            }
        }
        this.getView().setPayEnabled(z);
    }

    @Override
    public void loadPaymentMethods() {
        this.getView().showMessage(-1);
        // A new interactor is built on each call and not kept; on success its callback shows the
        // order and content, then loads history page 0.
        new PlaceInteractorImpl().fetchDetails(this.apiService, new PaymentRequestCallback(this));
    }

    @Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void onPaymentMethodSelected(@Nullable PaymentGateway paymentGateway, @NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "amount");
        this.getView().showSelectedMethod(paymentGateway, str);
    }

    @Override
    public void createOrder(@Nullable String phone, @Nullable String url) {
        this.getView().showMessage(-1);
        // Nothing is requested when the URL, the application instance or its token is null,
        // although the view has already received showMessage(-1).
        if (url != null) {
            MideroApplication instance = MideroApplication.Companion.getInstance();
            if (instance != null) {
                String token = instance.getToken();
                if (token != null) {
                    DebugLog.INSTANCE.debug("URL_______:" + url);
                    ApiService apiService = this.apiService;
                    if (apiService == null) {
                        Intrinsics.throwNpe();
                    }
                    // Runs on a new thread and delivers on the main thread. The subscription is
                    // added to orderDisposable, so onDestroy cancels it.
                    this.orderDisposable.add(apiService.createOrderUrl(url, token, phone).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(new HideLoadingAction(this, url, phone)).subscribe(new DeepLinkConsumer(this, url, phone), ErrorLogConsumer.INSTANCE));
                }
            }
        }
    }

    @Override
    public void retry() {
        this.getView().onRetry();
    }

    @Override
    public void loadHistory(int i) {
        // Drop any pending history request before requesting the new page
        this.compositeDisposable.clear();
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        ApiService apiService = this.apiService;
        if (apiService == null) {
            Intrinsics.throwNpe();
        }
        // The request sends the default locale's language code with the page number, for example
        // "vi" under a vi_VN default locale.
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        String language = locale.getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(language, "Locale.getDefault().language");
        // doOnTerminate comes after observeOn, so hideProgress runs on the main thread whether the
        // page arrives or fails, but not when clear disposes the request.
        compositeDisposable.add(apiService.getAllPaymentHistories(language, Integer.valueOf(i)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(new HideProgressAction(this)).subscribe(new PaymentHistoryConsumer(this, i), HistoryErrorConsumer.INSTANCE));
    }

    @Override
    public void onDestroy() {
        // clear rather than dispose keeps both containers usable, so requests made after this call
        // are still tracked and cancellable.
        this.compositeDisposable.clear();
        this.orderDisposable.clear();
    }

    @Nullable
    public final ApiService getApiService() {
        return this.apiService;
    }
}
