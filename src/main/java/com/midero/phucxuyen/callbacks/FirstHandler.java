/*
 * Dagger subcomponent scoped by FirstHandlerAnnotation, whose handle method injects members into a
 * LoginPresenterImpl.
 */
package com.midero.phucxuyen.callbacks;

import com.midero.phucxuyen.login2.LoginPresenterImpl;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@FirstHandlerAnnotation
@Subcomponent
public interface FirstHandler {
	void handle(@NotNull LoginPresenterImpl presenter);
}
