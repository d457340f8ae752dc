/*
 * Keeps the view passed at construction and answers getViewContext by asking that view each time,
 * so the presenter and the view report the same activity.
 */
package com.midero.phucxuyen.base;

import org.jetbrains.annotations.NotNull;

public abstract class BasePresenterImpl<V extends BaseView<?>> implements BasePresenter {
    @NotNull
    private final V view;
    
    public BasePresenterImpl(@NotNull V view) {
        super();
        this.view = view;
    }
    
    @Override
    @NotNull
    public BaseActivity<?> getViewContext() {
        return getView().getViewContext();
    }
    
    @Override
    @NotNull
    public V getView() {
        return view;
    }
}
