/*
 * Anchor-update callback bound to a VideoViewModel; the class declares no methods of its own.
 */
package com.taobao.android.detail.kit.subitem;

import com.taobao.avplayer.IctUpdateWeexCmpAnchorCallback;

class VideoAnchorCallback implements IctUpdateWeexCmpAnchorCallback {
    final VideoViewModel viewModel;

    VideoAnchorCallback(VideoViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
