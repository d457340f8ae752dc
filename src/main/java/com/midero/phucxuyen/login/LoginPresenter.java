/*
 * Contract for a login presenter: attach it to a Context, start it, forward activity results with
 * their request and result codes, and release it in onDestroy.
 */
package com.midero.phucxuyen.login;

import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginPresenter {
    void onDestroy();
    void attach(@NotNull Context context);
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent);
    void start();
}
