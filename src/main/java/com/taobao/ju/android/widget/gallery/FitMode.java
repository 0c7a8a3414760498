package com.taobao.ju.android.widget.gallery;

/**
 * How ScaleImageView fits its image on first layout: FIT_INSIDE only shrinks an image larger than
 * the view, FIT_AUTO scales it to fit either way.
 */
enum FitMode {
    FIT_INSIDE, FIT_AUTO
}
