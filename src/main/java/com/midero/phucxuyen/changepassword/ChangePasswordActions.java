/*
 * Contract for the change-password presenter: verify a customer's password, then release its
 * resources in onDestroy.
 */
package com.midero.phucxuyen.changepassword;

import com.midero.phucxuyen.base.BasePresenter;

public interface ChangePasswordActions extends BasePresenter {
    void changePassword(@org.jetbrains.annotations.NotNull String customerId, @org.jetbrains.annotations.NotNull String oldPassword);

    void onDestroy();
}
