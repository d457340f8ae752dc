/*
 * Interactor contract with one teardown hook, which the presenter's own onDestroy calls.
 */
package com.midero.phucxuyen.favourite;

public interface FavouriteInteractor {
    void onDestroy();
}
