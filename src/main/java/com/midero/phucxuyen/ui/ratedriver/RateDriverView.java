/*
 * View contract typed to RateDriverPresenter, adding no members of its own.
 */
package com.midero.phucxuyen.ui.ratedriver;

import com.midero.phucxuyen.base.BaseView;

public interface RateDriverView extends BaseView<RateDriverPresenter> {
}
