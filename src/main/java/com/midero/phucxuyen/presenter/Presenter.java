/*
 * Declares three presenter actions: refresh, call, and teardown through onDestroy.
 */
package com.midero.phucxuyen.presenter;

public interface Presenter {
    void refresh();
    void call();
    void onDestroy();
}
