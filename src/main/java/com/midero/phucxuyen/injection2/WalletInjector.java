/*
 * Dagger subcomponent in WalletScope that injects members into a RewardsPresenter.
 */
package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.rewards.RewardsPresenter;

@WalletScope
@dagger.Subcomponent
public interface WalletInjector {
    void inject(@org.jetbrains.annotations.NotNull RewardsPresenter target);
}
