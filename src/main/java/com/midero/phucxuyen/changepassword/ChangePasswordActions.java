package com.midero.phucxuyen.changepassword;

import com.midero.phucxuyen.base.BasePresenter;

/**
 * oldPassword is the current password to verify. onDestroy is where the presenter clears its
 * disposables.
 */
public interface ChangePasswordActions extends BasePresenter {
    void changePassword(@k.c.a.d_2 String customerId, @k.c.a.d_2 String oldPassword);

    void onDestroy();
}
