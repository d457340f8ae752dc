/*
 * View contract for the about-service screen, typed to AboutServicePresenter; no extra methods.
 */
package com.midero.phucxuyen.screen.aboutservice;

import com.midero.phucxuyen.base.BaseView;

public interface AboutServiceView extends BaseView<AboutServicePresenter> {
}
