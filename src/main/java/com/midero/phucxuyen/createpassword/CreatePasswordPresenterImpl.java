/*
 * Drives the create-password screen: restoreState reads the phone number from the fragment
 * arguments, and changePassword sends it with the new password to ApiService, then routes the
 * reply to the view. The constructor asks the application's ScreenInjector to fill apiService. The
 * network call runs on the io scheduler and its results arrive on the main thread.
 * PasswordChangeResponseHandler receives a reply and PasswordChangeErrorHandler receives a
 * failure. ChangePasswordAction runs afterwards in both cases. restoreState must run before
 * changePassword, or the submit has no number to send.
 */
package com.midero.phucxuyen.createpassword;

import android.os.Bundle;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.di.scope.ScreenInjector;
import com.midero.phucxuyen.utils.StringFormatter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreatePasswordPresenterImpl extends BasePresenterImpl<CreatePasswordView> implements CreatePasswordPresenter {
    private String phoneNumber;
    @Nullable
    private ApiService apiService;
    @NotNull
    private CompositeDisposable disposables = new CompositeDisposable();
    @Nullable
    public final ApiService getApiService() {
        return this.apiService;
    }

    @Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    @NotNull
    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    public final void setDisposables(@NotNull CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    /**
     * Injection runs only when the application instance, its AppComponent and its ScreenInjector
     * are all non-null; otherwise apiService stays null.
     */
    public CreatePasswordPresenterImpl(@NotNull CreatePasswordView createNewPasswordView) {
        super(createNewPasswordView);

        MideroApplication mideroApplication = MideroApplication.Companion.getInstance();
        if (mideroApplication != null) {
            AppComponent appComponent = mideroApplication.getAppComponent();
            if (appComponent != null) {
                ScreenInjector screenInjector = appComponent.screenInjector();
                if (screenInjector != null) {
                    screenInjector.inject(this);
                }
            }
        }

    }

    @Override
    public void restoreState(@NotNull Bundle bundle) {
        // The key must match the one CreatePasswordFragment.Companion.newInstance writes; a
        // missing key leaves phoneNumber unchanged.
        if (bundle.containsKey("key phonenumber to create newpassword")) {
            this.phoneNumber = bundle.getString("key phonenumber to create newpassword");
        }

    }

    @Override
    public void hideKeyboard() {
        this.getView().hideKeyboard();
    }

    @Override
    public void changePassword(@NotNull String password) {
        String phoneNumber = this.phoneNumber;
        // Without a restored phone number the submit does nothing: no dialog and no request.
        if (phoneNumber != null) {
            // Opens the progress dialog with the processing text; ChangePasswordAction dismisses
            // it when the request finishes.
            getView().showMessage(R.string.processing);
            CompositeDisposable disposables = this.disposables;
            ApiService apiService = this.apiService;
            StringFormatter stringFormatter = StringFormatter.INSTANCE;
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            // Sends the device language and the number with spaces removed; the subscription is
            // kept in disposables.
            disposables.add(apiService.changePassword(language, stringFormatter.removeSpaces(phoneNumber), password)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doFinally(new ChangePasswordAction(this, password)).subscribe(new PasswordChangeResponseHandler(phoneNumber, this, password),
                    new PasswordChangeErrorHandler(this, password)));
        }
    }
}
