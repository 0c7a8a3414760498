// Stand-in for the sign-in SDK's UI kit list com.ali.user.mobile.ui.widget.AUPinnedHeaderListView: a plain list (no
// pinned group header).
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AUPinnedHeaderListView extends ListView {

    public AUPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
