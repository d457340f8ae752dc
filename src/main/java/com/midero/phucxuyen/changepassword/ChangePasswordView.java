/*
 * Callbacks the change-password presenter drives: success, progress by message resource id, and
 * hiding progress.
 */
package com.midero.phucxuyen.changepassword;

import com.midero.phucxuyen.base.BaseView;

public interface ChangePasswordView extends BaseView<ChangePasswordActions> {
    void showSuccess();

    void showProgress(int messageId);

    void hideProgress();
}
