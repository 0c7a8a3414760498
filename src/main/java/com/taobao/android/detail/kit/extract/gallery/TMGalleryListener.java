/*
 * Callbacks that the gallery adapters raise for page clicks, taps and long presses.
 */
package com.taobao.android.detail.kit.extract.gallery;

import android.view.View;

/**
 * 图片墙相关事件的接口
 */
public interface TMGalleryListener {
    void onLongClick(View view);
    void onClick(View view);
}
