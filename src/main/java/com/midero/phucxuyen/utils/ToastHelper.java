/*
 * Shows a toast either from a string resource or from a literal string, chosen by overload,
 * through one shared instance. The resource version catches and logs any exception, while the
 * string version has no catch.
 */
package com.midero.phucxuyen.utils;

import android.content.Context;
import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

public final class ToastHelper
{
    public final void showToast(@NotNull Context context, int msg, boolean longToast)
    {
        try
        {
            final Toast toast;

            if(longToast)
            {
                toast = Toast.makeText(context, context.getString(msg), Toast.LENGTH_SHORT);

                toast.show();
            }
            else
            {
                toast = Toast.makeText(context, context.getString(msg), Toast.LENGTH_LONG);

                toast.show();
            }
        }
        catch(Exception e)
        {
            final String errorMsg;

            // A failure such as a missing resource id only logs its message, and only when the
            // message is non-null; no toast is shown.
            errorMsg = e.getMessage();
            if(errorMsg != null)
            {
                DebugLog.INSTANCE.debug(errorMsg);
            }
        }
    }

    public final void showToast(@NotNull Context context, @NotNull String string, boolean longToast)
    {
        final Toast toast;

        // Unlike the resource overload, exceptions here reach the caller.
        toast = Toast.makeText(context, string, longToast ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);

        toast.show();
    }

    private ToastHelper()
    {
        super();
    }

    /**
     * The constructor is private, so this is the only instance.
     */
    public static final ToastHelper INSTANCE = new ToastHelper();
}
