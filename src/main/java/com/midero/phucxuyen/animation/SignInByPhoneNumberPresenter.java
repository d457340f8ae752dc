/*
 * Presenter for phone-number sign-in that runs a two-step flow. checkPhoneNumberExisted queries
 * the server, and PhoneNumberCheckCallback stores the formatted number in loginRequest.
 * signInWithPassword then sends the number, password and device data. On success
 * SignInResultCallback rebuilds the app component and calls loadUserInfo, whose LoginCallback
 * saves the user to preferences. The static accessors let those callback classes reach private
 * state, and onDestroy disposes the 700 ms hide-loader timer.
 */
package com.midero.phucxuyen.animation;

import android.content.Context;
import android.os.Bundle;

import com.midero.phucxuyen.MideroApplication;
import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginRequest;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.apihelper.model.UserProfile;
import com.midero.phucxuyen.base.BasePresenterImpl;
import com.midero.phucxuyen.di.AppComponent;
import com.midero.phucxuyen.screen.listener.ScreenListener;
import com.midero.phucxuyen.utils.DataManager;
import com.midero.phucxuyen.utils.DebugLog;
import com.midero.phucxuyen.utils.StringFormatter;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * used to interact with Interactor then return result to View
 */
public final class SignInByPhoneNumberPresenter extends BasePresenterImpl<SignInByPhoneNumberView> implements SignInByPhoneNumberPresenterContract {
   /**
    * Set through setApiService and possibly still null; it is passed unchanged to every interactor
    * call.
    */
   @Nullable
   private ApiService apiService;
   /**
    * Source of the device id and token and destination for the saved user fields; every access
    * checks it for null first.
    */
   @Nullable
   private DataManager preferences;
   /**
    * Number read back from a saved bundle. It stays null until restoreState finds its key, and
    * while it is null showPhoneNumber does nothing.
    */
   private String phoneNumber;
   /**
    * Holds the most recent hide-loader subscription so that onDestroy can dispose it.
    */
   private Disposable timerDisposable;
   /**
    * State shared across both steps: the number is stored by the check callback and the password
    * by signInWithPassword. Every field starts out null.
    */
   private UserProfile loginRequest = new UserProfile(null, null, null, null, null, null, null, null, null);
   /**
    * Created on the first existence check and reused for later checks. signInWithPassword builds
    * its own interactor instead.
    */
   private PlaceInteractorImpl signInHelper;

   /**
    * Passes this presenter to the app component's screen listener. If the application, its
    * component or the listener is null, that call is skipped without error.
    */
   public SignInByPhoneNumberPresenter(@NotNull SignInByPhoneNumberView signInByPhoneNumberViewV2) {
      super(signInByPhoneNumberViewV2);
      // This check runs after super(), so the base class has already received the view by then.
      Intrinsics.checkParameterIsNotNull(signInByPhoneNumberViewV2, "signInByPhoneNumberViewV2");
      MideroApplication.Companion companion = MideroApplication.Companion;
      MideroApplication application = companion.getInstance();
      if (application != null) {
         AppComponent appComponent = application.getAppComponent();
         if (appComponent != null) {
            ScreenListener screenListener = appComponent.getScreenListener();
            if (screenListener != null) {
               screenListener.onEvent(this);
            }
         }
      }

   }

   /**
    * Writes nine user fields under fixed keys. The field is re-read before each write, and each
    * write is skipped if no preferences were set. Values are stored as returned, including nulls.
    */
   private final void saveUserData(LoginResponse user) {
      DataManager preferences = this.preferences;
      if (preferences != null) {
         preferences.putString("key_customer_id_shared", user.getCustomerId());
      }

       preferences = this.preferences;
       if (preferences != null) {
           preferences.putString("key_token_shared", user.getToken());
       }

       preferences = this.preferences;
       if (preferences != null) {
           preferences.putString("key_phone_number_shared", user.getPhoneNumber());
       }

       preferences = this.preferences;
       if (preferences != null) {
           preferences.putString("key_fullname_shared", user.getFullName());
       }

       preferences = this.preferences;
       if (preferences != null) {
           preferences.putString("key_email_shared", user.getEmail());
       }

       preferences = this.preferences;
       if (preferences != null) {
           preferences.putString("key_invitecode_shared", user.getInviteBy());
       }

       preferences = this.preferences;
       if (preferences != null) {
           preferences.putString("key_avatar_shared", user.getAvatar());
       }

       preferences = this.preferences;
       if (preferences != null) {
           preferences.putString("key facebook id shared", user.getFacebookId());
       }

       preferences = this.preferences;
       if (preferences != null) {
           preferences.putString("key google id shared", user.getGoogleId());
       }

   }

   /**
    * Static bridge that lets PhoneNumberCheckCallback start the private hide-loader timer.
    */
   public static final void scheduleHideLoader(SignInByPhoneNumberPresenter presenter) {
      presenter.startHideLoaderTimer();
   }

   /**
    * Static bridge that lets LoginCallback reach the private saveUserData.
    */
   public static final void persistUserData(SignInByPhoneNumberPresenter presenter, LoginResponse user) {
      presenter.saveUserData(user);
   }

   /**
    * Replaces the shared login state object as a whole.
    */
   public static final void setLoginRequest(SignInByPhoneNumberPresenter presenter, UserProfile loginRequest) {
      presenter.loginRequest = loginRequest;
   }

   /**
    * Returns the live object rather than a copy, so callers change it in place.
    */
   public static final UserProfile getLoginRequest(SignInByPhoneNumberPresenter presenter) {
      return presenter.loginRequest;
   }

