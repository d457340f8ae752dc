/*
 * Contract between a screen and its presenter. It covers message and progress display,
 * intent-extra handling, and the setup steps that BaseActivity.onCreate runs in order:
 * initPresenter, handleIntentExtras, initData and then initViews.
 */
package com.midero.phucxuyen.base;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BaseView<P extends BasePresenter> {
    
    @NotNull
    BaseActivity<?> getViewContext();
    
    void showMessage(int messageRes);
    
    void showMessageWithCode(int errorCode, int messageRes);
    
    void showMessageWithText(int errorCode, @Nullable String message);
    
    void handleIntentExtras(@Nullable Bundle extras);
    
    void showProgress();

    /**
     * Closes the progress that showMessage(int) or showProgress() opened.
     */
    void showLoading();
    
    void initData();
    
    @NotNull
    P getPresenter();
    
    /**
     * BaseActivity stores the result, and getPresenter then returns it.
     */
    @NotNull
    P initPresenter();
    
    void initViews();
}
