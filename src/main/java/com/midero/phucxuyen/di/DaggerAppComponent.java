/*
 * Connects an Android app's presenters, view models and one service class to a small set of shared
 * dependencies, using Dagger's runtime helpers DoubleCheck and Preconditions. Builder collects
 * four modules, checks the two required ones and fills in defaults for the other two, then hands
 * itself to the private constructor. initialize turns those modules into memoized providers for
 * the Context, DataManager, OkHttpClient, RxJava2CallAdapterFactory and ApiService. Each
 * AppComponent accessor returns a new inner injector whose inject method pushes the shared
 * instances into a target through its MembersInjector helpers. Injectors that also set a
 * GoogleApiService build one per call from their own ApiModule, the GsonFactory value for the
 * stored InfrastructureModule and the shared call adapter factory.
 */
package com.midero.phucxuyen.di;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.GoogleApiService;
import com.midero.phucxuyen.injection.ApiModule;
import com.midero.phucxuyen.injection.ApiModuleProvideGoogleApiServiceFactory;
import com.midero.phucxuyen.screen.mainactivity.MainPresenter;
import com.midero.phucxuyen.screen.mainactivity.MainPresenter_MembersInjector;
import com.midero.phucxuyen.screen.map.MapPresenter;
import com.midero.phucxuyen.screen.map.MapPresenterMembersInjector;
import com.midero.phucxuyen.screen.map.component.MapComponent;
import com.midero.phucxuyen.screen.splash.BasePresenter_MembersInjector;
import com.midero.phucxuyen.screen.splash.SplashPresenter;
import com.midero.phucxuyen.screen.splash.di.SplashComponent;
import com.midero.phucxuyen.screen.startactivity.StartActivityPresenter;
import com.midero.phucxuyen.screen.startactivity.StartActivityPresenter_MembersInjector;
import com.midero.phucxuyen.screen.verifycode.VerifyCodePresenter;
import com.midero.phucxuyen.screen.verifycode.VerifyCodePresenter_MembersInjector;
import com.midero.phucxuyen.services.EzFcmInstanceIDService;
import com.midero.phucxuyen.services.EzFcmInstanceIDService_MembersInjector;
import com.midero.phucxuyen.ui.changepassword.ChangePasswordPresenter;
import com.midero.phucxuyen.ui.changepassword.ChangePasswordPresenter_MembersInjector;
import com.midero.phucxuyen.chat.ChatPresenter;
import com.midero.phucxuyen.chat.ChatPresenter_MembersInjector;
import com.midero.phucxuyen.ui.detail.DetailViewModel;
import com.midero.phucxuyen.ui.exchange.ExchangePresenter;
import com.midero.phucxuyen.ui.exchange.ExchangePresenter_MembersInjector;
import com.midero.phucxuyen.ui.filter.FilterViewModel;
import com.midero.phucxuyen.ui.filter.FilterViewModel_MembersInjector;
import com.midero.phucxuyen.ui.filter.di.CancelAccountComponent;
import com.midero.phucxuyen.ui.forgetpassword.ForgetPasswordPresenter;
import com.midero.phucxuyen.ui.forgetpassword.ForgetPasswordPresenter_MembersInjector;
import com.midero.phucxuyen.forgetpassword.di.ForgetPasswordComponent;
import com.midero.phucxuyen.ui.history.HistoryOrderViewModel;
import com.midero.phucxuyen.ui.home.HomeViewModel;
import com.midero.phucxuyen.ui.locale.LocalePresenter;
import com.midero.phucxuyen.ui.locale.LocalePresenter_MembersInjector;
import com.midero.phucxuyen.ui.main.AboutServiceViewModel;
import com.midero.phucxuyen.ui.main.di.AboutServiceComponent;
import com.midero.phucxuyen.ui.main.di.ChangePasswordComponent;
import com.midero.phucxuyen.ui.main.di.ChatComponent;
import com.midero.phucxuyen.ui.main.di.DetailComponent;
import com.midero.phucxuyen.ui.main.di.ExchangeComponent;
import com.midero.phucxuyen.ui.main.di.HistoryComponent;
import com.midero.phucxuyen.ui.main.di.LocaleComponent;
import com.midero.phucxuyen.ui.main.di.LoginComponent;
import com.midero.phucxuyen.ui.main.di.MainComponent;
import com.midero.phucxuyen.ui.main.di.MapSubcomponent;
import com.midero.phucxuyen.ui.main.di.MessageComponent;
import com.midero.phucxuyen.ui.main.di.OrderComponent;
import com.midero.phucxuyen.ui.main.di.ReportComponent;
import com.midero.phucxuyen.ui.main.di.ReviewComponent;
import com.midero.phucxuyen.ui.main.di.TaskComponent;
import com.midero.phucxuyen.ui.main.di.UpdateComponent;
import com.midero.phucxuyen.ui.main.di.UserProfileComponent;
import com.midero.phucxuyen.ui.main.di.WalletComponent;
import com.midero.phucxuyen.ui.message.MessageModule;
import com.midero.phucxuyen.ui.message.MessageModule_MembersInjector;
import com.midero.phucxuyen.ui.orderdetail.OrderDetailPresenter;
import com.midero.phucxuyen.ui.orderdetail.OrderDetailPresenter_MembersInjector;
import com.midero.phucxuyen.ui.orderdetail.di.OrderDetailComponent;
import com.midero.phucxuyen.ui.password.PasswordViewModel;
import com.midero.phucxuyen.ui.password.PasswordViewModel_MembersInjector;
import com.midero.phucxuyen.di2.PasswordComponent;
import com.midero.phucxuyen.ui.phone.PhoneNumberViewModel;
import com.midero.phucxuyen.ui.phone.PhoneNumberViewModel_MembersInjector;
import com.midero.phucxuyen.ui.phone.di.PhoneNumberComponent;
import com.midero.phucxuyen.ui.place.PlacePresenter;
import com.midero.phucxuyen.ui.place.PlacePresenter_MembersInjector;
import com.midero.phucxuyen.ui.profile.ProfilePresenter;
import com.midero.phucxuyen.ui.profile.ProfilePresenter_MembersInjector;
import com.midero.phucxuyen.ui.report.ReportViewModel;
import com.midero.phucxuyen.ui.report.ReportViewModel_MembersInjector;
import com.midero.phucxuyen.ui.review.ReviewViewModel;
import com.midero.phucxuyen.ui.review.ReviewViewModel_MembersInjector;
import com.midero.phucxuyen.searchplace2.SearchPlaceHomeOrWorkPresenter;
import com.midero.phucxuyen.searchplace2.SearchPlaceHomeOrWorkPresenter_MembersInjector;
import com.midero.phucxuyen.ui.searchplace.di.SearchPlaceComponent;
import com.midero.phucxuyen.ui.service.SearchServiceSortModule;
import com.midero.phucxuyen.ui.service.SearchServiceSortModule_MembersInjector;
import com.midero.phucxuyen.ui.service.di.ScreenComponent;
import com.midero.phucxuyen.ui.settings.SettingsPresenter;
import com.midero.phucxuyen.ui.settings.SettingsPresenter_MembersInjector;
import com.midero.phucxuyen.ui.settings.di.FcmTokenComponent;
import com.midero.phucxuyen.ui.settings.di.HomeComponent;
import com.midero.phucxuyen.ui.settings.di.ProfileComponent;
import com.midero.phucxuyen.ui.settings.di.SettingsComponent;
import com.midero.phucxuyen.ui.settings.di.StartActivityComponent;
import com.midero.phucxuyen.ui.settings.di.VerifyCodeComponent;
import com.midero.phucxuyen.ui.task.TaskPresenter;
import com.midero.phucxuyen.ui.tips.TipsViewModel;
import com.midero.phucxuyen.ui.tips.TipsViewModel_MembersInjector;
import com.midero.phucxuyen.ui.tips.di.TipsComponent;
import com.midero.phucxuyen.ui.tipsdetail.TipsDetailViewModel;
import com.midero.phucxuyen.ui.tipsdetail.TipsDetailViewModel_MembersInjector;
import com.midero.phucxuyen.ui.tipsdetail.di.TipsDetailComponent;
import com.midero.phucxuyen.ui.token.SendFcmTokenPresenter;
import com.midero.phucxuyen.ui.token.SendFcmTokenPresenter_MembersInjector;
import com.midero.phucxuyen.ui.update.UpdateViewModel;
import com.midero.phucxuyen.ui.userprofile.ProfileViewModel;
import com.midero.phucxuyen.ui.wallet.WalletPresenter;
import com.midero.phucxuyen.ui.wallet.WalletPresenter_MembersInjector;
import com.midero.phucxuyen.utils.DataManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Implements AppComponent. Every provider field is assigned once in initialize and read afterwards
 * by the inner classes through DaggerAppComponent.this, so every injector handed out by one
 * instance sees the same memoized objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Context from the ContextModule, wrapped in DoubleCheck so the factory runs at most once. It is
   * also an input to prefsProvider.
   */
  private Provider<Context> contextProvider;

  /**
   * The component-wide DataManager, built from the HelperModule and the context provider. The
   * inner injectors that set a DataManager and the EzFcmInstanceIDService injection all read this
   * provider, so they share whatever its first get() produced.
   */
  private Provider<DataManager> prefsProvider;

  /**
   * Memoized OkHttpClient from the NetworkModule. Within this class it is read only as an input to
   * apiServiceProvider.
   */
  private Provider<OkHttpClient> clientProvider;

  /**
   * Kept as a plain factory, not wrapped in DoubleCheck. It is used only as an argument when
   * apiServiceProvider is built; the inner googleApiService methods do not read it.
   */
  private GsonFactory googleClientFactory;

  /**
   * Memoized RxJava2CallAdapterFactory from the InfrastructureModule. It feeds both
   * apiServiceProvider and every googleApiService method in the inner classes, so both kinds of
   * service receive the same adapter factory instance.
   */
  private Provider<RxJava2CallAdapterFactory> googleApiProvider;

  /**
   * Memoized ApiService. Twenty-five of the inner injectors set it, so a change to how it is built
   * affects nearly every screen that uses this component.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * The InfrastructureModule, kept after initialize because the inner googleApiService methods
   * pass it to GsonFactory.builderModulesGson on every call.
   */
  private InfrastructureModule modulesHolder;

  /**
   * Private, so instances come only from Builder.build(), which has already required or defaulted
   * every module before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: call the module setters, then build(). No module is read and no provider is
   * created until build() runs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates providers only; no dependency object is built here. DoubleCheck.provider returns a
   * wrapper whose first get() calls the wrapped factory and whose later get() calls return that
   * cached result.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // builder.contextModule is non-null here because build() throws when it was never set.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.contextModule));
    // Must come after contextProvider. The field is read as an argument on this line, and an
    // earlier assignment order would pass null into HelperFactory.create.
    this.prefsProvider = DoubleCheck.provider(HelperFactory.create(builder.helperModule, contextProvider));
    // builder.networkModule is non-null for the same reason as the context module. The same module
    // is reused for apiServiceProvider below.
    this.clientProvider = DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule));
    this.googleClientFactory =
        GsonFactory.create(builder.infrastructureModule);
    // builder.infrastructureModule may be the default instance created in build() when the caller
    // never set one.
    this.googleApiProvider = DoubleCheck.provider(RxAdapterFactory.create(builder.infrastructureModule));
    // Must stay after the three assignments above, because all three providers are passed in here.
    // The ApiService itself is created on the first get() from any injector and reused afterwards.
    this.apiServiceProvider =
        DoubleCheck.provider(
            NetworkServiceFactory.create(
                builder.networkModule,
                clientProvider,
                googleClientFactory,
                googleApiProvider));
    // Same module object the Builder held. Storing it lets each googleApiService method call
    // GsonFactory.builderModulesGson without the Builder.
    this.modulesHolder = builder.infrastructureModule;
  }

  /**
   * Sets the DataManager on the given service and returns that same object. The first
   * prefsProvider.get() in the component's lifetime, from here or from any injector, triggers
   * creation of the DataManager.
   */
  private EzFcmInstanceIDService injectFcmService(EzFcmInstanceIDService instance) {
    EzFcmInstanceIDService_MembersInjector.injectDataManager(instance, prefsProvider.get());
    return instance;
  }

  /**
   * Every accessor below returns a new injector on each call. For example, calling mapComponent()
   * twice yields two MapFragmentInjector objects, each with its own ApiModule, but both read the
   * same memoized ApiService and DataManager.
   */
  @Override
  public MapComponent mapComponent() {
    return new MapFragmentInjector();
  }

  /**
   * Returns ProfileListInjector, which fills ReportViewModel with the ApiService only.
   */
  @Override
  public ReportComponent reportInjector() {
    return new ProfileListInjector();
  }

  /**
   * Returns ReviewInjector, which fills ReviewViewModel with the ApiService only.
   */
  @Override
  public ReviewComponent searchInjector() {
    return new ReviewInjector();
  }

  /**
   * Returns SettingsInjector, which sets the ApiService and DataManager on SettingsPresenter.
   */
  @Override
  public SettingsComponent firstHandler() {
    return new SettingsInjector();
  }

  @Override
  public ForgetPasswordComponent forgetPasswordComponent() {
    // Returns FcmTargetInjector, which fills ForgetPasswordPresenter with the ApiService.
    return new FcmTargetInjector();
  }

  /**
   * Returns an injector whose inject method sets nothing on DetailViewModel.
   */
  @Override
  public DetailComponent detailInjector() {
    return new EmptyInjectorN();
  }

  @Override
  public AboutServiceComponent aboutServiceInjector() {
    return new EmptyInjectorA();
  }

  /**
   * Returns ImageInjector, which fills PasswordViewModel with the ApiService.
   */
  @Override
  public PasswordComponent passwordComponent() {
    return new ImageInjector();
  }

  @Override
  public ExchangeComponent exchangeInjector() {
    // Returns SearchInjector, which sets the ApiService and DataManager on ExchangePresenter.
    return new SearchInjector();
  }

  @Override
  public ScreenComponent screenInjector() {
    // Returns ServiceTargetInjector, which fills SearchServiceSortModule with the ApiService.
    return new ServiceTargetInjector();
  }

  @Override
  public ChatComponent chatInjector() {
    // Returns HomeInjector, which sets the ApiService and DataManager on ChatPresenter.
    return new HomeInjector();
  }

  @Override
  public UserProfileComponent profileInjector() {
    return new EmptyInjectorY();
  }

  @Override
  public VerifyCodeComponent loginHyperlinkSubcomponent() {
    // Returns VerifyCodeInjector, which fills VerifyCodePresenter with the ApiService.
    return new VerifyCodeInjector();
  }

  @Override
  public LoginComponent loginInjector() {
    return new EmptyInjectorL();
  }

  @Override
  public WalletComponent walletInjector() {
    // Returns LoginInjector, which fills WalletPresenter with the ApiService.
    return new LoginInjector();
  }

  @Override
  public LocaleComponent messageInjector() {
    return new LocaleInjector();
  }

  /**
   * The only accessor that takes an argument. The caller's ApiModule becomes the module for every
   * GoogleApiService this MapInjector builds, and a null module fails immediately in the
   * MapInjector constructor.
   */
  @Override
  public MapSubcomponent mapInjector(ApiModule mapModule) {
    return new MapInjector(mapModule);
  }

  @Override
  public UpdateComponent updateInjector() {
    return new EmptyInjectorV();
  }

  @Override
  public MainComponent mainInjector() {
    return new MainActivityInjector();
  }

  @Override
  public TipsComponent tipsComponent() {
    return new ListInjectorC();
  }

  @Override
  public TaskComponent taskInjector() {
    return new EmptyInjectorU();
  }

  @Override
  public OrderComponent orderInjector() {
    // Returns PlaceInjector, which sets the ApiService and DataManager on PlacePresenter.
    return new PlaceInjector();
  }

  @Override
  public StartActivityComponent orderHyperlinkSubcomponent() {
    return new StartActivityInjector();
  }

  @Override
  public HistoryComponent historyInjector() {
    return new EmptyInjectorI();
  }

  @Override
  public HomeComponent thirdHandler() {
    return new EmptyMainInjector();
  }

  @Override
  public PhoneNumberComponent phoneNumberComponent() {
    // Returns ListInjectorD, which sets the ApiService, a GoogleApiService and the DataManager on
    // PhoneNumberViewModel.
    return new ListInjectorD();
  }

  @Override
  public TipsDetailComponent tipsDetailComponent() {
    return new ShareInjector();
  }

  @Override
  public CancelAccountComponent cancelAccountComponent() {
    return new FilterInjector();
  }

  @Override
  public ChangePasswordComponent changePasswordInjector() {
    // Returns ChatInjector, which fills ChangePasswordPresenter with the ApiService.
    return new ChatInjector();
  }

  @Override
  public SearchPlaceComponent searchPlaceHomeOrWorkComponent() {
    // Returns PaymentInjector, which fills SearchPlaceHomeOrWorkPresenter with a GoogleApiService,
    // the ApiService and the DataManager.
    return new PaymentInjector();
  }

  @Override
  public MessageComponent messageV2Injector() {
    return new MessageInjector();
  }

  /**
   * The only member-injection method declared directly on the component rather than on an inner
   * injector.
   */
  @Override
  public void inject(EzFcmInstanceIDService object) {
    injectFcmService(object);
  }

  @Override
  public FcmTokenComponent fourthHandler() {
    // Returns ServiceMembersInjectorI, which fills SendFcmTokenPresenter with the ApiService.
    return new ServiceMembersInjectorI();
  }

  @Override
  public SplashComponent splashNavigator() {
    return new SplashInjector();
  }

  @Override
  public ProfileComponent thirdHandler1() {
    return new ProfileInjector();
  }

  @Override
  public OrderDetailComponent orderDetailInjector() {
    // Returns DetailInjector, which sets the ApiService and DataManager on OrderDetailPresenter.
    return new DetailInjector();
  }

  /**
   * Fills SplashPresenter through BasePresenter_MembersInjector with the shared ApiService, a
   * GoogleApiService built by this injector, and the shared DataManager.
   */
  private final class SplashInjector implements SplashComponent {
    private final ApiModule apiModule;

    private SplashInjector() {
      // A new ApiModule per SplashInjector. It is the module argument for every GoogleApiService
      // this injector requests.
      this.apiModule = new ApiModule();
    }

    private SplashPresenter injectSplashPresenter(
        SplashPresenter instance) {
      BasePresenter_MembersInjector.injectMApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      BasePresenter_MembersInjector.injectGoogleApiService(instance, googleApiService());
      BasePresenter_MembersInjector.injectDataManager(instance, DaggerAppComponent.this.prefsProvider.get());
      return instance;
    }

    /**
     * Asks ApiModuleProvideGoogleApiServiceFactory on every call, passing this injector's
     * ApiModule, the GsonFactory value for modulesHolder and the memoized call adapter factory.
     * Nothing here caches the result, so each inject call invokes the provide method again.
     */
    private GoogleApiService googleApiService() {
      return ApiModuleProvideGoogleApiServiceFactory.proxyProvideGoogleApiService(
          apiModule,
          GsonFactory.builderModulesGson(DaggerAppComponent.this.modulesHolder),
          DaggerAppComponent.this.googleApiProvider.get());
    }

    @Override
    public void inject(SplashPresenter splashPresenter) {
      injectSplashPresenter(splashPresenter);
    }
  }

  /**
   * Sets only the DataManager. StartActivityPresenter gets no ApiService from this injector.
   */
  private final class StartActivityInjector implements StartActivityComponent {
    private StartActivityInjector() {}

    private StartActivityPresenter injectStartActivityPresenter(
        StartActivityPresenter instance) {
      StartActivityPresenter_MembersInjector.injectDataManager(instance, DaggerAppComponent.this.prefsProvider.get());
      return instance;
    }

    @Override
    public void inject(StartActivityPresenter paymentViewModel) {
      injectStartActivityPresenter(paymentViewModel);
    }
  }

  /**
   * Serves PhoneNumberComponent with the same three dependencies as SplashInjector, set through
   * PhoneNumberViewModel_MembersInjector.
   */
  private final class ListInjectorD implements PhoneNumberComponent {
    private final ApiModule apiModule;

    private ListInjectorD() {
      // Own ApiModule, created once per ListInjectorD and reused by each googleApiService call on
      // this instance.
      this.apiModule = new ApiModule();
    }

    private PhoneNumberViewModel injectPhoneNumberViewModel(
        PhoneNumberViewModel instance) {
      PhoneNumberViewModel_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      PhoneNumberViewModel_MembersInjector.injectGoogleApiService(instance, googleApiService());
      PhoneNumberViewModel_MembersInjector.injectDataManager(instance, DaggerAppComponent.this.prefsProvider.get());
      return instance;
    }

    /**
     * Same construction as in SplashInjector, but against this instance's ApiModule.
     */
    private GoogleApiService googleApiService() {
      return ApiModuleProvideGoogleApiServiceFactory.proxyProvideGoogleApiService(
          apiModule,
          GsonFactory.builderModulesGson(DaggerAppComponent.this.modulesHolder),
          DaggerAppComponent.this.googleApiProvider.get());
    }

    @Override
    public void inject(PhoneNumberViewModel phoneNumberViewModel) {
      injectPhoneNumberViewModel(phoneNumberViewModel);
    }
  }

  /**
   * Serves TipsComponent. It sets the DataManager before building the GoogleApiService; each
   * setter receives a value that is already complete when it is called.
   */
  private final class ListInjectorC implements TipsComponent {
    private final ApiModule apiModule;

    private ListInjectorC() {
      this.apiModule = new ApiModule();
    }

    private TipsViewModel injectTipsViewModel(TipsViewModel instance) {
      TipsViewModel_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      TipsViewModel_MembersInjector.injectDataManager(instance, DaggerAppComponent.this.prefsProvider.get());
      TipsViewModel_MembersInjector.injectGoogleApiService(instance, googleApiService());
      return instance;
    }

    /**
     * Builds a GoogleApiService on each call, exactly as the other inner injectors do, from this
     * instance's ApiModule.
     */
    private GoogleApiService googleApiService() {
      return ApiModuleProvideGoogleApiServiceFactory.proxyProvideGoogleApiService(
          apiModule,
          GsonFactory.builderModulesGson(DaggerAppComponent.this.modulesHolder),
          DaggerAppComponent.this.googleApiProvider.get());
    }

    @Override
    public void inject(TipsViewModel tipsViewModel) {
      injectTipsViewModel(tipsViewModel);
    }
  }

  /**
   * Serves TipsDetailComponent with the ApiService and DataManager only; no GoogleApiService is
   * built.
   */
  private final class ShareInjector implements TipsDetailComponent {
    private ShareInjector() {}

    private TipsDetailViewModel injectDetailViewModel(TipsDetailViewModel instance) {
      TipsDetailViewModel_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      TipsDetailViewModel_MembersInjector.injectDataManager(instance, DaggerAppComponent.this.prefsProvider.get());
      return instance;
    }

    @Override
    public void inject(TipsDetailViewModel detailViewModel) {
      injectDetailViewModel(detailViewModel);
    }
  }

  /**
   * Serves SettingsComponent, setting the shared ApiService and then the shared DataManager.
   */
  private final class SettingsInjector implements SettingsComponent {
    private SettingsInjector() {}

    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
      SettingsPresenter_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      SettingsPresenter_MembersInjector.injectDataManager(instance, DaggerAppComponent.this.prefsProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsPresenter settingsPresenter) {
      injectSettingsPresenter(settingsPresenter);
    }
  }

  /**
   * Serves CancelAccountComponent by setting only the ApiService on FilterViewModel.
   */
  private final class FilterInjector implements CancelAccountComponent {
    private FilterInjector() {}

    private FilterViewModel injectFilterViewModel(FilterViewModel instance) {
      FilterViewModel_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(FilterViewModel filterViewModel) {
      injectFilterViewModel(filterViewModel);
    }
  }

  /**
   * Serves ChangePasswordComponent by setting only the ApiService.
   */
  private final class ChatInjector implements ChangePasswordComponent {
    private ChatInjector() {}

    private ChangePasswordPresenter injectAddFriendPresenter(
        ChangePasswordPresenter instance) {
      ChangePasswordPresenter_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(ChangePasswordPresenter addFriendPresenter) {
      injectAddFriendPresenter(addFriendPresenter);
    }
  }

  /**
   * Serves ReportComponent by setting only the ApiService.
   */
  private final class ProfileListInjector implements ReportComponent {
    private ProfileListInjector() {}

    private ReportViewModel injectReportViewModel(ReportViewModel instance) {
      ReportViewModel_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(ReportViewModel reportViewModel) {
      injectReportViewModel(reportViewModel);
    }
  }

  /**
   * Serves ReviewComponent by setting only the ApiService.
   */
  private final class ReviewInjector implements ReviewComponent {
    private ReviewInjector() {}

    private ReviewViewModel injectReviewViewModel(ReviewViewModel instance) {
      ReviewViewModel_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(ReviewViewModel reviewViewModel) {
      injectReviewViewModel(reviewViewModel);
    }
  }

  /**
   * Serves SearchPlaceComponent. The GoogleApiService is built before the ApiService is fetched,
   * so the first inject through this class can be what creates the shared ApiService.
   */
  private final class PaymentInjector implements SearchPlaceComponent {
    private final ApiModule apiModule;

    private PaymentInjector() {
      this.apiModule = new ApiModule();
    }

    private SearchPlaceHomeOrWorkPresenter injectPaymentViewModel(SearchPlaceHomeOrWorkPresenter instance) {
      SearchPlaceHomeOrWorkPresenter_MembersInjector.injectGoogleApiService(instance, googleApiService());
      SearchPlaceHomeOrWorkPresenter_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      SearchPlaceHomeOrWorkPresenter_MembersInjector.injectDataManager(instance, DaggerAppComponent.this.prefsProvider.get());
      return instance;
    }

    /**
     * Builds a GoogleApiService on each call from this instance's ApiModule and the component's
     * shared inputs.
     */
    private GoogleApiService googleApiService() {
      return ApiModuleProvideGoogleApiServiceFactory.proxyProvideGoogleApiService(
          apiModule,
          GsonFactory.builderModulesGson(DaggerAppComponent.this.modulesHolder),
          DaggerAppComponent.this.googleApiProvider.get());
    }

    @Override
    public void inject(SearchPlaceHomeOrWorkPresenter paymentViewModel) {
      injectPaymentViewModel(paymentViewModel);
    }
  }

  /**
   * Serves ExchangeComponent with the ApiService and DataManager.
   */
  private final class SearchInjector implements ExchangeComponent {
    private SearchInjector() {}

    private ExchangePresenter injectExchangePresenter(
        ExchangePresenter instance) {
      ExchangePresenter_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      ExchangePresenter_MembersInjector.injectDataManager(instance, DaggerAppComponent.this.prefsProvider.get());
      return instance;
    }

    @Override
    public void inject(ExchangePresenter exchangePresenter) {
      injectExchangePresenter(exchangePresenter);
    }
  }

  /**
   * Serves PasswordComponent by setting only the ApiService on PasswordViewModel.
   */
  private final class ImageInjector implements PasswordComponent {
    private ImageInjector() {}

    private PasswordViewModel injectChangePasswordViewModel(PasswordViewModel instance) {
      PasswordViewModel_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(PasswordViewModel changePasswordViewModel) {
      injectChangePasswordViewModel(changePasswordViewModel);
    }
  }

  /**
   * Serves ScreenComponent by setting only the ApiService on SearchServiceSortModule.
   */
  private final class ServiceTargetInjector implements ScreenComponent {
    private ServiceTargetInjector() {}

    private SearchServiceSortModule injectSearchServiceSortModule(SearchServiceSortModule instance) {
      SearchServiceSortModule_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchServiceSortModule searchServiceSortModule) {
      injectSearchServiceSortModule(searchServiceSortModule);
    }
  }

  /**
   * Injects MapPresenter in the same way as MapInjector, but creates its own ApiModule instead of
   * receiving one from the caller.
   */
  private final class MapFragmentInjector implements MapComponent {
    private final ApiModule apiModule;

    private MapFragmentInjector() {
      this.apiModule = new ApiModule();
    }

    private MapPresenter injectMapPresenter(
        MapPresenter instance) {
      MapPresenterMembersInjector.injectGoogleApiService(instance, googleApiService());
      MapPresenterMembersInjector.injectMApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      MapPresenterMembersInjector.injectDataManager(instance, DaggerAppComponent.this.prefsProvider.get());
      return instance;
    }

    @Override
    public void inject(MapPresenter mapPresenter) {
      injectMapPresenter(mapPresenter);
    }

    /**
     * Builds a GoogleApiService on each call from this instance's ApiModule and the component's
     * shared inputs.
     */
    private GoogleApiService googleApiService() {
      return ApiModuleProvideGoogleApiServiceFactory.proxyProvideGoogleApiService(
          apiModule,
          GsonFactory.builderModulesGson(DaggerAppComponent.this.modulesHolder),
          DaggerAppComponent.this.googleApiProvider.get());
    }
  }

  /**
   * Map injector whose ApiModule comes from the caller of mapInjector. The module is the only
   * state that differs from MapFragmentInjector.
   */
  private final class MapInjector implements MapSubcomponent {
    private final ApiModule apiModule;

    private MapInjector(
        ApiModule mapModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a missing module fails
      // when the injector is created, not at the first injectMap.
      this.apiModule = Preconditions.checkNotNull(mapModule);
    }

    private MapPresenter injectMapPresenter(
        MapPresenter instance) {
      MapPresenterMembersInjector.injectGoogleApiService(instance, googleApiService());
      MapPresenterMembersInjector.injectMApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      MapPresenterMembersInjector.injectDataManager(instance, DaggerAppComponent.this.prefsProvider.get());
      return instance;
    }

    /**
     * Builds a GoogleApiService on each call from the caller-supplied ApiModule and the
     * component's shared inputs.
     */
    private GoogleApiService googleApiService() {
      return ApiModuleProvideGoogleApiServiceFactory.proxyProvideGoogleApiService(
          apiModule,
          GsonFactory.builderModulesGson(DaggerAppComponent.this.modulesHolder),
          DaggerAppComponent.this.googleApiProvider.get());
    }

    /**
     * Named injectMap rather than inject, as MapSubcomponent declares. It does the same field work
     * as MapFragmentInjector.inject.
     */
    @Override
    public void injectMap(MapPresenter presenter) {
      injectMapPresenter(presenter);
    }
  }

  /**
   * Serves ProfileComponent by setting only the ApiService on ProfilePresenter.
   */
  private final class ProfileInjector implements ProfileComponent {
    private ProfileInjector() {}

    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
      ProfilePresenter_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfilePresenter profilePresenter) {
      injectProfilePresenter(profilePresenter);
    }
  }

  /**
   * Serves OrderComponent with the ApiService and DataManager.
   */
  private final class PlaceInjector implements OrderComponent {
    private PlaceInjector() {}

    private PlacePresenter injectPlacePresenter(PlacePresenter instance) {
      PlacePresenter_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      PlacePresenter_MembersInjector.injectDataManager(instance, DaggerAppComponent.this.prefsProvider.get());
      return instance;
    }

    @Override
    public void inject(PlacePresenter placePresenter) {
      injectPlacePresenter(placePresenter);
    }
  }

  /**
   * Serves MainComponent with the ApiService and DataManager.
   */
  private final class MainActivityInjector implements MainComponent {
    private MainActivityInjector() {}

    private MainPresenter injectMainPresenter(
        MainPresenter instance) {
      MainPresenter_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      MainPresenter_MembersInjector.injectDataManager(instance, DaggerAppComponent.this.prefsProvider.get());
      return instance;
    }

    @Override
    public void inject(MainPresenter mainPresenter) {
      injectMainPresenter(mainPresenter);
    }
  }

  /**
   * inject has an empty body, so a HomeViewModel passed here leaves with its fields unchanged.
   */
  private final class EmptyMainInjector implements HomeComponent {
    @Override
    public void inject(HomeViewModel homeViewModel) {}
  }

  /**
   * Serves WalletComponent by setting only the ApiService.
   */
  private final class LoginInjector implements WalletComponent {
    private LoginInjector() {}

    private WalletPresenter injectLoginPresenter(WalletPresenter instance) {
      WalletPresenter_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(WalletPresenter loginPresenter) {
      injectLoginPresenter(loginPresenter);
    }
  }

  /**
   * Empty inject: AboutServiceViewModel receives nothing from this component.
   */
  private final class EmptyInjectorA implements AboutServiceComponent {
    @Override
    public void inject(AboutServiceViewModel aboutServiceViewModel) {}
  }

  /**
   * Empty inject: DetailViewModel receives nothing through DetailComponent.
   */
  private final class EmptyInjectorN implements DetailComponent {
    @Override
    public void inject(DetailViewModel detailViewModel) {}
  }

  /**
   * Empty inject: ProfileViewModel receives nothing from this component.
   */
  private final class EmptyInjectorY implements UserProfileComponent {
    @Override
    public void inject(ProfileViewModel profileViewModel) {}
  }

  /**
   * Empty inject on LoginComponent: the DetailViewModel argument is left untouched.
   */
  private final class EmptyInjectorL implements LoginComponent {
    @Override
    public void inject(DetailViewModel detailViewModel) {}
  }

  /**
   * Empty inject: HistoryOrderViewModel receives nothing from this component.
   */
  private final class EmptyInjectorI implements HistoryComponent {
    @Override
    public void inject(HistoryOrderViewModel historyOrderViewModel) {}
  }

  /**
   * Serves VerifyCodeComponent by setting only the ApiService.
   */
  private final class VerifyCodeInjector implements VerifyCodeComponent {
    private VerifyCodeInjector() {}

    private VerifyCodePresenter injectVerifyCodePresenter(VerifyCodePresenter instance) {
      VerifyCodePresenter_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(VerifyCodePresenter verifyCodePresenter) {
      injectVerifyCodePresenter(verifyCodePresenter);
    }
  }

  /**
   * Serves LocaleComponent with the DataManager only; LocalePresenter gets no ApiService here.
   */
  private final class LocaleInjector implements LocaleComponent {
    private LocaleInjector() {}

    private LocalePresenter injectSettingsPresenter(LocalePresenter instance) {
      LocalePresenter_MembersInjector.injectDataManager(instance, DaggerAppComponent.this.prefsProvider.get());
      return instance;
    }

    @Override
    public void inject(LocalePresenter settingsPresenter) {
      injectSettingsPresenter(settingsPresenter);
    }
  }

  /**
   * Serves OrderDetailComponent with the ApiService and DataManager.
   */
  private final class DetailInjector implements OrderDetailComponent {
    private DetailInjector() {}

    private OrderDetailPresenter injectDetailPresenter(OrderDetailPresenter instance) {
      OrderDetailPresenter_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      OrderDetailPresenter_MembersInjector.injectDataManager(instance, DaggerAppComponent.this.prefsProvider.get());
      return instance;
    }

    @Override
    public void inject(OrderDetailPresenter detailPresenter) {
      injectDetailPresenter(detailPresenter);
    }
  }

  /**
   * Serves ForgetPasswordComponent by setting only the ApiService.
   */
  private final class FcmTargetInjector implements ForgetPasswordComponent {
    private FcmTargetInjector() {}

    private ForgetPasswordPresenter injectFcmPresenter(ForgetPasswordPresenter instance) {
      ForgetPasswordPresenter_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(ForgetPasswordPresenter fcmPresenter) {
      injectFcmPresenter(fcmPresenter);
    }
  }

  /**
   * Empty inject: TaskPresenter receives nothing from this component.
   */
  private final class EmptyInjectorU implements TaskComponent {
    @Override
    public void inject(TaskPresenter homePresenter) {}
  }

  /**
   * Serves ChatComponent with the ApiService and DataManager.
   */
  private final class HomeInjector implements ChatComponent {
    private HomeInjector() {}

    private ChatPresenter injectChatPresenter(ChatPresenter instance) {
      ChatPresenter_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      ChatPresenter_MembersInjector.injectDataManager(instance, DaggerAppComponent.this.prefsProvider.get());
      return instance;
    }

    @Override
    public void inject(ChatPresenter chatPresenter) {
      injectChatPresenter(chatPresenter);
    }
  }

  /**
   * Sets a GoogleApiService and the ApiService on MessageModule, but no DataManager.
   */
  private final class MessageInjector implements MessageComponent {
    private final ApiModule apiModule;

    private MessageInjector() {
      this.apiModule = new ApiModule();
    }

    private MessageModule injectMessageModule(MessageModule instance) {
      MessageModule_MembersInjector.injectGoogleApiService(instance, googleApiService());
      MessageModule_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      return instance;
    }

    /**
     * Builds a GoogleApiService on each call from this instance's ApiModule and the component's
     * shared inputs.
     */
    private GoogleApiService googleApiService() {
      return ApiModuleProvideGoogleApiServiceFactory.proxyProvideGoogleApiService(
          apiModule,
          GsonFactory.builderModulesGson(DaggerAppComponent.this.modulesHolder),
          DaggerAppComponent.this.googleApiProvider.get());
    }

    @Override
    public void inject(MessageModule messageModule) {
      injectMessageModule(messageModule);
    }
  }

  /**
   * Serves FcmTokenComponent by setting only the ApiService on SendFcmTokenPresenter.
   */
  private final class ServiceMembersInjectorI implements FcmTokenComponent {
    private ServiceMembersInjectorI() {}

    private SendFcmTokenPresenter injectSendFcmToken(SendFcmTokenPresenter instance) {
      SendFcmTokenPresenter_MembersInjector.injectApiService(instance, DaggerAppComponent.this.apiServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(SendFcmTokenPresenter sendFcmToken) {
      injectSendFcmToken(sendFcmToken);
    }
  }

  /**
   * Empty inject: UpdateViewModel receives nothing from this component.
   */
  private final class EmptyInjectorV implements UpdateComponent {
    @Override
    public void inject(UpdateViewModel updateViewModel) {}
  }

  /**
   * Holds the modules until build(). The setters can be called in any order, and a later call for
   * the same module replaces the earlier value.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private HelperModule helperModule;

    private NetworkModule networkModule;

    private InfrastructureModule infrastructureModule;

    private Builder() {}

    /**
     * contextModule and networkModule are required and throw IllegalStateException naming the
     * missing class. helperModule and infrastructureModule are replaced with new instances when
     * unset. For example, builder().contextModule(c).build() first defaults helperModule and then
     * throws for networkModule, leaving the default in this Builder.
     */
    public AppComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (infrastructureModule == null) {
        this.infrastructureModule = new InfrastructureModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once for null. As a result,
     * build() sees null only for modules that were never set.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /**
     * Optional. Without it, build() supplies a new HelperModule, which then backs the DataManager
     * provider.
     */
    public Builder helperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    /**
     * Required. build() throws IllegalStateException when this was never called.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Optional. It defaults to a new InfrastructureModule in build(), and whichever instance is
     * used becomes modulesHolder for the GoogleApiService builds.
     */
    public Builder infrastructureModule(InfrastructureModule infrastructureModule) {
      this.infrastructureModule = Preconditions.checkNotNull(infrastructureModule);
      return this;
    }
  }
}
