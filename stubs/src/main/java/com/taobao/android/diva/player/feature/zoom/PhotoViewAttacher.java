// Stand-in for the diva SDK's PhotoViewAttacher: the tap callbacks that a PhotoView reports to.
package com.taobao.android.diva.player.feature.zoom;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }
}
