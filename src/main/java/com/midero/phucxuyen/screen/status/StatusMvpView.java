package com.midero.phucxuyen.screen.status;

import com.midero.phucxuyen.base.BaseView;

/**
 * Adds nothing beyond BaseView's contract, typed to the StatusView presenter.
 */
public interface StatusMvpView extends BaseView<StatusView> {

}
