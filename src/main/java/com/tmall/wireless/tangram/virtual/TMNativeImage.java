/*
 * A virtual image node that owns one real TMImageImp and routes everything to it: visibility,
 * bitmap, source, measure and layout all land on that view, which getComView hands to the host.
 * The source reaches the loader in three ways: setSrc when it changes, onParseValueFinished after
 * attributes are parsed, and setData when the bound data is a String.
 */
package com.tmall.wireless.tangram.virtual;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.tmall.wireless.vaf.framework.b_2;
import com.tmall.wireless.vaf.virtualview.core.ViewBase;
import com.tmall.wireless.vaf.virtualview.core.b;
import com.tmall.wireless.vaf.virtualview.view.image.a;

public class TMNativeImage extends a {

    protected TMImageImp imageView;

    public TMNativeImage(b_2 context, b cache) {
        super(context, cache);

        imageView = new TMImageImp(context.getContext());
    }



    /**
     * Values of m other than 0, 1 and 2 fall through the switch and leave the view's current
     * visibility unchanged.
     */
    @Override
    protected void a() {
        // m 为可见性状态：0 不可见，1 可见，2 隐藏
        switch (m) {
            case 0: {
                imageView.setVisibility(View.INVISIBLE);
                break;
            }

            case 1: {
                imageView.setVisibility(View.VISIBLE);
                break;
            }

            case 2: {
                imageView.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void setBitmap(Bitmap bmp, boolean animate) {
        imageView.setImageBitmap(bmp);
    }

    @Override
    public void setSrc(String src) {
        // TextUtils.equals treats two nulls as equal, so repeating the same source, including
        // null, does not start another load.
        if (!TextUtils.equals(mSrc, src)) {
            mSrc = src;
            imageView.setImageSrc(mSrc);
        }
    }

    @Override
    public View getComView() {
        return imageView;
    }

    @Override
    public void onParseValueFinished() {
        super.onParseValueFinished();
        // The four values are passed in setPadding's left, top, right, bottom order.
        imageView.setPadding(v, x, w, y);
        // mScaleType is used as an index into ScaleType's declaration order, so a value outside
        // that range throws ArrayIndexOutOfBoundsException.
        imageView.setScaleType(ImageView.ScaleType.values()[mScaleType]);
        imageView.setImageSrc(mSrc);
    }

    @Override
    public void onComMeasure(int i, int i2) {
        imageView.onComMeasure(i, i2);
    }

    @Override
    public void onComLayout(boolean b, int i, int i2, int i3, int i4) {
        imageView.onComLayout(b, i, i2, i3, i4);
    }

    @Override
    public int getComMeasuredWidth() {
        return imageView.getComMeasuredWidth();
    }

    @Override
    public int getComMeasuredHeight() {
        return imageView.getComMeasuredHeight();
    }

    @Override
    public void comLayout(int i, int i2, int i3, int i4) {
        imageView.comLayout(i, i2, i3, i4);
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        // Data that is not a String only logs an error; mSrc and the shown image stay as they
        // were.
        if (data instanceof String) {
            mSrc = (String) data;
            this.imageView.setImageSrc(mSrc);
        } else {
            Log.e("TMNativeImage_TMTEST", "setData type invalidate data:" + data);
        }
    }

    /**
     * Factory that returns a new TMNativeImage on each build call.
     */
    public static class Builder implements IBuilder {

        @Override
        public ViewBase build(b_2 context, b cache) {
            return new TMNativeImage(context, cache);
        }
    }



}
