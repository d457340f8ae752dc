package com.midero.phucxuyen.signup;

import android.content.Context;

import com.midero.phucxuyen.apihelper.ApiService;
import com.midero.phucxuyen.apihelper.model.LoginResponse;
import com.midero.phucxuyen.apihelper.model.UserRegistration;
import com.midero.phucxuyen.base.BasePresenter;
import com.midero.phucxuyen.utils.place.PlaceInteractorImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SignUpPresenter extends BasePresenter {
    void signUp(@d_2 Context context, @e_2 String phoneNumber, @e_2 String password);

    void register(@e_2 UserRegistration request);

    /**
     * Loads the app config for the new user, then either saves the user or falls back to the login
     * flow.
     */
    void loginAfterVerify(@d_2 Context context, @e_2 ApiService apiService, @d_2 PlaceInteractorImpl utils, @e_2 LoginResponse user, @e_2 String password);

    void loadTerms();

    void loadProvince();

    /**
     * Call this when the view goes away, so pending requests are disposed.
     */
    void onDestroy();
}
