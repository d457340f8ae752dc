/*
 * Checks a customer's current password against ApiService and reports the result to a
 * ChangePasswordView. changePassword shows progress and sends the request on an IO scheduler. The
 * reply arrives on the main thread at ChangePasswordResultConsumer, HideProgressAction hides
 * progress however the stream ends, and LogErrorConsumer logs errors. The ApiService comes through
 * setApiService, so it has to be set before changePassword is called. onDestroy disposes the
 * shared CompositeDisposable, which ends any request still running.
 */
package com.midero.phucxuyen.changepassword;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.callbacks.FifthHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class ChangePasswordPresenter extends BasePresenterImpl<ChangePasswordView> implements ChangePasswordActions {
    /**
     * Null until setApiService runs; changePassword relies on it being set.
     */
    @org.jetbrains.annotations.Nullable
    private ApiService apiService;
    /**
     * Holds the request subscriptions so onDestroy can cancel them all at once.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public ChangePasswordPresenter(@org.jetbrains.annotations.NotNull ChangePasswordView changePasswordView) {
        super(changePasswordView);
        Intrinsics.checkParameterIsNotNull(changePasswordView, "verifyPasswordView");
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // The presenter is handed on only when the application, its component and the component's
        // fifthHandler are all non-null; otherwise apiService stays null.
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            AppComponent appComponent = application.getAppComponent();
            if (appComponent != null) {
                FifthHandler handler = appComponent.fifthHandler();
                if (handler != null) {
                    handler.handle(this);
                }
            }
        }
    }

    @javax.inject.Inject
    public final void setApiService(@org.jetbrains.annotations.Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void changePassword(@org.jetbrains.annotations.NotNull String customerId, @org.jetbrains.annotations.NotNull String oldPassword) {
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        Intrinsics.checkParameterIsNotNull(oldPassword, "oldPassword");
        getView().showProgress(R.string.verifying);
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        ApiService apiService = this.apiService;
        if (apiService != null) {
            // The request carries the language code of the device's default locale, for example
            // "en".
            Locale locale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
            String language = locale.getLanguage();
            Intrinsics.checkExpressionValueIsNotNull((Object) language, "Locale.getDefault().language");
            // The subscription joins disposables so onDestroy's dispose() covers it. Results go to
            // ChangePasswordResultConsumer and errors are only logged.
            compositeDisposable.add(apiService.checkVerifyPassword(language, customerId, oldPassword).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(new HideProgressAction(this)).subscribe(new ChangePasswordResultConsumer(this), LogErrorConsumer.INSTANCE));
            return;
        }
        // Reached only when apiService is null, and it ends in a NullPointerException.
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onDestroy() {
        // Once disposed, an RxJava CompositeDisposable disposes anything added later right away,
        // so a changePassword call after this has its request cancelled at once.
        this.disposables.dispose();
    }

    @org.jetbrains.annotations.Nullable
    public final ApiService getApiService() {
        return this.apiService;
    }
}
