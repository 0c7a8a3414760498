// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): in a debuggable build each drawn frame goes to the debug info listeners.
package com.taobao.avplayer.view;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

class DebugSurfaceTextureListener implements TextureView.SurfaceTextureListener {
    final DWContainer owner;

    DebugSurfaceTextureListener(DWContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        owner.notifyVideoFrameUpdateForDebug(surface);
    }
}
