/*
 * Drives the notifications screen by turning view requests into ApiService calls for the list, one
 * detail, or a delete. Each call sends the device language, runs on the io scheduler, and delivers
 * its reply on the Android main thread to a small consumer that updates the view; a doFinally
 * action and a logging error consumer complete each chain. Every subscription is held in one
 * CompositeDisposable so onDestroy can cancel pending requests. The ApiService arrives by setter
 * injection from the constructor and must be set before any request method runs.
 */
package com.midero.phucxuyen.allnotifications;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.j.d.annotation.PlaceConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Locale;

public final class NotificationListPresenter extends BasePresenterImpl<NotificationsView> implements NotificationPresenter {

    /**
     * Set by setApiService during injection; stays null if the constructor could not reach the app
     * component.
     */
    @Nullable
    private ApiService apiService;

    /**
     * Holds all live request subscriptions; once disposed, RxJava disposes anything added to it at
     * once, so requests made after onDestroy never deliver.
     */
    @NotNull
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void refreshAllNotifications(int notificationId, int notificationPage, @NotNull String customerId) {
        // Starts the refreshing indicator first; LoadAllFinishedAction stops it when the request
        // ends.
        getView().startRefreshing();
        loadAllNotifications(notificationId, notificationPage, customerId);
    }

    public NotificationListPresenter(@NotNull NotificationsView allNotificationsView) {
        super(allNotificationsView);

        Intrinsics.checkParameterIsNotNull(allNotificationsView, "allNotificationsView");
        // Injection happens only when the application, its component and the PlaceConsumer are all
        // non-null; if any is missing, apiService stays null.
        MideroApplication instance = MideroApplication.Companion.getInstance();
        if (instance != null) {
            AppComponent appComponent = instance.getAppComponent();
            if (appComponent != null) {
                PlaceConsumer placeConsumer = appComponent.getPlaceConsumer();
                if (placeConsumer != null) {
                    placeConsumer.inject(this);
                }
            }
        }
    }


    @Override
    public void loadAllNotifications(int notificationId, int notificationPage, @Nullable String customerId) {
        getView().showMessage(R.string.loading_data);
        CompositeDisposable compositeDisposable = this.disposables;
        ApiService apiService = this.apiService;
        // A missing service throws a null-pointer exception here, before any request is built.
        if (apiService == null) {
            Intrinsics.throwNpe();
        }
        // Only the two-letter language part of the default locale is sent, for example "vi" for a
        // Vietnamese locale.
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        String language = locale.getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(language, "Locale.getDefault().language");

        // subscribeOn moves the network call off the main thread, while observeOn makes the
        // consumers touch the view on the main thread.
        compositeDisposable.add(apiService.getAllNotification(language, notificationId, notificationPage, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new LoadAllFinishedAction(this))
                .subscribe(new LoadAllResultConsumer(this), LoadErrorConsumer.INSTANCE));
    }

    @Override
    public void loadNotificationDetail(int notificationId, @Nullable String customerId, int size) {
        getView().showMessage(R.string.loading_data);
        CompositeDisposable compositeDisposable = this.disposables;
        ApiService apiService = this.apiService;
        if (apiService == null) {
            Intrinsics.throwNpe();
        }
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        String language = locale.getLanguage();

        // The size argument is forwarded as the row position that the view receives with the
        // detail.
        compositeDisposable.add(apiService.getNotificationDetail(language, notificationId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new HideLoadingAction(this))
                .subscribe(new DetailResultConsumer(this, size), DetailErrorConsumer.INSTANCE));
    }

    @Override
    public void deleteNotification(int notificationId, @Nullable String customerId, int size) {
        // Unlike the two load methods, delete shows no loading message and has no finishing
        // action.
        CompositeDisposable compositeDisposable = this.disposables;
        ApiService apiService = this.apiService;
        if (apiService == null) {
            Intrinsics.throwNpe();
        }
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        String language = locale.getLanguage();

        compositeDisposable.add(apiService.deleteNotification(language, notificationId, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(NoOpAction.INSTANCE)
                .subscribe(new DeleteResultConsumer(this, size), DeleteErrorConsumer.INSTANCE));
    }


    @Override
    public void onDestroy() {
        // Cancels every pending request so no consumer calls the view after the screen is
        // destroyed.
        this.disposables.dispose();
    }

    @Nullable
    public final ApiService getApiService() {
        return this.apiService;
    }

    @NotNull
    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    @Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    public final void setDisposables(@NotNull CompositeDisposable compositeDisposable) {

        this.disposables = compositeDisposable;
    }
}
