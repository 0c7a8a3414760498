// Stand-in for the detail kit's WavingSymbolView (outside code that nobody holds): a small marker drawn over a picture.
package com.taobao.android.detail.kit.view.widget.desc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WavingSymbolView extends View {
    public WavingSymbolView(Context context) {
        super(context);
    }

    public WavingSymbolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
