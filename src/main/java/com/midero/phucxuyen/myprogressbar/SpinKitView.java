/*
 * Each constructor hands off to the three-argument one, so a view made in code gets the platform's
 * default progress bar style.
 */
package com.midero.phucxuyen.myprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * An indeterminate spinning progress view, shown and hidden through its visibility.
 */
public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after super, so it overrides a determinate setting read from layout
        // attributes.
        setIndeterminate(true);
    }
}
