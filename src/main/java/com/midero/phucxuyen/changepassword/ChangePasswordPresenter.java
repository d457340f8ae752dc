package com.midero.phucxuyen.changepassword;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.callbacks.FifthHandler;

import g.l.b.I;

import java.util.Locale;

/**
 * Sends the current password to the API for verification and reports the result to the view.
 */
public final class ChangePasswordPresenter extends BasePresenterImpl<ChangePasswordView> implements ChangePasswordActions {
    @k.c.a.e_2
    private ApiService apiService;
    private e.c.c.b_2 disposables;

    public ChangePasswordPresenter(@k.c.a.d_2 ChangePasswordView changePasswordView) {
        super(changePasswordView);
        I.f(changePasswordView, "verifyPasswordView");
        this.disposables = new e.c.c.b_2();
        MideroApplication application = MideroApplication.Companion.getInstance();
        // Any null along this chain skips the handler. apiService then stays unset unless
        // setApiService is called, as the members injector does.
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

    @f.a.a_2
    public final void setApiService(@k.c.a.e_2 ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void changePassword(@k.c.a.d_2 String customerId, @k.c.a.d_2 String oldPassword) {
        I.f(customerId, "customerId");
        I.f(oldPassword, "oldPassword");
        // Progress is shown before the apiService check, so a missing service throws with progress
        // still visible.
        getView().showProgress(R.string.verifying);
        e.c.c.b_2 compositeDisposable = this.disposables;
        ApiService apiService = this.apiService;
        if (apiService != null) {
            Locale locale = Locale.getDefault();
            I.a(locale, "Locale.getDefault()");
            // This is a bare language code, e.g. "vi" for a Vietnamese default locale, passed as
            // the request's first argument.
            String language = locale.getLanguage();
            I.a((Object) language, "Locale.getDefault().language");
            // The subscription joins disposables so onDestroy's c() covers it. Results go to
            // ChangePasswordResultConsumer and errors are only logged.
            compositeDisposable.b(apiService.checkVerifyPassword(language, customerId, oldPassword).c(e.c.m.b_2.b()).a(e.c.a.b.b_2.a()).b(new HideProgressAction(this)).b(new ChangePasswordResultConsumer(this), LogErrorConsumer.INSTANCE));
            return;
        }
        I.e();
        throw null;
    }

    @Override
    public void onDestroy() {
        this.disposables.c();
    }

    @k.c.a.e_2
    public final ApiService getApiService() {
        return this.apiService;
    }
}
