/*
 * Singleton helper that changes the fragments of a FragmentActivity; each method casts the given
 * Context to FragmentActivity, so another kind of Context fails with ClassCastException. Most
 * methods build one transaction from the support fragment manager and commit it, catching
 * IllegalStateException (for example a commit after state is saved) and only logging it;
 * resetAndShowFragment and popBackStackToRoot catch nothing. Only switchFragment adds a back-stack
 * entry, which the pop methods later unwind.
 */
package com.midero.phucxuyen.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.midero.phucxuyen.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class FragmentNavigator {
    public static final FragmentNavigator instance = new FragmentNavigator();

    private FragmentNavigator() {
    }

    /**
     * Replaces whatever fragments occupy container id with mFragment and records no back-stack
     * entry, so the old fragment cannot be popped back.
     */
    public final void replaceFragment(@NotNull Context mContext, @NotNull Fragment mFragment, int id) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(mFragment, "mFragment");
        try {
            FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
            transaction.replace(id, mFragment);
            transaction.commit();
        } catch (IllegalStateException e) {
            DebugLog.INSTANCE.debug("Cannot show SimpleArrivalListFragment");
        }
    }

    /**
     * Same replace as replaceFragment, but with slide animations for enter and exit and for the
     * pop-enter and pop-exit pair.
     */
    public final void replaceFragmentWithAnimation(@NotNull Context mContext, @NotNull Fragment mFragment, int id) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(mFragment, "mFragment");
        try {
            FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
            // Custom animations apply only to operations added after this call, so it must precede
            // replace.
            transaction.setCustomAnimations(R.anim.fragment_slide_left_enter,
                    R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter,
                    R.anim.fragment_slide_right_exit);
            transaction.replace(id, mFragment);
            transaction.commit();
        } catch (IllegalStateException e) {
            DebugLog.INSTANCE.debug("Cannot show SimpleArrivalListFragment");
        }
    }

    /**
     * Hides mFragmentHide and adds mFragmentShow in container id, recording both on the back stack
     * under the shown fragment's class name, so one pop removes the shown fragment and reveals the
     * hidden one again.
     */
    public final void switchFragment(@NotNull Context mContext, @NotNull
            Fragment mFragmentShow, @NotNull Fragment mFragmentHide, int id) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(mFragmentShow, "mFragmentShow");
        Intrinsics.checkParameterIsNotNull(mFragmentHide, "mFragmentHide");
        try {
            FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
            // Hide is added before setCustomAnimations, so only the add slides; the hidden
            // fragment disappears without animation.
            transaction.hide(mFragmentHide);
            transaction.setCustomAnimations(R.anim.fragment_slide_left_enter,
                    R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter,
                    R.anim.fragment_slide_right_exit);
            transaction.add(id, mFragmentShow);
            transaction.addToBackStack(mFragmentShow.getClass().getName());
            transaction.commit();
        } catch (IllegalStateException e) {
            DebugLog.INSTANCE.debug("Cannot show SimpleArrivalListFragment");
        }
    }

    /**
     * Despite its name this replaces like replaceFragment, but commitAllowingStateLoss does not
     * throw once the activity state is saved; such a change may be lost when the activity is
     * restored.
     */
    public final void addFragment(@NotNull Context mContext, @NotNull Fragment mFragment, int id) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(mFragment, "mFragment");
        try {
            FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
            transaction.replace(id, mFragment);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            DebugLog.INSTANCE.debug("Cannot show SimpleArrivalListFragment");
        }
    }

    /**
     * Empties the back stack, then replaces container id with mFragment; flag 1 is
     * POP_BACK_STACK_INCLUSIVE, and with a null name every entry is popped.
     */
    public final void resetAndShowFragment(@NotNull Context mContext, @NotNull Fragment mFragment, int id) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        Intrinsics.checkParameterIsNotNull(mFragment, "mFragment");
        FragmentActivity activity = (FragmentActivity) mContext;
        activity.getSupportFragmentManager().popBackStack(null, 1);
        activity.getSupportFragmentManager().beginTransaction().replace(id, mFragment).commit();
    }

    public final void popBackStack(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        try {
            FragmentManager supportFragmentManager = ((FragmentActivity) context)
                    .getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "(context as FragmentActi\u2026y).supportFragmentManager");
            // Skips the pop on an empty stack; popBackStack is queued, so the count drops only
            // after pending transactions run.
            if (supportFragmentManager.getBackStackEntryCount() > 0) {
                ((FragmentActivity) context)
                        .getSupportFragmentManager().popBackStack();
            }
        } catch (IllegalStateException e) {
            DebugLog.INSTANCE.debug("Cannot show SimpleArrivalListFragment");
        }
    }

    public final void popBackStackToRoot(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Pops synchronously until at most one entry remains, keeping the bottom entry;
        // popBackStackImmediate is needed because a queued pop would leave the count unchanged and
        // loop forever. With 3 entries it pops twice; with 0 or 1 it pops nothing.
        while (true) {
            FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "(context as FragmentActi\u2026y).supportFragmentManager");
            if (supportFragmentManager.getBackStackEntryCount() <= 1) {
                break;
            } else {
                ((FragmentActivity) context).getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }
}
