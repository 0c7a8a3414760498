// Stand-in for the Tmall UI kit's recycler view (com.tmall.uikit.feature.view): the UI kit's one under the Tmall
// package, as the kit's other pieces (AbsFeature, the callbacks) stand.
package com.tmall.uikit.feature.view;

import android.content.Context;
import android.util.AttributeSet;

public class TRecyclerView extends com.taobao.uikit.feature.view.TRecyclerView {
    public TRecyclerView(Context context) {
        super(context);
    }

    public TRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
