// Stand-in for the GE panorama library's PhotoViewAttacher: the tap callback that a PhotoView reports to.
package com.taobao.android.goldeneye.library.feature.zoom;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
