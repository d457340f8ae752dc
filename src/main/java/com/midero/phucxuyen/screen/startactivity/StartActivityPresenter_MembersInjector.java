/*
 * Dagger members injector for StartActivityPresenter. It keeps a DataManager provider, and on each
 * injectMembers call it takes one instance from it and passes that instance to the presenter's
 * setPrefs.
 */
package com.midero.phucxuyen.screen.startactivity;

import com.midero.phucxuyen.utils.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivityPresenter_MembersInjector implements MembersInjector<StartActivityPresenter> {
    private final Provider<DataManager> prefsProvider;

    public StartActivityPresenter_MembersInjector(Provider<DataManager> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<StartActivityPresenter> create(Provider<DataManager> prefsProvider) {
        return new StartActivityPresenter_MembersInjector(prefsProvider);
    }

    public static void injectPrefs(StartActivityPresenter instance, DataManager prefs) {
        instance.setPrefs(prefs);
    }

    @Override
    public void injectMembers(StartActivityPresenter instance) {
        // A fresh get() is made on each call; whether that returns the same DataManager every time
        // depends on the provider's binding.
        injectPrefs(instance, prefsProvider.get());
    }
}
