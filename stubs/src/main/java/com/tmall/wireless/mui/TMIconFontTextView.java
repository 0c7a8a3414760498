package com.tmall.wireless.mui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the Tmall UI kit's icon-font text view (not in the first commit): a plain TextView;
 * the kit's icon font is not held, so an icon's code shows as text.
 */
public class TMIconFontTextView extends TextView {

    public TMIconFontTextView(Context context) {
        super(context);
    }

    public TMIconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMIconFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
