// Stand-in for the detail kit's TIconFontTextView (outside code that nobody holds): a text view that shows icon-font glyphs; here the default typeface.
package com.taobao.android.detail.kit.view.widget.base.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TIconFontTextView extends TextView {
    public TIconFontTextView(Context context) {
        super(context);
    }

    public TIconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
