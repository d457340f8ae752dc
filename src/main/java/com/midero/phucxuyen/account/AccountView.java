/*
 * Declares what the account screen's click and dialog handlers call through
 * AccountFragment.getPresenter2(). This covers profile and phone updates, the checks and
 * confirmations for Google and Facebook links, sign-out, the photo pickers and the progress bar.
 */
package com.midero.phucxuyen.account;

import android.app.Activity;

import com.midero.phucxuyen.base.BasePresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AccountView extends BasePresenter {
    void hideViewProgressBar();

    void showViewProgressBar();

    boolean isGoogleLinked();

    /**
     * The int image argument is a type code. SaveAccountClickListener passes
     * AccountFragment.Companion.getUpdateInfoType() here, with a null avatar.
     */
    void updateProfile(@Nullable String name, @Nullable String email, @Nullable String avatar, int image);

    void confirmSignOut();

    void refreshAccount();

    void startCamera(@NotNull Activity activity);

    void linkAccount(@Nullable String accountId, @Nullable String accountToken);

    void signOut();

    void cancelAllNotifications();

    void startGalleryPicker(@NotNull Activity activity);

    void saveAccount(@Nullable String name, @Nullable String email);

    boolean isFacebookLinked();

    void confirmUnlink();

    void updatePhone(@NotNull String phoneNumber);

    /**
     * SaveAccountClickListener calls updateProfile only when this returns true.
     */
    boolean validateAccount(@Nullable String name, @Nullable String email);

    void openGalleryPicker();

    void onDestroy();

    void openCamera();

    void confirmUnlinkFacebook();

    void confirmUnlinkGoogle();
}
