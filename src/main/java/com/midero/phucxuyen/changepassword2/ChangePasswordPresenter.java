/*
 * Declares the change-password screen's actions: going back, resetting or changing the password
 * with the entered values, and releasing pending work in onDestroy.
 */
package com.midero.phucxuyen.changepassword2;

import com.midero.phucxuyen.base.BasePresenter;

import org.jetbrains.annotations.Nullable;

public interface ChangePasswordPresenter extends BasePresenter {
    void navigateBack();

    void resetPassword(@Nullable String phoneNumber,
                       @Nullable String newPassword,
                       @Nullable String confirmPassword);

    void changePassword(@Nullable String oldPassword, @Nullable String newPassword);

    void onDestroy();

}
