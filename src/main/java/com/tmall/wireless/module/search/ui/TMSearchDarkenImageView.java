/*
 * Image view that draws its image through TMImageView and then fills the whole canvas with black
 * at alpha 0x08, slightly darkening every image. Each constructor calls an empty init, and
 * setImageUrl only forwards to the superclass.
 */
package com.tmall.wireless.module.search.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.tmall.wireless.ui.widget.TMImageView;

public class TMSearchDarkenImageView extends TMImageView {
    public TMSearchDarkenImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TMSearchDarkenImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public TMSearchDarkenImageView(Context context) {
        super(context);
        init();
    }

    private void init() {

    }

    @Override
    public void setImageUrl(String url) {
        super.setImageUrl(url);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0x08000000);

    }
}
