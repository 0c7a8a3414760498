// Stand-in for the photo picker's copy of a zoomable picture view's touch handler
// (com.taobao.android.pissarro.photoview, not in the tree): the served PhotoView library's attacher under the name
// that the picker's code uses (its tap listener interfaces come with it).
package com.taobao.android.pissarro.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {
    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }
}
