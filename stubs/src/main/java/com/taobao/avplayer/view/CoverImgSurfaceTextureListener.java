// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the cover image goes once the video draws its first frame.
package com.taobao.avplayer.view;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

class CoverImgSurfaceTextureListener implements TextureView.SurfaceTextureListener {
    final DWContainer owner;

    CoverImgSurfaceTextureListener(DWContainer owner) {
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
        if (owner.mCoverImg != null) {
            owner.mCoverImg.setVisibility(View.GONE);
        }
    }
}
