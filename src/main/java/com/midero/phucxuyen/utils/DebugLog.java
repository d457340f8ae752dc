/*
 * Singleton logger. debug drops its text after a null check; info reads its caller from a fresh
 * stack trace and logs at info level, tagged with the caller's file name, with the line and method
 * placed before the message.
 */
package com.midero.phucxuyen.utils;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DebugLog {
    private static String lastFileName;
    private static String lastMethodName;
    private static int lastLineNumber;
    public static final DebugLog INSTANCE = new DebugLog();

    private DebugLog() {
    }

    /**
     * Index 0 is info, where the Throwable is created, so index 1 is its caller; the static fields
     * are shared across calls, and info's lock keeps one caller's store and format together.
     */
    private final void storeCaller(StackTraceElement[] stackTraceElementArr) {
        lastFileName = stackTraceElementArr[1].getFileName();
        lastMethodName = stackTraceElementArr[1].getMethodName();
        lastLineNumber = stackTraceElementArr[1].getLineNumber();
    }

    private final String formatMessage(String str) {
        return " line " + lastLineNumber + " - [" + lastMethodName + "] " + str;
    }

    public final void debug(@NotNull String string) {
        // Debug output is switched off; only the argument is checked.
        Intrinsics.checkParameterIsNotNull(string, "message");
    }

    public final synchronized void info(@NotNull String string) {
        Intrinsics.checkParameterIsNotNull(string, "message");
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        Intrinsics.checkExpressionValueIsNotNull(stackTrace, "Throwable().stackTrace");
        storeCaller(stackTrace);
        Log.i(lastFileName, formatMessage(string));
    }
}
