package com.taobao.weapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the WeApp SDK's WeBasicImageview (not in the first commit): an image view. */
public class WeBasicImageview extends ImageView {
    public WeBasicImageview(Context context) {
        super(context);
    }

    public WeBasicImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
