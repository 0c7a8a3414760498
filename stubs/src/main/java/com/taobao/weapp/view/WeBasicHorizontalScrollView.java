package com.taobao.weapp.view;

import android.content.Context;
import android.widget.HorizontalScrollView;

/** Stand-in for the WeApp SDK's WeBasicHorizontalScrollView (not in the first commit): a horizontal scroll view. */
public class WeBasicHorizontalScrollView extends HorizontalScrollView {
    public WeBasicHorizontalScrollView(Context context) {
        super(context);
    }
}
