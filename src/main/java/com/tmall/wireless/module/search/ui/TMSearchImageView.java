/*
 * Image view that behaves like TMImageView: every constructor calls an empty init, and both
 * overrides only call the superclass.
 */
package com.tmall.wireless.module.search.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.tmall.wireless.ui.widget.TMImageView;

public class TMSearchImageView extends TMImageView {

    public TMSearchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TMSearchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public TMSearchImageView(Context context) {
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

    }
}
