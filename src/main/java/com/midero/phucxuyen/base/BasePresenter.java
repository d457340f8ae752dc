/*
 * Lets a presenter reach its view and the activity that hosts it.
 */
package com.midero.phucxuyen.base;

import org.jetbrains.annotations.NotNull;

public interface BasePresenter {
    
    @NotNull
    BaseActivity<?> getViewContext();
    
    @NotNull
    BaseView<?> getView();
}
