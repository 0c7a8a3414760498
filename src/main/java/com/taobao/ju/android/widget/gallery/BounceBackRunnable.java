package com.taobao.ju.android.widget.gallery;

import android.graphics.Matrix;

/**
 * Posted when a touch ends with the image zoomed below its initial scale or leaving a gap in the
 * view: scales it back to the initial scale, then centres it on an axis where it is smaller than
 * the view, or pulls its edge back to the border where it leaves a gap.
 */
final class BounceBackRunnable implements Runnable {
    final ScaleImageView view;

    BounceBackRunnable(ScaleImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Matrix matrix = view.getImageMatrix();
        matrix.getValues(view.matrixValues);
        float scale = view.matrixValues[Matrix.MSCALE_X];
        if (scale < view.initialScale) {
            float factor = view.initialScale / scale;
            matrix.postScale(factor, factor, view.viewRect.centerX(), view.viewRect.centerY());
            matrix.getValues(view.matrixValues);
        }
        float[] v = view.matrixValues;
        view.imageRect.set(v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y],
            view.imageWidth * v[Matrix.MSCALE_X] + v[Matrix.MTRANS_X],
            view.imageHeight * v[Matrix.MSCALE_Y] + v[Matrix.MTRANS_Y]);
        float dx = offset(view.imageRect.left, view.imageRect.right, view.viewRect.left, view.viewRect.right);
        float dy = offset(view.imageRect.top, view.imageRect.bottom, view.viewRect.top, view.viewRect.bottom);
        if (dx != 0 || dy != 0) {
            matrix.postTranslate(dx, dy);
            view.imageRect.offset(dx, dy);
        }
        view.invalidate();
    }

    private static float offset(float start, float end, float viewStart, float viewEnd) {
        if (end - start < viewEnd - viewStart) {
            return (viewStart + viewEnd) / 2 - (start + end) / 2;
        }
        if (start > viewStart) {
            return viewStart - start;
        }
        if (end < viewEnd) {
            return viewEnd - end;
        }
        return 0;
    }
}
