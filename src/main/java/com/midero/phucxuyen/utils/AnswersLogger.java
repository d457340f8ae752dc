package com.midero.phucxuyen.utils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton reached through instance; the private constructor keeps it the only one.
 * Each call sends one Answers custom event carrying exactly one attribute.
 */
public final class AnswersLogger {
    public static final AnswersLogger instance = new AnswersLogger();

    private AnswersLogger() {
    }

    /**
     * Logs a Custom Event with the specified name.
     * @param eventName Required Name of Custom Event
     * @param attributeName Required Name of Custom attribute
     * @param attributeValue Required Value of Custom attribute
     */
    public final void logCustomEvent(@NotNull String eventName, @NotNull String attributeName, @NotNull String attributeValue) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(attributeName, "attribute");
        Intrinsics.checkParameterIsNotNull(attributeValue, "message");
        Answers.getInstance().logCustom(new CustomEvent(eventName)
                .putCustomAttribute(attributeName, attributeValue));
    }
}
