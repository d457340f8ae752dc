/*
 * Drives the Google link button. When Google is linked, the tap asks for unlink confirmation.
 * Otherwise, with a context and a network, it stores a new GoogleLoginHelper on the fragment,
 * disables the button and calls detach, start and attach on the main activity. Offline, it shows a
 * toast from please_check_internet instead.
 */
package com.midero.phucxuyen.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.midero.phucxuyen.R;
import com.midero.phucxuyen.logout.GoogleLoginHelper;
import com.midero.phucxuyen.utils.NetworkUtils;
import com.midero.phucxuyen.utils.ToastHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for btnLinkGoogle. It starts linking only while Google is not linked and only
 * with a network.
 */
final class LinkGoogleClickListener implements View.OnClickListener {
    final  AccountFragment owner;
    LinkGoogleClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it1) {
        GoogleLoginHelper linkWithGoogle;
        // While Google is linked, the click only calls confirmUnlinkGoogle, and no link flow
        // starts.
        if (owner.getPresenter2().isGoogleLinked()) {
            owner.getPresenter2().confirmUnlinkGoogle();
        } else {
            // With no attached context the click does nothing. The second getContext read below is
            // only a null guard, and it throws through Intrinsics.throwNpe if the context is gone.
            if (owner.getContext() != null) {
                NetworkUtils networkUtils = NetworkUtils.INSTANCE;
                Context context = owner.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                if (networkUtils.isNetworkAvailable(context)) {
                    // A new GoogleLoginHelper is stored on every click. Below, it is read back and
                    // called in order: detachActivity, onStart, attachActivity.
                    AccountFragment.setGoogleSignInPresenter(owner, new GoogleLoginHelper(owner));
                    // A missing btnLinkGoogle view throws before the helper is used. Nothing in
                    // this listener enables the button again.
                    TextView btnLinkGoogle = (TextView) owner.getCachedView(R.id.btnLinkGoogle);
                    if (btnLinkGoogle == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    btnLinkGoogle.setEnabled(false);
                    // Each of the three steps rereads the helper from the fragment rather than
                    // reusing a local. So each step throws through throwNpe if the field is null
                    // at that moment.
                    linkWithGoogle = AccountFragment.getGoogleSignInPresenter(owner);
                    if (linkWithGoogle == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    linkWithGoogle.detachActivity(owner.getActivity2());
                    linkWithGoogle = AccountFragment.getGoogleSignInPresenter(owner);
                    if (linkWithGoogle == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    linkWithGoogle.onStart();
                    linkWithGoogle = AccountFragment.getGoogleSignInPresenter(owner);
                    if (linkWithGoogle == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    linkWithGoogle.attachActivity(owner.getActivity2());
                } else {
                    // Offline path: no helper is stored, the button keeps its enabled state and
                    // only the toast appears.
                    ToastHelper toastHelper = ToastHelper.INSTANCE;
                    Context toastContext = owner.getContext();
                    if (toastContext == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    String message = owner.getResources().getString(R.string.please_check_internet);
                    toastHelper.showToast(toastContext, message, true);
                }
            }
        }
    }
}
