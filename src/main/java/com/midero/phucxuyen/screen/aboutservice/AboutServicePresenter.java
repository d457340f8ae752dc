/*
 * Presenter contract for the about-service screen; it adds nothing to BasePresenter.
 */
package com.midero.phucxuyen.screen.aboutservice;

import com.midero.phucxuyen.base.BasePresenter;

public interface AboutServicePresenter extends BasePresenter{
}
