package com.midero.phucxuyen.ui.ratedriver;

import com.midero.phucxuyen.base.BasePresenter;

/**
 * Closes the rate-driver screen, remembering whether the user skipped the rating.
 */
public interface RateDriverPresenter extends BasePresenter {
    void setCancelled(boolean cancelled);

    void close();
}
