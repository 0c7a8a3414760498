/*
 * Turns single and double taps on a zoomable image into callbacks and zoom steps, reading all
 * state from the PhotoViewAttacher it holds. A confirmed single tap that lands on the shown image
 * goes to the photo-tap listener with coordinates relative to that image. Any other single tap
 * goes to the view-tap listener with raw view coordinates. A double tap steps the attacher's scale
 * through its levels, centred on the tap.
 */
package com.taobao.android.pissarro.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoTapListener implements GestureDetector.OnDoubleTapListener {

    private PhotoViewAttacher attacher;

    public PhotoTapListener(PhotoViewAttacher attacher) {
        setPhotoViewAttacher(attacher);
    }

    /**
     * set PhotoViewAttacher
     */
    public void setPhotoViewAttacher(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (attacher == null)
            return false;

        ImageView imageView = attacher.getImageView();

        if (null != attacher.getOnPhotoTapListener()) {
            final RectF displayRect = attacher.getDisplayRect();

            if (null != displayRect) {
                final float x = e.getX(), y = e.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {

                    // Fractions of the image's shown size, each in 0..1 because the point lies
                    // inside the rect; e.g. left 100, width 400 and a tap at x 300 give 0.5.
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();

                    attacher.getOnPhotoTapListener().onPhotoTap(imageView,
                            xResult, yResult);
                    return true;
                }
            }
        }

        // Reached when the tap missed the image, or when there is no photo listener or no display
        // rect; the result stays false even after the view listener is notified.
        if (attacher.getOnViewTapListener() != null) {
            attacher.getOnViewTapListener().onViewTap(imageView, e.getX(),
                    e.getY());
        }

        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (attacher == null)
            return false;

        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();

            // Cycles minimum to medium to maximum and back; e.g. with medium 1.75 and maximum 3,
            // scale 1 goes to 1.75, 1.75 goes to 3, and 3 goes to the minimum.
            if (scale < attacher.getMediumScale()) {
                attacher.setScale(attacher.getMediumScale(), x, y, true);
            } else if (scale >= attacher.getMediumScale()
                    && scale < attacher.getMaximumScale()) {
                attacher.setScale(attacher.getMaximumScale(), x, y, true);
            } else {
                attacher.setScale(attacher.getMinimumScale(), x, y, true);
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            // ignored
        }

        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
