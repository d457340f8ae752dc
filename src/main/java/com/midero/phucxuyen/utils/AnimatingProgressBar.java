package com.midero.phucxuyen.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import com.midero.phucxuyen.utils.ProgressBarUpdateListener;
import com.midero.phucxuyen.utils.SecondaryProgressBarUpdateListener;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0006\u0018\u0000 \u00192\u00020\u0001:\u0001\u0019B\u001f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bB\u0017\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\tB\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\nJ\b\u0010\u0013\u001a\u00020\u0014H\u0014J\u0010\u0010\u0015\u001a\u00020\u00142\u0006\u0010\u0016\u001a\u00020\u0007H\u0016J\u0010\u0010\u0017\u001a\u00020\u00142\u0006\u0010\u0018\u001a\u00020\u0007H\u0016R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\r\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u001a\u0010\u000e\u001a\u00020\u000fX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u000e\u0010\u0010\"\u0004\b\u0011\u0010\u0012\u00a8\u0006\u001a"}, d2 = {"Lcom/midero/phucxuyen/utils/AnimatingProgressBar;", "Landroid/widget/ProgressBar;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyle", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "(Landroid/content/Context;)V", "animator", "Landroid/animation/ValueAnimator;", "animatorSecondary", "isAnimate", "", "()Z", "setAnimate", "(Z)V", "onDetachedFromWindow", "", "setProgress", "progress", "setSecondaryProgress", "secondaryProgress", "Companion", "app_phucxuyenRelease"}, k = 1, mv = {1, 1, 15})
public final class AnimatingProgressBar extends ProgressBar {
    public static final Companion Companion = new Companion(null);
    private static final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    private HashMap _$_findViewCache;
    private ValueAnimator animator;
    private ValueAnimator animatorSecondary;
    private boolean isAnimate;

    // Used by the update listeners to set values without starting a new animation
    public static final void setProgressImmediately(AnimatingProgressBar bar, int progress) {
        bar.superSetProgress(progress);
    }

    public static final void setSecondaryProgressImmediately(AnimatingProgressBar bar, int secondaryProgress) {
        bar.superSetSecondaryProgress(secondaryProgress);
    }

    @Override
    public void setProgress(int progress) {
        synchronized (this) {
            if (!this.isAnimate) {
                super.setProgress(progress);
                return;
            }
            if (this.animator != null) {
                ValueAnimator valueAnimator = this.animator;
                if (valueAnimator == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                valueAnimator.cancel();
            }
            if (this.animator == null) {
                this.animator = ValueAnimator.ofInt(getProgress(), progress);
                ValueAnimator valueAnimator2 = this.animator;
                if (valueAnimator2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                valueAnimator2.setInterpolator(interpolator);
                ValueAnimator valueAnimator3 = this.animator;
                if (valueAnimator3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                valueAnimator3.addUpdateListener(new ProgressBarUpdateListener(this));
            } else {
                ValueAnimator valueAnimator4 = this.animator;
                if (valueAnimator4 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                valueAnimator4.setIntValues(getProgress(), progress);
            }
            ValueAnimator valueAnimator5 = this.animator;
            if (valueAnimator5 != null) {
                valueAnimator5.start();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public void setSecondaryProgress(int secondaryProgress) {
        synchronized (this) {
            if (!this.isAnimate) {
                super.setSecondaryProgress(secondaryProgress);
                return;
            }
            if (this.animatorSecondary != null) {
                ValueAnimator valueAnimator = this.animatorSecondary;
                if (valueAnimator == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                valueAnimator.cancel();
            }
            if (this.animatorSecondary == null) {
                this.animatorSecondary = ValueAnimator.ofInt(getSecondaryProgress(), secondaryProgress);
                ValueAnimator valueAnimator2 = this.animatorSecondary;
                if (valueAnimator2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                valueAnimator2.setInterpolator(interpolator);
                ValueAnimator valueAnimator3 = this.animatorSecondary;
                if (valueAnimator3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                valueAnimator3.addUpdateListener(new SecondaryProgressBarUpdateListener(this));
            } else {
                ValueAnimator valueAnimator4 = this.animatorSecondary;
                if (valueAnimator4 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                valueAnimator4.setIntValues(getSecondaryProgress(), secondaryProgress);
            }
            ValueAnimator valueAnimator5 = this.animatorSecondary;
            if (valueAnimator5 != null) {
                valueAnimator5.start();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            View findViewById = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), findViewById);
            return findViewById;
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public AnimatingProgressBar(@NotNull Context context) {
        super(context);
        this.isAnimate = true;
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public AnimatingProgressBar(@NotNull Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        this.isAnimate = true;
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
    }

    public AnimatingProgressBar(@NotNull Context context, @NotNull AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.isAnimate = true;
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            if (valueAnimator == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            valueAnimator.cancel();
        }
        ValueAnimator valueAnimator2 = this.animatorSecondary;
        if (valueAnimator2 != null) {
            if (valueAnimator2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            valueAnimator2.cancel();
        }
    }

    public final boolean isAnimate() {
        return this.isAnimate;
    }

    public final void setAnimate(boolean z) {
        this.isAnimate = z;
    }

    private void superSetProgress(int progress) {
        super.setProgress(progress);
    }

    private void superSetSecondaryProgress(int secondaryProgress) {
        super.setSecondaryProgress(secondaryProgress);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
