package com.midero.phucxuyen.screen.mainactivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.R;
import com.midero.phucxuyen.adapter.NavigationAdapter;
import com.midero.phucxuyen.apihelper.model.AppConfig;
import com.midero.phucxuyen.apihelper.dto.NavigationMenu;
import com.midero.phucxuyen.base.BaseActivity;
import com.midero.phucxuyen.screen.map.MapFragment;
import com.midero.phucxuyen.screen.map.MapPresenter;
import com.midero.phucxuyen.screen.splash.SplashActivity;
import com.midero.phucxuyen.screen.startactivity.StartActivity;
import com.midero.phucxuyen.account.AccountFragment;
import com.midero.phucxuyen.allnotifications.FragmentAllNotifications;
import com.midero.phucxuyen.favourite.FragmentFavourite;
import com.midero.phucxuyen.history.HistoryFragment;
import com.midero.phucxuyen.payment.FragmentPayment;
import com.midero.phucxuyen.rewards.FragmentRewards;
import com.midero.phucxuyen.screen.status.WebviewFragment;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.DialogUtils;
import com.midero.phucxuyen.utils.GestureItemClickListener;
import com.midero.phucxuyen.utils.ImageLoader;
import com.midero.phucxuyen.utils.SocketManager;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0v\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\r\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0011\n\0\n\u0002\u0010\u0015\n\u0002\b\u001e\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u001d\u001a\u00020\u001eH\u0016J\b\u0010\u001f\u001a\u00020\u001eH\u0016J\b\u0010 \u001a\u00020\u001eH\u0016J\b\u0010!\u001a\u00020\u001eH\u0016J\u001c\u0010\"\u001a\u00020\u001e2\b\u0010#\u001a\u0004\u0018\u00010\u001c2\b\u0010$\u001a\u0004\u0018\u00010\u001cH\u0016J\u0010\u0010%\u001a\u00020\u001e2\u0006\u0010&\u001a\u00020\u001cH\u0016J\b\u0010'\u001a\u00020\u001eH\u0016J\b\u0010(\u001a\u00020\u000bH\u0016J\u000e\u0010)\u001a\u00020\u001e2\u0006\u0010*\u001a\u00020\u000bJ\u0006\u0010+\u001a\u00020,J\b\u0010-\u001a\u00020\u001eH\u0016J\u0012\u0010.\u001a\u00020\u001e2\b\u0010/\u001a\u0004\u0018\u000100H\u0016J\b\u00101\u001a\u00020\u001eH\u0016J\b\u00102\u001a\u00020\u0002H\u0016J\b\u00103\u001a\u00020\rH\u0016J\b\u00104\u001a\u00020\u001eH\u0016J\u0010\u00105\u001a\u00020\u001e2\u0006\u00106\u001a\u00020\u000bH\u0016J\"\u00107\u001a\u00020\u001e2\u0006\u00108\u001a\u00020\r2\u0006\u00109\u001a\u00020\r2\b\u0010:\u001a\u0004\u0018\u00010;H\u0016J\b\u0010<\u001a\u00020\u001eH\u0014J\u0010\u0010=\u001a\u00020\u001e2\u0006\u0010>\u001a\u00020;H\u0014J\u0010\u0010?\u001a\u00020\u000b2\u0006\u0010@\u001a\u00020AH\u0016J\b\u0010B\u001a\u00020\u001eH\u0014J+\u0010C\u001a\u00020\u001e2\u0006\u00108\u001a\u00020\r2\f\u0010D\u001a\b\u0012\u0004\u0012\u00020\u001c0E2\u0006\u0010F\u001a\u00020GH\u0016\u00a2\u0006\u0002\u0010HJ\b\u0010I\u001a\u00020\u001eH\u0014J\b\u0010J\u001a\u00020\u001eH\u0016J\u0006\u0010\u0012\u001a\u00020\u001eJ\u000e\u0010\u0014\u001a\u00020\u001e2\u0006\u0010K\u001a\u00020\rJ\b\u0010\u0015\u001a\u00020\u001eH\u0002J\b\u0010L\u001a\u00020\u001eH\u0002J\b\u0010\u0017\u001a\u00020\u001eH\u0002J\b\u0010\u0018\u001a\u00020\u001eH\u0002J\b\u0010\u0019\u001a\u00020\u001eH\u0002J\b\u0010\u001a\u001a\u00020\u001eH\u0002J\b\u0010M\u001a\u00020\u001eH\u0002J\b\u0010N\u001a\u00020\u001eH\u0002J\u001a\u0010O\u001a\u00020\u001e2\b\u0010/\u001a\u0004\u0018\u0001002\u0006\u0010P\u001a\u00020\u000bH\u0002J\b\u0010Q\u001a\u00020\u001eH\u0016J\u0010\u0010R\u001a\u00020\u001e2\u0006\u0010S\u001a\u00020\rH\u0016J\b\u0010T\u001a\u00020\u001eH\u0016J\u000e\u0010U\u001a\u00020\u001e2\u0006\u0010V\u001a\u00020\u000bJ\b\u0010W\u001a\u00020\u001eH\u0002J\b\u0010X\u001a\u00020\u001eH\u0016J\u001a\u0010Y\u001a\u00020\u001e2\u0006\u0010Z\u001a\u00020\r2\b\u0010[\u001a\u0004\u0018\u00010\u001cH\u0016J\u0010\u0010\\\u001a\u00020\u001e2\u0006\u0010]\u001a\u00020\rH\u0016J\u0018\u0010^\u001a\u00020\u001e2\u0006\u0010]\u001a\u00020\r2\u0006\u0010_\u001a\u00020\rH\u0016J\u0006\u0010`\u001a\u00020\u001eJ\u0006\u0010a\u001a\u00020\u001eJ\b\u0010b\u001a\u00020\u001eH\u0016J\b\u0010c\u001a\u00020\u001eH\u0016J\b\u0010d\u001a\u00020\u001eH\u0016R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\f\u001a\u00020\r8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000e\u0010\u000fR\u0010\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001b\u001a\u0004\u0018\u00010\u001cX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006e", d2 = {"Lcom/midero/phucxuyen/screen/mainactivity/MainActivity;",
        "Lcom/midero/phucxuyen/base/BaseActivity;", "Lcom/midero/phucxuyen/screen/mainactivity/MainPresenter;",
        "Lcom/midero/phucxuyen/screen/mainactivity/MainView;", "()V", "arrNavigationMenus", "Ljava/util/ArrayList;",
        "Lcom/midero/phucxuyen/apihelper/dto/NavigationMenu;", "fragmentMap",
        "Lcom/midero/phucxuyen/screen/map/FragmentMap;", "isRunning", "", "layoutId", "", "getLayoutId", "()I",
        "navigationAdapter", "Lcom/midero/phucxuyen/adapter/NavigationAdapter;", "openFragmentAccount",
        "openFragmentAllHistories", "openFragmentAllNotifications", "openFragmentFavourite", "openFragmentPayment",
        "openFragmentRewards", "openGooglePlayToRateMidero", "openWebviewAboutUs", "openWebviewBecomeDriver",
        "versionName", "", "closeDrawerLayout", "", "displayNotifySocketConnected", "displayNotifySocketConnecting",
        "displayNotifySocketDisconnected", "displayProfileInfo", "fullName", "avatar", "displayServerBusy",
        "errorMessage", "displaySessionExpired", "drawerLayoutIsOpened", "enableOpenDrawerLayout", "enable",
        "getFragmentVisible", "Landroid/support/v4/app/Fragment;", "hideProgress", "initData", "bundle",
        "Landroid/os/Bundle;", "initEvents", "initPresenter", "initRootViewId", "initViews", "keepScreenOn", "keep",
        "onActivityResult", "requestCode", "resultCode", "data", "Landroid/content/Intent;", "onDestroy", "onNewIntent",
        "intent", "onOptionsItemSelected", "item", "Landroid/view/MenuItem;", "onPause", "onRequestPermissionsResult",
        "permissions", "", "grantResults", "", "(I[Ljava/lang/String;[I)V", "onResume", "openDrawerLayout",
        "notificationId", "openFragmentHistory", "opentFragmentChat", "opentFragmentPayment", "processingNotification",
        "newIntent", "reLogin", "setSelectNavigationView", "position", "setTransparentStatusbar", "setWhiteStatusBar",
        "white", "showDialogReLogin", "showDialogUpdateApp", "showError", "errorCode", "serverMsg", "showProgress",
        "messageId", "showSnackbarMessage", "type", "startGettingListDrivers", "stopGettingListDrivers",
        "transToFragmentMap", "transToFragmentSignIn", "transToStartActivity", "app_phucxuyenRelease"}, k = 1, mv = {1,
        1, 15})
