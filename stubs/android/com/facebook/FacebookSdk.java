// Stand-in for the Facebook SDK's FacebookSdk (facebook-core 4.42): no Facebook app or web page can
// be reached here. It keeps the offset of the request codes Facebook's activities answer with
// (LoginManager's login page answers with offset + 0).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static int callbackRequestCodeOffset = 0xface;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context, int callbackRequestCodeOffset) {
        if (callbackRequestCodeOffset < 0) {
            throw new FacebookException("The callback request code offset can't be negative.");
        }
        FacebookSdk.callbackRequestCodeOffset = callbackRequestCodeOffset;
    }

    public static int getCallbackRequestCodeOffset() {
        return callbackRequestCodeOffset;
    }

    public static boolean isFacebookRequestCode(int requestCode) {
        return requestCode >= callbackRequestCodeOffset && requestCode < callbackRequestCodeOffset + 100;
    }
}
