package com.midero.phucxuyen.injection2;

import com.midero.phucxuyen.rewards.RewardsPresenter;

/**
 * Declares no modules; its one method takes a RewardsPresenter.
 */
@WalletScope
@d.k_2
public interface WalletInjector {
    void inject(@k.c.a.d_2 RewardsPresenter target);
}
