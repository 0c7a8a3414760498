/*
 * An image view that also meets the virtual-view IView contract: each Com-prefixed measure or
 * layout call maps straight onto the matching Android View method, and image sources go to the
 * loader held by ImageSetterHolder.
 */
package com.tmall.wireless.tangram.virtual;

import android.content.Context;

import com.alibaba.android.imagecompat.AliImageView;
import com.tmall.wireless.vaf.virtualview.core.IView;

public class TMImageImp extends AliImageView implements IView {

    private static final String TAG = "TMImageImpl";

    public TMImageImp(Context context) {
        super(context);
    }

    /**
     * Goes through ImageSetterHolder, so this fails its state check if no image setter has been
     * registered yet.
     */
    public void setImageSrc(String src) {
        ImageSetterHolder.doLoadImageUrl(this, src);
    }

    @Override
    public void onComMeasure(int i, int i2) {
        onMeasure(i,i2);
    }

    @Override
    public void onComLayout(boolean b, int i, int i2, int i3, int i4) {
        onLayout(b,i,i2,i3,i4);
    }

    @Override
    public int getComMeasuredWidth() {
        return getMeasuredWidth();
    }

    @Override
    public int getComMeasuredHeight() {
        return getMeasuredHeight();
    }

    @Override
    public void measureComponent(int i, int i2) {
        measure(i, i2);
    }

    @Override
    public void comLayout(int i, int i2, int i3, int i4) {
        layout(i,i2,i3,i4);
    }
}
