/*
 * Presenter contract: restore the phone number from arguments, hide the keyboard, and submit a new
 * password.
 */
package com.midero.phucxuyen.createpassword;

import android.os.Bundle;

import com.midero.phucxuyen.base.BasePresenter;

import org.jetbrains.annotations.NotNull;

public interface CreatePasswordPresenter extends BasePresenter {
    void restoreState(@NotNull Bundle bundle);
    void hideKeyboard();
    void changePassword(@NotNull String password);
}
