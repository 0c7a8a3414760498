/*
 * A runnable that removes one view from the video container of the module's Weex instance when it
 * is executed.
 */
package com.taobao.avplayer.component.weex.module;

import android.view.View;

import com.taobao.avplayer.component.weex.DWWeexInstance;

class DelayedViewRemover implements Runnable {
    final DWInstanceModule module;
    final View view;

    DelayedViewRemover(DWInstanceModule aDWInstanceModule, View aView) {
        module = aDWInstanceModule;
        view = aView;
    }

    @Override
    public void run() {
        // The instance, its DW instance or the container may be null when this runs, so removal is
        // quietly skipped instead of throwing.
        if (module.mWXSDKInstance != null && ((DWWeexInstance)module.mWXSDKInstance).mDWInstance != null
            && ((DWWeexInstance)module.mWXSDKInstance).mDWInstance.getVideoContainer() != null) {
            ((DWWeexInstance)module.mWXSDKInstance).mDWInstance.getVideoContainer().removeView(view);
        }
    }
}
