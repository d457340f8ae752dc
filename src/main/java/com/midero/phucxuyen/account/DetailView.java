/*
 * The contract through which the account screen's presenter drives its view: progress display,
 * validation messages, profile fields, Facebook and Google link state, choosing a photo from the
 * camera or gallery, and several dialogs.
 */
package com.midero.phucxuyen.account;

import com.midero.phucxuyen.apihelper.model.AccountInfo;
import com.midero.phucxuyen.base.BaseView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DetailView extends BaseView<AccountView> {
    void showProgressBar();

    void hideProgressBar();

    void showInvalidEmail();

    /**
     * Every argument is nullable, so an implementation must render the profile when any of the
     * five values is missing.
     */
    void showProfile(@Nullable String id, @Nullable String serviceName, @Nullable String serviceIcon, @Nullable String startAddress, @Nullable String endAddress);

    void lockFields(@Nullable AccountInfo accountInfo);

    void restoreNameAndEmail(@Nullable String priceSource, @Nullable String priceDepart);

    void openStartScreen();

    void refreshLinksAfterFacebookUnlink();

    void refreshLinksAfterGoogleUnlink();

    void showError(int mode);

    void launchCamera();

    void launchGallery();

    void showMessage(@NotNull String message);

    void showEmptyName();

    void showInviteCodeDialog();

    void refreshLinksAfterFacebookLink();

    void showUnlinkFacebookDialog();

    void refreshLinksAfterGoogleLink();

    void showUnlinkGoogleDialog();
}
