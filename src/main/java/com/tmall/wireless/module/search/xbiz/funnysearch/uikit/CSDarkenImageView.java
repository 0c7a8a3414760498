/*
 * Image view that paints a faint black wash over its content after the normal drawing, so every
 * image looks slightly darker.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.uikit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class CSDarkenImageView extends CSImageView {

    public CSDarkenImageView(Context context) {
        super(context);
    }

    public CSDarkenImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CSDarkenImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An ARGB int with alpha 0x08 of 0xFF over black gives about 3% opacity across the whole
        // canvas.
        canvas.drawColor(0x08000000);
    }
}
