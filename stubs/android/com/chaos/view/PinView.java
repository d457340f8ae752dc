// Stand-in for com.chaos.view.PinView (ChaosLeung PinView): an AppCompatEditText whose input is
// limited to itemCount characters (layout attribute app:itemCount, default 4); no boxes drawn.
package com.chaos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

public class PinView extends AppCompatEditText {
    private static final int DEFAULT_COUNT = 4;

    private int itemCount = DEFAULT_COUNT;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attribute is declared by the app (res/values/stubs.xml), so it is looked up by name.
        int itemCountAttr = context.getResources().getIdentifier("itemCount", "attr", context.getPackageName());
        if (attrs != null && itemCountAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{itemCountAttr}, defStyleAttr, 0);
            itemCount = a.getInt(0, DEFAULT_COUNT);
            a.recycle();
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
    }
}
