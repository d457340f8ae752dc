/*
 * Singleton that attaches press-feedback touch listeners to views; each setter picks one listener
 * class and sets it as the view's only touch listener.
 */
package com.midero.phucxuyen.utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TouchFeedbackUtils {
    public static final TouchFeedbackUtils instance = new TouchFeedbackUtils();

    private TouchFeedbackUtils() {
    }

    public final void setTouchFeedback(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Any earlier touch listener on the view is replaced, so calling two setters on the same
        // view leaves only the second.
        view.setOnTouchListener(new SelectionTouchListener(view));
    }

    public final void setButtonTouchFeedback(@Nullable Button button) {
        // A null button or text view is skipped without error, while setTouchFeedback rejects null
        // with an exception.
        if (button != null) {
            button.setOnTouchListener(new PressHighlightListener(button));
        }
    }

    public final void setTextViewTouchFeedback(@Nullable TextView view) {
        if (view != null) {
            view.setOnTouchListener(new TextViewTouchListener(view));
        }
    }

    public final void setButtonBackgroundTouchFeedback(@Nullable Button button) {
        if (button != null) {
            button.setOnTouchListener(new ButtonTouchListener(button));
        }
    }

    public final void setButtonTextTouchFeedback(@Nullable Button button) {
        if (button != null) {
            // TouchColorListener changes only the text color, between the primary color and white.
            button.setOnTouchListener(new TouchColorListener(button));
        }
    }
}
