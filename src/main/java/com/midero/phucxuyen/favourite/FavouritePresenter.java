/*
 * Presenter contract that adds only an onDestroy teardown hook to the base presenter methods.
 */
package com.midero.phucxuyen.favourite;

import com.midero.phucxuyen.base.BasePresenter;

public interface FavouritePresenter extends BasePresenter {

    void onDestroy();
}
