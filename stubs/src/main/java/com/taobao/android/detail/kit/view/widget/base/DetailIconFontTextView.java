// Stand-in for the detail kit's DetailIconFontTextView (outside code that nobody holds): a text view that shows icon-font glyphs; here the default typeface.
package com.taobao.android.detail.kit.view.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DetailIconFontTextView extends TextView {
    public DetailIconFontTextView(Context context) {
        super(context);
    }

    public DetailIconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
