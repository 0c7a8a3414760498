package com.taobao.ju.android.widget.gallery;

/**
 * ScaleImageView's touch state: no finger, one finger dragging, two fingers zooming.
 */
enum TouchMode {
    NONE, MOVE, ZOOM
}
