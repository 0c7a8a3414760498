/*
 * Hook-start listener bound to a VideoViewModel; the class declares no methods of its own.
 */
package com.taobao.android.detail.kit.subitem;

import com.taobao.avplayer.common.IDWHookStartListener;

class VideoHookStartListener implements IDWHookStartListener {
    final VideoViewModel viewModel;

    VideoHookStartListener(VideoViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
