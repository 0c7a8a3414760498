/*
 * Passes any click to the video adapter's onPrepose, always with false as the argument, whichever
 * view was clicked.
 */
package com.taobao.ugc.component.impl.adapter;

import android.view.View;

class VideoPreposeClickListener implements View.OnClickListener {
    final VideoAdapter adapter;

    VideoPreposeClickListener(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onPrepose(false);
    }
}
