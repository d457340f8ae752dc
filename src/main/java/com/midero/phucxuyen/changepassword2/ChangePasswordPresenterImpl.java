/*
 * Runs the change-password screen's network requests and routes their outcomes to the view. The
 * constructor asks the application's presenter component to inject the API service. Both request
 * methods first show a processing message and then send the default locale's language code with
 * their arguments. resetPassword enqueues a callback-based call, while changePassword subscribes
 * to an Rx stream on the io scheduler, observes it on the main thread and keeps its subscription
 * in a composite that onDestroy disposes.
 */
package com.midero.phucxuyen.changepassword2;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.ui.common.di.PresenterComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;

public final class ChangePasswordPresenterImpl extends BasePresenterImpl<ChangePasswordView> implements ChangePasswordPresenter {
    @Nullable
    private ApiService apiService;
    @NotNull
    private CompositeDisposable disposables = new CompositeDisposable();

    public ChangePasswordPresenterImpl(@NotNull ChangePasswordView changePasswordView) {
        super(changePasswordView);
        Intrinsics.checkParameterIsNotNull(changePasswordView, "forgetPasswordView");
        // A null application, app component or presenter component skips injection without any
        // error.
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            AppComponent appComponent = application.getAppComponent();
            if (appComponent != null) {
                PresenterComponent component = appComponent.getPresenterComponent();
                if (component != null) {
                    component.inject(this);
                }
            }
        }
    }

    @Override
    public void navigateBack() {
        getView().navigateBack();
    }

    @Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    public final void setDisposables(@NotNull CompositeDisposable compositeDisposable) {
        Intrinsics.checkParameterIsNotNull(compositeDisposable, "<set-?>");
        disposables = compositeDisposable;
    }

    @Override
    public void resetPassword(@Nullable String phoneNumber, @Nullable String newPassword, @Nullable String confirmPassword) {
        getView().showMessage(R.string.processing);
        ApiService apiService = this.apiService;
        if (apiService == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The default locale's language code, e.g. "en" for an English locale, is sent as the
        // request's first argument.
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        // This call is not tracked by disposables, so onDestroy does not cancel it; its callback
        // reports to the view.
        apiService.resetPassword(locale.getLanguage(), phoneNumber, newPassword, confirmPassword).enqueue(new ChangePasswordCallback(this));
    }

    @Override
    public void changePassword(@Nullable String oldPassword, @Nullable String newPassword) {
        getView().showMessage(R.string.processing);
        CompositeDisposable compositeDisposable = disposables;
        ApiService apiService = this.apiService;
        if (apiService == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        // doFinally runs after success, error or disposal, and errors only reach the log consumer,
        // so the view shows no message for a stream error.
        compositeDisposable.add(apiService.changePassword(locale.getLanguage(), oldPassword, newPassword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new HideProgressAction(this)).subscribe(new ChangePasswordResponseConsumer(this, oldPassword, newPassword), ErrorLogConsumer.INSTANCE));
    }

    @Override
    public void onDestroy() {
        // Disposes every tracked subscription; RxJava also disposes anything added to the
        // composite after this point.
        disposables.dispose();
    }

    @Nullable
    public final ApiService getApiService() {
        return apiService;
    }

    @NotNull
    public final CompositeDisposable getDisposables() {
        return disposables;
    }
}
