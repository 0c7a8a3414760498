// Stand-in for uikit's icon-font text view (android.support.v7.taobao, not in the tree): a text view; the icon
// font is not shipped, so glyphs show in the default typeface.
package android.support.v7.taobao;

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
