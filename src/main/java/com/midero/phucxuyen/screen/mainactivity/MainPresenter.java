/*
 * Drives the main screen. On construction it registers on the EventBus and receives its ApiService
 * and DataManager from the application's MainInjector. checkAppVersion is the start point: from
 * the app config it chooses whether to ask for an update, open the map, resume a trip or fetch the
 * last trip. Request results go to the consumer classes in this package, which call back into the
 * view. EventBus handlers turn error and socket events into view calls. Subscriptions gather in
 * compositeDisposable until onDestroy disposes them and unregisters from the bus.
 */
package com.midero.phucxuyen.screen.mainactivity;

import android.text.TextUtils;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.constant.ErrorCodes;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.event.EventCancelTripFailure;
import com.midero.phucxuyen.event.EventDriverArrived;
import com.midero.phucxuyen.event.EventPaymentDone;
import com.midero.phucxuyen.event.EventRideRated;
import com.midero.phucxuyen.event.EventTripCompleted;
import com.midero.phucxuyen.injection2.MainInjector;
import com.midero.phucxuyen.utils.DataManager;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.SocketManager;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import kotlin.text.StringsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter for MainView. It reads and writes shared state on the MideroApplication instance,
 * and onDestroy resets that state.
 */
public final class MainPresenter extends BasePresenterImpl<MainView> implements AccountPresenter {
    /**
     * Injected through its setter. It stays null if the constructor finds no application,
     * component or injector, and then checkResumeTrip and the mode-0 path of checkAppVersion throw
     * NullPointerException before subscribing.
     */
    @Nullable
    private ApiService apiService;
    /**
     * Every use checks for null, so without injection the profile values and session fields come
     * out null and data clearing does nothing.
     */
    @Nullable
    private DataManager dataManager;
    /**
     * Collects every request subscription so that onDestroy can cancel them together; in RxJava a
     * subscription added after dispose is disposed at once.
     */
    @NotNull
    private CompositeDisposable compositeDisposable;

    /**
     * Replaces the container without disposing the old one, so subscriptions already in the old
     * one are no longer cancelled by onDestroy.
     */
    public final void setCompositeDisposable(@NotNull CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    @NotNull
    public final CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }

    @Nullable
    public final ApiService getApiService() {
        return this.apiService;
    }

    @Inject
    public final void setApiService(@Nullable ApiService apiService) {
        this.apiService = apiService;
    }

    @Nullable
    public final DataManager getDataManager() {
        return this.dataManager;
    }

    @Inject
    public final void setDataManager(@Nullable DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Registers on the bus before injection, so the presenter stays reachable from EventBus until
     * onDestroy unregisters it. Injection is skipped without error when the application, the
     * component or the injector is null.
     */
    public MainPresenter(@NotNull MainView mainView) {
        super(mainView);
        this.compositeDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
        MideroApplication application = MideroApplication.Companion.getInstance();
        AppComponent appComponent = application != null ? application.getAppComponent() : null;
        if (appComponent != null) {
            MainInjector mainInjector = appComponent.getMainInjector();
            if (mainInjector != null) {
                mainInjector.inject(this);
            }
        }
    }

    @Override
    public boolean isViewActive() {
        return getView().isViewActive();
    }

    /**
     * Static bridge that lets ResumeTripConsumer, which cannot call the private method, wipe
     * stored user info.
     */
    public static final void access$removeAllDataInfo(MainPresenter presenter) {
        presenter.removeAllDataInfo();
    }

    private void removeAllDataInfo() {
        DataManager dataManager = this.dataManager;
        if (dataManager != null) {
            dataManager.removeAllInfo();
        }
    }

    /**
     * Requests the resume state with the device language code from Locale.getLanguage, for example
     * "en". The call runs on the io scheduler, results arrive on the main thread and go to
     * ResumeTripConsumer, and failures are only logged by ResumeTripErrorConsumer.
     */
    @Override
    public void checkResumeTrip() {
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        ApiService apiService = this.apiService;
        if (apiService == null) {
            throw new NullPointerException();
        }
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        compositeDisposable.add(apiService.checkResume(language).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(EmptyAction.INSTANCE).subscribe(new ResumeTripConsumer(this), ResumeTripErrorConsumer.INSTANCE));
    }

    @Override
    public void showProgress() {
        getView().showProgress();
    }

    @Override
    public void hideProgress() {
        getView().hideProgress();
    }

    /**
     * Without a current access token nothing is sent. Otherwise a DELETE on /me/permissions/ runs
     * asynchronously, and its callback logs out of the SDK whatever the response, so the local
     * logout happens only after the request finishes.
     */
    @Override
    public void logoutFacebook() {
        if (AccessToken.getCurrentAccessToken() != null) {
            new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, FacebookLogoutCallback.INSTANCE).executeAsync();
        }
    }

