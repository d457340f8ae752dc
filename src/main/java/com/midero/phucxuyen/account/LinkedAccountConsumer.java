/*
 * Applies a fetched AccountInfo response to the account screen. On failure it shows the error code
 * and puts back the full name and email held in prefs. On success it locks the fields with the
 * returned data, shows a profile built from the response and prefs, then saves the data through
 * the presenter.
 */
package com.midero.phucxuyen.account;

import com.midero.phucxuyen.apihelper.model.AccountInfo;
import com.midero.phucxuyen.model.ApiResponse;
import com.midero.phucxuyen.utils.DataManager;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class LinkedAccountConsumer<T> implements Consumer<ApiResponse<AccountInfo>> {
    final AccountPresenter presenter;

    LinkedAccountConsumer(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ApiResponse<AccountInfo> response) {
        Integer status;
        if ((status = response.getSuccess()) == null || status != 1) {
            DetailView view = presenter.getView();
            int errorCode;
            // A failure without an error code is shown with error code 0.
            if ((status = response.getErrorCode()) == null) {
                status = 0;
            }

            errorCode = status;
            // The failure path uses showError with the code only, so the server message is not
            // displayed here.
            view.showError(errorCode);
            // The view is fetched again for the restore call; restoreNameAndEmail runs even when
            // both values are null.
            DetailView statusView = presenter.getView();
            // Each stored value becomes null when prefs is null, and restoreNameAndEmail still
            // runs.
            DataManager prefs = presenter.getPrefs();
            String fullName;
            if (prefs != null) {
                fullName = prefs.getFullName();
            } else {
                fullName = null;
            }

            DataManager prefs1 = presenter.getPrefs();
            String email;
            if (prefs1 != null) {
                email = prefs1.getEmail();
            } else {
                email = null;
            }

            statusView.restoreNameAndEmail(fullName, email);
        } else {
            // lockFields gets the data as is, possibly null. The fields below become null
            // rather than throwing.
            presenter.getView().lockFields(response.getData());
            // showProfile mixes sources: avatar, email and full name come from the response, while
            // phone number and invite code come from prefs.
            DetailView view = presenter.getView();
            AccountInfo data = response.getData();
            String avatar;
            if (data != null) {
                avatar = data.getAvatar();
            } else {
                avatar = null;
            }

            data = response.getData();
            String email;
            if (data != null) {
                email = data.getEmail();
            } else {
                email = null;
            }

            DataManager prefs = presenter.getPrefs();
            String phoneNumber;
            if (prefs != null) {
                phoneNumber = prefs.getPhoneNumber();
            } else {
                phoneNumber = null;
            }

            data = response.getData();
            String fullName;
            if (data != null) {
                fullName = data.getFullName();
            } else {
                fullName = null;
            }

            prefs = presenter.getPrefs();
            String inviteCode;
            if (prefs != null) {
                inviteCode = prefs.getInviteCode();
            } else {
                inviteCode = null;
            }

            view.showProfile(avatar, email, phoneNumber, fullName, inviteCode);
            // saveUserInfo runs after showProfile, so the phone number and invite code shown are
            // the prefs values from before this save. With null data nothing is saved.
            data = response.getData();
            if (data != null) {
                presenter.saveUserInfo(data);
            }
        }
    }
}
