/*
 * Marker view contract for the start screen, tying BaseView to the StartActivityView presenter
 * type.
 */
package com.midero.phucxuyen.screen.startactivity;

import com.midero.phucxuyen.base.BaseView;

public interface StartActivityMvpView extends BaseView<StartActivityView> {

}