   private final void startHideLoaderTimer() {
      // Emits once after 700 ms and delivers on the main thread, where HideLoaderObserver hides
      // the loader. The disposable is kept for onDestroy.
      this.timerDisposable = Observable.timer(700L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new HideLoaderObserver<>(this));
   }

   @Override
   public void showPhoneNumber() {
      String phoneNumber = this.phoneNumber;
      if (phoneNumber != null) {
         this.getView().showPhoneNumber(phoneNumber);
      }

   }

   @Override
   public void goToPasswordStep() {
      // Passes passwordStep as false, where the existence-check success passes true. The number is
      // null if no check has stored one yet.
      this.getView().setPhoneNumber(this.loginRequest.getPhoneNumber(), false);
   }

   @Override
   public void closeScreen() {
      this.getViewContext().finish();
   }

   @Nullable
   public final ApiService getApiService() {
      return this.apiService;
   }

   @Nullable
   public final DataManager getPreferences() {
      return this.preferences;
   }

   @Inject
   public final void setApiService(@Nullable ApiService apiService) {
      this.apiService = apiService;
   }

   @Override
   public void loadUserInfo(@Nullable ApiService service, @NotNull PlaceInteractorImpl utils, @Nullable LoginResponse userData, @NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(utils, "utils");
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Config loading starts on the given interactor. LoginCallback keeps the same arguments so
      // that its error path can retry through the view.
      utils.initialize(context, service, new LoginCallback(this, userData, context, service, utils));
   }

   @Inject
   public final void setPreferences(@Nullable DataManager preferences) {
      this.preferences = preferences;
   }

   @Override
   public void signInWithPassword(@NotNull String password, @NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(password, "password");
      Intrinsics.checkParameterIsNotNull(context, "context");
      // The password is stored on the shared state first and then read back from it when the
      // request is built.
      this.loginRequest.setPassword(password);
      // The same call precedes the existence check, so each request starts from the same message
      // state.
      this.getView().showMessage(-1);
      // A fresh interactor for each attempt; SignInResultCallback later reuses it for the config
      // load.
      PlaceInteractorImpl utils = new PlaceInteractorImpl();
      String phoneNumber = this.loginRequest.getPhoneNumber();
      if (phoneNumber != null) {
            // The stored number holds a space between code and local part, so it goes through
            // removeSpaces before it is sent.
            phoneNumber = StringFormatter.INSTANCE.removeSpaces(phoneNumber);
      } else {
         phoneNumber = null;
      }

      String passwordValue = this.loginRequest.getPassword();
      DataManager preferences = this.preferences;
      String tokenDevice = null;
      String deviceId;
      // Without preferences, both the device id and the device token are sent as null.
      if (preferences != null) {
         deviceId = preferences.getDeviceId();
      } else {
         deviceId = null;
      }

      if (preferences != null) {
         tokenDevice = preferences.getTokenDevice();
      }

      LoginRequest request = new LoginRequest(phoneNumber, passwordValue, deviceId, tokenDevice, "", "", null, 64, null);
      // The response goes to SignInResultCallback, which needs this interactor and context to
      // continue with loadUserInfo.
      utils.sendRequest(this.apiService, request,
               new SignInResultCallback(this, utils, context));
   }

   @Override
   public void restoreState(@NotNull Bundle bundle) {
      Intrinsics.checkParameterIsNotNull(bundle, "bundle");
      // The number is read only when the key exists, so a bundle without it keeps the earlier
      // value.
      String key = "key phonenumber to signin by phonennumberv2";
      if (bundle.containsKey(key)) {
         this.phoneNumber = bundle.getString(key);
      }

   }

   @Override
   public void setLoading(boolean loading) {
      this.getView().setLoading(loading);
   }

   @Override
   public void setInputEnabled(boolean enabled) {
      this.getView().setInputEnabled(enabled);
   }

   @Override
   public void checkPhoneNumberExisted(@NotNull String countryCode, @NotNull String phoneNumberWithoutCountryCode) {
      Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
      Intrinsics.checkParameterIsNotNull(phoneNumberWithoutCountryCode, "phoneNumberWithoutCountryCode");
      this.getView().showMessage(-1);
      // The query joins code and number with no separator, unlike the stored form, which has one
      // space.
      String rawPhoneNumber = countryCode + phoneNumberWithoutCountryCode;
      DebugLog.INSTANCE.debug("rawPhoneNumber: " + rawPhoneNumber);
      DebugLog.INSTANCE.debug("phoneNumberWithoutCountryCode: " + phoneNumberWithoutCountryCode);
      // Lazy creation keeps one interactor across repeated checks.
      if (this.signInHelper == null) {
         this.signInHelper = new PlaceInteractorImpl();
      }

      PlaceInteractorImpl signInHelper = this.signInHelper;
      if (signInHelper != null) {
         signInHelper.searchPlaceById(this.apiService, rawPhoneNumber, new PhoneNumberCheckCallback(this, countryCode, phoneNumberWithoutCountryCode));
      } else {
         // This branch cannot run after the assignment above; it only completes the null check.
         Intrinsics.throwNpe();
         throw null;
      }

   }

   @Override
   public void setKeyboardHidden(boolean hidden) {
      this.getView().setKeyboardHidden(hidden);
   }

   @Override
   public void showInputForm() {
      // Same reset that NextClickListener triggers: button hidden, loading off, input on. It
      // undoes the view changes made by the existed-number branch.
      this.getView().setButtonVisible(false);
      this.getView().setLoading(false);
      this.getView().setInputEnabled(true);
   }

   @Override
   public void onDestroy() {
      // Only the hide-loader timer is released. A null reference means no timer was ever started.
      Disposable timerDisposable = this.timerDisposable;
      if (timerDisposable != null) {
         timerDisposable.dispose();
      }

   }
}
