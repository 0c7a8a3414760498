/*
 * Click handler that closes the video preview by finishing the activity hosting the
 * VideoPreviewFragment.
 */
package com.taobao.ugc.fragment;

import android.view.View;

class VideoPreviewFinishListener implements View.OnClickListener {

    final VideoPreviewFragment fragment;

    VideoPreviewFinishListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
