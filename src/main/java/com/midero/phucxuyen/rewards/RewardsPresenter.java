/*
 * Presenter for the rewards screen; it checks promotion codes through ApiService and otherwise
 * relays show and hide calls to its RewardsView. submitPromotionCode shows the check progress and
 * sends the code with the device language on the io scheduler. The result arrives on the main
 * thread at PromotionResponseConsumer or PromotionErrorConsumer, and ShowLoadingAction hides the
 * progress once the request ends. The request's disposable is kept in a CompositeDisposable that
 * onDestroy clears, and apiService is set by injection in the constructor.
 */
package com.midero.phucxuyen.rewards;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.injection2.WalletInjector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import javax.inject.Inject;

public final class RewardsPresenter extends BasePresenterImpl<RewardsView>
        implements RewardsContract {

    @Nullable
    private ApiService apiService;
    /**
     * Holds in-flight promotion checks; clear in onDestroy cancels them but leaves the container
     * usable for later adds.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Injection runs only when the application, its AppComponent and the wallet injector are all
     * non-null; otherwise apiService stays null.
     */
    public RewardsPresenter(@NotNull RewardsView rewardsView) {
        super(rewardsView);
        Intrinsics.checkParameterIsNotNull(rewardsView, "rewardsView");
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            AppComponent appComponent = application.getAppComponent();
            if (appComponent != null) {
                WalletInjector injector = appComponent.getWalletInjector();
                if (injector != null) {
                    injector.inject(this);
                }
            }
        }
    }

    @Override
    public void showViewPager() {
        this.getView().showViewPager();
    }

    @Override
    public void hideViewPager() {
        this.getView().hideViewPager();
    }

    @Override
    public void hidePromotionProgress() {
        this.getView().hideProgressbarCheckPromotion();
    }

    @Nullable
    public final ApiService getApiService() {
        return this.apiService;
    }

    @Inject
    public final void setApiService(@Nullable ApiService service) {
        this.apiService = service;
    }

    @Override
    public void showTabLayout() {
        this.getView().showTabLayout();
    }

    @Override
    public void openPromotionDetails() {
        this.getView().openFragmentPromotionDetails();
    }

    @Override
    public void submitPromotionCode(@Nullable String code) {
        // The progress bar is shown before apiService is checked; with no service the method
        // throws NullPointerException, and neither a request nor a doFinally is set up.
        this.getView().showProgressbarCheckPromotion();
        CompositeDisposable compositeDisposable = this.disposables;
        ApiService service = this.apiService;
        if (service != null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
            // getLanguage gives the lowercase language code, for example "en" for an English
            // locale, which is sent along with the code.
            String language = locale.getLanguage();
            Intrinsics.checkExpressionValueIsNotNull(language, "Locale.getDefault().language");
            compositeDisposable.add(service
                    .checkPromotionCode(language, code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new ShowLoadingAction(this))
                    .subscribe(new PromotionResponseConsumer(this, code), new PromotionErrorConsumer(this)));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void showPromotionProgress() {
        this.getView().showProgressbarCheckPromotion();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
    }

    @Override
    public void showPromotionItem() {
        this.getView().showPromotionItem();
    }

    @Override
    public void hideTabLayout() {
        this.getView().hideTabLayout();
    }

    @Override
    public void hidePromotionItem() {
        // PromotionCodeWatcher reaches this on every text change, before it stores the new query.
        this.getView().hidePromotionItemAndResetPromotionResponse();
    }
}
