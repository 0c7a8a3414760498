// Stand-in for the photo picker's copy of a zoomable picture view (com.taobao.android.pissarro.photoview, not in the
// tree): the served PhotoView library's view under the name that the picker's code uses.
package com.taobao.android.pissarro.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
