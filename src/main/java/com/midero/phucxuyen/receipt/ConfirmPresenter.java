/*
 * Declares no members of its own beyond the base presenter contract.
 */
package com.midero.phucxuyen.receipt;

import com.midero.phucxuyen.base.BasePresenter;

public interface ConfirmPresenter extends BasePresenter {
}
