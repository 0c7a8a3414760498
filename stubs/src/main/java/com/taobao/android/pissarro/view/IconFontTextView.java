// Stand-in for the photo picker's icon-font label (com.taobao.android.pissarro.view, not in the tree): shows its
// text (the icons' strings are words here).
package com.taobao.android.pissarro.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class IconFontTextView extends AppCompatTextView {
    public IconFontTextView(Context context) {
        super(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
