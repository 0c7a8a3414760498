// Stand-in for the rate module's item grid (com.taobao.ugc.rate.widget, not in the tree): a plain GridView; the
// component sizes it to its rows.
package com.taobao.ugc.rate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomGridView extends GridView {
    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
