/*
 * Click handler that closes the video playback screen by finishing the activity hosting the
 * VideoPreviewFragment.
 */
package com.taobao.ugc.kit.fragment;

import android.view.View;

class VideoPlaybackCloseListener implements View.OnClickListener {

    final VideoPreviewFragment fragment;

    VideoPlaybackCloseListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