public final class MainActivity extends BaseActivity<MainPresenter> implements MainView {
    private NavigationAdapter navigationAdapter;
    private boolean isRunning;
    private String versionName;
    private MapFragment fragmentMap;
    private boolean isProfileLoaded;
    private boolean isNavigating;
    private boolean isFragmentAttached;
    private boolean isRoleUpdated;
    private boolean isMapShown;
    private boolean isSocketConnected;
    private boolean isNotificationShown;
    private boolean isLoggedIn;
    private boolean isPaymentShown;
    private HashMap viewCache;

    private final ArrayList<NavigationMenu> arrNavigationMenus = new ArrayList<>();

    @Override
    @NotNull
    public MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void showError(int errorCode, @Nullable String serverMsg) {
    }

    @Override
    public int initRootViewId() {
        return R.id.content_main_map;
    }

    @NotNull
    public final Fragment getFragmentVisible() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_main_map);
        Intrinsics.checkExpressionValueIsNotNull(fragment, "supportFragmentManager.f\u2026Id(R.id.content_main_map)");
        return fragment;
    }

    @Override
    public void showProgress(int messageId) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    private final void openFragmentRewards() {
        FragmentRewards fragmentRewards = new FragmentRewards();
        // The rewards hand the promotion chosen with "book now" back to the map (its target).
        fragmentRewards.setTargetFragment(this.fragmentMap, MapFragment.REQUEST_REWARDS);
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_main_map);
        Intrinsics.checkExpressionValueIsNotNull(fragment, "fragment");
        this.addToBackStackAnimationContainerViewId(fragmentRewards, fragment);
    }

    private final void openFragmentFavourite() {
        Fragment favouriteFragment = FragmentFavourite.Companion.newInstance();
        favouriteFragment.setTargetFragment(this.fragmentMap, 19);
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_main_map);
        Intrinsics.checkExpressionValueIsNotNull(fragment, "fragment");
        this.addToBackStackAnimationContainerViewId(favouriteFragment, fragment);
    }

    private final void openFragmentHistory() {
        HistoryFragment historyFragment = new HistoryFragment();
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_main_map);
        Intrinsics.checkExpressionValueIsNotNull(fragment, "fragment");
        this.addToBackStackAnimationContainerViewId(historyFragment, fragment);
    }

    private final void openGooglePlayToRateMidero() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.midero.customer"));
        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DebugLog.INSTANCE.debug("No activity to open the store page");
        }
    }

    private final void openWebviewAboutUs() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (application.getAppConfig() != null) {
            MideroApplication currentApplication = MideroApplication.Companion.getInstance();
            if (currentApplication == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            AppConfig appConfig = currentApplication.getAppConfig();
            if (appConfig == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            AppConfig.Detail detail = appConfig.getDetail();
            WebviewFragment webviewFragment = WebviewFragment.Companion.newInstance(
                    detail != null ? detail.getAboutUsUrl() : null, false);
            Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_main_map);
            Intrinsics.checkExpressionValueIsNotNull(fragment, "fragment");
            this.addToBackStackWithOutAnimationContainerViewId(webviewFragment, fragment);
        }
    }

    private final void openWebviewBecomeDriver() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (application.getAppConfig() != null) {
            MideroApplication currentApplication = MideroApplication.Companion.getInstance();
            if (currentApplication == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            AppConfig appConfig = currentApplication.getAppConfig();
            if (appConfig == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            AppConfig.Detail detail = appConfig.getDetail();
            WebviewFragment webviewFragment = WebviewFragment.Companion.newInstance(
                    detail != null ? detail.getBecomeDriverUrl() : null, false);
            Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_main_map);
            Intrinsics.checkExpressionValueIsNotNull(fragment, "fragment");
            this.addToBackStackWithOutAnimationContainerViewId(webviewFragment, fragment);
        }
    }

    private final void opentFragmentChat() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_main_map);
        if (fragment != null && fragment instanceof MapFragment) {
            MapFragment mapFragment = (MapFragment) fragment;
            if (mapFragment.isVisible()) {
                mapFragment.refreshMap();
                return;
            }
        }
        DebugLog.INSTANCE.debug("NOT  fragment != null && fragment is FragmentMap && fragment.isVisible");
    }

    private final void opentFragmentPayment() {
        FragmentPayment fragmentPayment = FragmentPayment.Companion.newInstance();
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_main_map);
        if (fragment != null) {
            this.addToBackStackAnimationContainerViewId(fragmentPayment, fragment);
        }
    }

    private final void showDialogReLogin() {
        DialogUtils.instance.showConfirmDialog(this, R.string.warning, R.string.login_somewhere, -1, -1, true, false,
                new ReLoginDialogListener(this));
    }

    private final void processingNotification(Bundle bundle, boolean newIntent) {
        if (bundle != null && bundle.containsKey("role")) {
            String role = bundle.getString("role");
            if (role != null) {
                switch (Integer.parseInt(role)) {
                    case 0:
                    case 1:
                        if (bundle.containsKey("id")) {
                            String id = bundle.getString("id");
                            if (id != null) {
                                DebugLog.INSTANCE.debug("ID: " + Integer.parseInt(id));
                                MideroApplication application = MideroApplication.Companion.getInstance();
                                if (application == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                application.setNotificationId(Integer.parseInt(id));
                                if (newIntent) {
                                    MideroApplication currentApplication = MideroApplication.Companion.getInstance();
                                    if (currentApplication == null) {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    this.openFragmentAllNotifications(currentApplication.getNotificationId());
                                }
                            }
                        }
                        break;
                    case 3:
                        this.isNavigating = true;
                        this.getPresenter().setRole(1);
                        this.opentFragmentPayment();
                        this.isNavigating = false;
                        break;
                    case 8:
                        this.opentFragmentChat();
                        break;
                    case 20:
                        MideroApplication application = MideroApplication.Companion.getInstance();
                        if (application != null && application.getTripStatus() == 5) {
                            MapFragment mapFragment = this.fragmentMap;
                            if (mapFragment != null) {
                                MapPresenter mapController = mapFragment.getPresenter();
                                if (mapController != null) {
                                    mapController.resetMarkers();
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // Accessors used by the listener and runnable classes of this screen.

    public static final ArrayList getArrNavigationMenus(MainActivity activity) {
        return activity.arrNavigationMenus;
    }

    public static final void setIsProfileLoaded(MainActivity activity, boolean value) {
        activity.isProfileLoaded = value;
    }

    public static final void setIsFragmentAttached(MainActivity activity, boolean value) {
        activity.isFragmentAttached = value;
    }

    public static final boolean getIsProfileLoaded(MainActivity activity) {
        return activity.isProfileLoaded;
    }

    public static final void setIsMapShown(MainActivity activity, boolean value) {
        activity.isMapShown = value;
    }

    public static final boolean getIsFragmentAttached(MainActivity activity) {
        return activity.isFragmentAttached;
    }

    public static final void setIsSocketConnected(MainActivity activity, boolean value) {
        activity.isSocketConnected = value;
    }

    public static final boolean getIsMapShown(MainActivity activity) {
        return activity.isMapShown;
    }

    public static final void setIsNavigating(MainActivity activity, boolean value) {
        activity.isNavigating = value;
    }

    public static final boolean getIsSocketConnected(MainActivity activity) {
        return activity.isSocketConnected;
    }

    public static final void setIsRoleUpdated(MainActivity activity, boolean value) {
        activity.isRoleUpdated = value;
    }

    public static final boolean getIsNavigating(MainActivity activity) {
        return activity.isNavigating;
    }

    public static final void setIsPaymentShown(MainActivity activity, boolean value) {
        activity.isPaymentShown = value;
    }

    public static final boolean getIsRoleUpdated(MainActivity activity) {
        return activity.isRoleUpdated;
    }

    public static final void setIsNotificationShown(MainActivity activity, boolean value) {
        activity.isNotificationShown = value;
    }

    public static final boolean getIsPaymentShown(MainActivity activity) {
        return activity.isPaymentShown;
    }

    public static final void setIsLoggedIn(MainActivity activity, boolean value) {
        activity.isLoggedIn = value;
    }

    public static final boolean getIsNotificationShown(MainActivity activity) {
        return activity.isNotificationShown;
    }

    public static final void setIsRunning(MainActivity activity, boolean value) {
        activity.isRunning = value;
    }

    public static final boolean getIsLoggedIn(MainActivity activity) {
        return activity.isLoggedIn;
    }

    public static final boolean getIsRunning(MainActivity activity) {
        return activity.isRunning;
    }

    public static final void callOpenFragmentFavourite(MainActivity activity) {
        activity.openFragmentFavourite();
    }

    public static final void callOpenFragmentHistory(MainActivity activity) {
        activity.openFragmentHistory();
    }

    public static final void callOpenFragmentRewards(MainActivity activity) {
        activity.openFragmentRewards();
    }

    public static final void callOpenGooglePlayToRateMidero(MainActivity activity) {
        activity.openGooglePlayToRateMidero();
    }

    public static final void callOpenWebviewAboutUs(MainActivity activity) {
        activity.openWebviewAboutUs();
    }

    public static final void callOpenWebviewBecomeDriver(MainActivity activity) {
        activity.openWebviewBecomeDriver();
    }

    public static final void callOpentFragmentPayment(MainActivity activity) {
        activity.opentFragmentPayment();
    }

    public static final void callShowDialogReLogin(MainActivity activity) {
        activity.showDialogReLogin();
    }

    public final void startGettingListDrivers() {
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (application.getTripStatus() != 0) {
            MideroApplication currentApplication = MideroApplication.Companion.getInstance();
            if (currentApplication == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (currentApplication.getTripStatus() != 1) {
                return;
            }
        }
        MapFragment mapFragment = this.fragmentMap;
        if (mapFragment != null) {
            mapFragment.getPresenter().startGettingDrivers();
        }
    }

    public final void stopGettingListDrivers() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_main_map);
        if (fragment instanceof MapFragment && fragment.isVisible()) {
            ((MapFragment) fragment).getPresenter().stopGettingDrivers();
        }
    }

    @Override
    public void closeDrawerLayout() {
        DrawerLayout drawerLayout = (DrawerLayout) this.findCachedViewById(R.id.drawer_layout);
        if (drawerLayout == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void setTransparentStatusbar() {
        if (Build.VERSION.SDK_INT >= 19) {
            Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_main_map);
            if (fragment instanceof MapFragment) {
                this.getWindow().addFlags(67108864);
            } else {
                this.getWindow().clearFlags(67108864);
            }
        }
    }

    @Override
    public boolean drawerLayoutIsOpened() {
        DrawerLayout drawerLayout = (DrawerLayout) this.findCachedViewById(R.id.drawer_layout);
        if (drawerLayout == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    @Override
    public void displaySessionExpired() {
        Intent intent = new Intent(this, StartActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void reLogin() {
        Intent intent = new Intent(this, StartActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    @Override
    public void displayNotifySocketConnected() {
        if (this.isRunning) {
            this.runOnUiThread(new SocketConnectedTask(this));
        }
    }

    @Override
    public void showDialogUpdateApp() {
        DialogUtils.instance.showConfirmDialog(this, R.string.update_app, R.string.must_update_app, -1,
                R.string.update, false, false, new UpdateAppDialogListener(this));
    }

    @Override
    public void displayNotifySocketDisconnected() {
        if (this.isRunning) {
            this.runOnUiThread(new SocketDisconnectedTask(this));
        }
    }

    @Override
    public void showSnackbarMessage(int messageId, int type) {
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        this.getPresenter().saveSession();
        MideroApplication application = MideroApplication.Companion.getInstance();
        if (application == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (application.getCurrentLocation() != null) {
            PackageManager manager = this.getPackageManager();
            try {
                PackageInfo packageInfo = manager.getPackageInfo(this.getPackageName(), 0);
                Intrinsics.checkExpressionValueIsNotNull(packageInfo, "manager.getPackageInfo(\n\u2026     this.packageName, 0)");
                this.versionName = packageInfo.versionName;
                String version = this.versionName;
                if (version == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String versionNumber = StringsKt.replace(version, ".", "", false);
                this.getPresenter().checkAppVersion(Integer.parseInt(versionNumber));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            DebugLog.INSTANCE.debug("MideroApplication.getmInstance()!!.currentLocation != null");
            Intent intent = new Intent(this, SplashActivity.class);
            this.startActivity(intent);
            this.finish();
        }

        this.arrNavigationMenus.add(new NavigationMenu(true, R.drawable.ic_car_white_128, this.getString(R.string.request_driver)));
        MideroApplication currentApplication = MideroApplication.Companion.getInstance();
        if (currentApplication != null) {
            AppConfig appConfig = currentApplication.getAppConfig();
            if (appConfig != null) {
                AppConfig.AppConfigData configData = appConfig.getData();
                if (configData != null) {
                    Collection payments = configData.getPaymentGateways();
                    if (payments != null && !payments.isEmpty()) {
                        this.arrNavigationMenus.add(new NavigationMenu(false, R.drawable.ic_payment_white_24dp, this.getString(R.string.midero_pay)));
                    }
                }
            }
        }

        this.arrNavigationMenus.add(new NavigationMenu(false, R.drawable.ic_history, this.getString(R.string.history)));
        this.arrNavigationMenus.add(new NavigationMenu(false, R.drawable.ic_notification, this.getString(R.string.notification)));
        this.arrNavigationMenus.add(new NavigationMenu(false, R.drawable.ic_favorite_white_24dp, this.getString(R.string.favourite)));
        this.arrNavigationMenus.add(new NavigationMenu(false, R.drawable.ic_promotion_percent, this.getString(R.string.midero_reward)));
        this.arrNavigationMenus.add(new NavigationMenu(false, R.drawable.ic_close_white_24dp, this.getString(R.string.blacklist)));
        this.arrNavigationMenus.add(new NavigationMenu(false, R.drawable.ic_info_white_24dp, this.getString(R.string.about_us)));
        this.arrNavigationMenus.add(new NavigationMenu(false, R.drawable.ic_local_taxi_white_24dp, this.getString(R.string.become_driver)));
        this.arrNavigationMenus.add(new NavigationMenu(false, R.drawable.ic_favorite_white_24dp, this.getString(R.string.rate_midero)));
        this.processingNotification(bundle, false);
    }

    @Override
    public void keepScreenOn(boolean keep) {
        DebugLog.INSTANCE.debug("keepScreenOn: " + keep);
        if (keep) {
            this.getWindow().addFlags(128);
        } else {
            this.getWindow().clearFlags(128);
        }
    }

    @Override
    public void setSelectNavigationView(int position) {
        for (NavigationMenu item : this.arrNavigationMenus) {
            item.setEnabled(false);
        }

        this.arrNavigationMenus.get(position).setEnabled(true);
        RecyclerView.Adapter adapter = this.navigationAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayServerBusy(@NotNull String errorMessage) {
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        DialogUtils.instance.showConfirmDialog(this, R.string.server_busy, errorMessage, -1, R.string.exit,
                true, false, new ServerBusyDialogListener(this));
    }

    @Override
    public void initEvents() {
        ((LinearLayout) this.findCachedViewById(R.id.linearHeader)).setOnClickListener(new HeaderClickListener(this));
        ((CircleImageView) this.findCachedViewById(R.id.imgProfilePhotoNavigation)).setOnClickListener(new ProfilePhotoClickListener(this));
    }

    @Override
    public void transToFragmentMap() {
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_main_map);
        if (fragment == null || !(fragment instanceof MapFragment)) {
            MideroApplication application = MideroApplication.Companion.getInstance();
            if (application == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            application.setCurrentLocation(null);
            this.fragmentMap = MapFragment.Companion.newInstance();
            MapFragment mapFragment = this.fragmentMap;
            if (mapFragment == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            this.replaceFragment(mapFragment);
        }
    }

    @Override
    public void initViews() {
        this.navigationAdapter = new NavigationAdapter(this, this.arrNavigationMenus);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.recyclerviewNavigation);
        if (recyclerView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        recyclerView.setAdapter(this.navigationAdapter);
        RecyclerView navigationList = (RecyclerView) this.findCachedViewById(R.id.recyclerviewNavigation);
        if (navigationList == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        navigationList.setLayoutManager(layoutManager);
        this.getPresenter().loadUserInfo();
        TextView tvAppVersion = (TextView) this.findCachedViewById(R.id.tvAppVersion);
        Intrinsics.checkExpressionValueIsNotNull(tvAppVersion, "tvAppVersion");
        tvAppVersion.setText(this.getString(R.string.version) + ": 0." + this.versionName);
        RecyclerView touchTarget = (RecyclerView) this.findCachedViewById(R.id.recyclerviewNavigation);
        if (touchTarget == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        touchTarget.addOnItemTouchListener(new GestureItemClickListener(this, new NavigationItemClickListener(this)));
        DrawerLayout drawerLayout = (DrawerLayout) this.findCachedViewById(R.id.drawer_layout);
        if (drawerLayout == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        drawerLayout.addDrawerListener(new MainDrawerListener(this));
    }

    @Override
    public void displayProfileInfo(@Nullable String fullName, @Nullable String avatar) {
        TextView tvFullName = (TextView) this.findCachedViewById(R.id.tvFullNameNavigation);
        if (tvFullName == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        tvFullName.setText(fullName);
        ImageLoader.INSTANCE.loadImage(this, avatar, (CircleImageView) this.findCachedViewById(R.id.imgProfilePhotoNavigation),
                R.drawable.ic_no_avatar, R.drawable.ic_no_avatar);
    }

    @Override
    public void transToFragmentSignIn() {
        this.runOnUiThread(new TransToFragmentSignInTask(this));
    }

    public final void enableOpenDrawerLayout(boolean enable) {
        DrawerLayout drawerLayout;
        int lockMode;
        if (enable) {
            drawerLayout = (DrawerLayout) this.findCachedViewById(R.id.drawer_layout);
            if (drawerLayout == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            lockMode = 0;
        } else {
            drawerLayout = (DrawerLayout) this.findCachedViewById(R.id.drawer_layout);
            if (drawerLayout == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            lockMode = 1;
        }

        drawerLayout.setDrawerLockMode(lockMode);
    }

    @Override
    public void transToStartActivity() {
        this.runOnUiThread(new TransToStartActivityTask(this));
    }

    @Override
    public void displayNotifySocketConnecting() {
        DebugLog.INSTANCE.debug("displayNotifySocketConnecting: NOT isReconnected");
        TextView tvNotifySocket = (TextView) this.findCachedViewById(R.id.tvNotifySocket);
        if (tvNotifySocket == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (tvNotifySocket.getVisibility() != View.VISIBLE) {
            TextView hiddenNotify = (TextView) this.findCachedViewById(R.id.tvNotifySocket);
            if (hiddenNotify == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            hiddenNotify.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.FadeIn).duration(150).playOn((TextView) this.findCachedViewById(R.id.tvNotifySocket));
        }

        TextView notifyText = (TextView) this.findCachedViewById(R.id.tvNotifySocket);
        if (notifyText == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        notifyText.setText(this.getString(R.string.connecting));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != 14) {
            Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_main_map);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        String message;
        try {
            this.isRunning = false;
            DebugLog.INSTANCE.debug("onDestroy");
            this.getPresenter().onDestroy();
            return;
        } catch (IndexOutOfBoundsException e) {
            message = e.getMessage();
            if (message == null) {
                return;
            }
        } catch (NullPointerException e) {
            message = e.getMessage();
            if (message == null) {
                return;
            }
        } finally {
            super.onDestroy();
        }
        DebugLog.INSTANCE.debug(message);
    }

    @Override
    protected void onNewIntent(@NotNull Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        super.onNewIntent(intent);
        DebugLog.INSTANCE.debug("onNewIntent");
        this.processingNotification(intent.getExtras(), true);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        return item.getItemId() == android.R.id.home ? true : super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        DebugLog.INSTANCE.debug("onPause");
        this.isRunning = false;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        List<Fragment> fragments = supportFragmentManager.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                DebugLog.INSTANCE.debug("onRequestPermissionsResult");
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        DebugLog.INSTANCE.debug("onResume");
        try {
            super.onResume();
            this.isRunning = true;
            // The booking socket opens (again, if it is down) with the session of this screen.
            SocketManager socketManager = MideroApplication.Companion.getInstance().getSocketManager();
            if (!socketManager.isConnected()) {
                socketManager.connect(this.getPresenter().getDataManager().getDeviceId());
            }
        } catch (NullPointerException e) {
            String message = e.getMessage();
            if (message != null) {
                DebugLog.INSTANCE.debug(message);
            }
        }
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public boolean isViewActive() {
        return this.isRunning;
    }

    @Override
    public void openDrawerLayout() {
        DrawerLayout drawerLayout = (DrawerLayout) this.findCachedViewById(R.id.drawer_layout);
        if (drawerLayout == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public final void openFragmentAllNotifications(int notificationId) {
        FragmentAllNotifications fragmentAllNotifications = FragmentAllNotifications.Companion.newInstance(notificationId);
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_main_map);
        if (fragment == null) {
            DebugLog.INSTANCE.debug("fragment == null");
        }

        if (fragment != null) {
            DebugLog.INSTANCE.debug("fragment?.let");
            this.addToBackStackAnimationContainerViewId(fragmentAllNotifications, fragment);
        }
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final void setWhiteStatusBar(boolean white) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window;
            int colorId;
            if (white) {
                Window currentWindow = this.getWindow();
                Intrinsics.checkExpressionValueIsNotNull(currentWindow, "this.window");
                View decorView = currentWindow.getDecorView();
                Intrinsics.checkExpressionValueIsNotNull(decorView, "this.window.decorView");
                decorView.setSystemUiVisibility(8192);
                window = this.getWindow();
                Intrinsics.checkExpressionValueIsNotNull(window, "this.window");
                colorId = R.color.white_milk;
            } else {
                window = this.getWindow();
                Intrinsics.checkExpressionValueIsNotNull(window, "window");
                View primaryDecorView = window.getDecorView();
                primaryDecorView.setSystemUiVisibility(primaryDecorView.getSystemUiVisibility() & ~8192);
                colorId = R.color.colorPrimary;
            }
            window.setStatusBarColor(ContextCompat.getColor(this, colorId));
        }
    }

    public final void openFragmentAccount() {
        AccountFragment accountFragment = AccountFragment.Companion.newInstance();
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.content_main_map);
        Intrinsics.checkExpressionValueIsNotNull(fragment, "fragment");
        this.addToBackStackAnimationContainerViewId(accountFragment, fragment);
    }
}
