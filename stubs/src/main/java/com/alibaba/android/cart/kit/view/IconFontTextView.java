// Stand-in for the cart kit's icon-font text (com.alibaba.android.cart.kit.view.IconFontTextView): a TextView; the
// glyph that the code sets shows in the view's own font.
package com.alibaba.android.cart.kit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconFontTextView extends TextView {

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
