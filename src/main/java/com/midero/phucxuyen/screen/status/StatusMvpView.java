package com.midero.phucxuyen.screen.status;

import com.midero.phucxuyen.base.BaseView;

/**
 * The web page view, typed to the StatusView presenter; the presenter shows and hides its progress.
 */
public interface StatusMvpView extends BaseView<StatusView> {
    void showProgress(int messageId);

    void hideProgress();
}