    @Override
    public void clearUserData() {
        DataManager dataManager = this.dataManager;
        if (dataManager != null) {
            dataManager.removeAllInfo();
        }
    }

    /**
     * Passes the code with null as the second argument of showError.
     */
    @Override
    public void showErrorCode(int errorCode) {
        getView().showError(errorCode, null);
    }

    /**
     * Routes any error text through displayServerBusy, the same call handleTokenError uses for
     * payment failures.
     */
    @Override
    public void showErrorMessage(@NotNull String errorMessage) {
        getView().displayServerBusy(errorMessage);
    }

    /**
     * Copies the token and customer id from DataManager into the application; a missing
     * DataManager writes null to both. A missing application instance throws NullPointerException,
     * either before any write or, at the second lookup, after the token is written.
     */
    @Override
    public void saveSession() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            DataManager dataManager = this.dataManager;
            application.setToken(dataManager != null ? dataManager.getToken() : null);
            application = MideroApplication.Companion.getInstance();
            if (application != null) {
                DataManager dataManager2 = this.dataManager;
                application.setCustomerId(dataManager2 != null ? dataManager2.getCustomerId() : null);
                return;
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    /**
     * Name and avatar are both null when DataManager is absent; the view receives them together in
     * one displayProfileInfo call.
     */
    @Override
    public void loadUserInfo() {
        MainView accountView = getView();
        DataManager dataManager = this.dataManager;
        String str = null;
        String fullName = dataManager != null ? dataManager.getFullName() : null;
        DataManager dataManager2 = this.dataManager;
        if (dataManager2 != null) {
            str = dataManager2.getAvatar();
        }
        accountView.displayProfileInfo(fullName, str);
    }

    /**
     * Does nothing when the application or its config is missing. Example: with minVersionCode
     * "12", a versionCode of 11 shows the update dialog, while 12 or higher goes on to the mode
     * checks. Mode 1 and mode 0 lead to the branches below, and any other mode returns without a
     * view call.
     */
    @Override
    public void checkAppVersion(int versionCode) {
        Integer type = null;
        MideroApplication application = MideroApplication.Companion.getInstance();
        if ((application != null ? application.getAppConfig() : null) != null) {
            application = MideroApplication.Companion.getInstance();
            AppConfig appConfig;
            AppConfig.Version version;
            String minVersionCode = (application == null || (appConfig = application.getAppConfig()) == null || (version = appConfig.getVersion()) == null) ? null : version.getMinVersionCode();
            // A missing minVersionCode means no minimum; otherwise it is compared as a parsed int,
            // so it must be a decimal string.
            if (minVersionCode == null || versionCode >= Integer.parseInt(minVersionCode)) {
                application = MideroApplication.Companion.getInstance();
                if (application != null) {
                    appConfig = application.getAppConfig();
                    // Mode 1 picks by type: 0 opens the map at once, while 2 and 3 set trip status
                    // 7 or 8, keep the screen on and then check for a trip to resume. A null or
                    // any other type returns with no effect. Every outcome here returns, so the
                    // mode-0 block is not reached.
                    if (appConfig != null && appConfig.getMode() == 1) {
                        application = MideroApplication.Companion.getInstance();
                        if (application != null) {
                            appConfig = application.getAppConfig();
                            if (appConfig != null) {
                                type = appConfig.getType();
                            }
                        }
                        if (type != null && type.intValue() == 0) {
                            getView().transToFragmentMap();
                            return;
                        }
                        if (type != null && type.intValue() == 2) {
                            application = MideroApplication.Companion.getInstance();
                            if (application != null) {
                                application.setTripStatus(7);
                            }
                        } else if (type != null && type.intValue() == 3) {
                            application = MideroApplication.Companion.getInstance();
                            if (application != null) {
                                application.setTripStatus(8);
                            }
                        } else {
                            return;
                        }
                        getView().keepScreenOn(true);
                        checkResumeTrip();
                        return;
                    }
                }
                // Reached only when the mode is not 1 or the config lookup above failed.
                application = MideroApplication.Companion.getInstance();
                if (application != null) {
                    appConfig = application.getAppConfig();
                    // Mode 0 sets trip status 5, lets the screen turn off and fetches the last
                    // trip with the device language. LastTripConsumer handles the result and
                    // LastTripErrorConsumer logs failures.
                    if (appConfig != null && appConfig.getMode() == 0) {
                        application = MideroApplication.Companion.getInstance();
                        if (application != null) {
                            application.setTripStatus(5);
                        }
                        getView().keepScreenOn(false);
                        CompositeDisposable compositeDisposable = this.compositeDisposable;
                        ApiService apiService = this.apiService;
                        if (apiService == null) {
                            throw new NullPointerException();
                        }
                        Locale locale = Locale.getDefault();
                        String language = locale.getLanguage();
                        compositeDisposable.add(apiService.getLastTrip(language).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(LastTripAction.INSTANCE).subscribe(new LastTripConsumer(this), LastTripErrorConsumer.INSTANCE));
                    }
                }
                return;
            }
            // Reached only when the parsed minimum exceeds versionCode.
            getView().showDialogUpdateApp();
        }
    }

    // Reacts to the server error code contained in the event message
    @Subscribe
    public final void handleTokenError(@NotNull EventCancelTripFailure eventErrorToken) {
        // Runs in EventBus's default posting mode, so the view calls here happen on whichever
        // thread posted the event. A null message throws NullPointerException before any check.
        DebugLog.INSTANCE.debug("MessageError: " + eventErrorToken.getMessage());
        String message = eventErrorToken.getMessage();
        if (message == null) {
            throw new NullPointerException();
        }
        // A true login-required test skips every other check and ends at transToStartActivity, and so
        // does a true error-100 test.
        if (!StringsKt.contains((CharSequence) message, (CharSequence) ("" + String.valueOf(ErrorCodes.INSTANCE.getLoginRequiredCode())), false)) {
            String message2 = eventErrorToken.getMessage();
            if (message2 == null) {
                throw new NullPointerException();
            }
            // Logged in elsewhere: stored DataManager info is cleared before the view is asked to
            // reLogin.
            if (StringsKt.contains((CharSequence) message2, (CharSequence) ("" + String.valueOf(ErrorCodes.INSTANCE.getLoggedInElsewhereCode())), false)) {
                DataManager dataManager = this.dataManager;
                if (dataManager != null) {
                    dataManager.removeAllInfo();
                }
                getView().reLogin();
                return;
            }
            String message3 = eventErrorToken.getMessage();
            if (message3 == null) {
                throw new NullPointerException();
            }
            // Session expired falls through to transToStartActivity. The payment check below
            // compares the event's numeric code rather than the message text.
            if (!StringsKt.contains((CharSequence) message3, (CharSequence) ("" + String.valueOf(ErrorCodes.INSTANCE.getSessionExpiredCode())), false)) {
                // Only events whose code equals paymentFailedCode and that carry non-empty text show
                // the message. Anything else is dropped without feedback.
                if (eventErrorToken.getCode() == ErrorCodes.INSTANCE.getPaymentFailedCode() && !TextUtils.isEmpty(eventErrorToken.getMessage())) {
                    MainView accountView = getView();
                    String message4 = eventErrorToken.getMessage();
                    if (message4 == null) {
                        throw new NullPointerException();
                    }
                    accountView.displayServerBusy(message4);
                    return;
                }
                return;
            }
        }
        getView().transToStartActivity();
    }

    /**
     * On EventTripCompleted the view is told transToFragmentSignIn, and nothing else changes.
     */
    @Subscribe
    public final void handleLogInSomeWhere(@NotNull EventTripCompleted eventLoginSomeWhere) {
        getView().transToFragmentSignIn();
    }

    /**
     * Runs on the posting thread, unlike handleSocketConnecting, which runs on main. The flag is
     * set to false and then read back. Only when the read yields false does the view get
     * displayNotifySocketConnected, and a missing application at the read throws
     * NullPointerException.
     */
    @Subscribe
    public final void handleSocketConnected(@NotNull EventDriverArrived socketConnected) {
        DebugLog.INSTANCE.debug("SET MideroApplication.getmInstance()?.isReConnectServer: false");
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setReConnectServer(false);
        }
        application = MideroApplication.Companion.getInstance();
        Boolean reConnectServer = application != null ? application.isReConnectServer() : null;
        if (reConnectServer == null) {
            throw new NullPointerException();
        } else if (!reConnectServer.booleanValue()) {
            DebugLog.INSTANCE.debug("handleSocketConnected: NOT isReconnected");
            getView().displayNotifySocketConnected();
        } else {
            DebugLog.INSTANCE.debug("handleSocketConnected: isReconnected");
        }
    }

