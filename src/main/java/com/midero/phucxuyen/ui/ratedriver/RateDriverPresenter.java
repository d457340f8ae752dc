package com.midero.phucxuyen.ui.ratedriver;

import com.midero.phucxuyen.base.BasePresenter;

/**
 * Declares nothing of its own and takes its whole contract from BasePresenter.
 */
public interface RateDriverPresenter extends BasePresenter {
}
