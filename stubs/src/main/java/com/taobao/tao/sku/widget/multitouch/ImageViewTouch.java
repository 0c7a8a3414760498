// Stand-in for the SKU SDK's ImageViewTouch (outside code): an image view zoomed and panned through its matrix.
package com.taobao.tao.sku.widget.multitouch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.alibaba.android.imagecompat.AliImageView;

public class ImageViewTouch extends AliImageView {
    public float mMinZoom = 1f;
    public float mMaxZoom = 3f;
    public float mBaseZoom = 1f;
    private final Matrix mMatrix = new Matrix();
    private float mScale = 1f;

    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmapResetBase(Bitmap bitmap, boolean reset) {
        setImageBitmap(bitmap);
        if (reset) {
            mMatrix.reset();
            mScale = 1f;
            setImageMatrix(mMatrix);
        }
    }

    public void clear() {
        setImageDrawable(null);
        mMatrix.reset();
        mScale = 1f;
    }

    public float getScale() {
        return mScale;
    }

    public void zoomTo(float scale) {
        zoomToNoCenter(scale, getWidth() / 2f, getHeight() / 2f);
        center(true, true);
    }

    public void zoomToPoint(float scale, float x, float y) {
        zoomToNoCenter(scale, x, y);
        center(true, true);
    }

    public void zoomToNoCenter(float scale, float x, float y) {
        mMatrix.postScale(scale / mScale, scale / mScale, x, y);
        mScale = scale;
        setImageMatrix(mMatrix);
    }

    public void zoomToNoCenterValue(float scale, float x, float y) {
        zoomToNoCenter(scale, x, y);
    }

    public void zoomIn() {
        zoomTo(Math.min(mMaxZoom, mScale * 1.25f));
    }

    public void zoomOut() {
        zoomTo(Math.max(mMinZoom, mScale / 1.25f));
    }

    public void panBy(float dx, float dy) {
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    public void center(boolean horizontal, boolean vertical) {
        if (getDrawable() == null) {
            return;
        }
        RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        mMatrix.mapRect(rect);
        float dx = 0, dy = 0;
        if (horizontal) {
            dx = rect.width() < getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
        }
        if (vertical) {
            dy = rect.height() < getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
        }
        panBy(dx, dy);
    }
}
