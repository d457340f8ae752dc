/*
 * Swaps the imgCityBuilding1 view between two animations whenever an animation this listener is
 * attached to ends. The pair is fixed at construction, and the animation the view holds at that
 * moment decides which one it gets next.
 */
package com.midero.phucxuyen.screen.splash;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.midero.phucxuyen.R;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CityBuilding1AnimationListener implements Animation.AnimationListener {
    final Animation currentAnimation;

    final Animation nextAnimation;

    final SplashActivity activity;

    CityBuilding1AnimationListener(SplashActivity activity, Animation currentAnimation, Animation nextAnimation) {
        this.activity = activity;
        this.currentAnimation = currentAnimation;
        this.nextAnimation = nextAnimation;
    }

    @Override
    public void onAnimationStart(@NotNull Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }

    @Override
    public void onAnimationEnd(@NotNull Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        // The view is looked up again through the activity's cache before each check, and every
        // lookup that returns null throws NullPointerException rather than skipping the swap.
        ImageView buildingView = (ImageView) activity._$_findCachedViewById(R.id.imgCityBuilding1);
        if (buildingView != null) {
            // Animations are compared by identity, so only these exact instances count. Example: a
            // view holding currentAnimation is given nextAnimation and the method returns; one
            // holding nextAnimation gets currentAnimation back; one holding any other animation or
            // none is left as it is.
            if (buildingView.getAnimation() == currentAnimation) {
                ImageView buildingView2 = (ImageView) activity._$_findCachedViewById(R.id.imgCityBuilding1);
                if (buildingView2 != null) {
                    // setAnimation is used here, not startAnimation, so the swap only attaches the
                    // new animation to the view.
                    buildingView2.setAnimation(nextAnimation);
                    return;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            ImageView buildingView3 = (ImageView) activity._$_findCachedViewById(R.id.imgCityBuilding1);
            if (buildingView3 == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (buildingView3.getAnimation() == nextAnimation) {
                ImageView buildingView4 = (ImageView) activity._$_findCachedViewById(R.id.imgCityBuilding1);
                if (buildingView4 != null) {
                    buildingView4.setAnimation(currentAnimation);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onAnimationRepeat(@NotNull Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }
}
