// Stand-in for the GE panorama library's zoomable PhotoView: an ImageView without pinch zoom (the zoom settings are taken and not applied) and reports taps as fractions of its size.
package com.taobao.android.goldeneye.library.feature.zoom;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private PhotoViewAttacher.OnPhotoTapListener tapListener;
    private final GestureDetector tapDetector;

    public PhotoView(Context context) {
        super(context);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null && getWidth() > 0 && getHeight() > 0) {
                    tapListener.onPhotoTap(PhotoView.this, e.getX() / getWidth(), e.getY() / getHeight());
                }
                return false;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
    }

    public void setMinimumScale(float scale) {
    }

    public void setMaximumScale(float scale) {
    }

    public void setZoomKeep(boolean keep) {
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        tapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        tapDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
