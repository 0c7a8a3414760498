/*
 * Carries the pictures and anchor view so that the preview fragment's showPreview can run later,
 * once posted to a view's message queue. It is used when the fragment has just been added.
 */
package com.taobao.ju.android.ui.item.recycler.viewholder;

import android.view.View;

import com.taobao.ju.android.ui.preview.PreviewFragment;

import java.util.List;

class ShowPreviewRunnable implements Runnable {

    final GoodsPreviewClickListener listener;
    final PreviewFragment fragment;
    final View parent;
    final List pics;

    ShowPreviewRunnable(GoodsPreviewClickListener listener, PreviewFragment previewFragment,
                        List pics, View parent) {
        this.listener = listener;
        this.fragment = previewFragment;
        this.pics = pics;
        this.parent = parent;
    }

    @Override
    public void run() {
        fragment.showPreview(pics, parent);
    }
}
