// Stand-in for the detail kit's RoundRelativeLayout (outside code that nobody holds): a relative layout with rounded corners.
package com.taobao.android.detail.kit.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
    public RoundRelativeLayout(Context context) {
        super(context);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
