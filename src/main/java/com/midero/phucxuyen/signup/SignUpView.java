package com.midero.phucxuyen.signup;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.apihelper.model.TermResponse;
import com.midero.phucxuyen.apihelper.model.UserRegistration;
import com.midero.phucxuyen.base.BaseView;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SignUpView extends BaseView<SignUpPresenter> {
    void hideProgress();

    /**
     * Called when loading the config after sign-up fails, with every value needed to start the
     * login flow.
     */
    void showLoginFlow(@d_2 Context context, @e_2 ApiService apiService, @d_2 PlaceInteractorImpl utils, @e_2 LoginResponse user, @e_2 String password);

    /**
     * Called only after the user has been saved to prefs.
     */
    void showRegisterSuccess(@e_2 LoginResponse user, @e_2 String password);

    void showTermUrl(@e_2 TermResponse response);

    void showUser(@e_2 UserRegistration user);

    void showProvince(@e_2 String province);
}
