// Stand-in for the AV SDK's render surface (com.taobao.taobaoavsdk): a SurfaceView that keeps the video's size,
// aspect and rotation it is given; nothing is drawn on it (the player stand-in decodes no frame).
package com.taobao.taobaoavsdk.widget.media;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceRenderView extends SurfaceView {
    private int videoWidth;
    private int videoHeight;
    private int sarNum;
    private int sarDen;
    private int rotation;
    private int aspectRatio;

    public SurfaceRenderView(Context context) {
        super(context);
    }

    public void setVideoSize(int width, int height) {
        if (width > 0 && height > 0) {
            videoWidth = width;
            videoHeight = height;
            getHolder().setFixedSize(width, height);
            requestLayout();
        }
    }

    public void setVideoSampleAspectRatio(int num, int den) {
        if (num > 0 && den > 0) {
            sarNum = num;
            sarDen = den;
            requestLayout();
        }
    }

    public void setVideoRotation(int degree) {
        rotation = degree;
        setRotation(degree);
    }

    public void setAspectRatio(int ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    /** A surface view takes the video's size at once, so it never waits for a resize. */
    public boolean shouldWaitForResize() {
        return false;
    }
}
