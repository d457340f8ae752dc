/*
 * Runs the blacklist screen's two server calls, loading the list and removing one driver, and
 * sends their results to the IBlackListView. Each call turns loading on, runs the request on the
 * io scheduler, delivers on the main thread and turns loading off in doFinally. Results go to
 * small consumer classes that hold this presenter. Every subscription is kept in
 * compositeDisposable, so onDestroy can cancel it.
 */
package com.midero.phucxuyen.blacklist;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.screen.blacklist.di.BlackListComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;

import javax.inject.Inject;

public final class BlackListPresenter extends BasePresenterImpl<IBlackListView> implements IBlackListPresenter {

    @Nullable
    private ApiService apiService;

    @NotNull
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Injection walks from the application to the app component to the black list component; if
     * any of them is null, apiService stays null and the first request throws.
     */
    public BlackListPresenter(@NotNull IBlackListView blackListView) {
        super(blackListView);
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            AppComponent appComponent = application.getAppComponent();
            if (appComponent != null) {
                BlackListComponent blackListComponent = appComponent.getBlackListComponent();
                if (blackListComponent != null) {
                    blackListComponent.inject(this);
                }
            }
        }
    }

    @Override
    public void loadBlackList() {
        this.getView().setLoading(true);
        CompositeDisposable disposables = this.compositeDisposable;
        ApiService service = this.apiService;
        // Needs setApiService to have run first; otherwise this throws a NullPointerException
        // after loading was already turned on.
        if (service == null) {
            Intrinsics.throwNpe();
        }

        // The language code of the default locale, for example "vi" for a Vietnamese locale, is
        // sent with the request.
        Locale locale = Locale.getDefault();
        // doFinally runs after success, error or disposal, so loading is hidden even when
        // onDestroy cancels the call.
        Disposable disposable = service.getBlackList(locale.getLanguage()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new HideLoadingAfterLoad(this)).subscribe(new BlackListLoadConsumer(this), new BlackListLoadErrorConsumer(this));
        disposables.add(disposable);
    }

    @Override
    public void showEmptyBlackList() {
        getView().showEmptyBlackList();
    }

    @Nullable
    public final ApiService getApiService() {
        return this.apiService;
    }

    @Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    @NotNull
    public final CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }

    public final void setCompositeDisposable(@NotNull CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void showRemoveConfirm(int position, @Nullable String driverIdremove) {
        getView().showRemoveConfirm(position, driverIdremove);
    }

    @Override
    public void removeBlackDriver(int position, @Nullable String driverId) {
        getView().setLoading(true);
        CompositeDisposable disposables = this.compositeDisposable;
        ApiService service = this.apiService;
        if (service == null) {
            Intrinsics.throwNpe();
        }

        Locale locale = Locale.getDefault();
        // The position is captured at request time and handed back to the view by
        // BlackListRemoveConsumer once the server reports success.
        Disposable disposable = service.removeBlackList(locale.getLanguage(), driverId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new HideLoadingAfterRemove(this)).subscribe(new BlackListRemoveConsumer(this, position), new BlackListRemoveErrorConsumer(this));
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        // Once disposed, a CompositeDisposable disposes anything added to it later, so requests
        // started after onDestroy are cancelled at once.
        compositeDisposable.dispose();
    }
}
