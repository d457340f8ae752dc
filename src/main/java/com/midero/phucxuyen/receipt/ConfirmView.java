/*
 * View contract typed to ConfirmPresenter, adding no members of its own.
 */
package com.midero.phucxuyen.receipt;

import com.midero.phucxuyen.base.BaseView;

public interface ConfirmView extends BaseView<ConfirmPresenter> {
}
