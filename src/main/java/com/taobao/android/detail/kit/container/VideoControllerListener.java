/*
 * Controller listener for the video player that keeps final references to the owning multimedia
 * view model and one video view model, both set once in the constructor.
 */
package com.taobao.android.detail.kit.container;

import com.taobao.android.detail.kit.subitem.VideoViewModel;
import com.taobao.avplayer.common.IDWNormalControllerListener;

class VideoControllerListener implements IDWNormalControllerListener {
    final MultiMediaViewModel multiMediaViewModel;
    final VideoViewModel videoViewModel;

    VideoControllerListener(MultiMediaViewModel multiMediaViewModel, VideoViewModel videoViewModel) {
        this.multiMediaViewModel = multiMediaViewModel;
        this.videoViewModel = videoViewModel;
    }

}