    /**
     * Both branches only log. The view is always told displayNotifySocketConnecting on the main
     * thread, unless the application or its flag is missing, which throws NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handleSocketConnecting(@NotNull EventRideRated socketConnecting) {
        MideroApplication application = MideroApplication.Companion.getInstance();
        Boolean reConnectServer = application != null ? application.isReConnectServer() : null;
        if (reConnectServer == null) {
            throw new NullPointerException();
        } else if (reConnectServer.booleanValue()) {
            DebugLog.INSTANCE.debug("handleSocketConnecting: NOT ");
        } else {
            DebugLog.INSTANCE.debug("handleSocketConnecting: NOT isReconnected");
        }
        getView().displayNotifySocketConnecting();
    }

    /**
     * Shows the disconnected notice only while the reconnect flag is false; when the flag is true
     * the event is only logged. Runs on the posting thread.
     */
    @Subscribe
    public final void handleSocketDisconnected(@NotNull EventPaymentDone socketDisconnected) {
        MideroApplication application = MideroApplication.Companion.getInstance();
        Boolean reConnectServer = application != null ? application.isReConnectServer() : null;
        if (reConnectServer == null) {
            throw new NullPointerException();
        } else if (!reConnectServer.booleanValue()) {
            DebugLog.INSTANCE.debug("handleSocketDisconnected: NOT isReconnected");
            getView().displayNotifySocketDisconnected();
        } else {
            DebugLog.INSTANCE.debug("handleSocketDisconnected: isReconnected");
        }
    }

