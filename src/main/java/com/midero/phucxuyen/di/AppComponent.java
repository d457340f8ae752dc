/*
 * Declares the application-wide Dagger component, built from the infrastructure, context, network
 * and helper modules, through which the rest of the app reaches shared objects. Each no-argument
 * method either returns a binding from the graph or, where the returned type is a subcomponent,
 * creates a child graph that inherits these bindings. The interface carries the same scope
 * annotation as the modules' scoped provider methods, so those objects are built once per
 * component instance and shared by everything obtained from it.
 */
package com.midero.phucxuyen.di;

import com.midero.phucxuyen.injection.ApiModule;
import com.midero.phucxuyen.callbacks.FifthHandler;
import com.midero.phucxuyen.callbacks.FirstHandler;
import com.midero.phucxuyen.callbacks.FourthHandler;
import com.midero.phucxuyen.callbacks.SecondHandler;
import com.midero.phucxuyen.callbacks.SixthHandler;
import com.midero.phucxuyen.callbacks.ThirdHandler;
import com.midero.phucxuyen.injection2.AboutServiceInjector;
import com.midero.phucxuyen.injection2.ChatInjector;
import com.midero.phucxuyen.injection2.ExchangeInjector;
import com.midero.phucxuyen.injection2.HistoryInjector;
import com.midero.phucxuyen.injection2.LoginInjector;
import com.midero.phucxuyen.injection2.MainInjector;
import com.midero.phucxuyen.injection2.MapInjector;
import com.midero.phucxuyen.injection2.MessageInjector;
import com.midero.phucxuyen.injection2.NetworkInjector;
import com.midero.phucxuyen.injection2.OrderInjector;
import com.midero.phucxuyen.feature.common.di.PlaceInjectionTarget;
import com.midero.phucxuyen.injection2.ProfileInjector;
import com.midero.phucxuyen.injection2.ReportInjector;
import com.midero.phucxuyen.injection2.SearchInjector;
import com.midero.phucxuyen.injection2.SignupInjector;
import com.midero.phucxuyen.injection2.TaskInjector;
import com.midero.phucxuyen.injection2.UpdateInjector;
import com.midero.phucxuyen.injection2.WalletInjector;
import com.midero.phucxuyen.screen.blacklist.di.BlackListComponent;
import com.midero.phucxuyen.screen.listener.ScreenListener;
import com.midero.phucxuyen.ui.chat.di.ChatComponent;
import com.midero.phucxuyen.ui.common.di.PresenterComponent;
import com.midero.phucxuyen.j.d.annotation.PlaceConsumer;
import com.midero.phucxuyen.di.scope.ScreenInjector;
import com.midero.phucxuyen.searchplacehomeorwork.di.SearchPlaceHomeOrWorkComponent;
import com.midero.phucxuyen.screen.signup.di.SignUpComponent;
import com.midero.phucxuyen.signup.di.SignUpV2Component;
import com.midero.phucxuyen.tripdetail.di.DetailSubcomponent;
import com.midero.phucxuyen.screen.map.component.MapComponent;
import com.midero.phucxuyen.screen.splash.navigation.SplashNavigator;
import com.midero.phucxuyen.services.EzFcmInstanceIDService;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

/**
 * The scope here must match ProvidesScope on the modules' provider methods. Dagger rejects a
 * component that uses scoped bindings of a scope it does not declare. This match is also what
 * keeps the cache, client, API service and data manager single per component.
 */
@ProvidesScope
@Component(
        modules = { InfrastructureModule.class, ContextModule.class, NetworkModule.class, HelperModule.class }
) public interface AppComponent {
    @NotNull
    ChatComponent getChatComponent();

    @NotNull
    UpdateInjector updateInjector();

    @NotNull
    BlackListComponent getBlackListComponent();

    // Taking a module argument makes this a subcomponent factory method. The caller supplies the
    // ApiModule instance that the returned child graph uses, so a different module object can be
    // passed for each child.
    @NotNull
    MapInjector mapInjector(@NotNull ApiModule apiModule);

    @NotNull
    ReportInjector getReportInjector();

    @NotNull
    SignUpComponent getSignUpComponent();

    @NotNull
    SearchPlaceHomeOrWorkComponent getSearchPlaceComponent();

    @NotNull
    ExchangeInjector getExchangeInjector();

    @NotNull
    ScreenInjector screenInjector();

    @NotNull
    OrderInjector orderInjector();

    @NotNull
    MapComponent mapComponent();

    @NotNull
    ScreenListener getScreenListener();

    @NotNull
    SplashNavigator getSplashNavigator();

    @NotNull
    DetailSubcomponent detailSubcomponent();

    @NotNull
    SearchInjector getSearchInjector();

    @NotNull
    FirstHandler getFirstHandler();

    @NotNull
    MessageInjector getMessageInjector();

    @NotNull
    TaskInjector taskInjector();

    @NotNull
    SixthHandler sixthHandler();

    // Members injection: instead of returning an object, Dagger fills the injectable fields and
    // methods of the given service, for use on an instance the graph did not construct.
    void inject(@NotNull EzFcmInstanceIDService service);

    @NotNull
    NetworkInjector getNetworkInjector();

    @NotNull
    SignupInjector signupInjector();

    @NotNull
    PlaceInjectionTarget placeInjectionTarget();

    @NotNull
    MainInjector getMainInjector();

    @NotNull ProfileInjector profileInjector();

    @NotNull FourthHandler getFourthHandler();

    @NotNull ChatInjector chatInjector();

    @NotNull LoginInjector loginInjector();

    @NotNull FifthHandler fifthHandler();

    @NotNull PlaceConsumer getPlaceConsumer();

    @NotNull SecondHandler getSecondHandler();

    @NotNull WalletInjector getWalletInjector();

    @NotNull AboutServiceInjector aboutServiceInjector();

    @NotNull HistoryInjector historyInjector();

    @NotNull SignUpV2Component getSignUpV2Component();

    @NotNull ThirdHandler getThirdHandler();

    @NotNull PresenterComponent getPresenterComponent();
}