    /**
     * Sets the application state (the user role MainActivity reads), as a payment notification
     * does before the wallet opens.
     */
    public final void setRole(int role) {
        // Goes through setTripStatus, the field that checkAppVersion sets to 5, 7 or 8 and
        // onDestroy resets to -1. Without an application instance nothing is written.
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setTripStatus(role);
        }
    }

    @Override
    public void refreshData() {
        getView().startGettingListDrivers();
    }

    /**
     * Disposes the requests first so that no consumer reaches the view afterwards. It then resets
     * trip status to -1, clears the stored stations, booking, resume, stop-journey, service URL
     * and map manager, disconnects the socket and unregisters from the bus. The map manager is
     * cleared both before and after unregistering.
     */
    @Override
    public void onDestroy() {
        DebugLog.INSTANCE.debug("onDestroy");
        this.compositeDisposable.dispose();
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setTripStatus(-1);
        }
        application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setStations(null);
        }
        application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setBookingRequestInfo(null);
        }
        application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setBookingResponseInfo(null);
        }
        application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setResumeTripResponse(null);
        }
        application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setStopJourneyResponse(null);
        }
        application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setServiceUrl(null);
        }
        application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setMapManager(null);
        }
        application = MideroApplication.Companion.getInstance();
        if (application != null) {
            SocketManager socketManager = application.getSocketManager();
            if (socketManager != null) {
                socketManager.disconnect();
            }
        }
        EventBus.getDefault().unregister(this);
        application = MideroApplication.Companion.getInstance();
        if (application != null) {
            application.setMapManager(null);
        }
    }

    /**
     * Only asks the view to reLogin. Stored data and the Facebook session stay as they are unless
     * clearUserData or logoutFacebook is also called.
     */
    @Override
    public void logout() {
        getView().reLogin();
    }
}
